/*
 * Holds one fee-detail record as plain strings, which fastjson fills from, and writes back to, the
 * short JSON keys named in each @JSONField annotation. Every field is a String, so amounts and
 * times stay text and nothing here parses, rounds or checks them. No constructor is declared, so
 * Java's default no-argument one lets fastjson create an instance before it calls the setters.
 * Each instance is an independent, mutable value with no shared state and no required call order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class VisitHistoryResCostDetailModel {

    /**
     * Bound to the JSON key "sfmxid"; the JSON name and the Java name differ. Renaming a field
     * leaves the wire format unchanged, but editing an annotation changes which key is read and
     * written.
     */
    @JSONField(name = "sfmxid")
    private String cost_code;

    /**
     * "zfy" is also the key VisitHistoryResListModel maps to its own total_cost, so a list entry
     * and a detail record carry this value under the same JSON name.
     */
    @JSONField(name = "zfy")
    private String total_cost;

    /**
     * The four medical_insurance_* fields below each come from a separate key. The class keeps no
     * relation between them, self_cost and total_cost, so any sum or cross-check is up to the
     * caller.
     */
    @JSONField(name = "ybfwze")
    private String medical_insurance_range_cost;

    @JSONField(name = "ybfwzf")
    private String medical_insurance_cost;

    @JSONField(name = "ybzfbf")
    private String medical_insurance_self_cost;

    @JSONField(name = "ybflzf")
    private String medical_insurance_other_self_cost;

    @JSONField(name = "grzf")
    private String self_cost;

    /**
     * This field and the per-category amounts that follow, through expensive_other, each bind to
     * their own key. A key absent from the JSON leaves its field null on a fresh instance.
     */
    @JSONField(name = "zyf")
    private String hospitalization_expenses;

    @JSONField(name = "zlf")
    private String consultation_fee;

    @JSONField(name = "zhf")
    private String expensive_treatment;

    @JSONField(name = "hlf")
    private String expensive_care;

    @JSONField(name = "shcf")
    private String expensive_operation;

    @JSONField(name = "jcf")
    private String expensive_examin;

    @JSONField(name = "hyf")
    private String expensive_laboratory;

    @JSONField(name = "cpf")
    private String expensive_photo;

    @JSONField(name = "tsf")
    private String expensive_perspective;

    @JSONField(name = "sxf")
    private String expensive_blood_transfusion;

    @JSONField(name = "syf")
    private String expensive_oxygen;

    @JSONField(name = "xyf")
    private String expensive_western_medicine;

    @JSONField(name = "zcyf")
    private String expensive_patent_medicine;

    @JSONField(name = "zcaf")
    private String expensive_herbal_medicine;

    @JSONField(name = "qt")
    private String expensive_other;

    /**
     * "sfsj" and "zfsj" arrive as raw strings, so any date format or time zone handling belongs to
     * the code that reads them through getExpensive_date and getExpensive_pay_date.
     */
    @JSONField(name = "sfsj")
    private String expensive_date;

    @JSONField(name = "zfsj")
    private String expensive_pay_date;

    @JSONField(name = "xm")
    private String expensive_name;

    /**
     * "yljgmc" is the same key VisitHistoryResListModel binds to mer_name, so both models read
     * that JSON name into differently named Java properties.
     */
    @JSONField(name = "yljgmc")
    private String expensive_hos;

    /**
     * The getters are listed alphabetically rather than in field order. Each returns the stored
     * string unchanged, null included, and fastjson reads these public getters to find the
     * properties when writing JSON.
     */
    public String getConsultation_fee() {
        return consultation_fee;
    }

    public String getCost_code() {
        return cost_code;
    }

    public String getExpensive_blood_transfusion() {
        return expensive_blood_transfusion;
    }

    public String getExpensive_care() {
        return expensive_care;
    }

    public String getExpensive_date() {
        return expensive_date;
    }

    public String getExpensive_examin() {
        return expensive_examin;
    }

    public String getExpensive_herbal_medicine() {
        return expensive_herbal_medicine;
    }

    public String getExpensive_hos() {
        return expensive_hos;
    }

    public String getExpensive_laboratory() {
        return expensive_laboratory;
    }

    public String getExpensive_name() {
        return expensive_name;
    }

    public String getExpensive_operation() {
        return expensive_operation;
    }

    public String getExpensive_other() {
        return expensive_other;
    }

    public String getExpensive_oxygen() {
        return expensive_oxygen;
    }

    public String getExpensive_patent_medicine() {
        return expensive_patent_medicine;
    }

    public String getExpensive_pay_date() {
        return expensive_pay_date;
    }

    public String getExpensive_perspective() {
        return expensive_perspective;
    }

    public String getExpensive_photo() {
        return expensive_photo;
    }

    public String getExpensive_treatment() {
        return expensive_treatment;
    }

    public String getExpensive_western_medicine() {
        return expensive_western_medicine;
    }

    public String getHospitalization_expenses() {
        return hospitalization_expenses;
    }

    public String getMedical_insurance_cost() {
        return medical_insurance_cost;
    }

    public String getMedical_insurance_other_self_cost() {
        return medical_insurance_other_self_cost;
    }

    public String getMedical_insurance_range_cost() {
        return medical_insurance_range_cost;
    }

    public String getMedical_insurance_self_cost() {
        return medical_insurance_self_cost;
    }

    public String getSelf_cost() {
        return self_cost;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    /**
     * The setters are also alphabetical. Each stores its argument as given, with no trim or null
     * check. During parsing fastjson calls a setter only for a key that is present, so a missing
     * key leaves the field at its previous value, which is null on a new instance.
     */
    public void setConsultation_fee(String consultation_fee) {
        this.consultation_fee = consultation_fee;
    }

    public void setCost_code(String cost_code) {
        this.cost_code = cost_code;
    }

    public void setExpensive_blood_transfusion(String expensive_blood_transfusion) {
        this.expensive_blood_transfusion = expensive_blood_transfusion;
    }

    public void setExpensive_care(String expensive_care) {
        this.expensive_care = expensive_care;
    }

    public void setExpensive_date(String expensive_date) {
        this.expensive_date = expensive_date;
    }

    public void setExpensive_examin(String expensive_examin) {
        this.expensive_examin = expensive_examin;
    }

    public void setExpensive_herbal_medicine(String expensive_herbal_medicine) {
        this.expensive_herbal_medicine = expensive_herbal_medicine;
    }

    public void setExpensive_hos(String expensive_hos) {
        this.expensive_hos = expensive_hos;
    }

    public void setExpensive_laboratory(String expensive_laboratory) {
        this.expensive_laboratory = expensive_laboratory;
    }

    public void setExpensive_name(String expensive_name) {
        this.expensive_name = expensive_name;
    }

    public void setExpensive_operation(String expensive_operation) {
        this.expensive_operation = expensive_operation;
    }

    public void setExpensive_other(String expensive_other) {
        this.expensive_other = expensive_other;
    }

    public void setExpensive_oxygen(String expensive_oxygen) {
        this.expensive_oxygen = expensive_oxygen;
    }

    public void setExpensive_patent_medicine(String expensive_patent_medicine) {
        this.expensive_patent_medicine = expensive_patent_medicine;
    }

    public void setExpensive_pay_date(String expensive_pay_date) {
        this.expensive_pay_date = expensive_pay_date;
    }

    public void setExpensive_perspective(String expensive_perspective) {
        this.expensive_perspective = expensive_perspective;
    }

    public void setExpensive_photo(String expensive_photo) {
        this.expensive_photo = expensive_photo;
    }

    public void setExpensive_treatment(String expensive_treatment) {
        this.expensive_treatment = expensive_treatment;
    }

    public void setExpensive_western_medicine(String expensive_western_medicine) {
        this.expensive_western_medicine = expensive_western_medicine;
    }

    public void setHospitalization_expenses(String hospitalization_expenses) {
        this.hospitalization_expenses = hospitalization_expenses;
    }

    public void setMedical_insurance_cost(String medical_insurance_cost) {
        this.medical_insurance_cost = medical_insurance_cost;
    }

    public void setMedical_insurance_other_self_cost(String medical_insurance_other_self_cost) {
        this.medical_insurance_other_self_cost = medical_insurance_other_self_cost;
    }

    public void setMedical_insurance_range_cost(String medical_insurance_range_cost) {
        this.medical_insurance_range_cost = medical_insurance_range_cost;
    }

    public void setMedical_insurance_self_cost(String medical_insurance_self_cost) {
        this.medical_insurance_self_cost = medical_insurance_self_cost;
    }

    public void setSelf_cost(String self_cost) {
        this.self_cost = self_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    /**
     * Lists every field in declaration order as name='value', and a null field appears as 'null'
     * inside the quotes. The label at the front reads VisitHistoryResDetailModel, so that is the
     * text to search for when this object shows up in logs.
     */
    @Override
    public String toString() {
        return "VisitHistoryResDetailModel{" +
                "cost_code='" + cost_code + '\'' +
                ", total_cost='" + total_cost + '\'' +
                ", medical_insurance_range_cost='" + medical_insurance_range_cost + '\'' +
                ", medical_insurance_cost='" + medical_insurance_cost + '\'' +
                ", medical_insurance_self_cost='" + medical_insurance_self_cost + '\'' +
                ", medical_insurance_other_self_cost='" + medical_insurance_other_self_cost + '\'' +
                ", self_cost='" + self_cost + '\'' +
                ", hospitalization_expenses='" + hospitalization_expenses + '\'' +
                ", consultation_fee='" + consultation_fee + '\'' +
                ", expensive_treatment='" + expensive_treatment + '\'' +
                ", expensive_care='" + expensive_care + '\'' +
                ", expensive_operation='" + expensive_operation + '\'' +
                ", expensive_examin='" + expensive_examin + '\'' +
                ", expensive_laboratory='" + expensive_laboratory + '\'' +
                ", expensive_photo='" + expensive_photo + '\'' +
                ", expensive_perspective='" + expensive_perspective + '\'' +
                ", expensive_blood_transfusion='" + expensive_blood_transfusion + '\'' +
                ", expensive_oxygen='" + expensive_oxygen + '\'' +
                ", expensive_western_medicine='" + expensive_western_medicine + '\'' +
                ", expensive_patent_medicine='" + expensive_patent_medicine + '\'' +
                ", expensive_herbal_medicine='" + expensive_herbal_medicine + '\'' +
                ", expensive_other='" + expensive_other + '\'' +
                ", expensive_date='" + expensive_date + '\'' +
                ", expensive_pay_date='" + expensive_pay_date + '\'' +
                ", expensive_name='" + expensive_name + '\'' +
                ", expensive_hos='" + expensive_hos + '\'' +
                '}';
    }
}
