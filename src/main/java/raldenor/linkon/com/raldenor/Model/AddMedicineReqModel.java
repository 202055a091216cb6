/*
 * Builds the request body for adding a prescription order: an agreement institution code, the
 * patient card number, date and quantity states with their reasons, contact and note fields, a
 * postal code, the delivery address at province, city and county level, and a list of
 * MedicineListModel items. Fastjson annotations bind each field to its JSON key, and several Java
 * names differ from their keys, so the payload has to be read by key. Callers create the instance
 * with the empty constructor, set what applies and serialize it, while toString gives a readable
 * form for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AddMedicineReqModel {

    @JSONField(name = "zqjgdm")//协议机构代码
    private String zqjgdm;
    /**
     * The card number goes out as "kh", the same key the cancel and order models use for the card
     * number.
     */
    @JSONField(name = "kh")
    private String patientCardNo;
    /**
     * Each state field is followed by the reason field for the matching change. Nothing here links
     * a state to its reason, so each value is sent exactly as it was set, including when only one
     * of the pair is filled.
     */
    @JSONField(name = "dateState")
    private String dateState;
    @JSONField(name = "changeDateReason")
    private String changeDateReason;
    @JSONField(name = "numberState")
    private String numberState;
    @JSONField(name = "changeNumberReason")
    private String changeNumberReason;
    @JSONField(name = "lxr")//联系人
    private String lxr;
    @JSONField(name = "lxrTelephone")//联系方式
    private String lxrTelephone;
    @JSONField(name = "illustrate")//订单 说明
    private String illustrate;
    @JSONField(name = "yb")//邮编
    private String yb;
    /**
     * The Java name is reasion but the key is "xyyy"; renaming the field keeps the key because the
     * annotation fixes it.
     */
    @JSONField(name = "xyyy")//协议原因
    private String reasion;
    /**
     * The address parts use English Java names but the same keys as AddMedicaineUnfinishedModel,
     * such as "shengdm", "shimc" and "xiandm", so an address read from one model can be set on the
     * other field by field.
     */
    @JSONField(name = "shengdm")//省
    private String provinceCode;
    @JSONField(name = "shengmc")//省
    private String provinceName;
    @JSONField(name = "shidm")//市
    private String cityCode;
    @JSONField(name = "shimc")//市
    private String cityName;
    @JSONField(name = "xiandm")//县
    private String countyCode;
    @JSONField(name = "xianmc")//县
    private String countyName;
    @JSONField(name = "xxdz")//详细地址
    private String detailAddr;
    @JSONField(name = "xxdzbm")//详细地址编码
    private String detailAddrCode;
    @JSONField(name = "dzlx")//地址类型
    private String addrType;
    /**
     * Medicine items go out as "yplb". The list is null until setMedicineList is called, and it is
     * stored as given, so later changes to the caller's list show up in the request.
     */
    @JSONField(name = "yplb")
    private List<MedicineListModel> medicineList;

    /**
     * Leaves every field null; any field never set stays null when the request is built.
     */
    public AddMedicineReqModel() {

    }

    public String getZqjgdm() {
        return zqjgdm;
    }

    public void setZqjgdm(String zqjgdm) {
        this.zqjgdm = zqjgdm;
    }

    /**
     * Returns the value bound to key "kh".
     */
    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getDateState() {
        return dateState;
    }

    public String getChangeDateReason() {
        return changeDateReason;
    }

    public String getNumberState() {
        return numberState;
    }

    public String getChangeNumberReason() {
        return changeNumberReason;
    }

    public String getLxr() {
        return lxr;
    }

    public String getLxrTelephone() {
        return lxrTelephone;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public String getYb() {
        return yb;
    }

    public String getReasion() {
        return reasion;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getDetailAddrCode() {
        return detailAddrCode;
    }

    public String getAddrType() {
        return addrType;
    }

    /**
     * Returns the stored list itself, so adding to it changes the request directly.
     */
    public List<MedicineListModel> getMedicineList() {
        return medicineList;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setDateState(String dateState) {
        this.dateState = dateState;
    }

    public void setChangeDateReason(String changeDateReason) {
        this.changeDateReason = changeDateReason;
    }

    public void setNumberState(String numberState) {
        this.numberState = numberState;
    }

    public void setChangeNumberReason(String changeNumberReason) {
        this.changeNumberReason = changeNumberReason;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setDetailAddrCode(String detailAddrCode) {
        this.detailAddrCode = detailAddrCode;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setMedicineList(List<MedicineListModel> medicineList) {
        this.medicineList = medicineList;
    }

    @Override
    public String toString() {
        // Covers every field except zqjgdm, so the agreement institution code never shows in this
        // output.
        return "AddMedicineReqModel{" +
                "patientCardNo='" + patientCardNo + '\'' +
                ", dateState='" + dateState + '\'' +
                ", changeDateReason='" + changeDateReason + '\'' +
                ", numberState='" + numberState + '\'' +
                ", changeNumberReason='" + changeNumberReason + '\'' +
                ", lxr='" + lxr + '\'' +
                ", lxrTelephone='" + lxrTelephone + '\'' +
                ", illustrate='" + illustrate + '\'' +
                ", yb='" + yb + '\'' +
                ", reasion='" + reasion + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", countyName='" + countyName + '\'' +
                ", detailAddr='" + detailAddr + '\'' +
                ", detailAddrCode='" + detailAddrCode + '\'' +
                ", addrType='" + addrType + '\'' +
                ", medicineList=" + medicineList +
                '}';
    }
}
