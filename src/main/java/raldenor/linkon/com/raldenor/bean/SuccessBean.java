/*
 * Read-only pair with no setters; both fields stay null until parsing fills them.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 只有 statusCode 和 errMsg 的通用返回结果。
 */
public class SuccessBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
