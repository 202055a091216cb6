/*
 * Row of a detail list with six string values under mx-prefixed keys. Only the key "mxxmdj" gets a
 * different Java name, price; every other field keeps its key as its name.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description .............详情列表
 */
public class DetailListModel {
    @JSONField(name = "mxxmbm")
    private String mxxmbm;
    @JSONField(name = "mxxmmc")
    private String mxxmmc;
    @JSONField(name = "mxxmdw")
    private String mxxmdw;
    @JSONField(name = "mxfylb")
    private String mxfylb;
    /**
     * price is a String, as is mxxmsl, so any total built from them needs both parsed; for
     * example, "2.50" and "4" give 10.00. A blank value fails to parse.
     */
    @JSONField(name = "mxxmdj")
    private String price;
    @JSONField(name = "mxxmsl" )
    private String mxxmsl;


    public String getMxfylb() {
        return mxfylb;
    }

    public String getMxxmbm() {
        return mxxmbm;
    }

    public String getMxxmdw() {
        return mxxmdw;
    }

    public String getMxxmmc() {
        return mxxmmc;
    }

    public String getMxxmsl() {
        return mxxmsl;
    }

    public String getPrice() {
        return price;
    }

    public void setMxfylb(String mxfylb) {
        this.mxfylb = mxfylb;
    }

    public void setMxxmbm(String mxxmbm) {
        this.mxxmbm = mxxmbm;
    }

    public void setMxxmdw(String mxxmdw) {
        this.mxxmdw = mxxmdw;
    }

    public void setMxxmmc(String mxxmmc) {
        this.mxxmmc = mxxmmc;
    }

    public void setMxxmsl(String mxxmsl) {
        this.mxxmsl = mxxmsl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Prints price under its Java name, so log lines show price where the JSON shows mxxmdj.
     */
    @Override
    public String toString() {
        return "DetailListModel{" +
                "mxxmbm='" + mxxmbm + '\'' +
                ", mxxmmc='" + mxxmmc + '\'' +
                ", mxxmdw='" + mxxmdw + '\'' +
                ", mxfylb='" + mxfylb + '\'' +
                ", price='" + price + '\'' +
                ", mxxmsl='" + mxxmsl + '\'' +
                '}';
    }
}
