/*
 * Holds a response with statusCode and errMsg plus the same five groups as MessageReturnBean:
 * ddxx, fyjc, lkzs, pgxx and sfxx. Here each group is three strings, the bare prefix, the prefix
 * plus one, and the prefix plus xxsj, with no entry list and no totalPages. Every field is a
 * String that starts null and changes only through a setter, which stores the value as given.
 */
package raldenor.linkon.com.raldenor.ui.message.bean;

public class NoticationReturnBean {

    /**
     * statusCode and errMsg have the same name and type as the matching fields in
     * MessageReturnBean.
     */
    private String statusCode;
    private String errMsg;
    /**
     * In MessageReturnBean, ddxx is a list of entries, but here it is a single String. The same
     * holds for fyjc, lkzs, pgxx and sfxx, so the two response classes do not share a common shape
     * for their groups.
     */
    private String ddxx;
    private String ddxxone;
    private String ddxxxxsj;
    private String fyjc;
    private String fyjcone;
    private String fyjcxxsj;
    private String lkzs;
    private String lkzsone;
    private String lkzsxxsj;
    private String pgxx;
    private String pgxxone;
    private String pgxxxxsj;
    private String sfxx;
    private String sfxxone;
    private String sfxxxxsj;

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

    /**
     * Getters return the stored String or null, and nothing here parses, trims or checks it.
     */
    public String getDdxx() {
        return ddxx;
    }

    public void setDdxx(String ddxx) {
        this.ddxx = ddxx;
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

    public String getFyjc() {
        return fyjc;
    }

    public void setFyjc(String fyjc) {
        this.fyjc = fyjc;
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

    public String getLkzs() {
        return lkzs;
    }

    public void setLkzs(String lkzs) {
        this.lkzs = lkzs;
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

    public String getPgxx() {
        return pgxx;
    }

    public void setPgxx(String pgxx) {
        this.pgxx = pgxx;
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

    public String getSfxx() {
        return sfxx;
    }

    public void setSfxx(String sfxx) {
        this.sfxx = sfxx;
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
}
