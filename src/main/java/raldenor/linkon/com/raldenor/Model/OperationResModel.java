/*
 * Holds one record of charge figures as plain text, which fastjson maps to and from JSON through
 * the @JSONField key on each field. Every field is a String with a public getter and setter and no
 * other logic. An object is filled either by fastjson while parsing or by setter calls, in any
 * order. Nothing is validated or converted: absent keys stay null, and values keep the text they
 * were given. toString lists all forty fields in declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until it is set.
 */
public class OperationResModel {

    /**
     * In this class each JSON key equals its Java field name, but fastjson reads and writes the
     * key from the annotation. So renaming a field keeps the old key on the wire unless the
     * annotation changes with it.
     */
    @JSONField(name = "sfmxid")
    private String sfmxid;              //收费明细标志
    /**
     * Amounts are Strings, so a caller that sums or compares them must parse them first and handle
     * null or empty text. For example, the text "120.50" must become a number before it can be
     * added to another amount.
     */
    @JSONField(name = "zfy")
    private String zfy;                //总费用
    /**
     * The class enforces no relation between these amounts; each one is stored exactly as set, and
     * none is derived from another.
     */
    @JSONField(name = "ybfwze")
    private String ybfwze;             //医保范围内的费用总额
    @JSONField(name = "ybfwzf")
    private String ybfwzf;             //医保范围内的费用自付金额
    @JSONField(name = "ybzfbf")
    private String ybzfbf;             //医保报销部分
    @JSONField(name = "ybflzf")
    private String ybflzf;             //医保分类部分
    @JSONField(name = "grzf")
    private String grzf;               //个人全自费部分

    /**
     * From here the fields come in fifteen pairs, each base key followed by a key with the same
     * stem plus "Zf", for example zyf and zyfZf. Keep both members of a pair together when adding
     * or removing one, so that the getters, setters and toString stay in step.
     */
    @JSONField(name = "zyf")
    private String zyf;
    @JSONField(name = "zyfZf")
    private String zyfZf;
    @JSONField(name = "zlf")
    private String zlf;
    @JSONField(name = "zlfZf")
    private String zlfZf;
    @JSONField(name = "zhf")
    private String zhf;
    @JSONField(name = "zhfZf")
    private String zhfZf;
    @JSONField(name = "hlf")
    private String hlf;
    @JSONField(name = "hlfZf")
    private String hlfZf;
    @JSONField(name = "shcf")
    private String shcf;
    @JSONField(name = "shcfZf")
    private String shcfZf;
    @JSONField(name = "jcf")
    private String jcf;
    @JSONField(name = "jcfZf")
    private String jcfZf;
    @JSONField(name = "hyf")
    private String hyf;
    @JSONField(name = "hyfZf")
    private String hyfZf;
    @JSONField(name = "cpf")
    private String cpf;
    @JSONField(name = "cpfZf")
    private String cpfZf;
    @JSONField(name = "tsf")
    private String tsf;
    @JSONField(name = "tsfZf")
    private String tsfZf;
    @JSONField(name = "sxf")
    private String sxf;
    @JSONField(name = "sxfZf")
    private String sxfZf;
    @JSONField(name = "syf")
    private String syf;
    @JSONField(name = "syfZf")
    private String syfZf;
    @JSONField(name = "xyf")
    private String xyf;
    @JSONField(name = "xyfZf")
    private String xyfZf;
    @JSONField(name = "zcyf")
    private String zcyf;
    @JSONField(name = "zcyfZf")
    private String zcyfZf;
    @JSONField(name = "zcaf")
    private String zcaf;
    @JSONField(name = "zcafZf")
    private String zcafZf;
    /**
     * qt and qtZf close the paired block. A new pair placed after them also needs its own getter,
     * setter and toString entry, because all of these are written by hand.
     */
    @JSONField(name = "qt")
    private String qt;
    @JSONField(name = "qtZf")
    private String qtZf;
    /**
     * The last three fields are flags stored as text, and the class does not limit them to any set
     * of values. Callers should compare against the exact String they expect, and treat null as a
     * missing key.
     */
    @JSONField(name = "jsbz")//结算标志
    private String jsbz;
    @JSONField(name = "stfbz")//市统筹标志
    private String stfbz;
    @JSONField(name = "sfzt")//省统筹标志
    private String sfzt;

