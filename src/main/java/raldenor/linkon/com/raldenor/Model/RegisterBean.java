/*
 * Result holder with getters only; statusCode and errMsg remain null until something outside the
 * class fills them.
 */
package raldenor.linkon.com.raldenor.Model;

/**
 * 注册 (uac/userRegister) 的返回结果：只有 statusCode 和 errMsg。
 */
public class RegisterBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
