/*
 * Holds a status code and an error message alongside login and binding attributes, all as strings
 * with plain getters and setters. There are no JSON annotations, so a name-based mapper would use
 * the field names themselves as keys, such as "loginid" or "bindType". None of the values is
 * checked or converted.
 */
package raldenor.linkon.com.raldenor.Model;

public class UserAttributeBean {

    /**
     * statusCode is a string, so callers compare it as text; "200" and "0200" would count as
     * different codes.
     */
    private String statusCode;
    private String errMsg;
    private String loginid;
    private String loginxm;
    private String bindType;
    private String bindxm;
    private String ischeck;
    private String bindid;
    private String flag;
    private String id;

    public String getBindType() {
        return bindType;
    }

    public String getBindid() {
        return bindid;
    }

    public String getBindxm() {
        return bindxm;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getFlag() {
        return flag;
    }

    public Object getId() {
        return id;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getLoginxm() {
        return loginxm;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public void setBindxm(String bindxm) {
        this.bindxm = bindxm;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public void setLoginxm(String loginxm) {
        this.loginxm = loginxm;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
