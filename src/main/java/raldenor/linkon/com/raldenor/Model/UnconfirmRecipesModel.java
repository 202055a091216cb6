/*
 * Holds one unconfirmed prescription record as a plain data carrier that fastjson reads from and
 * writes to JSON. Each private String field is bound to a short JSON key through @JSONField, so
 * the wire names stay fixed even if the Java names change, and data moves in and out only through
 * the getters and setters. No field is checked or converted, so every value travels as the exact
 * text received, and any key absent from the JSON leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 待确认处方单
 *
 */
public class UnconfirmRecipesModel {
    /**
     * The annotation name is the JSON key for both reading and writing; a payload {"gh":"1001"}
     * fills doctorNum with "1001", while a key named "doctorNum" would not be matched.
     */
    @JSONField(name = "gh")
    private String doctorNum;//工号
    @JSONField(name = "yljgdm")
    private String merCode;//医疗机构代码
    @JSONField(name = "kh")
    private String patientCardNo;//就诊卡号
    @JSONField(name = "xm")
    private String patientName;//姓名
    @JSONField(name = "mblx")
    private String illnessType;//病历类型(慢病类型)
    @JSONField(name = "sqsj")
    private String applyTime;//申请时间
    @JSONField(name = "jzsj")
    private String endType;//结案方式
    @JSONField(name = "xybz")
    private String addMedicineStatus;//续药标志

    public String getAddMedicineStatus() {
        return addMedicineStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getEndType() {
        return endType;
    }

    public String getIllnessType() {
        return illnessType;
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

    public void setAddMedicineStatus(String addMedicineStatus) {
        this.addMedicineStatus = addMedicineStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setIllnessType(String illnessType) {
        this.illnessType = illnessType;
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
        // Builds a debug string in declaration order; a field never set prints as
        // doctorNum='null', because string concatenation turns null into the text null.
        return "UnconfirmRecipesModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", patientName='" + patientName + '\'' +
                ", illnessType='" + illnessType + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", endType='" + endType + '\'' +
                ", addMedicineStatus='" + addMedicineStatus + '\'' +
                '}';
    }
}
