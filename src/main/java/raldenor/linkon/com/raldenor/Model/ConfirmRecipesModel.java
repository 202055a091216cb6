/*
 * Holds one prescription confirmation item sent or read as JSON through fastjson. It has twenty
 * String fields with readable Java names, each bound by @JSONField to a short key. The item
 * combines the four identifying keys used by CaseSummaryReqModel (gh, yljgdm, kh, jzlsh) with a
 * confirmation flag, a cancel reason and per-item detail fields. Accessors only store and return
 * values, so all checks on content happen in the caller. Unset fields are left out of fastjson's
 * default output rather than written as null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConfirmRecipesModel {
    @JSONField(name = "gh")
    private String doctorNum;    //工号

    @JSONField(name = "yljgdm")
    private String merCode;//医疗机构代码

    @JSONField(name = "kh")
    private String patientCardNo;

    @JSONField(name = "jzlsh")
    private String medicalIdentifier;

    /**
     * confirmationSign ("qrbz") and cancelReason ("qxyy") are independent fields. Nothing here
     * ties one to the other, so a caller can set both and both are serialized.
     */
    @JSONField(name = "qrbz")
    private String confirmationSign;

    @JSONField(name = "qxyy")
    private String cancelReason;

    /**
     * A single String bound to "cflb", not a collection; whatever text is set is written as one
     * value.
     */
    @JSONField(name = "cflb")
    private String prescriptionList;

    @JSONField(name = "cfh")
    private String prescriptionNum;         //处方号

    @JSONField(name = "mxfylb")
    private String detailCostType;         //明细费用类别

    @JSONField(name = "mxfybm")
    private String detailCode;         //明细费用编码

    @JSONField(name = "mxfymc")
    private String detailName;

    /**
     * "drug_form" is the only snake-case key here, while the other keys are short letter codes.
     * Keep this annotation exactly when renaming medicineForm, or the key changes.
     */
    @JSONField(name = "drug_form")
    private String medicineForm;

    @JSONField(name = "ypgg")
    private String medicineSpecifications;

    /**
     * medicineMethed is spelled this way in its getter and setter too, and it is bound to the JSON
     * key "ypyy".
     */
    @JSONField(name = "ypyy")
    private String medicineMethed;         //用药用法

    @JSONField(name = "yyjl")
    private String medicineDosage;         //用药计量

    @JSONField(name = "yypd")
    private String medicineFrequency;         //用药频度

    /**
     * Unit and count are both Strings, so a count such as "2" travels as text with no numeric
     * check or range limit.
     */
    @JSONField(name = "qydw")
    private String medicineUnit;

    @JSONField(name = "qysl")
    private String medicineCount;

    @JSONField(name = "xgyy")
    private String updateReason;           //修改原因

    /**
     * compliance is bound to the key "ycx", which shares no letters with its Java name.
     */
    @JSONField(name = "ycx")
    private String compliance;

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCompliance() {
        return compliance;
    }

    public String getConfirmationSign() {
        return confirmationSign;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public String getDetailCostType() {
        return detailCostType;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMedicalIdentifier() {
        return medicalIdentifier;
    }

    public String getMedicineCount() {
        return medicineCount;
    }

    public String getMedicineDosage() {
        return medicineDosage;
    }

    public String getMedicineForm() {
        return medicineForm;
    }

    public String getMedicineFrequency() {
        return medicineFrequency;
    }

    public String getMedicineMethed() {
        return medicineMethed;
    }

    public String getMedicineSpecifications() {
        return medicineSpecifications;
    }

    public String getMedicineUnit() {
        return medicineUnit;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getPrescriptionList() {
        return prescriptionList;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public String getUpdateReason() {
        return updateReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCompliance(String compliance) {
        this.compliance = compliance;
    }

    public void setConfirmationSign(String confirmationSign) {
        this.confirmationSign = confirmationSign;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public void setDetailCostType(String detailCostType) {
        this.detailCostType = detailCostType;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMedicalIdentifier(String medicalIdentifier) {
        this.medicalIdentifier = medicalIdentifier;
    }

    public void setMedicineCount(String medicineCount) {
        this.medicineCount = medicineCount;
    }

    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    public void setMedicineForm(String medicineForm) {
        this.medicineForm = medicineForm;
    }

    public void setMedicineFrequency(String medicineFrequency) {
        this.medicineFrequency = medicineFrequency;
    }

    public void setMedicineMethed(String medicineMethed) {
        this.medicineMethed = medicineMethed;
    }

    public void setMedicineSpecifications(String medicineSpecifications) {
        this.medicineSpecifications = medicineSpecifications;
    }

    public void setMedicineUnit(String medicineUnit) {
        this.medicineUnit = medicineUnit;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPrescriptionList(String prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }

    public void setUpdateReason(String updateReason) {
        this.updateReason = updateReason;
    }

    @Override
    public String toString() {
        // Lists all twenty fields in declaration order. The labels are Java names, not wire keys,
        // so comparing a log line with the produced JSON needs the annotations as a key map.
        return "ConfirmRecipesModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", medicalIdentifier='" + medicalIdentifier + '\'' +
                ", confirmationSign='" + confirmationSign + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", prescriptionList='" + prescriptionList + '\'' +
                ", prescriptionNum='" + prescriptionNum + '\'' +
                ", detailCostType='" + detailCostType + '\'' +
                ", detailCode='" + detailCode + '\'' +
                ", detailName='" + detailName + '\'' +
                ", medicineForm='" + medicineForm + '\'' +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineMethed='" + medicineMethed + '\'' +
                ", medicineDosage='" + medicineDosage + '\'' +
                ", medicineFrequency='" + medicineFrequency + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", medicineCount='" + medicineCount + '\'' +
                ", updateReason='" + updateReason + '\'' +
                ", compliance='" + compliance + '\'' +
                '}';
    }


}
