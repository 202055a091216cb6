/*
 * Holds one case summary record exchanged as JSON through fastjson, as 26 String fields, each
 * bound by @JSONField to a fixed key. Plain getters and setters only store and return values, so
 * any checking happens in the caller. Fields left null are skipped by fastjson's default output
 * rather than written as null. toString dumps every field for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can also pass through Java object serialization; every
 * field is a String, so no field blocks that.
 */
public class CaseSummaryResModel implements Serializable {
    @JSONField(name = "gh")
    private String doctorNum;

    @JSONField(name = "yljgdm")
    private String merCode;

    /**
     * Holds "jzlsh", the key that CaseSummaryReqModel keeps in medicalIdentifier, so any mapping
     * between the two models has to match by key, not by field name.
     */
    @JSONField(name = "jzlsh")
    private String symbol;

    @JSONField(name = "jzrq")
    private String date;

    @JSONField(name = "kh")
    private String patientCardNo;

    /**
     * The Java name reasion stands for the JSON key "mainsymptom". The key, not the field name, is
     * what fastjson reads and writes, so the annotation must stay when the field is renamed.
     */
    @JSONField(name = "mainsymptom")
    private String reasion;

    @JSONField(name = "aboxx")
    private String aboxx;

    @JSONField(name = "rhxx")
    private String rh;

    @JSONField(name = "diseasehis")
    private String diseasehis;

    @JSONField(name = "xbs")
    private String xbs;

    @JSONField(name = "jws")
    private String jws;

    @JSONField(name = "crbs")
    private String crbs;

    @JSONField(name = "yfjzhs")
    private String yfjzhs;

    @JSONField(name = "shshs")
    private String shshs;

    @JSONField(name = "shxs")
    private String shxs;

    @JSONField(name = "gms")
    private String gms;

    @JSONField(name = "grs")
    private String grs;

    @JSONField(name = "hys")
    private String hys;

    @JSONField(name = "yjs")
    private String yjs;

    @JSONField(name = "jzs")
    private String jzs;

    @JSONField(name = "yys")
    private String yys;

    @JSONField(name = "shczd")
    private String shczd;

    @JSONField(name = "hcjc")
    private String hcjc;

    /**
     * patientname and patientName differ only in letter case but are separate fields. They are
     * bound to "patientname" and "shcjy" respectively, and each has its own accessors,
     * getPatientname and getPatientName. Calling the accessor with the other casing reads a
     * different JSON value.
     */
    @JSONField(name = "patientname")
    private String patientname;

    @JSONField(name = "shcjy")
    private String patientName;    //患者姓名

    /**
     * Bound to "jzjgmc", a different key from merCode's "yljgdm", so the two fields are filled
     * independently and may hold different values.
     */
    @JSONField(name = "jzjgmc")
    private String docMerCode;     ///在哪个机构下就诊

    public String getAboxx() {
        return aboxx;
    }

    public String getCrbs() {
        return crbs;
    }

    public String getDate() {
        return date;
    }

    public String getDiseasehis() {
        return diseasehis;
    }

    public String getDocMerCode() {
        return docMerCode;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getGms() {
        return gms;
    }

    public String getGrs() {
        return grs;
    }

    public String getHcjc() {
        return hcjc;
    }

    public String getHys() {
        return hys;
    }

    public String getJws() {
        return jws;
    }

    public String getJzs() {
        return jzs;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getReasion() {
        return reasion;
    }

    public String getRh() {
        return rh;
    }

    public String getShczd() {
        return shczd;
    }

    public String getShshs() {
        return shshs;
    }

    public String getShxs() {
        return shxs;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getXbs() {
        return xbs;
    }

    public String getYfjzhs() {
        return yfjzhs;
    }

    public String getYjs() {
        return yjs;
    }

    public String getYys() {
        return yys;
    }

    public void setAboxx(String aboxx) {
        this.aboxx = aboxx;
    }

    public void setCrbs(String crbs) {
        this.crbs = crbs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiseasehis(String diseasehis) {
        this.diseasehis = diseasehis;
    }

    public void setDocMerCode(String docMerCode) {
        this.docMerCode = docMerCode;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setGms(String gms) {
        this.gms = gms;
    }

    public void setGrs(String grs) {
        this.grs = grs;
    }

    public void setHcjc(String hcjc) {
        this.hcjc = hcjc;
    }

    public void setHys(String hys) {
        this.hys = hys;
    }

    public void setJws(String jws) {
        this.jws = jws;
    }

    public void setJzs(String jzs) {
        this.jzs = jzs;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setReasion(String reasion) {
        this.reasion = reasion;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public void setShczd(String shczd) {
        this.shczd = shczd;
    }

    public void setShshs(String shshs) {
        this.shshs = shshs;
    }

    public void setShxs(String shxs) {
        this.shxs = shxs;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setXbs(String xbs) {
        this.xbs = xbs;
    }

    public void setYfjzhs(String yfjzhs) {
        this.yfjzhs = yfjzhs;
    }

    public void setYjs(String yjs) {
        this.yjs = yjs;
    }

    public void setYys(String yys) {
        this.yys = yys;
    }

    @Override
    public String toString() {
        // The output order differs from the declaration order, and aboxx is labelled ABO and rh is
        // labelled RH. Searching logs by those field names therefore misses them; both patientname
        // and patientName appear.
        return "CaseSummaryResModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientname='" + patientname + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", docMerCode='" + docMerCode + '\'' +
                ", symbol='" + symbol + '\'' +
                ", date='" + date + '\'' +
                ", reasion='" + reasion + '\'' +
                ", ABO='" + aboxx + '\'' +
                ", RH='" + rh + '\'' +
                ", diseasehis='" + diseasehis + '\'' +
                ", xbs='" + xbs + '\'' +
                ", jws='" + jws + '\'' +
                ", crbs='" + crbs + '\'' +
                ", yfjzhs='" + yfjzhs + '\'' +
                ", shshs='" + shshs + '\'' +
                ", shxs='" + shxs + '\'' +
                ", gms='" + gms + '\'' +
                ", grs='" + grs + '\'' +
                ", hys='" + hys + '\'' +
                ", yjs='" + yjs + '\'' +
                ", jzs='" + jzs + '\'' +
                ", yys='" + yys + '\'' +
                ", hcjc='" + hcjc + '\'' +
                ", shczd='" + shczd + '\'' +
                ", patientName='" + patientName + '\'' +
                '}';
    }
}
