/*
 * Holds an error message, a status code and an ischeck flag as strings; no method reads the flag,
 * so callers decide which text counts as checked.
 */
package raldenor.linkon.com.raldenor.bean;

public class IsCheckBean {

    private String errMsg;
    private String ischeck;
    private String statusCode;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