    /**
     * Getters return the stored String as is, null included, with no default or formatting
     * applied.
     */
    public String getSfmxid() {
        return sfmxid;
    }

    public String getZfy() {
        return zfy;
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

    public String getYbflzf() {
        return ybflzf;
    }

    public String getGrzf() {
        return grzf;
    }

    public String getZyf() {
        return zyf;
    }

    public String getZyfZf() {
        return zyfZf;
    }

    public String getZlf() {
        return zlf;
    }

    public String getZlfZf() {
        return zlfZf;
    }

    public String getZhf() {
        return zhf;
    }

    public String getZhfZf() {
        return zhfZf;
    }

    public String getHlf() {
        return hlf;
    }

    public String getHlfZf() {
        return hlfZf;
    }

    public String getShcf() {
        return shcf;
    }

    public String getShcfZf() {
        return shcfZf;
    }

    public String getJcf() {
        return jcf;
    }

    public String getJcfZf() {
        return jcfZf;
    }

    public String getHyf() {
        return hyf;
    }

    public String getHyfZf() {
        return hyfZf;
    }

    public String getCpf() {
        return cpf;
    }

    public String getCpfZf() {
        return cpfZf;
    }

    public String getTsf() {
        return tsf;
    }

    public String getTsfZf() {
        return tsfZf;
    }

    public String getSxf() {
        return sxf;
    }

    public String getSxfZf() {
        return sxfZf;
    }

    public String getSyf() {
        return syf;
    }

    public String getSyfZf() {
        return syfZf;
    }

    public String getXyf() {
        return xyf;
    }

    public String getXyfZf() {
        return xyfZf;
    }

    public String getZcyf() {
        return zcyf;
    }

    public String getZcyfZf() {
        return zcyfZf;
    }

    public String getZcaf() {
        return zcaf;
    }

    public String getZcafZf() {
        return zcafZf;
    }

    public String getQt() {
        return qt;
    }

    public String getQtZf() {
        return qtZf;
    }

    public String getJsbz() {
        return jsbz;
    }

    public String getStfbz() {
        return stfbz;
    }

    public String getSfzt() {
        return sfzt;
    }

    /**
     * Setters overwrite without checks, so passing null clears a value, and when the same field is
     * set twice the last call wins.
     */
    public void setSfmxid(String sfmxid) {
        this.sfmxid = sfmxid;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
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

    public void setYbflzf(String ybflzf) {
        this.ybflzf = ybflzf;
    }

    public void setGrzf(String grzf) {
        this.grzf = grzf;
    }

    public void setZyf(String zyf) {
        this.zyf = zyf;
    }

    public void setZyfZf(String zyfZf) {
        this.zyfZf = zyfZf;
    }

    public void setZlf(String zlf) {
        this.zlf = zlf;
    }

    public void setZlfZf(String zlfZf) {
        this.zlfZf = zlfZf;
    }

    public void setZhf(String zhf) {
        this.zhf = zhf;
    }

    public void setZhfZf(String zhfZf) {
        this.zhfZf = zhfZf;
    }

    public void setHlf(String hlf) {
        this.hlf = hlf;
    }

    public void setHlfZf(String hlfZf) {
        this.hlfZf = hlfZf;
    }

    public void setShcf(String shcf) {
        this.shcf = shcf;
    }

    public void setShcfZf(String shcfZf) {
        this.shcfZf = shcfZf;
    }

    public void setJcf(String jcf) {
        this.jcf = jcf;
    }

    public void setJcfZf(String jcfZf) {
        this.jcfZf = jcfZf;
    }

    public void setHyf(String hyf) {
        this.hyf = hyf;
    }

    public void setHyfZf(String hyfZf) {
        this.hyfZf = hyfZf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setCpfZf(String cpfZf) {
        this.cpfZf = cpfZf;
    }

    public void setTsf(String tsf) {
        this.tsf = tsf;
    }

    public void setTsfZf(String tsfZf) {
        this.tsfZf = tsfZf;
    }

    public void setSxf(String sxf) {
        this.sxf = sxf;
    }

    public void setSxfZf(String sxfZf) {
        this.sxfZf = sxfZf;
    }

    public void setSyf(String syf) {
        this.syf = syf;
    }

    public void setSyfZf(String syfZf) {
        this.syfZf = syfZf;
    }

    public void setXyf(String xyf) {
        this.xyf = xyf;
    }

    public void setXyfZf(String xyfZf) {
        this.xyfZf = xyfZf;
    }

    public void setZcyf(String zcyf) {
        this.zcyf = zcyf;
    }

    public void setZcyfZf(String zcyfZf) {
        this.zcyfZf = zcyfZf;
    }

    public void setZcaf(String zcaf) {
        this.zcaf = zcaf;
    }

    public void setZcafZf(String zcafZf) {
        this.zcafZf = zcafZf;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public void setQtZf(String qtZf) {
        this.qtZf = qtZf;
    }

    public void setJsbz(String jsbz) {
        this.jsbz = jsbz;
    }

    public void setStfbz(String stfbz) {
        this.stfbz = stfbz;
    }

    public void setSfzt(String sfzt) {
        this.sfzt = sfzt;
    }

    /**
     * Builds a one-line dump of all fields in declaration order, with each value in single quotes.
     * A null field prints as 'null', so a record with only zfy set to 35.00 shows zfy='35.00' and
     * sfmxid='null' among the rest.
     */
    @Override
    public String toString() {
        // The text is built by concatenation on every call, so it always reflects the field values
        // at that moment.
        return "OperationResModel{" +
                "sfmxid='" + sfmxid + '\'' +
                ", zfy='" + zfy + '\'' +
                ", ybfwze='" + ybfwze + '\'' +
                ", ybfwzf='" + ybfwzf + '\'' +
                ", ybzfbf='" + ybzfbf + '\'' +
                ", ybflzf='" + ybflzf + '\'' +
                ", grzf='" + grzf + '\'' +
                ", zyf='" + zyf + '\'' +
                ", zyfZf='" + zyfZf + '\'' +
                ", zlf='" + zlf + '\'' +
                ", zlfZf='" + zlfZf + '\'' +
                ", zhf='" + zhf + '\'' +
                ", zhfZf='" + zhfZf + '\'' +
                ", hlf='" + hlf + '\'' +
                ", hlfZf='" + hlfZf + '\'' +
                ", shcf='" + shcf + '\'' +
                ", shcfZf='" + shcfZf + '\'' +
                ", jcf='" + jcf + '\'' +
                ", jcfZf='" + jcfZf + '\'' +
                ", hyf='" + hyf + '\'' +
                ", hyfZf='" + hyfZf + '\'' +
                ", cpf='" + cpf + '\'' +
                ", cpfZf='" + cpfZf + '\'' +
                ", tsf='" + tsf + '\'' +
                ", tsfZf='" + tsfZf + '\'' +
                ", sxf='" + sxf + '\'' +
                ", sxfZf='" + sxfZf + '\'' +
                ", syf='" + syf + '\'' +
                ", syfZf='" + syfZf + '\'' +
                ", xyf='" + xyf + '\'' +
                ", xyfZf='" + xyfZf + '\'' +
                ", zcyf='" + zcyf + '\'' +
                ", zcyfZf='" + zcyfZf + '\'' +
                ", zcaf='" + zcaf + '\'' +
                ", zcafZf='" + zcafZf + '\'' +
                ", qt='" + qt + '\'' +
                ", qtZf='" + qtZf + '\'' +
                ", jsbz='" + jsbz + '\'' +
                ", stfbz='" + stfbz + '\'' +
                ", sfzt='" + sfzt + '\'' +
                '}';
    }
}
