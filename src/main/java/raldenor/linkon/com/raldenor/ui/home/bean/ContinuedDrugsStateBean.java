/*
 * Holds four strings, errMsg, state, statusCode and yjxysj, with plain accessors; the same four
 * names appear on ContinueMedicineBean, but the two classes share no type, so neither can stand in
 * for the other.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class ContinuedDrugsStateBean {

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
