/*
 * Receives the cost breakdown of one visit from a JSON response: a charge-detail id, a total,
 * insurance amounts, a personal share, per-category fees, charge and payment times, the patient
 * name and the institution name. Each of the 26 fields is a String bound by @JSONField to a key
 * equal to its own name, so the annotation pins the wire key rather than renaming it. Nothing is
 * parsed or summed here. Amounts keep the exact text the server sent, and any check that the parts
 * add up to the total is left to the caller.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询就诊费用
 *
 */
public class VisitCostDetailResModel {

    @JSONField(name = "sfmxid")
    private String sfmxid; //收费明细ID
    /**
     * zfy holds the total as text. For arithmetic, a caller converts it, for example with new
     * BigDecimal("128.50"), which keeps decimal fractions such as 0.10 exact where double cannot.
     */
    @JSONField(name = "zfy")
    private String zfy; //总费用
    /**
     * The four insurance amounts are independent strings; nothing here links them to each other or
     * to zfy.
     */
    @JSONField(name = "ybfwze")
    private String ybfwze; //医保费用总额
    @JSONField(name = "ybfwzf")
    private String ybfwzf; //医保人员支付费用
    @JSONField(name = "ybzfbf")
    private String ybzfbf; //医保帐户部分
    @JSONField(name = "ybflzf")
    private String ybflzf; //医保分类自付部分
    @JSONField(name = "grzf")
    private String grzf; //个人自付部分
    /**
     * zyf, like zhf below, has no label in this class; both are plain text under keys equal to
     * their names.
     */
    @JSONField(name = "zyf")
    private String zyf;
    /**
     * From here to qt, the fields are separate fee items. An item absent from the JSON stays null,
     * so a caller adding them must handle null apart from a zero amount.
     */
    @JSONField(name = "zlf")
    private String zlf; //治疗费
    @JSONField(name = "zhf")
    private String zhf;
    @JSONField(name = "hlf")
    private String hlf; //护理费
    @JSONField(name = "shcf")
    private String shcf; //手术材料费
    @JSONField(name = "jcf")
    private String jcf; //检查费
    @JSONField(name = "hyf")
    private String hyf; //化验费
    @JSONField(name = "cpf")
    private String cpf; //床位费
    @JSONField(name = "tsf")
    private String tsf; //特殊检验费
    @JSONField(name = "sxf")
    private String sxf; //手续费
    @JSONField(name = "syf")
    private String syf; //输氧费
    @JSONField(name = "xyf")
    private String xyf; //西药费
    @JSONField(name = "zcyf")
    private String zcyf; //中草药费
    @JSONField(name = "zcaf")
    private String zcaf; //中草药煎法费
    @JSONField(name = "qt")
    private String qt; //其它费
    /**
     * sfsj and zfsj are kept as received, with no date type or parsing, so comparing or formatting
     * them depends on the caller knowing the server's format.
     */
    @JSONField(name = "sfsj")
    private String sfsj; //收费时间
    @JSONField(name = "zfsj")
    private String zfsj; //支付时间
    @JSONField(name = "xm")
    private String xm; //姓名
    @JSONField(name = "yljgmc")
    private String yljgmc; //医疗机构名称

    public String getCpf() {
        return cpf;
    }

    public String getGrzf() {
        return grzf;
    }

    public String getHlf() {
        return hlf;
    }

    public String getHyf() {
        return hyf;
    }

    public String getJcf() {
        return jcf;
    }

    public String getQt() {
        return qt;
    }

    public String getSfmxid() {
        return sfmxid;
    }

    public String getSfsj() {
        return sfsj;
    }

    public String getShcf() {
        return shcf;
    }

    public String getSxf() {
        return sxf;
    }

    public String getSyf() {
        return syf;
    }

    public String getTsf() {
        return tsf;
    }

    public String getXm() {
        return xm;
    }

    public String getXyf() {
        return xyf;
    }

    public String getYbflzf() {
        return ybflzf;
    }

    public String getYbfwze() {
        return ybfwze;
    }

    public String getYbfwzf() {
        return ybfwzf;
    }

    public String getYbzfbf() {
        return ybzfbf;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public String getZcaf() {
        return zcaf;
    }

    public String getZcyf() {
        return zcyf;
    }

    public String getZfsj() {
        return zfsj;
    }

    public String getZfy() {
        return zfy;
    }

    public String getZhf() {
        return zhf;
    }

    public String getZlf() {
        return zlf;
    }

    public String getZyf() {
        return zyf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setGrzf(String grzf) {
        this.grzf = grzf;
    }

    public void setHlf(String hlf) {
        this.hlf = hlf;
    }

    public void setHyf(String hyf) {
        this.hyf = hyf;
    }

    public void setJcf(String jcf) {
        this.jcf = jcf;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public void setSfmxid(String sfmxid) {
        this.sfmxid = sfmxid;
    }

    public void setSfsj(String sfsj) {
        this.sfsj = sfsj;
    }

    public void setShcf(String shcf) {
        this.shcf = shcf;
    }

    public void setSxf(String sxf) {
        this.sxf = sxf;
    }

    public void setSyf(String syf) {
        this.syf = syf;
    }

    public void setTsf(String tsf) {
        this.tsf = tsf;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXyf(String xyf) {
        this.xyf = xyf;
    }

    public void setYbflzf(String ybflzf) {
        this.ybflzf = ybflzf;
    }

    public void setYbfwze(String ybfwze) {
        this.ybfwze = ybfwze;
    }

    public void setYbfwzf(String ybfwzf) {
        this.ybfwzf = ybfwzf;
    }

    public void setYbzfbf(String ybzfbf) {
        this.ybzfbf = ybzfbf;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public void setZcaf(String zcaf) {
        this.zcaf = zcaf;
    }

    public void setZcyf(String zcyf) {
        this.zcyf = zcyf;
    }

    public void setZfsj(String zfsj) {
        this.zfsj = zfsj;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
    }

    public void setZhf(String zhf) {
        this.zhf = zhf;
    }

    public void setZlf(String zlf) {
        this.zlf = zlf;
    }

    public void setZyf(String zyf) {
        this.zyf = zyf;
    }

    @Override
    public String toString() {
        // Prints all 26 fields in declaration order, showing each unset one as 'null'. The output
        // includes the patient name and institution, so they appear in any log that prints this
        // object.
        return "VisitCostDetailResModel{" +
                "sfmxid='" + sfmxid + '\'' +
                ", zfy='" + zfy + '\'' +
                ", ybfwze='" + ybfwze + '\'' +
                ", ybfwzf='" + ybfwzf + '\'' +
                ", ybzfbf='" + ybzfbf + '\'' +
                ", ybflzf='" + ybflzf + '\'' +
                ", grzf='" + grzf + '\'' +
                ", zyf='" + zyf + '\'' +
                ", zlf='" + zlf + '\'' +
                ", zhf='" + zhf + '\'' +
                ", hlf='" + hlf + '\'' +
                ", shcf='" + shcf + '\'' +
                ", jcf='" + jcf + '\'' +
                ", hyf='" + hyf + '\'' +
                ", cpf='" + cpf + '\'' +
                ", tsf='" + tsf + '\'' +
                ", sxf='" + sxf + '\'' +
                ", syf='" + syf + '\'' +
                ", xyf='" + xyf + '\'' +
                ", zcyf='" + zcyf + '\'' +
                ", zcaf='" + zcaf + '\'' +
                ", qt='" + qt + '\'' +
                ", sfsj='" + sfsj + '\'' +
                ", zfsj='" + zfsj + '\'' +
                ", xm='" + xm + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                '}';
    }
}
