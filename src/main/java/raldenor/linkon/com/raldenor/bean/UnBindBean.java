/*
 * Only getters, no setters; both fields stay null unless parsing fills them.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 解除绑定 (family/cancelbind) 的返回结果；成功时 errMsg 是给用户看的提示。
 */
public class UnBindBean {
    private String statusCode;
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
