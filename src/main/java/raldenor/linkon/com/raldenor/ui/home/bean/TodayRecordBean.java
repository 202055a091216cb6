/*
 * Holds a record summary response: a status code and error message, several counter fields kept as
 * strings, paging totals kept as ints, and an untyped list payload, all reached through plain
 * getters and setters.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class TodayRecordBean {

    /**
     * The counter fields clzcs, gzcs, pdcs, pgcs, yzcs and zccs are strings, so a caller summing
     * or comparing them must parse each one and handle null for any value that was never set.
     */
    private String clzcs;
    private String errMsg;
    private String gzcs;
    /**
     * list is declared as Object, so whatever is stored here carries no element type; callers must
     * check its runtime type and cast it before reading items.
     */
    private Object list;
    private String pdcs;
    private String pgcs;
    private String statusCode;
    /**
     * totalPages and totalRecords are ints, so they read 0 when never set, unlike the string
     * fields, which read null; 0 therefore cannot be told apart from a missing value.
     */
    private int totalPages;
    private int totalRecords;
    private String yzcs;
    private String zccs;

    public String getClzcs() {
        return clzcs;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getGzcs() {
        return gzcs;
    }

    public Object getList() {
        return list;
    }

    public String getPdcs() {
        return pdcs;
    }

    public String getPgcs() {
        return pgcs;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getYzcs() {
        return yzcs;
    }

    public String getZccs() {
        return zccs;
    }

    public void setClzcs(String clzcs) {
        this.clzcs = clzcs;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setGzcs(String gzcs) {
        this.gzcs = gzcs;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public void setPdcs(String pdcs) {
        this.pdcs = pdcs;
    }

    public void setPgcs(String pgcs) {
        this.pgcs = pgcs;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setYzcs(String yzcs) {
        this.yzcs = yzcs;
    }

    public void setZccs(String zccs) {
        this.zccs = zccs;
    }
}
