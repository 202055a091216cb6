/*
 * Carries one medicine-box record as about thirty fields with plain getters and setters, and
 * reports itself to the com.chad.library multi-item adapter as item type 1. It implements
 * Serializable, and every field is a String, int or double, so the whole object can go through
 * Java serialization without any other class needing to be serializable. Fields and accessors are
 * declared in a loose order, with some fields placed after the methods that use them. No accessor
 * adds logic, copying or validation.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 药箱封装
 */
public class DrugboxBean implements MultiItemEntity, Serializable {

    //服药状态
    private String fyzt;
    //完成数量
    private String yjfywc;

    /**
     * The yjfywc accessors sit apart from the main accessor block but behave like the rest,
     * storing and returning the string unchanged.
     */
    public String getYjfywc() {
        return yjfywc;
    }

    public void setYjfywc(String yjfywc) {
        this.yjfywc = yjfywc;
    }

    /**
     * The counts dcqyl, ndqyzl, qysl, ypsyl and the later sjsyl are ints and price is a double, so
     * they read 0 when never set, while every other field reads null; a reader cannot tell an
     * unset count from a real zero.
     */
    private String hosid;
    private String drugPacking;
    private String instructions;
    private int dcqyl;
    private String drug_form;
    private String kfsj;
    private int ndqyzl;
    private String pdbm;
    /**
     * price holds a double while ypje is a separate String; nothing in this class keeps the two in
     * step.
     */
    private double price;
    private String qydw;
    private int qysl;
    private String sdrugid;
    private String ybnzf;
    private String ybwzf;
    private String ybzf;
    private String ycx;
    private String ypgg;
    private String ypje;
    private int ypsyl;
    private String ypyy;
    private String ztbl;
    private String ztid;
    private String ztmc;
    private String xcqysj;
    private String yypd;

    public String getYypd() {
        return yypd;
    }

    public void setYypd(String yypd) {
        this.yypd = yypd;
    }

    public String getXcqysj() {
        return xcqysj;
    }

    public void setXcqysj(String xcqysj) {
        this.xcqysj = xcqysj;
    }

    public String getDrugPacking() {
        return drugPacking;
    }

    public void setDrugPacking(String drugPacking) {
        this.drugPacking = drugPacking;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getFyzt() {
        return fyzt;
    }

    public void setFyzt(String fyzt) {
        this.fyzt = fyzt;
    }

    public int getDcqyl() {
        return dcqyl;
    }

    public void setDcqyl(int dcqyl) {
        this.dcqyl = dcqyl;
    }

    public String getDrug_form() {
        return drug_form;
    }

    public void setDrug_form(String drug_form) {
        this.drug_form = drug_form;
    }

    public String getHosid() {
        return hosid;
    }

    public void setHosid(String hosid) {
        this.hosid = hosid;
    }

    public String getKfsj() {
        return kfsj;
    }

    public void setKfsj(String kfsj) {
        this.kfsj = kfsj;
    }

    public int getNdqyzl() {
        return ndqyzl;
    }

    public void setNdqyzl(int ndqyzl) {
        this.ndqyzl = ndqyzl;
    }

    public String getPdbm() {
        return pdbm;
    }

    public void setPdbm(String pdbm) {
        this.pdbm = pdbm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getQydw() {
        return qydw;
    }

    public void setQydw(String qydw) {
        this.qydw = qydw;
    }

    public int getQysl() {
        return qysl;
    }

    public void setQysl(int qysl) {
        this.qysl = qysl;
    }

    public String getSdrugid() {
        return sdrugid;
    }

    public void setSdrugid(String sdrugid) {
        this.sdrugid = sdrugid;
    }

    public String getYbnzf() {
        return ybnzf;
    }

    public void setYbnzf(String ybnzf) {
        this.ybnzf = ybnzf;
    }

    public String getYbwzf() {
        return ybwzf;
    }

    public void setYbwzf(String ybwzf) {
        this.ybwzf = ybwzf;
    }

    public String getYbzf() {
        return ybzf;
    }

    public void setYbzf(String ybzf) {
        this.ybzf = ybzf;
    }

    public String getYcx() {
        return ycx;
    }

    public void setYcx(String ycx) {
        this.ycx = ycx;
    }

    public String getYpgg() {
        return ypgg;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    public String getYpje() {
        return ypje;
    }

    public void setYpje(String ypje) {
        this.ypje = ypje;
    }

    public int getYpsyl() {
        return ypsyl;
    }

    public void setYpsyl(int ypsyl) {
        this.ypsyl = ypsyl;
    }

    public String getYpyy() {
        return ypyy;
    }

    public void setYpyy(String ypyy) {
        this.ypyy = ypyy;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getSdrugcommonname() {
        return sdrugcommonname;
    }

    public void setSdrugcommonname(String sdrugcommonname) {
        this.sdrugcommonname = sdrugcommonname;
    }

    public void setYyjl(String yyjl) {
        this.yyjl = yyjl;
    }

    /**
     * yyjl and sdrugcommonname are declared after their accessors; Java resolves fields regardless
     * of position, so this order has no effect on behaviour.
     */
    private String yyjl;
    private String sdrugcommonname;

    public String getZtbl() {
        return ztbl;
    }

    public void setZtbl(String ztbl) {
        this.ztbl = ztbl;
    }

    public String getZtid() {
        return ztid;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }

    public String getZtmc() {
        return ztmc;
    }

    public void setZtmc(String ztmc) {
        this.ztmc = ztmc;
    }

    /**
     * sjsyl is another int count declared after the accessor block, defaulting to 0 like the other
     * ints.
     */
    private int sjsyl;

    public int getSjsyl() {
        return sjsyl;
    }

    public void setSjsyl(int sjsyl) {
        this.sjsyl = sjsyl;
    }

    /**
     * Returns the constant 1 for every instance whatever its field values, so a multi-item adapter
     * puts all DrugboxBean entries under the layout mapped to type 1; changing the number means
     * changing that mapping too.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
