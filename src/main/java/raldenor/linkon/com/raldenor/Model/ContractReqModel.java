/*
 * Identifies one patient visit to a doctor with five strings, which fastjson writes through the
 * accessors under the short keys shown. It shares its first four keys with ConfirmRecipesReqModel
 * and adds sbkh.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContractReqModel {
    /**
     * Unset fields stay null, and fastjson leaves such keys out by default, so the receiver sees a
     * missing key rather than an empty string.
     */
    @JSONField(name = "gh")
    private String doctorNum;

    // 医疗机构代码
    @JSONField(name = "yljgdm")
    private String merCode;

    // 患者卡号
    @JSONField(name = "kh")
    private String patientCardNo;
    // 就诊流水号
    @JSONField(name = "jzlsh")
    private String medicalIdentifier;
    // 社保卡号
    @JSONField(name = "sbkh")
    private String sbCardNo;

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

    public String getSbCardNo() {
        return sbCardNo;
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

    public void setSbCardNo(String sbCardNo) {
        this.sbCardNo = sbCardNo;
    }

    /**
     * Prints every field, including both card numbers, so logging this object writes patient
     * identifiers in full.
     */
    @Override
    public String toString() {
        return "ContractReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", medicalIdentifier='" + medicalIdentifier + '\'' +
                ", sbCardNo='" + sbCardNo + '\'' +
                '}';
    }
}
