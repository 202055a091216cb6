/*
 * There is no constructor and no setters, so only reflection-based parsing can fill the fields.
 * Anything not set reads as null.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 意见反馈 (feedback/addYjfk) 的返回结果。
 */
public class FeedBackBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
