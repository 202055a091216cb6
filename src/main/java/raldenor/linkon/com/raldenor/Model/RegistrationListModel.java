/*
 * Holds one entry of the registration list returned by the server. It covers patient, address,
 * prescription-renewal, booking and fee fields, all kept as strings except the nested medicine
 * list. Each field carries a fastjson @JSONField key, so fastjson maps the short JSON keys onto
 * these properties through the matching getter and setter when it parses or writes the object.
 * Nothing is validated or converted: every value stays exactly the text the JSON held, and a key
 * absent from the input leaves its field null. toString gives a one-line dump for logs.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Describe:功能描述：挂号信息返回列表Model
 */
public class RegistrationListModel {

    /**
     * The key gh also names the doctor's staff number in ReservationrecordReqModel and
     * SelectreservationrecordReqModel, so a value read here can be put into those requests as is.
     */
    @JSONField(name = "gh")
    private String doctorNum;//医生工号
    /**
     * Two institution codes coexist here. This one, keyed yljgdm, is the applicant's institution,
     * while yyljgdm further down is the booked hospital. Both are plain strings, so mixing them up
     * still compiles.
     */
    @JSONField(name = "yljgdm")
    private String merCode;//申请人机构代码
    @JSONField(name = "kh")
    private String patientCardNo;//患者诊疗卡号
    /**
     * Key xyyy holds the renewal reason here. TemporaryMedicalListModel maps the same key to
     * continuedDrugCauses and uses the field name reasion for a different key, so the two reasion
     * properties are not interchangeable.
     */
    @JSONField(name = "xyyy")
    private String reasion;//续方原因
    /**
     * The address arrives split into province, city and county code and name pairs, plus a
     * free-text detail and its code. The class keeps each part separately and never assembles them
     * or checks them against each other.
     */
    @JSONField(name = "shengdm")
    private String provinceCode;//省代码
    @JSONField(name = "shengmc")
    private String provinceName; //省名称
    @JSONField(name = "shidm")
    private String cityCode; //市代码
    @JSONField(name = "shimc")
    private String cityName; //市名称
    @JSONField(name = "xiandm")
    private String countyCode;//县代码
    @JSONField(name = "xianmc")
    private String countyName; //县名称
    @JSONField(name = "xxdz")
    private String detailAddr; //详细地址
    @JSONField(name = "xxdzbm")
    private String detailAddrCode; //详细地址编码
    @JSONField(name = "dzlx")
    private String addrType; //地址类型
    /**
     * fastjson builds this list from the JSON array under yplb, one MedicineListModel per element.
     * It stays null when the key is missing, so code that iterates it must allow for null.
     */
    @JSONField(name = "yplb")
    private List<MedicineListModel> medicineList; //药品列表
    @JSONField(name = "xm")
    private String name;//患者姓名
    @JSONField(name = "xb")
    private String sex; //患者性别
    /**
     * Age is kept as the delivered string. Any arithmetic needs parsing first, and a non-numeric
     * value would fail at that parse, not here.
     */
    @JSONField(name = "age")
    private String age;//年龄
    @JSONField(name = "sfzh")
    private String sfzh;//身份证号
    @JSONField(name = "lxr")
    private String lxr; //联系人
    @JSONField(name = "lxfs")
    private String lxfs; //联系方式
    @JSONField(name = "jtzz")
    private String jtzz; //家庭地址
    @JSONField(name = "zzms")
    private String zzms; //症状描述
    /**
     * Dates such as yysqrq and hyrq stay unparsed strings. Their format is whatever the JSON
     * carried, and any comparison on them is textual.
     */
    @JSONField(name = "yysqrq")
    private String yysqrq; //申请日期
    @JSONField(name = "hyrq")
    private String hyrq; //可预约日期
    @JSONField(name = "yyljgdm")
    private String yyljgdm;//医院机构代码
    @JSONField(name = "yyljgmc")
    private String yyljgmc;//医疗机构名称
    @JSONField(name = "yyks")
    private String yyks; //预约科室
    @JSONField(name = "yyksmc")
    private String yyksmc;//预约科室名称
    @JSONField(name = "ysxm")
    private String ysxm;//医生姓名
    /**
     * yyid and hybm use the same keys as id and hyNum in ReservationrecordUpdateReqModel, and kh
     * matches its patientCardNo. Those three values can therefore be copied from a list entry into
     * an update request.
     */
    @JSONField(name = "yyid")
    private String yyid; //约号id
    /**
     * The number source is keyed hybm here but hydm in ReservationrecordReqModel and
     * SourceInformationListModel. A value moved between these models has to be copied by hand
     * rather than through a shared key.
     */
    @JSONField(name = "hybm")
    private String hybm;//号源代码
    @JSONField(name = "yyjg")
    private String yyjg; //约号结果
    /**
     * kssj, jssj and ghf share their keys with startDate, endDate and registrationFee in
     * SourceInformationListModel.
     */
    @JSONField(name = "kssj")
    private String kssj; //开始时间
    @JSONField(name = "jssj")
    private String jssj; //结束时间
    @JSONField(name = "ghf")
    private String ghf; //挂号费

