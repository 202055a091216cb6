/*
 * Carries one drug-box list entry as private fields bound to JSON keys through fastjson @JSONField
 * annotations, with one getter and one setter per field and a toString for logging. Text values
 * are typed String, counts int and amounts float. No accessor checks, converts or derives
 * anything; each reads or writes one field as it is.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class DrugboxListModel {
    /**
     * The key in each annotation is what fastjson reads and writes for the field below it. In this
     * class every key equals its field name, including the underscore in drug_form and the camel
     * case in drugPacking.
     */
    @JSONField(name = "yjfywc")
    private String yjfywc;
    @JSONField(name = "kfsj")
    private String kfsj;
    @JSONField(name = "pdbm")
    private String pdbm;
    @JSONField(name = "sdrugid")
    private String sdrugid;
    @JSONField(name = "sdrugcommonname")
    private String sdrugcommonname;
    @JSONField(name = "drug_form")
    private String drug_form;
    @JSONField(name = "ypgg")
    private String ypgg;
    @JSONField(name = "ypyy")
    private String ypyy;
    @JSONField(name = "yyjl")
    private String yyjl;
    @JSONField(name = "yypd")
    private String yypd;
    @JSONField(name = "qydw")
    private String qydw;
    /**
     * The five int fields from qysl to ndqyzl start at 0. An entry whose JSON lacks one of these
     * keys therefore reads as 0 and cannot be told apart from an explicit 0. A missing String key,
     * by contrast, stays null.
     */
    @JSONField(name = "qysl")
    private int qysl;
    @JSONField(name = "dcqyl")
    private int dcqyl;
    @JSONField(name = "ypsyl")
    private int ypsyl;
    @JSONField(name = "sjsyl")
    private int sjsyl;
    @JSONField(name = "ndqyzl")
    private int ndqyzl;
    @JSONField(name = "xcqysj")
    private String xcqysj;
    /**
     * The five float fields keep only about seven significant digits. For example, 12345.67 prints
     * back as 12345.67, but 1234567.89 is stored as the nearest float and comes back as 1234567.9.
     * A missing key leaves 0.0.
     */
    @JSONField(name = "price")
    private float price;
    @JSONField(name = "ybwzf")
    private float ybwzf;
    @JSONField(name = "ypje")
    private float ypje;
    @JSONField(name = "ybnzf")
    private float ybnzf;
    @JSONField(name = "ybzf")
    private float ybzf;
    @JSONField(name = "drugPacking")
    private String drugPacking;
    @JSONField(name = "ycx")
    private String ycx;
    @JSONField(name = "fyzt")
    private String fyzt;
    @JSONField(name = "ztbl")
    private String ztbl;
    @JSONField(name = "ksfysj")
    private String ksfysj;
    @JSONField(name = "tzfysj")
    private String tzfysj;
    /**
     * The instructions field is not part of the toString text, so log lines built from this model
     * never show its value.
     */
    @JSONField(name = "instructions")
    private String instructions;

    /**
     * The getters are sorted by name rather than by declaration order, with one per field. Each
     * returns the stored value directly, so a String getter returns null for a key that was absent
     * from the JSON.
     */
    public int getDcqyl() {
        return dcqyl;
    }

    public String getDrugPacking() {
        return drugPacking;
    }

    public String getDrug_form() {
        return drug_form;
    }

    public String getFyzt() {
        return fyzt;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getKfsj() {
        return kfsj;
    }

    public String getKsfysj() {
        return ksfysj;
    }

    public int getNdqyzl() {
        return ndqyzl;
    }

    public String getPdbm() {
        return pdbm;
    }

    public float getPrice() {
        return price;
    }

    public String getQydw() {
        return qydw;
    }

    public int getQysl() {
        return qysl;
    }

    public String getSdrugcommonname() {
        return sdrugcommonname;
    }

    public String getSdrugid() {
        return sdrugid;
    }

    public int getSjsyl() {
        return sjsyl;
    }

    public String getTzfysj() {
        return tzfysj;
    }

    public String getXcqysj() {
        return xcqysj;
    }

    public float getYbnzf() {
        return ybnzf;
    }

    public float getYbwzf() {
        return ybwzf;
    }

    public float getYbzf() {
        return ybzf;
    }

    public String getYcx() {
        return ycx;
    }

    public String getYjfywc() {
        return yjfywc;
    }

    public String getYpgg() {
        return ypgg;
    }

    public float getYpje() {
        return ypje;
    }

    public int getYpsyl() {
        return ypsyl;
    }

    public String getYpyy() {
        return ypyy;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getYypd() {
        return yypd;
    }

    public String getZtbl() {
        return ztbl;
    }

    /**
     * The setters follow the same name order and store their argument unchanged. A null String is
     * accepted and later prints as null in toString.
     */
    public void setDcqyl(int dcqyl) {
        this.dcqyl = dcqyl;
    }

    public void setDrugPacking(String drugPacking) {
        this.drugPacking = drugPacking;
    }

    public void setDrug_form(String drug_form) {
        this.drug_form = drug_form;
    }

    public void setFyzt(String fyzt) {
        this.fyzt = fyzt;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setKfsj(String kfsj) {
        this.kfsj = kfsj;
    }

    public void setKsfysj(String ksfysj) {
        this.ksfysj = ksfysj;
    }

    public void setNdqyzl(int ndqyzl) {
        this.ndqyzl = ndqyzl;
    }

    public void setPdbm(String pdbm) {
        this.pdbm = pdbm;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQydw(String qydw) {
        this.qydw = qydw;
    }

    public void setQysl(int qysl) {
        this.qysl = qysl;
    }

    public void setSdrugcommonname(String sdrugcommonname) {
        this.sdrugcommonname = sdrugcommonname;
    }

    public void setSdrugid(String sdrugid) {
        this.sdrugid = sdrugid;
    }

    public void setSjsyl(int sjsyl) {
        this.sjsyl = sjsyl;
    }

    public void setTzfysj(String tzfysj) {
        this.tzfysj = tzfysj;
    }

    public void setXcqysj(String xcqysj) {
        this.xcqysj = xcqysj;
    }

    public void setYbnzf(float ybnzf) {
        this.ybnzf = ybnzf;
    }

    public void setYbwzf(float ybwzf) {
        this.ybwzf = ybwzf;
    }

    public void setYbzf(float ybzf) {
        this.ybzf = ybzf;
    }

    public void setYcx(String ycx) {
        this.ycx = ycx;
    }

    public void setYjfywc(String yjfywc) {
        this.yjfywc = yjfywc;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    public void setYpje(float ypje) {
        this.ypje = ypje;
    }

    public void setYpsyl(int ypsyl) {
        this.ypsyl = ypsyl;
    }

    public void setYpyy(String ypyy) {
        this.ypyy = ypyy;
    }

    public void setYyjl(String yyjl) {
        this.yyjl = yyjl;
    }

    public void setYypd(String yypd) {
        this.yypd = yypd;
    }

    public void setZtbl(String ztbl) {
        this.ztbl = ztbl;
    }

    /**
     * Builds one line from the fields in declaration order. String values are wrapped in single
     * quotes and numbers are printed bare, so a null String appears as 'null', while an unset
     * number appears as 0 or 0.0.
     */
    @Override
    public String toString() {
        return "DrugboxListModel{" +
                "yjfywc='" + yjfywc + '\'' +
                ", kfsj='" + kfsj + '\'' +
                ", pdbm='" + pdbm + '\'' +
                ", sdrugid='" + sdrugid + '\'' +
                ", sdrugcommonname='" + sdrugcommonname + '\'' +
                ", drug_form='" + drug_form + '\'' +
                ", ypgg='" + ypgg + '\'' +
                ", ypyy='" + ypyy + '\'' +
                ", yyjl='" + yyjl + '\'' +
                ", yypd='" + yypd + '\'' +
                ", qydw='" + qydw + '\'' +
                ", qysl=" + qysl +
                ", dcqyl=" + dcqyl +
                ", ypsyl=" + ypsyl +
                ", sjsyl=" + sjsyl +
                ", ndqyzl=" + ndqyzl +
                ", xcqysj='" + xcqysj + '\'' +
                ", price=" + price +
                ", ybwzf=" + ybwzf +
                ", ypje=" + ypje +
                ", ybnzf=" + ybnzf +
                ", ybzf=" + ybzf +
                ", drugPacking='" + drugPacking + '\'' +
                ", ycx='" + ycx + '\'' +
                ", fyzt='" + fyzt + '\'' +
                ", ztbl='" + ztbl + '\'' +
                ", ksfysj='" + ksfysj + '\'' +
                ", tzfysj='" + tzfysj + '\'' +
                '}';
    }
}
