/*
 * Result holder with no setters or constructor, so both fields stay null unless filled from
 * outside the class.
 */
package raldenor.linkon.com.raldenor.Model;

/**
 * 绑定家属 (family/bind) 的返回结果：只有 statusCode 和 errMsg。
 */
public class BindBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
