/*
 * Represents one element of the "cflb" array of VisitHistoryDetailResModel as thirteen string
 * properties that fastjson fills through the setters and reads through the getters. Every
 * @JSONField name equals its field name, "drug_form" with its underscore included, so the JSON
 * keys can be read straight off the fields. Values are kept exactly as received: nothing is parsed
 * into numbers, and a key missing from an element leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class VisitHistoryDetailResRecipeListModel {

    /**
     * No field here refers to the enclosing record, so an element taken out of its
     * VisitHistoryDetailResModel carries no link back to it.
     */
    @JSONField(name = "cfh")
    private String cfh;

    @JSONField(name = "mxfylb")
    private String mxfylb;

    @JSONField(name = "mxfybm")
    private String mxfybm;

    @JSONField(name = "mxfymc")
    private String mxfymc;

    /**
     * This is the only key here with an underscore; the accessors getDrug_form and setDrug_form
     * follow the field name, while the JSON key comes from the annotation, so renaming the field
     * alone would keep the key.
     */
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

    @JSONField(name = "qysl")
    private String qysl;

    @JSONField(name = "yydw")
    private String yydw;

    @JSONField(name = "yyts")
    private String yyts;

    public String getCfh() {
        return cfh;
    }

    public String getDrug_form() {
        return drug_form;
    }

    public String getMxfybm() {
        return mxfybm;
    }

    public String getMxfylb() {
        return mxfylb;
    }

    public String getMxfymc() {
        return mxfymc;
    }

    public String getQydw() {
        return qydw;
    }

    public String getQysl() {
        return qysl;
    }

    public String getYpgg() {
        return ypgg;
    }

    public String getYpyy() {
        return ypyy;
    }

    public String getYydw() {
        return yydw;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getYypd() {
        return yypd;
    }

    public String getYyts() {
        return yyts;
    }

    public void setCfh(String cfh) {
        this.cfh = cfh;
    }

    public void setDrug_form(String drug_form) {
        this.drug_form = drug_form;
    }

    public void setMxfybm(String mxfybm) {
        this.mxfybm = mxfybm;
    }

    public void setMxfylb(String mxfylb) {
        this.mxfylb = mxfylb;
    }

    public void setMxfymc(String mxfymc) {
        this.mxfymc = mxfymc;
    }

    public void setQydw(String qydw) {
        this.qydw = qydw;
    }

    public void setQysl(String qysl) {
        this.qysl = qysl;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    public void setYpyy(String ypyy) {
        this.ypyy = ypyy;
    }

    public void setYydw(String yydw) {
        this.yydw = yydw;
    }

    public void setYyjl(String yyjl) {
        this.yyjl = yyjl;
    }

    public void setYypd(String yypd) {
        this.yypd = yypd;
    }

    public void setYyts(String yyts) {
        this.yyts = yyts;
    }

    @Override
    public String toString() {
        // Concatenates all thirteen fields in declaration order under their Java names, printing
        // null for absent ones; VisitHistoryDetailResModel.toString reaches this through its list
        // for each recipe entry.
        return "VisitHistoryDetailResRecipeListModel{" +
                "cfh='" + cfh + '\'' +
                ", mxfylb='" + mxfylb + '\'' +
                ", mxfybm='" + mxfybm + '\'' +
                ", mxfymc='" + mxfymc + '\'' +
                ", drug_form='" + drug_form + '\'' +
                ", ypgg='" + ypgg + '\'' +
                ", ypyy='" + ypyy + '\'' +
                ", yyjl='" + yyjl + '\'' +
                ", yypd='" + yypd + '\'' +
                ", qydw='" + qydw + '\'' +
                ", qysl='" + qysl + '\'' +
                ", yydw='" + yydw + '\'' +
                ", yyts='" + yyts + '\'' +
                '}';
    }
}
