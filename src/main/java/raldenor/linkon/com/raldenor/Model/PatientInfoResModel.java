/*
 * Receives a detailed record parsed by fastjson, which maps each short JSON key to a longer Java
 * field name through @JSONField. Most fields are plain Strings, and four are lists of nested model
 * types that fastjson builds element by element from JSON arrays. The class holds no logic:
 * getters return the stored references, setters overwrite them, and toString dumps every field in
 * declaration order. Absent keys leave fields null, lists included.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field, lists included, starts null
 * until parsing or a setter fills it.
 */
public class PatientInfoResModel {

    /**
     * Java names here often differ from their JSON keys, so search by key, for example kh or zjhm,
     * when matching this class against a payload.
     */
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "zjhm")
    private String certificateNum;
    @JSONField(name = "zjlx")
    private String certificateType;
    /**
     * The field is spelled Gender with a capital letter, while its accessors are getGender and
     * setGender. setGender assigns it without this. because the lowercase parameter does not
     * shadow the field.
     */
    @JSONField(name = "xb")
    private String Gender;
    @JSONField(name = "xm")
    private String name;
    @JSONField(name = "hyzk")
    private String marriage;
    @JSONField(name = "csrq")
    private String birthDate;
    @JSONField(name = "csd")
    private String birthAddr;
    @JSONField(name = "mz")
    private String nation;
    @JSONField(name = "gj")
    private String nationality;
    @JSONField(name = "klx")
    private String cardType;
    /**
     * The keys dhhm and sjhm fill two separate fields, phoneNum and telphoneNum, so a payload with
     * only sjhm leaves phoneNum null.
     */
    @JSONField(name = "dhhm")
    private String phoneNum;
    @JSONField(name = "sjhm")
    private String telphoneNum;
    @JSONField(name = "gzdwyb")
    private String postcode;
    @JSONField(name = "gzdwmc")
    private String workName;
    @JSONField(name = "jzdz")
    private String addr;
    @JSONField(name = "hkdz")
    private String hkaddr;
    @JSONField(name = "hkdzyb")
    private String hkpostcode;
    /**
     * The five lxr-prefixed keys map in order to lxname, vital, vitalAddr, vitalPost and
     * vitalPhone, so the Java names do not share the key prefix; lxrgx goes to vital.
     */
    @JSONField(name = "lxrxm")
    private String lxname;
    @JSONField(name = "lxrgx")
    private String vital;
    @JSONField(name = "lxrdz")
    private String vitalAddr;
    @JSONField(name = "lxryb")
    private String vitalPost;
    @JSONField(name = "lxrdh")
    private String vitalPhone;  //联系人电话
    /**
     * These measures keep the same names as their keys but are Strings, so a caller doing
     * arithmetic with them must parse them first and handle null.
     */
    @JSONField(name = "smoke")
    private String smoke;//吸烟
    @JSONField(name = "drink")
    private String drink;//饮酒
    @JSONField(name = "height")
    private String height;  //身高
    @JSONField(name = "weight")
    private String weight;  //体重
    @JSONField(name = "bmi")
    private String bmi;
    /**
     * mbtype is filled from the key mblx, the same key PatientContractResModel maps to its own
     * mblx field.
     */
    @JSONField(name = "mblx")
    private String mbtype;//疾病类型
    /**
     * fastjson builds each element as a ChronicDiseaseListModel. An empty JSON array gives an
     * empty list and a missing key gives null, so callers must tell the two apart.
     */
    @JSONField(name = "mblb")
    private List<ChronicDiseaseListModel> mblist;    //病种
    @JSONField(name = "mbbfzz")
    private String symptom;
    @JSONField(name = "qyyljg")
    private String signMerCode;
    /**
     * Uses the same element type as qyyslb in PatientContractResModel, but is filled from the key
     * doctors.
     */
    @JSONField(name = "doctors")
    private List<SignDoctorListModel> doctors;      //医生信息
    /**
     * historyEfficacy and historyCompliance share the element type HistoryEfficacyModel but are
     * read from separate keys into separate lists. Swapping their annotations would swap their
     * contents without any error.
     */
    @JSONField(name = "historyEfficacy")
    private List<HistoryEfficacyModel> historyEfficacy; //历史疗效
    @JSONField(name = "historyCompliance")
    private List<HistoryEfficacyModel> historyCompliance;  //依从性

    public String getAddr() {
        return addr;
    }

    public String getBirthAddr() {
        return birthAddr;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBmi() {
        return bmi;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public String getCertificateType() {
        return certificateType;
    }

    /**
     * List getters return the stored reference without copying it, so adding to or clearing the
     * returned list changes this object.
     */
    public List<SignDoctorListModel> getDoctors() {
        return doctors;
    }

    public String getDrink() {
        return drink;
    }

    public String getGender() {
        return Gender;
    }

    public String getHeight() {
        return height;
    }

    public List<HistoryEfficacyModel> getHistoryCompliance() {
        return historyCompliance;
    }

    public List<HistoryEfficacyModel> getHistoryEfficacy() {
        return historyEfficacy;
    }

    public String getHkaddr() {
        return hkaddr;
    }

    public String getHkpostcode() {
        return hkpostcode;
    }

    public String getLxname() {
        return lxname;
    }

    public String getMarriage() {
        return marriage;
    }

    public List<ChronicDiseaseListModel> getMblist() {
        return mblist;
    }

    public String getMbtype() {
        return mbtype;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getSignMerCode() {
        return signMerCode;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTelphoneNum() {
        return telphoneNum;
    }

    public String getVital() {
        return vital;
    }

    public String getVitalAddr() {
        return vitalAddr;
    }

    public String getVitalPhone() {
        return vitalPhone;
    }

    public String getVitalPost() {
        return vitalPost;
    }

    public String getWeight() {
        return weight;
    }

    public String getWorkName() {
        return workName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBirthAddr(String birthAddr) {
        this.birthAddr = birthAddr;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    /**
     * Keeps the caller's list itself, so later edits the caller makes to that list also show up
     * here.
     */
    public void setDoctors(List<SignDoctorListModel> doctors) {
        this.doctors = doctors;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHistoryCompliance(List<HistoryEfficacyModel> historyCompliance) {
        this.historyCompliance = historyCompliance;
    }

    public void setHistoryEfficacy(List<HistoryEfficacyModel> historyEfficacy) {
        this.historyEfficacy = historyEfficacy;
    }

    public void setHkaddr(String hkaddr) {
        this.hkaddr = hkaddr;
    }

    public void setHkpostcode(String hkpostcode) {
        this.hkpostcode = hkpostcode;
    }

    public void setLxname(String lxname) {
        this.lxname = lxname;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setMblist(List<ChronicDiseaseListModel> mblist) {
        this.mblist = mblist;
    }

    public void setMbtype(String mbtype) {
        this.mbtype = mbtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSignMerCode(String signMerCode) {
        this.signMerCode = signMerCode;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setTelphoneNum(String telphoneNum) {
        this.telphoneNum = telphoneNum;
    }

    public void setVital(String vital) {
        this.vital = vital;
    }

    public void setVitalAddr(String vitalAddr) {
        this.vitalAddr = vitalAddr;
    }

    public void setVitalPhone(String vitalPhone) {
        this.vitalPhone = vitalPhone;
    }

    public void setVitalPost(String vitalPost) {
        this.vitalPost = vitalPost;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Lists print through their own toString, which calls each element's toString, so the output
     * grows with the nested elements; null lists print as null.
     */
    @Override
    public String toString() {
        // Labels use Java field names, including the capitalized Gender, rather than JSON keys, so
        // log lines show cardNo where the payload had kh.
        return "PatientInfoResModel{" +
                "cardNo='" + cardNo + '\'' +
                ", certificateNum='" + certificateNum + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", Gender='" + Gender + '\'' +
                ", name='" + name + '\'' +
                ", marriage='" + marriage + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", birthAddr='" + birthAddr + '\'' +
                ", nation='" + nation + '\'' +
                ", nationality='" + nationality + '\'' +
                ", cardType='" + cardType + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", telphoneNum='" + telphoneNum + '\'' +
                ", postcode='" + postcode + '\'' +
                ", workName='" + workName + '\'' +
                ", addr='" + addr + '\'' +
                ", hkaddr='" + hkaddr + '\'' +
                ", hkpostcode='" + hkpostcode + '\'' +
                ", lxname='" + lxname + '\'' +
                ", vital='" + vital + '\'' +
                ", vitalAddr='" + vitalAddr + '\'' +
                ", vitalPost='" + vitalPost + '\'' +
                ", vitalPhone='" + vitalPhone + '\'' +
                ", smoke='" + smoke + '\'' +
                ", drink='" + drink + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", bmi='" + bmi + '\'' +
                ", mbtype='" + mbtype + '\'' +
                ", mblist=" + mblist +
                ", symptom='" + symptom + '\'' +
                ", signMerCode='" + signMerCode + '\'' +
                ", doctors=" + doctors +
                ", historyEfficacy=" + historyEfficacy +
                ", historyCompliance=" + historyCompliance +
                '}';
    }
}
