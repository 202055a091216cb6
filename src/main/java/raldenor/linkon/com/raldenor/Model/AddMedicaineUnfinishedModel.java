/*
 * Carries one prescription order as exchanged in JSON: the delivery address split into province,
 * city and county codes and names, patient and visit details, payment fields, contact data and a
 * list of RecipeListModel entries. Each field is bound to its JSON key by a fastjson annotation,
 * so the key, not the Java name, is what the wire format uses; status and name, for instance,
 * travel as "ddzt" and "xm". Being Serializable, an instance can go through Java serialization,
 * which succeeds only if the list in cflb and its RecipeListModel entries are serializable too.
 * All values are plain strings with no checks, so empty or null values pass through unchanged.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AddMedicaineUnfinishedModel implements Serializable {
    /**
     * 配送区县地址代码
     */
    @JSONField(name = "xiandm")
    private String xiandm;

    /**
     * 配送区县地址名称
     */
    @JSONField(name = "xianmc")
    private String xianmc;

    /**
     * AddMedicineReqModel binds the same key "dzlx" to its address type field, so the value can be
     * moved between the two models as is.
     */
    @JSONField(name = "dzlx")
    private String dzlx;

    /**
     * 配送详细地址
     */
    @JSONField(name = "xxdz")
    private String xxdz;

    /**
     * 配送详细地址编码
     */
    @JSONField(name = "xxdzbm")
    private String xxdzbm;

    /**
     * 所属省（直辖市、自治区)地址代码
     */
    @JSONField(name = "shengdm")
    private String shengdm;

    /**
     * 所属省（直辖市、自治区) 地址名称
     */
    @JSONField(name = "shengmc")
    private String shengmc;

    @JSONField(name = "gr")
    private String gr;

    /**
     * 所属市（地级） 地址代码
     */
    @JSONField(name = "shidm")
    private String shidm;

    /**
     * 所属市（地级） 地址名称
     */
    @JSONField(name = "shimc")
    private String shimc;

    /**
     * 配送地址
     */
    @JSONField(name = "ps")
    private String ps;

    @JSONField(name = "qrys")
    private String qrys;
    /**
     * 总金额
     */
    @JSONField(name = "totalPrice")
    private String totalPrice;
    /**
     * 套餐
     */
    @JSONField(name = "tc")
    private String tc;

    /**
     * Holds the recipe entries under key "cflb". It stays null until setCflb runs or a JSON reader
     * fills it, so code that walks the list must check for null first.
     */
    @JSONField(name = "cflb")
    private List<RecipeListModel> cflb;
    /**
     * 订单标识
     */
    @JSONField(name = "ddbsf")
    private String ddbsf;

    /**
     * 订单类型
     */
    @JSONField(name = "ddlx")
    private String ddlx;

    /**
     * 订单状态
     */
    @JSONField(name = "ddzt")
    private String status;

    /**
     * 医院卡号
     */
    @JSONField(name = "kh")
    private String kh;

    /**
     * 姓名
     */
    @JSONField(name = "xm")
    private String name;

    /**
     * 医生姓名
     */
    @JSONField(name = "ysxm")
    private String ysxm;

    /**
     * 医院名称
     */
    @JSONField(name = "yymc")
    private String yymc;

    /**
     * 就诊流水号
     */
    @JSONField(name = "jzlsh")
    private String jzlsh;

    /**
     * 就诊日期
     */
    @JSONField(name = "jzrq")
    private String jzrq;

    /**
     * The fields from here down to grzh carry no description; each is bound to the JSON key equal
     * to its own Java name.
     */
    @JSONField(name = "jsrq")
    private String jsrq;

    @JSONField(name = "xybz")
    private String xybz;

    @JSONField(name = "zffs")
    private String zffs;

    @JSONField(name = "zfzt")
    private String zfzt;

    @JSONField(name = "xyjjyy")
    private String xyjjyy;

    @JSONField(name = "grzh")
    private String grzh;

    /**
     * Leaves every field null, so an empty instance can be created and then filled through
     * setters, as bean-style JSON binding expects.
     */
    public AddMedicaineUnfinishedModel() {
    }

    /**
     * These three fields are declared after the constructor but are bound like the rest.
     * AddMedicineReqModel uses the same three keys, so contact data and the order note can be
     * copied across field by field.
     */
    @JSONField(name = "illustrate")//订单 说明
    private String illustrate;
    @JSONField(name = "lxr")//联系人
    private String lxr;
    @JSONField(name = "lxrTelephone")//联系方式
    private String lxrTelephone;

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxrTelephone() {
        return lxrTelephone;
    }

    public void setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
    }

    public String getXiandm() {
        return xiandm;
    }

    public String getXianmc() {
        return xianmc;
    }

    public String getDzlx() {
        return dzlx;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getXxdzbm() {
        return xxdzbm;
    }

    public String getShengdm() {
        return shengdm;
    }

    public String getShengmc() {
        return shengmc;
    }

    public String getGr() {
        return gr;
    }

    public String getShidm() {
        return shidm;
    }

    public String getShimc() {
        return shimc;
    }

    public String getPs() {
        return ps;
    }

    public String getQrys() {
        return qrys;
    }

    /**
     * The amount is kept as text exactly as received; any arithmetic on it needs parsing first,
     * and a null or non-numeric value would fail at that step.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTc() {
        return tc;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes to it show up in this order.
     */
    public List<RecipeListModel> getCflb() {
        return cflb;
    }

    public String getDdbsf() {
        return ddbsf;
    }

    public String getDdlx() {
        return ddlx;
    }

    /**
     * Returns the order status that travels under key "ddzt"; renaming the property leaves the key
     * unchanged because the annotation fixes it.
     */
    public String getStatus() {
        return status;
    }

    public String getKh() {
        return kh;
    }

    /**
     * Returns the patient name that travels under key "xm", not under a key called name.
     */
    public String getName() {
        return name;
    }

    public String getYsxm() {
        return ysxm;
    }

    public String getYymc() {
        return yymc;
    }

    public String getJzlsh() {
        return jzlsh;
    }

    public String getJzrq() {
        return jzrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public String getXybz() {
        return xybz;
    }

    public String getZffs() {
        return zffs;
    }

    public String getZfzt() {
        return zfzt;
    }

    public String getXyjjyy() {
        return xyjjyy;
    }

    public void setXiandm(String xiandm) {
        this.xiandm = xiandm;
    }

    public void setXianmc(String xianmc) {
        this.xianmc = xianmc;
    }

    public void setDzlx(String dzlx) {
        this.dzlx = dzlx;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public void setXxdzbm(String xxdzbm) {
        this.xxdzbm = xxdzbm;
    }

    public void setShengdm(String shengdm) {
        this.shengdm = shengdm;
    }

    public void setShengmc(String shengmc) {
        this.shengmc = shengmc;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public void setShidm(String shidm) {
        this.shidm = shidm;
    }

    public void setShimc(String shimc) {
        this.shimc = shimc;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setQrys(String qrys) {
        this.qrys = qrys;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setCflb(List<RecipeListModel> cflb) {
        this.cflb = cflb;
    }

    public void setDdbsf(String ddbsf) {
        this.ddbsf = ddbsf;
    }

    public void setDdlx(String ddlx) {
        this.ddlx = ddlx;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setJzrq(String jzrq) {
        this.jzrq = jzrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public void setXybz(String xybz) {
        this.xybz = xybz;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }

    public void setXyjjyy(String xyjjyy) {
        this.xyjjyy = xyjjyy;
    }

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    /**
     * Prints the order, visit, payment and fee fields plus the recipe list. The address fields,
     * the contact fields and illustrate are not part of the output, so a log line built from it
     * will not show them.
     */
    @Override
    public String toString() {
        return "AddMedicaineUnfinishedModel{" +
                "ddlx='" + ddlx + '\'' +
                ", ddbsf='" + ddbsf + '\'' +
                ", status='" + status + '\'' +
                ", kh='" + kh + '\'' +
                ", name='" + name + '\'' +
                ", ysxm='" + ysxm + '\'' +
                ", yymc='" + yymc + '\'' +
                ", jzlsh='" + jzlsh + '\'' +
                ", jzrq='" + jzrq + '\'' +
                ", jsrq='" + jsrq + '\'' +
                ", xybz='" + xybz + '\'' +
                ", zffs='" + zffs + '\'' +
                ", zfzt='" + zfzt + '\'' +
                ", qrys='" + qrys + '\'' +
                ", xyjjyy='" + xyjjyy + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", tc='" + tc + '\'' +
                ", grzh='" + grzh + '\'' +
                ", gr='" + gr + '\'' +
                ", ps='" + ps + '\'' +
                ", cflb=" + cflb +
                '}';
    }
}
