/*
 * Holds a paged list result: statusCode and errMsg as strings, totalPages and totalRecords as
 * ints, and hisList of HisListBean rows of twelve string fields each. Nothing is computed, and the
 * counts are stored as given without being checked against the list. Both classes implement
 * Serializable, so the row type must stay serializable for the outer object to serialize.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class CostDetailBean implements Serializable {

    private String errMsg;
    private String statusCode;
    /**
     * Primitive ints default to 0 when unset, so a missing count reads the same as an explicit 0.
     */
    private int totalPages;
    private int totalRecords;
    /**
     * Nothing ties hisList.size() to totalRecords or totalPages, so they can differ; the list is
     * kept by reference and may be null.
     */
    private List<HisListBean> hisList;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<HisListBean> getHisList() {
        return hisList;
    }

    public void setHisList(List<HisListBean> hisList) {
        this.hisList = hisList;
    }

    /**
     * Declared static and Serializable; CostDisposeBean wraps instances of it as the data rows of
     * a sectioned list.
     */
    public static class HisListBean implements Serializable{

        private String jzlsh;
        private String yljgmc;
        private String jzlx;
        private String ysgh;
        private String ysxm;
        private String jzzdbm;
        /**
         * Kept as text like every field here; CostParticularsBean has a field with the same name,
         * but nothing links a row to such a record.
         */
        private String zfy;
        private String jzksmc;
        private String kh;
        private String jzzdmc;
        /**
         * An unparsed string, so ordering rows by it compares text, not any parsed value.
         */
        private String jzksrq;
        private String yljgdm;

        public String getJzlsh() {
            return jzlsh;
        }

        public void setJzlsh(String jzlsh) {
            this.jzlsh = jzlsh;
        }

        public String getYljgmc() {
            return yljgmc;
        }

        public void setYljgmc(String yljgmc) {
            this.yljgmc = yljgmc;
        }

        public String getJzlx() {
            return jzlx;
        }

        public void setJzlx(String jzlx) {
            this.jzlx = jzlx;
        }

        public String getYsgh() {
            return ysgh;
        }

        public void setYsgh(String ysgh) {
            this.ysgh = ysgh;
        }

        public String getYsxm() {
            return ysxm;
        }

        public void setYsxm(String ysxm) {
            this.ysxm = ysxm;
        }

        public String getJzzdbm() {
            return jzzdbm;
        }

        public void setJzzdbm(String jzzdbm) {
            this.jzzdbm = jzzdbm;
        }

        public String getZfy() {
            return zfy;
        }

        public void setZfy(String zfy) {
            this.zfy = zfy;
        }

        public String getJzksmc() {
            return jzksmc;
        }

        public void setJzksmc(String jzksmc) {
            this.jzksmc = jzksmc;
        }

        public String getKh() {
            return kh;
        }

        public void setKh(String kh) {
            this.kh = kh;
        }



        public String getJzzdmc() {
            return jzzdmc;
        }

        public void setJzzdmc(String jzzdmc) {
            this.jzzdmc = jzzdmc;
        }

        public String getJzksrq() {
            return jzksrq;
        }

        public void setJzksrq(String jzksrq) {
            this.jzksrq = jzksrq;
        }

        public String getYljgdm() {
            return yljgdm;
        }

        public void setYljgdm(String yljgdm) {
            this.yljgdm = yljgdm;
        }
    }
}
