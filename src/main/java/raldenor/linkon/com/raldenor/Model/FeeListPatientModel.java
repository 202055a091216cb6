/*
 * Holds one patient row of a fee-list response, with private fields bound by fastjson annotations
 * to JSON keys. Most fields keep their key as the Java name, but kh is mapped to cardNo and xm is
 * mapped to name. Each row nests a list of RecipeListModel items under cflb. The getters and
 * setters only pass values through, and nothing is computed here.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FeeListPatientModel {
    @JSONField(name = "jzlsh")
    private String jzlsh;
    @JSONField(name = "jzsj")
    private String jzsj;
    @JSONField(name = "yljgdm")
    private String yljgdm;
    @JSONField(name = "yljgmc")
    private String yljgmc;
    /**
     * Only these two fields rename their JSON key. Code reads getCardNo and getName, while the
     * payload carries kh and xm.
     */
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "xm")
    private String name;
    @JSONField(name = "ksmc")
    private String ksmc;
    @JSONField(name = "ysxm")
    private String ysxm;
    /**
     * These four values are Strings here, while DrugboxListModel types fields with the same keys
     * as float. The text is therefore kept exactly as sent, and callers must parse it before doing
     * arithmetic.
     */
    @JSONField(name = "ypje")
    private String ypje;
    @JSONField(name = "ybwzf")
    private String ybwzf;
    @JSONField(name = "ybnzf")
    private String ybnzf;
    @JSONField(name = "ybzf")
    private String ybzf;
    /**
     * The cflb array is decoded into RecipeListModel elements from this field's generic type. A
     * missing key leaves it null rather than an empty list.
     */
    @JSONField(name = "cflb")
    private List<RecipeListModel> cflb;

    public String getJzlsh() {
        return jzlsh;
    }

    public String getJzsj() {
        return jzsj;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public String getKsmc() {
        return ksmc;
    }

    public String getYsxm() {
        return ysxm;
    }

    public String getYpje() {
        return ypje;
    }

    public String getYbwzf() {
        return ybwzf;
    }

    public String getYbnzf() {
        return ybnzf;
    }

    public String getYbzf() {
        return ybzf;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it also change this row.
     */
    public List<RecipeListModel> getCflb() {
        return cflb;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setJzsj(String jzsj) {
        this.jzsj = jzsj;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public void setYsxm(String ysxm) {
        this.ysxm = ysxm;
    }

    public void setYpje(String ypje) {
        this.ypje = ypje;
    }

    public void setYbwzf(String ybwzf) {
        this.ybwzf = ybwzf;
    }

    public void setYbnzf(String ybnzf) {
        this.ybnzf = ybnzf;
    }

    public void setYbzf(String ybzf) {
        this.ybzf = ybzf;
    }

    public void setCflb(List<RecipeListModel> cflb) {
        this.cflb = cflb;
    }
}
