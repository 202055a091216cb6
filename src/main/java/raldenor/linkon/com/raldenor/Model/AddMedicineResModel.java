/*
 * Holds the reply to an add-order request: the order identifier under key "ddbsf", plus a status
 * code and an error message under their own names, all bound by fastjson annotations. toString
 * prints all three values for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class AddMedicineResModel {

    @JSONField(name = "ddbsf")// 订单号
    private String orderIdentifier;
    @JSONField(name = "statusCode")
    private String statusCode;
    @JSONField(name = "errMsg")
    private String errMsg;

    /**
     * Returns the value read from key "ddbsf", not from a key called orderIdentifier.
     */
    public String getOrderIdentifier() {
        return orderIdentifier;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setOrderIdentifier(String orderIdentifier) {
        this.orderIdentifier = orderIdentifier;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "AddMedicineResModel{" +
                "orderIdentifier='" + orderIdentifier + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
