/*
 * Response status for a contract query, holding a status code and error message beside qyzt and
 * isContract, all as strings.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContractResModel {
    /**
     * statusCode is a String, so a success check compares text and must tolerate null when the key
     * is absent.
     */
    @JSONField(name = "statusCode")
    private String statusCode;
    @JSONField(name = "errMsg")
    private String errMsg;
    @JSONField(name = "qyzt")
    private String qyzt;
    /**
     * isContract is text rather than a boolean, so its value is tested by string comparison, and
     * an absent key leaves it null, not false.
     */
    @JSONField(name = "isContract")
    private String isContract;

    public String getErrMsg() {
        return errMsg;
    }

    public String getIsContract() {
        return isContract;
    }

    public String getQyzt() {
        return qyzt;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIsContract(String isContract) {
        this.isContract = isContract;
    }

    public void setQyzt(String qyzt) {
        this.qyzt = qyzt;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ContractResModel{" +
                "statusCode='" + statusCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", qyzt='" + qyzt + '\'' +
                ", isContract='" + isContract + '\'' +
                '}';
    }
}
