/*
 * Holds four values that fastjson maps under the short JSON keys gh, yljgdm, kh and xm, while Java
 * code uses longer names. There is no logic beyond getters, setters and toString.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class PatMedManaReqModel {

    /**
     * Renaming a Java field here leaves its JSON key unchanged, while editing a name attribute
     * changes the key the other side receives; unset fields stay null.
     */
    @JSONField(name = "gh")
    private String doctorNum;
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "kh")
    private String patientCardNo;
    @JSONField(name = "xm")
    private String patientName;

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    @Override
    public String toString() {
        return "PatMedManaReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", patientName='" + patientName + '\'' +
                '}';
    }
}
