/*
 * Holds a single value that fastjson maps under the JSON key kh rather than the Java name
 * patientCardNo; it stays null until set.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class PatientContractReqModel {

    @JSONField(name = "kh")
    private String patientCardNo;

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    @Override
    public String toString() {
        return "PatientContractReqModel{" +
                "patientCardNo='" + patientCardNo + '\'' +
                '}';
    }
}
