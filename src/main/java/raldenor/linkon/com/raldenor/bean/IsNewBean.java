/*
 * Holds an error message, a status code and an isNew flag, all strings with no defaults or checks;
 * it carries the same isNew field as ChangeBoardBean in a smaller type.
 */
package raldenor.linkon.com.raldenor.bean;

public class IsNewBean {

    private String errMsg;
    private String isNew;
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

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
