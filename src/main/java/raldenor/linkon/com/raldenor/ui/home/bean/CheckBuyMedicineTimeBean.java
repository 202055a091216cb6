/*
 * Holds statusCode, errMsg, state and yjxysj as four plain Strings, each null until set, which a
 * caller fills and reads with no checks. It implements Serializable, so the whole object can go
 * through Java serialization.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;

public class CheckBuyMedicineTimeBean implements Serializable {

    private String errMsg;
    private String state;
    private String statusCode;
    private String yjxysj;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getYjxysj() {
        return yjxysj;
    }

    public void setYjxysj(String yjxysj) {
        this.yjxysj = yjxysj;
    }
}
