/*
 * Holds seven strings: an error message, a status code, an exist flag, a card id, a token, a user
 * id and a phone number. Nothing here stores, refreshes or checks the token, and every field is
 * null until its setter runs.
 */
package raldenor.linkon.com.raldenor.bean;

public class LoginBean {

    private String errMsg;
    private String cardid;
    /**
     * Kept only in memory as plain text; toString is not overridden, so printing the object shows
     * only the class name and hash code.
     */
    private String token;
    private String exist;
    private String statusCode;
    private String userid;
    private String phone;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