    /**
     * Getters and setters below come in alphabetical order rather than field order. Each one only
     * reads or writes its field with no copying, so getMedicineList hands out the very list
     * instance that is stored.
     */
    public String getAddrType() {
        return addrType;
    }

    public String getAge() {
        return age;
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

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getGhf() {
        return ghf;
    }

    public String getHybm() {
        return hybm;
    }

    public String getHyrq() {
        return hyrq;
    }

    public String getJssj() {
        return jssj;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getKssj() {
        return kssj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getLxr() {
        return lxr;
    }

    public List<MedicineListModel> getMedicineList() {
        return medicineList;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getName() {
        return name;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getReasion() {
        return reasion;
    }

    public String getSex() {
        return sex;
    }

    public String getSfzh() {
        return sfzh;
    }

    public String getYsxm() {
        return ysxm;
    }

    public String getYyid() {
        return yyid;
    }

    public String getYyjg() {
        return yyjg;
    }

    public String getYyks() {
        return yyks;
    }

    public String getYyksmc() {
        return yyksmc;
    }

    public String getYyljgdm() {
        return yyljgdm;
    }

    public String getYyljgmc() {
        return yyljgmc;
    }

    public String getYysqrq() {
        return yysqrq;
    }

    public String getZzms() {
        return zzms;
    }

    /**
     * Setters accept null and any text without checks. setMedicineList stores the caller's list
     * itself, so later changes to that list show up in this object.
     */
    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setGhf(String ghf) {
        this.ghf = ghf;
    }

    public void setHybm(String hybm) {
        this.hybm = hybm;
    }

    public void setHyrq(String hyrq) {
        this.hyrq = hyrq;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setMedicineList(List<MedicineListModel> medicineList) {
        this.medicineList = medicineList;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public void setYyjg(String yyjg) {
        this.yyjg = yyjg;
    }

    public void setYyks(String yyks) {
        this.yyks = yyks;
    }

    public void setYyksmc(String yyksmc) {
        this.yyksmc = yyksmc;
    }

    public void setYyljgdm(String yyljgdm) {
        this.yyljgdm = yyljgdm;
    }

    public void setYyljgmc(String yyljgmc) {
        this.yyljgmc = yyljgmc;
    }

    public void setYysqrq(String yysqrq) {
        this.yysqrq = yysqrq;
    }

    public void setZzms(String zzms) {
        this.zzms = zzms;
    }

    /**
     * Builds the dump by concatenation in field-declaration order. String fields are wrapped in
     * single quotes, and a null one prints as 'null'. medicineList is appended unquoted through
     * the list's own toString. For example, an object with only name set to "A" starts
     * RegistrationListModel{doctorNum='null', merCode='null' and later shows name='A'.
     */
    @Override
    public String toString() {
        return "RegistrationListModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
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
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", lxr='" + lxr + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", jtzz='" + jtzz + '\'' +
                ", zzms='" + zzms + '\'' +
                ", yysqrq='" + yysqrq + '\'' +
                ", hyrq='" + hyrq + '\'' +
                ", yyljgdm='" + yyljgdm + '\'' +
                ", yyljgmc='" + yyljgmc + '\'' +
                ", yyks='" + yyks + '\'' +
                ", yyksmc='" + yyksmc + '\'' +
                ", ysxm='" + ysxm + '\'' +
                ", yyid='" + yyid + '\'' +
                ", hybm='" + hybm + '\'' +
                ", yyjg='" + yyjg + '\'' +
                ", kssj='" + kssj + '\'' +
                ", jssj='" + jssj + '\'' +
                ", ghf='" + ghf + '\'' +
                '}';
    }
}
