/*
 * Holds an error message, a status code and a single isUsed flag, all strings that stay null until
 * set; nothing here turns isUsed into a boolean.
 */
package raldenor.linkon.com.raldenor.bean;

public class GetIsDeviceBean {

    private String errMsg;
    private String isUsed;
    private String statusCode;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
