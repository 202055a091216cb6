/*
 * Holds the server's status code and error message as plain strings. With no @JSONField
 * annotations, fastjson uses the property names statusCode and errMsg as JSON keys. For example,
 * statusCode "500" with errMsg unset prints ResponseModel{statusCode='500', errMsg='null'}.
 */
package raldenor.linkon.com.raldenor.Model;

/**
 * Describe：功能描述：服务器相应状态
 */
public class ResponseModel {

    private String statusCode;//状态码
    private String errMsg;//错误信息

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ResponseModel{" +
                "statusCode='" + statusCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
