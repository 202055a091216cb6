/*
 * Serves as the element type of PatientListModel's fzlb list, with private String fields bound to
 * JSON keys through @JSONField and exposed through plain getters and setters. Every key but one
 * equals its field name; only yljgdm is mapped to the Java name merCode. It implements
 * Serializable with no serialVersionUID, so the JVM computes one from the class shape, and
 * changing fields breaks reading copies serialized before the change.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

//转诊信息列表对象
public class ReferralListModel implements Serializable {
    /**
     * All fields are Strings, which are themselves Serializable, so default Java serialization
     * covers the whole object.
     */
    @JSONField(name = "fzid")
    private String fzid;
    /**
     * merCode stands for the "yljgdm" key: code and toString use merCode, while the JSON uses
     * yljgdm.
     */
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "jzzdmc")
    private String jzzdmc;
    @JSONField(name = "jzrq")
    private String jzrq;
    @JSONField(name = "fzrq")
    private String fzrq;
    @JSONField(name = "jzksmc")
    private String jzksmc;
    @JSONField(name = "jzysmc")
    private String jzysmc;
    @JSONField(name = "sqsj")
    private String sqsj;
    @JSONField(name = "bcfzrw")
    private String bcfzrw;
    @JSONField(name = "sqbgrq")
    private String sqbgrq;
    @JSONField(name = "tybgrq")
    private String tybgrq;
    @JSONField(name = "shjjyy")
    private String shjjyy;
    /**
     * fzlx and fzzt are plain Strings; the class checks no set of allowed values, so any text sent
     * is stored.
     */
    @JSONField(name = "fzlx")
    private String fzlx;
    @JSONField(name = "fzzt")
    private String fzzt;
    @JSONField(name = "fzjgmc")
    private String fzjgmc;

    /**
     * Getters come first in alphabetical order, then setters in the same order; each is a direct
     * field read or write with no side effects.
     */
    public String getBcfzrw() {
        return bcfzrw;
    }

    public String getFzid() {
        return fzid;
    }

    public String getFzjgmc() {
        return fzjgmc;
    }

    public String getFzlx() {
        return fzlx;
    }

    public String getFzrq() {
        return fzrq;
    }

    public String getFzzt() {
        return fzzt;
    }

    public String getJzksmc() {
        return jzksmc;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getJzysmc() {
        return jzysmc;
    }

    public String getJzzdmc() {
        return jzzdmc;
    }

    public String getMerCode() { return merCode; }

    public String getShjjyy() {
        return shjjyy;
    }

    public String getSqbgrq() {
        return sqbgrq;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getTybgrq() {
        return tybgrq;
    }

    public void setBcfzrw(String bcfzrw) {
        this.bcfzrw = bcfzrw;
    }

    /**
     * Stores the id as given; nothing here checks for null or for duplicates across a list.
     */
    public void setFzid(String fzid) {
        this.fzid = fzid;
    }

    public void setFzjgmc(String fzjgmc) {
        this.fzjgmc = fzjgmc;
    }

    public void setFzlx(String fzlx) {
        this.fzlx = fzlx;
    }

    public void setFzrq(String fzrq) {
        this.fzrq = fzrq;
    }

    public void setFzzt(String fzzt) {
        this.fzzt = fzzt;
    }

    public void setJzksmc(String jzksmc) {
        this.jzksmc = jzksmc;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public void setJzysmc(String jzysmc) {
        this.jzysmc = jzysmc;
    }

    public void setJzzdmc(String jzzdmc) {
        this.jzzdmc = jzzdmc;
    }

    public void setMerCode(String merCode) { this.merCode = merCode; }

    public void setShjjyy(String shjjyy) {
        this.shjjyy = shjjyy;
    }

    public void setSqbgrq(String sqbgrq) {
        this.sqbgrq = sqbgrq;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setTybgrq(String tybgrq) {
        this.tybgrq = tybgrq;
    }


    @Override
    public String toString() {
        // Prints all fifteen fields in declaration order, using merCode rather than the JSON key.
        return "ReferralListModel{" +
                "fzid='" + fzid + '\'' +
                ", merCode='" + merCode + '\'' +
                ", jzzdmc='" + jzzdmc + '\'' +
                ", jzrq='" + jzrq + '\'' +
                ", fzrq='" + fzrq + '\'' +
                ", jzksmc='" + jzksmc + '\'' +
                ", jzysmc='" + jzysmc + '\'' +
                ", sqsj='" + sqsj + '\'' +
                ", bcfzrw='" + bcfzrw + '\'' +
                ", sqbgrq='" + sqbgrq + '\'' +
                ", tybgrq='" + tybgrq + '\'' +
                ", shjjyy='" + shjjyy + '\'' +
                ", fzlx='" + fzlx + '\'' +
                ", fzzt='" + fzzt + '\'' +
                ", fzjgmc='" + fzjgmc + '\'' +
                '}';
    }
}
