/*
 * Holds a status code, an error message and a user id, of which only the user id has a getter.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

/**
 * 验证当前手机号 (uac/validateContactInfo) 的返回结果，userid 用于绑定新手机号。
 */
public class VerifyPhoneBean {
    private String statusCode;
    private String errMsg;
    private String userid;

    public String getUserid() {
        return userid;
    }
}
