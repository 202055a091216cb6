/*
 * Holds one line of a prescription list exchanged through fastjson. Every field is a String bound
 * by @JSONField to a short JSON key, so prices, counts and amounts arrive and leave as text, and
 * any numeric use needs parsing by the caller. The class does no validation or conversion: each
 * setter stores its argument and each getter returns it. The Java names differ from most keys, so
 * a lookup in raw JSON must use the annotation value, not the field name.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

//处方列表对象
public class RecipeListModel {
    /**
     * Bound to "cfh"; the name prescriptionNum appears only in code and in toString output.
     */
    @JSONField(name = "cfh")
    private String prescriptionNum;
    @JSONField(name = "mxfylb")
    private String detailCostType;
    @JSONField(name = "mxfybm")
    private String detailCode;
    @JSONField(name = "mxfymc")
    private String detailName;
    /**
     * "drug_form" is the only key here with an underscore, and it must match exactly.
     */
    @JSONField(name = "drug_form")
    private String medicineForm;
    @JSONField(name = "ypgg")
    private String medicineSpecifications;
    /**
     * The name medicineMethed is spelled the same way in its getter and setter, so a rename means
     * changing all three.
     */
    @JSONField(name = "ypyy")
    private String medicineMethed;
    @JSONField(name = "yyjl")
    private String medicineDosage;
    @JSONField(name = "yypd")
    private String medicineFrequency;
    @JSONField(name = "qydw")
    private String medicineUnit;
    @JSONField(name = "qysl")
    private String takeCount;
    /**
     * medicineCounts (key "ndqyzl") and medicineCount (key "xcqysj") differ only by a final s yet
     * hold different keys, so check which one a change targets.
     */
    @JSONField(name = "ndqyzl")
    private String medicineCounts;
    @JSONField(name = "xcqysj")
    private String medicineCount;
    /**
     * surplusCount and actualCount come from separate keys, "ypsyl" and "sjsyl", and the class
     * does not relate one to the other.
     */
    @JSONField(name = "ypsyl")
    private String surplusCount;
    @JSONField(name = "sjsyl")
    private String actualCount;
    @JSONField(name = "fyzt")
    private String status;
    /**
     * The field is named Proportion with a capital P; its JSON key is set by the annotation as
     * "fybl".
     */
    @JSONField(name = "fybl")
    private String Proportion;
    /**
     * Even price is a String, so "12.50" and "12.5" are stored and compared as different text.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "xgyy")
    private String updateReason;
    @JSONField(name = "ycx")
    private String compliance;
    /**
     * Each of the six mxxm-prefixed fields from here on takes a key identical to its field name.
     */
    @JSONField(name = "mxxmbm")
    private String mxxmbm;
    @JSONField(name = "mxxmmc")
    private String mxxmmc;
    @JSONField(name = "mxxmdw")
    private String mxxmdw;
    @JSONField(name = "mxxmdj")
    private String mxxmdj;
    @JSONField(name = "mxxmsl")
    private String mxxmsl;
    @JSONField(name = "mxxmje")
    private String mxxmje;
    /**
     * Bound to "zj"; like every other field it is a String with no default, so it stays null when
     * the key is missing.
     */
    @JSONField(name = "zj")
    private String zj;

    public String getActualCount() {
        return actualCount;
    }

    public String getCompliance() {
        return compliance;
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

    /**
     * Returns the value bound to "xcqysj"; getMedicineCounts just below returns the "ndqyzl"
     * value.
     */
    public String getMedicineCount() {
        return medicineCount;
    }

    public String getMedicineCounts() {
        return medicineCounts;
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

    public String getMxxmbm() {
        return mxxmbm;
    }

    public String getMxxmdj() {
        return mxxmdj;
    }

    public String getMxxmdw() {
        return mxxmdw;
    }

    public String getMxxmje() {
        return mxxmje;
    }

    public String getMxxmmc() {
        return mxxmmc;
    }

    public String getMxxmsl() {
        return mxxmsl;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public String getPrice() {
        return price;
    }

    public String getProportion() {
        return Proportion;
    }

    public String getStatus() {
        return status;
    }

    public String getSurplusCount() {
        return surplusCount;
    }

    public String getTakeCount() {
        return takeCount;
    }

    public String getUpdateReason() {
        return updateReason;
    }

    public String getZj() {
        return zj;
    }

    public void setActualCount(String actualCount) {
        this.actualCount = actualCount;
    }

    public void setCompliance(String compliance) {
        this.compliance = compliance;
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

    public void setMedicineCount(String medicineCount) {
        this.medicineCount = medicineCount;
    }

    public void setMedicineCounts(String medicineCounts) {
        this.medicineCounts = medicineCounts;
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

    public void setMxxmbm(String mxxmbm) {
        this.mxxmbm = mxxmbm;
    }

    public void setMxxmdj(String mxxmdj) {
        this.mxxmdj = mxxmdj;
    }

    public void setMxxmdw(String mxxmdw) {
        this.mxxmdw = mxxmdw;
    }

    public void setMxxmje(String mxxmje) {
        this.mxxmje = mxxmje;
    }

    public void setMxxmmc(String mxxmmc) {
        this.mxxmmc = mxxmmc;
    }

    public void setMxxmsl(String mxxmsl) {
        this.mxxmsl = mxxmsl;
    }

    public void setPrescriptionNum(String prescriptionNum) {
        this.prescriptionNum = prescriptionNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The parameter proportion differs from the field Proportion only in case, so this assigns the
     * field and needs no this prefix; renaming the parameter to Proportion would make it a
     * self-assignment that leaves the field unchanged.
     */
    public void setProportion(String proportion) {
        Proportion = proportion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurplusCount(String surplusCount) {
        this.surplusCount = surplusCount;
    }

    public void setTakeCount(String takeCount) {
        this.takeCount = takeCount;
    }

    public void setUpdateReason(String updateReason) {
        this.updateReason = updateReason;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    @Override
    public String toString() {
        // Builds the text from all fields except zj, in an order that differs from the
        // declarations: medicineCounts is printed after actualCount, and medicineCount after
        // Proportion, apart from each other.
        return "RecipeListModel{" +
                "prescriptionNum='" + prescriptionNum + '\'' +
                ", detailCostType='" + detailCostType + '\'' +
                ", detailCode='" + detailCode + '\'' +
                ", detailName='" + detailName + '\'' +
                ", medicineForm='" + medicineForm + '\'' +
                ", medicineSpecifications='" + medicineSpecifications + '\'' +
                ", medicineMethed='" + medicineMethed + '\'' +
                ", medicineDosage='" + medicineDosage + '\'' +
                ", medicineFrequency='" + medicineFrequency + '\'' +
                ", medicineUnit='" + medicineUnit + '\'' +
                ", takeCount='" + takeCount + '\'' +
                ", surplusCount='" + surplusCount + '\'' +
                ", actualCount='" + actualCount + '\'' +
                ", medicineCounts='" + medicineCounts + '\'' +
                ", status='" + status + '\'' +
                ", Proportion='" + Proportion + '\'' +
                ", medicineCount='" + medicineCount + '\'' +
                ", price='" + price + '\'' +
                ", updateReason='" + updateReason + '\'' +
                ", compliance='" + compliance + '\'' +
                ", mxxmbm='" + mxxmbm + '\'' +
                ", mxxmmc='" + mxxmmc + '\'' +
                ", mxxmdw='" + mxxmdw + '\'' +
                ", mxxmdj='" + mxxmdj + '\'' +
                ", mxxmsl='" + mxxmsl + '\'' +
                ", mxxmje='" + mxxmje + '\'' +
                '}';
    }
}
