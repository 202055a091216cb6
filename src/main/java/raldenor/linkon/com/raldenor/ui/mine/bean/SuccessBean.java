/*
 * Getter-only holder. An instance created with new, as for the event, has both fields null.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

/**
 * 只有 statusCode 和 errMsg 的通用返回结果；支付完成后也作为 EventBus 事件发出，订单列表据此刷新。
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
