/*
 * Receives one JSON record of thirty string values plus a "cflb" array that fastjson turns into
 * VisitHistoryDetailResRecipeListModel entries, working through the private fields and their
 * public getters and setters. Each field is bound to its key with @JSONField; six fields, the list
 * among them, use Java names unlike their keys, as noted at those fields, and the rest reuse the
 * key as the field name. No value is parsed or checked: every value stays the string received, and
 * a key the input omits leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VisitHistoryDetailResModel {

    /**
     * Field doc_code is read from and written to key "gh"; callers use getDoc_code and
     * setDoc_code, but code that works on the raw JSON must use "gh".
     */
    @JSONField(name = "gh")
    private String doc_code;

    @JSONField(name = "xm")
    private String xm;

    /**
     * The key here is "yljgdm", whereas VisitHistoryDetailReqModel sends its hos_code under
     * "jzyljgdm", so a value copied from this field into that request goes out under a different
     * key.
     */
    @JSONField(name = "yljgdm")
    private String mer_code;

    /**
     * Shares the key "kh" with card_no in VisitHistoryDetailReqModel and with kh in
     * VisitHistoryExaminResListModel and VisitHistoryInspectResListModel.
     */
    @JSONField(name = "kh")
    private String card_no;

    /**
     * Bound to "jzlsh", the same key that VisitHistoryDetailReqModel uses for its ser_code and
     * that both list models use for their jzlsh field.
     */
    @JSONField(name = "jzlsh")
    private String ser_code;

    /**
     * Kept as the raw "jzrq" string, so any date format is whatever the sender used, and comparing
     * two values with compareTo is a character-by-character string comparison unless the caller
     * parses them first.
     */
    @JSONField(name = "jzrq")
    private String date_time;

    @JSONField(name = "mainsymptom")
    private String mainsymptom;

    @JSONField(name = "xbs")
    private String xbs;

    @JSONField(name = "aboxx")
    private String aboxx;

    @JSONField(name = "rhxx")
    private String rhxx;

    @JSONField(name = "diseasehis")
    private String diseasehis;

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

    @JSONField(name = "jzzdbm")
    private String jzzdbm;

    @JSONField(name = "jzzdmc")
    private String jzzdmc;

    @JSONField(name = "jzyzh")
    private String jzyzh;

    @JSONField(name = "bcfzjh")
    private String bcfzjh;

    @JSONField(name = "yljgmc")
    private String yljgmc;

    @JSONField(name = "jzksmc")
    private String jzksmc;

    @JSONField(name = "lxfs")
    private String lxfs;

    @JSONField(name = "yczdyj")
    private String yczdyj;

    @JSONField(name = "zfy")
    private String zfy;

    /**
     * Field recipeList is bound to key "cflb"; fastjson builds each array element as a
     * VisitHistoryDetailResRecipeListModel, and an absent key leaves the list null rather than
     * empty, so callers must check for null before iterating.
     */
    @JSONField(name = "cflb")
    private List<VisitHistoryDetailResRecipeListModel> recipeList;


    public String getAboxx() {
        return aboxx;
    }

    public String getBcfzjh() {
        return bcfzjh;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCrbs() {
        return crbs;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDiseasehis() {
        return diseasehis;
    }

    public String getDoc_code() {
        return doc_code;
    }

    public String getGms() {
        return gms;
    }

    public String getGrs() {
        return grs;
    }

    public String getHys() {
        return hys;
    }

    public String getJzksmc() {
        return jzksmc;
    }

    public String getJzs() {
        return jzs;
    }

    public String getJzyzh() {
        return jzyzh;
    }

    public String getJzzdbm() {
        return jzzdbm;
    }

    public String getJzzdmc() {
        return jzzdmc;
    }

    public String getLxfs() {
        return lxfs;
    }

    public String getMainsymptom() {
        return mainsymptom;
    }

    public String getMer_code() {
        return mer_code;
    }

    /**
     * Returns the list object held in the field itself, so changes a caller makes to it show up in
     * this model and in its toString.
     */
    public List<VisitHistoryDetailResRecipeListModel> getRecipeList() {
        return recipeList;
    }

    public String getRhxx() {
        return rhxx;
    }

    public String getSer_code() {
        return ser_code;
    }

    public String getShshs() {
        return shshs;
    }

    public String getShxs() {
        return shxs;
    }

    public String getXbs() {
        return xbs;
    }

    public String getXm() {
        return xm;
    }

    public String getYczdyj() {
        return yczdyj;
    }

    public String getYfjzhs() {
        return yfjzhs;
    }

    public String getYjs() {
        return yjs;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public String getYys() {
        return yys;
    }

    public String getZfy() {
        return zfy;
    }

    public void setAboxx(String aboxx) {
        this.aboxx = aboxx;
    }

    public void setBcfzjh(String bcfzjh) {
        this.bcfzjh = bcfzjh;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCrbs(String crbs) {
        this.crbs = crbs;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setDiseasehis(String diseasehis) {
        this.diseasehis = diseasehis;
    }

    public void setDoc_code(String doc_code) {
        this.doc_code = doc_code;
    }

    public void setGms(String gms) {
        this.gms = gms;
    }

    public void setGrs(String grs) {
        this.grs = grs;
    }

    public void setHys(String hys) {
        this.hys = hys;
    }

    public void setJzksmc(String jzksmc) {
        this.jzksmc = jzksmc;
    }

    public void setJzs(String jzs) {
        this.jzs = jzs;
    }

    public void setJzyzh(String jzyzh) {
        this.jzyzh = jzyzh;
    }

    public void setJzzdbm(String jzzdbm) {
        this.jzzdbm = jzzdbm;
    }

    public void setJzzdmc(String jzzdmc) {
        this.jzzdmc = jzzdmc;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public void setMainsymptom(String mainsymptom) {
        this.mainsymptom = mainsymptom;
    }

    public void setMer_code(String mer_code) {
        this.mer_code = mer_code;
    }

    /**
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list are visible here; null is accepted.
     */
    public void setRecipeList(List<VisitHistoryDetailResRecipeListModel> recipeList) {
        this.recipeList = recipeList;
    }

    public void setRhxx(String rhxx) {
        this.rhxx = rhxx;
    }

    public void setSer_code(String ser_code) {
        this.ser_code = ser_code;
    }

    public void setShshs(String shshs) {
        this.shshs = shshs;
    }

    public void setShxs(String shxs) {
        this.shxs = shxs;
    }

    public void setXbs(String xbs) {
        this.xbs = xbs;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYczdyj(String yczdyj) {
        this.yczdyj = yczdyj;
    }

    public void setYfjzhs(String yfjzhs) {
        this.yfjzhs = yfjzhs;
    }

    public void setYjs(String yjs) {
        this.yjs = yjs;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public void setYys(String yys) {
        this.yys = yys;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order under their Java names, not the JSON keys, so
        // doc_code appears where the JSON has "gh"; recipeList is rendered by the list's toString
        // and each entry's own toString.
        return "VisitHistoryDetailResModel{" +
                "doc_code='" + doc_code + '\'' +
                ", xm='" + xm + '\'' +
                ", mer_code='" + mer_code + '\'' +
                ", card_no='" + card_no + '\'' +
                ", ser_code='" + ser_code + '\'' +
                ", date_time='" + date_time + '\'' +
                ", mainsymptom='" + mainsymptom + '\'' +
                ", xbs='" + xbs + '\'' +
                ", aboxx='" + aboxx + '\'' +
                ", rhxx='" + rhxx + '\'' +
                ", diseasehis='" + diseasehis + '\'' +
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
                ", jzzdbm='" + jzzdbm + '\'' +
                ", jzzdmc='" + jzzdmc + '\'' +
                ", jzyzh='" + jzyzh + '\'' +
                ", bcfzjh='" + bcfzjh + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                ", jzksmc='" + jzksmc + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", yczdyj='" + yczdyj + '\'' +
                ", zfy='" + zfy + '\'' +
                ", recipeList=" + recipeList +
                '}';
    }
}
