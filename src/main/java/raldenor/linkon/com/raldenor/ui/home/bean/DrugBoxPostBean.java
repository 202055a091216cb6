/*
 * Five-field value holder with plain accessors; because price is a double and qysl an int, an
 * unset instance reports 0.0 and 0 for them, while mxfylb, yyjl and yypc read null.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

/**
 * 药箱编辑时，上传含有信息
 */
public class DrugBoxPostBean {
    private String mxfylb;
    /***
     * 金额
     */
    private double price;
    /**
     * 取药数量
     */
    private int qysl;
    /**
     * 用药记录
     */
    private String yyjl;
    /**
     * 用药频次
     */
    private String yypc;

    public String getMxfylb() {
        return mxfylb;
    }

    public double getPrice() {
        return price;
    }

    public int getQysl() {
        return qysl;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getYypc() {
        return yypc;
    }

    public void setMxfylb(String mxfylb) {
        this.mxfylb = mxfylb;
    }

    /**
     * A double holds a binary approximation, so an amount such as 0.1 is not stored exactly; this
     * class does no rounding of its own.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setQysl(int qysl) {
        this.qysl = qysl;
    }

    public void setYyjl(String yyjl) {
        this.yyjl = yyjl;
    }

    public void setYypc(String yypc) {
        this.yypc = yypc;
    }
}
