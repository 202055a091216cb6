/*
 * Request body carrying four identifying strings, with readable Java names bound by @JSONField to
 * short JSON keys: doctorNum as "gh", merCode as "yljgdm", patientCardNo as "kh" and
 * medicalIdentifier as "jzlsh". CaseSummaryResModel uses the same four keys, holding "jzlsh" in a
 * field named symbol, so a response lines up with its request key for key rather than field name
 * for field name.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class CaseSummaryReqModel {
    @JSONField(name = "gh")
    private String doctorNum;

    @JSONField(name = "yljgdm")
    private String merCode;

    @JSONField(name = "kh")
    private String patientCardNo;

    @JSONField(name = "jzlsh")
    private String medicalIdentifier;

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMedicalIdentifier() {
        return medicalIdentifier;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMedicalIdentifier(String medicalIdentifier) {
        this.medicalIdentifier = medicalIdentifier;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    @Override
    public String toString() {
        return "CaseSummaryReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", medicalIdentifier='" + medicalIdentifier + '\'' +
                '}';
    }
}
