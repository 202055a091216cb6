/*
 * Getter-only reply holder. toString prints both fields in quotes, so an unset field appears as
 * 'null' in its output.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

/**
 * 修改个人信息 (accountinfo/addupdatemyaccountinfo) 的返回结果。
 */
public class UpdateUserSuccessBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return "UpdateUserSuccessBean{statusCode='" + statusCode + "', errMsg='" + errMsg + "'}";
    }
}
