/*
 * Holds a paged response: statusCode, errMsg, totalPages and five groups named ddxx, fyjc, lkzs,
 * pgxx and sfxx. Each group has two strings, one ending in one and one ending in xxsj, plus a list
 * of LkzsBean entries, so all five lists share one entry shape. The class is a mutable holder with
 * no constructor logic: fields start null and totalPages starts at 0 until setters assign them,
 * and getters return exactly what was stored.
 */
package raldenor.linkon.com.raldenor.ui.message.bean;

import java.util.List;

public class MessageReturnBean {

    /**
     * statusCode is kept as a String, so callers compare it as text, not as a number.
     */
    private String statusCode;
    private String errMsg;
    /**
     * Defaults to 0 when never set, so a caller cannot tell an unset value from a count of zero
     * pages.
     */
    private int totalPages;
    private String ddxxone;
    private String ddxxxxsj;
    private String fyjcone;
    private String fyjcxxsj;
    private String lkzsone;
    private String lkzsxxsj;
    private String pgxxone;
    private String pgxxxxsj;
    private String sfxxone;
    private String sfxxxxsj;
    /**
     * All five lists use the same nested LkzsBean type, even those whose prefix is not lkzs. Each
     * list is null until its setter runs, so readers must check for null before iterating.
     */
    private List<LkzsBean> ddxx;
    private List<LkzsBean> fyjc;
    private List<LkzsBean> lkzs;
    private List<LkzsBean> pgxx;
    private List<LkzsBean> sfxx;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getDdxxone() {
        return ddxxone;
    }

    public void setDdxxone(String ddxxone) {
        this.ddxxone = ddxxone;
    }

    public String getDdxxxxsj() {
        return ddxxxxsj;
    }

    public void setDdxxxxsj(String ddxxxxsj) {
        this.ddxxxxsj = ddxxxxsj;
    }

    public String getFyjcone() {
        return fyjcone;
    }

    public void setFyjcone(String fyjcone) {
        this.fyjcone = fyjcone;
    }

    public String getFyjcxxsj() {
        return fyjcxxsj;
    }

    public void setFyjcxxsj(String fyjcxxsj) {
        this.fyjcxxsj = fyjcxxsj;
    }

    public String getLkzsone() {
        return lkzsone;
    }

    public void setLkzsone(String lkzsone) {
        this.lkzsone = lkzsone;
    }

    public String getLkzsxxsj() {
        return lkzsxxsj;
    }

    public void setLkzsxxsj(String lkzsxxsj) {
        this.lkzsxxsj = lkzsxxsj;
    }

    public String getPgxxone() {
        return pgxxone;
    }

    public void setPgxxone(String pgxxone) {
        this.pgxxone = pgxxone;
    }

    public String getPgxxxxsj() {
        return pgxxxxsj;
    }

    public void setPgxxxxsj(String pgxxxxsj) {
        this.pgxxxxsj = pgxxxxsj;
    }

    public String getSfxxone() {
        return sfxxone;
    }

    public void setSfxxone(String sfxxone) {
        this.sfxxone = sfxxone;
    }

    public String getSfxxxxsj() {
        return sfxxxxsj;
    }

    public void setSfxxxxsj(String sfxxxxsj) {
        this.sfxxxxsj = sfxxxxsj;
    }

    public List<LkzsBean> getDdxx() {
        return ddxx;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getDdxx. The other four list setters work the same way.
     */
    public void setDdxx(List<LkzsBean> ddxx) {
        this.ddxx = ddxx;
    }

    public List<LkzsBean> getFyjc() {
        return fyjc;
    }

    public void setFyjc(List<LkzsBean> fyjc) {
        this.fyjc = fyjc;
    }

    public List<LkzsBean> getLkzs() {
        return lkzs;
    }

    public void setLkzs(List<LkzsBean> lkzs) {
        this.lkzs = lkzs;
    }

    public List<LkzsBean> getPgxx() {
        return pgxx;
    }

    public void setPgxx(List<LkzsBean> pgxx) {
        this.pgxx = pgxx;
    }

    public List<LkzsBean> getSfxx() {
        return sfxx;
    }

    public void setSfxx(List<LkzsBean> sfxx) {
        this.sfxx = sfxx;
    }

    /**
     * Static nested entry type with three strings, xxid, xxnr and xxrq, shared by every list in
     * the outer class. Because it is static it needs no outer instance and can be created on its
     * own.
     */
    public static class LkzsBean {

        private String xxid;
        private String xxnr;
        private String xxrq;

        public String getXxid() {
            return xxid;
        }

        public void setXxid(String xxid) {
            this.xxid = xxid;
        }

        public String getXxnr() {
            return xxnr;
        }

        public void setXxnr(String xxnr) {
            this.xxnr = xxnr;
        }

        public String getXxrq() {
            return xxrq;
        }

        public void setXxrq(String xxrq) {
            this.xxrq = xxrq;
        }
    }
}
