/*
 * Carries the fields of a new registration booking sent to the server. These are the target
 * institution, department and doctor, the patient's identity and contact details, the chosen
 * number source and a symptom description. Fields are private with plain getters and setters, and
 * each @JSONField key gives the JSON name for its field. The class performs no checks and fills
 * nothing in, so whatever the caller leaves unset stays null. toString prints all sixteen fields
 * for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe:功能描述：挂号
 */
public class ReservationrecordReqModel {

    /**
     * The keys from yyljgdm through zzms, apart from hydm, match keys that RegistrationListModel
     * reads. A booking's institution, department, doctor and patient values therefore share JSON
     * names across both models.
     */
    @JSONField(name = "yyljgdm")
    private String medicalInstitutionCode;//医疗机构代码
    @JSONField(name = "yyljgmc")
    private String medicalInstitutionName;//医疗机构名称
    @JSONField(name = "yyks")
    private String bookingOfficeCode;//预约科室代码
    @JSONField(name = "yyksmc")
    private String bookingOfficeName;//科室名称
    @JSONField(name = "gh")
    private String doctorNum;//医生工号
    @JSONField(name = "ysxm")
    private String doctorName;//医生
    @JSONField(name = "kh")
    private String patientCardNo;//患者诊疗卡号
    @JSONField(name = "xm")
    private String patientName;//患者姓名
    @JSONField(name = "xb")
    private String patientSex;//患者性别
    /**
     * Age and the ID number are independent strings, and nothing here keeps them consistent.
     */
    @JSONField(name = "age")
    private String age;//年龄
    @JSONField(name = "sfzh")
    private String IDNum;//身份证号
    @JSONField(name = "lxr")
    private String contacts;//联系人
    @JSONField(name = "lxfs")
    private String phoneNum;//联系方式
    @JSONField(name = "jtzz")
    private String liveAddr;//家庭住址
    /**
     * The chosen slot goes out under key hydm, the same key SourceInformationListModel uses for
     * sourceNum. A slot picked from that list can be passed in directly with
     * setSignalSourceNum(slot.getSourceNum()).
     */
    @JSONField(name = "hydm")
    private String signalSourceNum;//号源代码
    @JSONField(name = "zzms")
    private String symptomDes;//症状描述


    /**
     * Accessors only read or write their field and there are no defaults. A request built without
     * calling a setter leaves that field null, which fastjson by default omits from the JSON.
     */
    public String getAge() {
        return age;
    }

    public String getBookingOfficeCode() {
        return bookingOfficeCode;
    }

    public String getBookingOfficeName() {
        return bookingOfficeName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getIDNum() {
        return IDNum;
    }

    public String getLiveAddr() {
        return liveAddr;
    }

    public String getMedicalInstitutionCode() {
        return medicalInstitutionCode;
    }

    public String getMedicalInstitutionName() {
        return medicalInstitutionName;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSignalSourceNum() {
        return signalSourceNum;
    }

    public String getSymptomDes() {
        return symptomDes;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBookingOfficeCode(String bookingOfficeCode) {
        this.bookingOfficeCode = bookingOfficeCode;
    }

    public void setBookingOfficeName(String bookingOfficeName) {
        this.bookingOfficeName = bookingOfficeName;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setIDNum(String IDNum) {
        this.IDNum = IDNum;
    }

    public void setLiveAddr(String liveAddr) {
        this.liveAddr = liveAddr;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    public void setMedicalInstitutionName(String medicalInstitutionName) {
        this.medicalInstitutionName = medicalInstitutionName;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSignalSourceNum(String signalSourceNum) {
        this.signalSourceNum = signalSourceNum;
    }

    public void setSymptomDes(String symptomDes) {
        this.symptomDes = symptomDes;
    }

    /**
     * Lists every field in declaration order, quoting each value. An unset field shows as 'null';
     * for instance, the text contains age='null' when setAge was never called.
     */
    @Override
    public String toString() {
        return "ReservationrecordReqModel{" +
                "medicalInstitutionCode='" + medicalInstitutionCode + '\'' +
                ", medicalInstitutionName='" + medicalInstitutionName + '\'' +
                ", bookingOfficeCode='" + bookingOfficeCode + '\'' +
                ", bookingOfficeName='" + bookingOfficeName + '\'' +
                ", doctorNum='" + doctorNum + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", patientName='" + patientName + '\'' +
                ", patientSex='" + patientSex + '\'' +
                ", age='" + age + '\'' +
                ", IDNum='" + IDNum + '\'' +
                ", contacts='" + contacts + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", liveAddr='" + liveAddr + '\'' +
                ", signalSourceNum='" + signalSourceNum + '\'' +
                ", symptomDes='" + symptomDes + '\'' +
                '}';
    }
}
