/*
 * Getter-only holder for the order list reply. Only jzlist is exposed; statusCode and errMsg have
 * no getters here.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表 (continuation/orderlist)，订单在 jzlist 下。
 */
public class MineOrderListBean {
    private String statusCode;
    private String errMsg;
    /**
     * No default list is created, so this field stays null until it is filled.
     */
    private List<JzlistBean> jzlist;

    public List<JzlistBean> getJzlist() {
        return jzlist;
    }

    /**
     * 一个订单；点开详情时整个对象放进 Intent，所以可序列化。
     */
    public static class JzlistBean implements Serializable {
        /**
         * Every field is a String, and String is Serializable, so the whole object can go into an
         * Intent extra as it is.
         */
        private String ddbsf;
        private String ddlx;
        private String ddzt;
        private String xybz;
        private String kh;
        private String xm;
        private String ysxm;
        private String yymc;
        private String yljgmc;
        private String jzrq;
        private String zffs;
        private String zfzt;
        private String totalPrice;

        public String getDdbsf() {
            return ddbsf;
        }

        public String getDdlx() {
            return ddlx;
        }

        public String getXybz() {
            return xybz;
        }

        public String getYsxm() {
            return ysxm;
        }

        public String getYljgmc() {
            return yljgmc;
        }

        public String getYymc() {
            return yymc;
        }

        public String getJzrq() {
            return jzrq;
        }

        public String getZfzt() {
            return zfzt;
        }

        /**
         * The price stays a String, so any formatting or arithmetic is up to the caller.
         */
        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
