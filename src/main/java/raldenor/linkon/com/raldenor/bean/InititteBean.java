/*
 * Holds only the result code and message, both null until parsing sets them. Nothing here checks
 * the code.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 提交实名签约申请 (initiateBindMobile/initiate) 的返回结果。
 */
public class InititteBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
