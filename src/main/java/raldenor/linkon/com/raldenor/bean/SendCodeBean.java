/*
 * Read-only holder of three strings. code, statusCode and errMsg are each null when the reply
 * lacks them.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 发送短信验证码 (uac/sendMessage) 的返回结果；code 是发出的验证码，界面用它比对输入。
 */
public class SendCodeBean {
    private String statusCode;
    private String errMsg;
    private String code;

    public String getCode() {
        return code;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
