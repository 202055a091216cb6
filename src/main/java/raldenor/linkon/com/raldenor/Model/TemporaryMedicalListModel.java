/*
 * One temporary-prescription record returned by a query. It holds the visit serial number,
 * patient, hospital, prescribing and confirming doctors, audit basis, dispensing effect, visit
 * date and diagnosis, the renewal flag and reason, a receipt date and the nested prescription
 * list. fastjson fills the private fields through the plain setters under the annotated keys.
 * Unlike the neighbouring models, it does not override toString, so printing one gives only
 * Object's class-name-and-hash text.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 功能描述：临时处方查询返回列表
 */
public class TemporaryMedicalListModel {

    @JSONField(name = "jzlsh")
    private String symbol;//就诊流水号
    @JSONField(name = "kh")
    private String patientCardNo;//诊疗卡号
    @JSONField(name = "xm")
    private String patientName;//姓名
    @JSONField(name = "yymc")
    private String hospitalName;//医院名称
    /**
     * Here the hospital code is keyed "yydm", not "yljgdm" as merCode is in
     * RegistrationListModel.
     */
    @JSONField(name = "yydm")
    private String merCode;//医院编码
    @JSONField(name = "ysxm")
    private String doctorName;//开方医生姓名
    /**
     * doctorName (ysxm) is the prescriber and docName (qrys) the confirming doctor. The two names
     * differ only slightly, so check which getter a caller needs.
     */
    @JSONField(name = "qrys")
    private String docName;//确认医生
    @JSONField(name = "xyjjyy")
    private String auditBasis;//审核依据
    @JSONField(name = "fyxg")
    private String effect;//发药效果
    @JSONField(name = "jzrq")
    private String date; //就诊日期
    /**
     * resionCode and resionName pair the diagnosis code with its text. They are set independently,
     * and nothing keeps them in step.
     */
    @JSONField(name = "jzzdbm")
    private String resionCode; //就诊诊断编码
    @JSONField(name = "jzzdmc")
    private String resionName;//就诊诊断名称
    /**
     * The renewal flag is a raw string, and the values it may take are not checked here.
     */
    @JSONField(name = "xybz")
    private String needSign;//续方标志
    @JSONField(name = "xyyy")
    private String continuedDrugCauses;//续方原因
    /**
     * reasion here maps to jsrq, the receipt date, whereas the reasion field of
     * RegistrationListModel maps to xyyy. In this class xyyy lands in continuedDrugCauses instead.
     */
    @JSONField(name = "jsrq")
    private String reasion; //接受日期

    /**
     * fastjson builds one RecipeListModel per element of the cflb array, and the field is null
     * when the key is absent. The getter returns the stored list itself, so edits made through it
     * change this record.
     */
    @JSONField(name = "cflb")
    private List<RecipeListModel> recipeList;//处方列表

    public String getSymbol() {
        return symbol;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDocName() {
        return docName;
    }

    public String getAuditBasis() {
        return auditBasis;
    }

    public String getEffect() {
        return effect;
    }

    public String getDate() {
        return date;
    }

    public String getResionCode() {
        return resionCode;
    }

    public String getResionName() {
        return resionName;
    }

    public String getNeedSign() {
        return needSign;
    }

    public String getContinuedDrugCauses() {
        return continuedDrugCauses;
    }

    public String getReasion() {
        return reasion;
    }

    public List<RecipeListModel> getRecipeList() {
        return recipeList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setAuditBasis(String auditBasis) {
        this.auditBasis = auditBasis;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setResionCode(String resionCode) {
        this.resionCode = resionCode;
    }

    public void setResionName(String resionName) {
        this.resionName = resionName;
    }

    public void setNeedSign(String needSign) {
        this.needSign = needSign;
    }

    public void setContinuedDrugCauses(String continuedDrugCauses) {
        this.continuedDrugCauses = continuedDrugCauses;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public void setRecipeList(List<RecipeListModel> recipeList) {
        this.recipeList = recipeList;
    }
}
