/*
 * Getter-only holder for one order detail reply. It holds CflbBean items, which
 * MedicineBottleAdapter can show as detail rows. It also holds StatuslistBean nodes, which
 * OrderTimeListAdapter colors by jdzt.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

import java.util.List;

/**
 * 订单详情 (continuation/orderformal)：医院、医生、金额、支付状态、处方列表和进度节点。
 */
public class MyOrderStateBean {
    private String statusCode;
    private String errMsg;
    private String yljgmc;
    private String ysxm;
    private String ddbsf;
    private String totalPrice;
    /**
     * totalPrice, tc, grzh and gr are all kept as Strings, so any sum or formatting is left to the
     * caller.
     */
    private String tc;
    private String grzh;
    private String gr;
    private String ddlx;
    private String zffs;
    private String zfzt;
    private String xybz;
    /**
     * Both lists stay null when they are never filled; there is no empty-list default.
     */
    private List<CflbBean> cflb;
    private List<StatuslistBean> statuslist;

    public String getYljgmc() {
        return yljgmc;
    }

    public String getYsxm() {
        return ysxm;
    }

    public String getDdbsf() {
        return ddbsf;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTc() {
        return tc;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getGr() {
        return gr;
    }

    public String getDdlx() {
        return ddlx;
    }

    public String getZffs() {
        return zffs;
    }

    public String getZfzt() {
        return zfzt;
    }

    public String getXybz() {
        return xybz;
    }

    public List<CflbBean> getCflb() {
        return cflb;
    }

    public List<StatuslistBean> getStatuslist() {
        return statuslist;
    }

    /**
     * 订单的一个进度节点：名称、时间和状态 ("0" 异常, "1" 完成, "2" 进行中)。
     */
    public static class StatuslistBean {
        private String jdmc;
        private String jdsj;
        /**
         * Kept as a String. OrderTimeListAdapter matches it with equals against "0" and "1", so
         * any other value shows as in progress.
         */
        private String jdzt;

        public String getJdmc() {
            return jdmc;
        }

        public String getJdsj() {
            return jdsj;
        }

        public String getJdzt() {
            return jdzt;
        }
    }
}
