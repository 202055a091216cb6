/*
 * Holds a set of summary values beside a list of per-item records, with gr, grzh and tc appearing
 * at both levels. Every value is a String stored as given. No code here adds the item values into
 * totalPrice or the top-level fields, so any agreement between the two levels depends on whoever
 * fills them.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class PriceListDetailBean {

    private String statusCode;
    private String gr;
    private String ps;
    private String grzh;
    private String tc;
    /**
     * Kept as a String, so arithmetic needs parsing first. Comparing "9.5" and "10" as strings
     * puts "10" first.
     */
    private String totalPrice;
    private String errMsg;
    /**
     * Null until setPriceList is called. It is stored and returned by reference, so changes
     * through either side show in the bean.
     */
    private List<PriceListBean> priceList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getGr() {
        return gr;
    }

    public String getPs() {
        return ps;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getTc() {
        return tc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    /**
     * Static nested class and not Serializable. Each instance is one element of priceList and
     * holds no reference to the enclosing bean.
     */
    public static class PriceListBean {

        private String everyPrice;
        private String gr;
        private String grzh;
        private String tc;
        private String ypbm;

        public String getEveryPrice() {
            return everyPrice;
        }

        public String getGr() {
            return gr;
        }

        public String getGrzh() {
            return grzh;
        }

        public String getTc() {
            return tc;
        }

        public String getYpbm() {
            return ypbm;
        }

        public void setEveryPrice(String everyPrice) {
            this.everyPrice = everyPrice;
        }

        public void setGr(String gr) {
            this.gr = gr;
        }

        public void setGrzh(String grzh) {
            this.grzh = grzh;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public void setYpbm(String ypbm) {
            this.ypbm = ypbm;
        }
    }
}
