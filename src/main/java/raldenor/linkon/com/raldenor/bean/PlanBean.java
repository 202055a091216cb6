/*
 * Holds one page of results: paging values as text plus a list of HzlbBean entries. Each HzlbBean
 * carries kh, xm and its own list of FzlbBean entries, giving a three-level tree. All three types
 * implement Serializable, so a filled tree can be written with Java serialization as long as every
 * list it holds is itself a serializable implementation. Fields start null and pass through
 * getters and setters unchanged; lists are kept by reference, not copied.
 */
package raldenor.linkon.com.raldenor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized before the change then fails to read back with
 * InvalidClassException.
 */
public class PlanBean implements Serializable {

    /**
     * Paging values are text and are not checked against each other: with total "25" and pageSize
     * "10", totalPage holds whatever was set rather than the 3 pages those imply, and currPage may
     * lie outside that range.
     */
    private String currPage;
    private String statusCode;
    private String total;
    private String errMsg;
    private String pageSize;
    private String totalPage;
    /**
     * The declared type List is not Serializable itself; serializing works only if the stored
     * instance is, as ArrayList is, and otherwise throws NotSerializableException.
     */
    private List<HzlbBean> hzlb;

    public String getCurrPage() {
        return currPage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotal() {
        return total;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<HzlbBean> getHzlb() {
        return hzlb;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setHzlb(List<HzlbBean> hzlb) {
        this.hzlb = hzlb;
    }

    /**
     * Static nested, so it can be created and serialized without a PlanBean; it gets its own
     * derived serialVersionUID under the same class-shape rule as PlanBean.
     */
    public static class HzlbBean implements Serializable {

        private String kh;
        private String xm;
        private List<FzlbBean> fzlb;

        public String getKh() {
            return kh;
        }

        public String getXm() {
            return xm;
        }

        public List<FzlbBean> getFzlb() {
            return fzlb;
        }

        public void setKh(String kh) {
            this.kh = kh;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setFzlb(List<FzlbBean> fzlb) {
            this.fzlb = fzlb;
        }

        /**
         * Innermost record of the tree, also static and Serializable, with no reference to the
         * HzlbBean that lists it.
         */
        public static class FzlbBean implements Serializable{

            private String yljgdm;
            private String fzrq;
            private String fzzt;
            private String jzrq;
            private String fzid;
            private String bcfzrw;

            //复诊类型
            private String fzlx;

            //申请报告日期
            private String sqbgrq;

            //体验报告日期
            private String tybgrq;

            //申请时间
            private String sqsj;

            //就诊医生
            private String jzysmc;

            //就诊科室
            private String jzksmc;

            //就诊疾病
            private String jzzdmc;

            //复诊结果名称
            private String fzjgmc;

            //审核未通过拒绝原因
            private String shjjyy;

            /**
             * Each getter returns the field last set by its paired setter, or null; none of them
             * read or change any other field.
             */
            public String getFzlx() {
                return fzlx;
            }

            public void setFzlx(String fzlx) {
                this.fzlx = fzlx;
            }

            public String getSqbgrq() {
                return sqbgrq;
            }

            public void setSqbgrq(String sqbgrq) {
                this.sqbgrq = sqbgrq;
            }

            public String getTybgrq() {
                return tybgrq;
            }

            public void setTybgrq(String tybgrq) {
                this.tybgrq = tybgrq;
            }

            public String getSqsj() {
                return sqsj;
            }

            public void setSqsj(String sqsj) {
                this.sqsj = sqsj;
            }

            public String getJzysmc() {
                return jzysmc;
            }

            public void setJzysmc(String jzysmc) {
                this.jzysmc = jzysmc;
            }

            public String getJzksmc() {
                return jzksmc;
            }

            public void setJzksmc(String jzksmc) {
                this.jzksmc = jzksmc;
            }

            public String getJzzdmc() {
                return jzzdmc;
            }

            public void setJzzdmc(String jzzdmc) {
                this.jzzdmc = jzzdmc;
            }

            public String getFzjgmc() {
                return fzjgmc;
            }

            public void setFzjgmc(String fzjgmc) {
                this.fzjgmc = fzjgmc;
            }

            public String getShjjyy() {
                return shjjyy;
            }

            public void setShjjyy(String shjjyy) {
                this.shjjyy = shjjyy;
            }

            public String getYljgdm() {
                return yljgdm;
            }

            public String getFzrq() {
                return fzrq;
            }

            public String getFzzt() {
                return fzzt;
            }

            public String getJzrq() {
                return jzrq;
            }

            public String getFzid() {
                return fzid;
            }

            public String getBcfzrw() {
                return bcfzrw;
            }

            public void setYljgdm(String yljgdm) {
                this.yljgdm = yljgdm;
            }

            public void setFzrq(String fzrq) {
                this.fzrq = fzrq;
            }

            public void setFzzt(String fzzt) {
                this.fzzt = fzzt;
            }

            public void setJzrq(String jzrq) {
                this.jzrq = jzrq;
            }

            public void setFzid(String fzid) {
                this.fzid = fzid;
            }

            public void setBcfzrw(String bcfzrw) {
                this.bcfzrw = bcfzrw;
            }
        }
    }
}
