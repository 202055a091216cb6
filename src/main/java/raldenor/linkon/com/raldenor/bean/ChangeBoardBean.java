/*
 * Holds five strings: an error message, a status code and the three flags isNew, isUsed and
 * isabandon. The flags are text, not booleans, so callers compare them as strings, and a missing
 * value stays null.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * Has the same five fields as GetIsBoardAbandonBean, but the two share no type, so one cannot be
 * passed where the other is expected.
 */
public class ChangeBoardBean {

    private String errMsg;
    private String isNew;
    private String isUsed;
    private String isabandon;
    private String statusCode;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getIsabandon() {
        return isabandon;
    }

    public void setIsabandon(String isabandon) {
        this.isabandon = isabandon;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
