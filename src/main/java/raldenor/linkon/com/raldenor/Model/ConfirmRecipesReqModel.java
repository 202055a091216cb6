/*
 * Carries a prescription-confirmation request as a plain bean. fastjson reads and writes its
 * private fields through the getters and setters, using the short JSON keys named in each
 * @JSONField rather than the Java field names. Doctor, institution, card and visit identifiers sit
 * beside a cancel reason and a confirmation sign, all held as strings, plus a nested list of
 * RecipeListModel entries.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Description .............确认处方
 */
public class ConfirmRecipesReqModel {
    @JSONField(name = "gh")
    private String doctorNum;
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "kh")
    private String patientCardNo;
    @JSONField(name = "jzlsh")
    private String medicalIdentifier;
    @JSONField(name = "qxyy")
    private String cancelReason;
    @JSONField(name = "qrbz")
    private String confirmationSign;
    /**
     * Stays null if never set; fastjson then leaves the key out by default, and toString prints
     * "null" for it.
     */
    @JSONField(name = "cflb")
    private List<RecipeListModel> prescriptionList;

    public String getCancelReason() {
        return cancelReason;
    }

    public String getConfirmationSign() {
        return confirmationSign;
    }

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

    public List<RecipeListModel> getPrescriptionList() {
        return prescriptionList;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setConfirmationSign(String confirmationSign) {
        this.confirmationSign = confirmationSign;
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

    public void setPrescriptionList(List<RecipeListModel> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    /**
     * Prints confirmationSign before cancelReason, out of field order, and renders each
     * prescription through RecipeListModel's own toString.
     */
    @Override
    public String toString() {
        return "ConfirmRecipesReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", medicalIdentifier='" + medicalIdentifier + '\'' +
                ", confirmationSign='" + confirmationSign + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", prescriptionList=" + prescriptionList +
                '}';
    }
}
