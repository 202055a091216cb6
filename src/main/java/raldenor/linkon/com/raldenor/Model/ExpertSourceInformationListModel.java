/*
 * Holds one doctor's schedule entry under readable Java names, while fastjson maps each field to a
 * short JSON key through its @JSONField annotation. The entry nests a list of
 * SourceInformationListModel items under the key hylb. Every scalar value is kept as a String, so
 * the text sent in the JSON is stored without conversion. The getters and setters only read and
 * write fields, and toString prints the whole entry, including the nested items.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ExpertSourceInformationListModel {

    /**
     * The Java names here differ from the JSON keys: code uses merCode while the payload uses
     * yljgdm. The annotation is the only link between the two. Without it, fastjson would fall
     * back to the key merCode and this value would stay null.
     */
    @JSONField(name = "yljgdm")
    private String merCode;

    @JSONField(name = "yljgmc")
    private String merName;

    @JSONField(name = "yyksdm")
    private String departmentsCode;

    @JSONField(name = "yyksmc")
    private String departmentsName;

    @JSONField(name = "ysgh")
    private String doctorNum;

    @JSONField(name = "ysmc")
    private String doctorName;

    @JSONField(name = "yszhc")
    private String doctorTitle;

    @JSONField(name = "yszhp")
    private String doctorUrl;

    @JSONField(name = "ysshc")
    private String doctorHobby;

    /**
     * The fields docotrTotal, doctorEffect and doctorAttitude are Strings even if the payload
     * sends numbers. They keep the exact text received, and any arithmetic on them needs an
     * explicit parse by the caller.
     */
    @JSONField(name = "ysyyl")
    private String docotrTotal;

    @JSONField(name = "yslx")
    private String doctorEffect;

    @JSONField(name = "ystd")
    private String doctorAttitude;

    @JSONField(name = "pbrq")
    private String pbDate;

    /**
     * The fields type and number carry the hb and hys values as plain text rather than an enum or
     * int. Any value the server sends is therefore kept, and callers compare strings.
     */
    @JSONField(name = "hb")
    private String type;

    @JSONField(name = "hys")
    private String number;

    /**
     * The hylb value is a JSON array, and fastjson builds its elements as
     * SourceInformationListModel from this field's generic type. A missing key leaves the list
     * null rather than empty, so callers must check before iterating.
     */
    @JSONField(name = "hylb")
    private List<SourceInformationListModel> numberList;

    @JSONField(name = "tel")
    private String tel;

    @JSONField(name = "mobile")
    private String mobile;

    public String getDepartmentsCode() {
        return departmentsCode;
    }

    public String getDepartmentsName() {
        return departmentsName;
    }

    public String getDocotrTotal() {
        return docotrTotal;
    }

    public String getDoctorAttitude() {
        return doctorAttitude;
    }

    public String getDoctorEffect() {
        return doctorEffect;
    }

    public String getDoctorHobby() {
        return doctorHobby;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorUrl() {
        return doctorUrl;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getMerName() {
        return merName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the held list itself, not a copy. A caller that adds or removes items changes this
     * model as well.
     */
    public List<SourceInformationListModel> getNumberList() {
        return numberList;
    }

    public String getPbDate() {
        return pbDate;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public void setDepartmentsCode(String departmentsCode) {
        this.departmentsCode = departmentsCode;
    }

    public void setDepartmentsName(String departmentsName) {
        this.departmentsName = departmentsName;
    }

    public void setDocotrTotal(String docotrTotal) {
        this.docotrTotal = docotrTotal;
    }

    public void setDoctorAttitude(String doctorAttitude) {
        this.doctorAttitude = doctorAttitude;
    }

    public void setDoctorEffect(String doctorEffect) {
        this.doctorEffect = doctorEffect;
    }

    public void setDoctorHobby(String doctorHobby) {
        this.doctorHobby = doctorHobby;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setDoctorUrl(String doctorUrl) {
        this.doctorUrl = doctorUrl;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Stores the given list reference as is. Later changes made through that reference show up in
     * this model and in its toString.
     */
    public void setNumberList(List<SourceInformationListModel> numberList) {
        this.numberList = numberList;
    }

    public void setPbDate(String pbDate) {
        this.pbDate = pbDate;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The labels use the Java field names, not the JSON keys. The numberList part is produced by
     * the list's own toString, which calls toString on each SourceInformationListModel element in
     * turn.
     */
    @Override
    public String toString() {
        return "ExpertSourceInformationListModel{" +
                "merCode='" + merCode + '\'' +
                ", merName='" + merName + '\'' +
                ", departmentsCode='" + departmentsCode + '\'' +
                ", departmentsName='" + departmentsName + '\'' +
                ", doctorNum='" + doctorNum + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", doctorTitle='" + doctorTitle + '\'' +
                ", doctorUrl='" + doctorUrl + '\'' +
                ", doctorHobby='" + doctorHobby + '\'' +
                ", docotrTotal='" + docotrTotal + '\'' +
                ", doctorEffect='" + doctorEffect + '\'' +
                ", doctorAttitude='" + doctorAttitude + '\'' +
                ", pbDate='" + pbDate + '\'' +
                ", type='" + type + '\'' +
                ", number='" + number + '\'' +
                ", numberList=" + numberList +
                ", tel='" + tel + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
