/*
 * Holds one line of a calculation request: five string fields, each bound by a fastjson annotation
 * to a JSON key equal to its own name, plus a toString that prints them all. CalculateReqModel
 * collects these lines in its list.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class CalculateListReqModel {
    @JSONField(name = "mxfylb")
    private String mxfylb;
    @JSONField(name = "yypc")
    private String yypc;
    @JSONField(name = "yyjl")
    private String yyjl;
    /**
     * The price is text, not a number, so it is sent exactly as set, with no rounding or format
     * check; a caller that computes with it must parse it first.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "qysl")
    private String qysl;

    public String getMxfylb() {
        return mxfylb;
    }

    public String getYypc() {
        return yypc;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getPrice() {
        return price;
    }

    public String getQysl() {
        return qysl;
    }

    public void setMxfylb(String mxfylb) {
        this.mxfylb = mxfylb;
    }

    public void setYypc(String yypc) {
        this.yypc = yypc;
    }

    public void setYyjl(String yyjl) {
        this.yyjl = yyjl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQysl(String qysl) {
        this.qysl = qysl;
    }

    @Override
    public String toString() {
        return "CalculateListReqModel{" +
                "mxfylb='" + mxfylb + '\'' +
                ", yypc='" + yypc + '\'' +
                ", yyjl='" + yyjl + '\'' +
                ", price='" + price + '\'' +
                ", qysl='" + qysl + '\'' +
                '}';
    }
}
