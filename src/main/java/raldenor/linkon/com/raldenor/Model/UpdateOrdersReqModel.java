/*
 * Carries an order number with its new order status, payment method and payment status for an
 * update sent as JSON. The four codes are free strings under the keys ddbsf, ddzt, zffs and zfzt.
 * The class neither limits them to known values nor checks that they agree. Unset fields are null
 * and are omitted by fastjson's default serializer, so a status-only update can leave the payment
 * fields out.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 更新订单状态
 *
 */

public class UpdateOrdersReqModel {
    @JSONField(name = "ddbsf")
    private String orderNo;//订单号码
    @JSONField(name = "ddzt")
    private String orderStatus;//订单状态
    @JSONField(name = "zffs")
    private String orderZffs;//支付方式
    @JSONField(name = "zfzt")
    private String orderZfzt;//支付状态

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderZffs() {
        return orderZffs;
    }

    public String getOrderZfzt() {
        return orderZfzt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderZffs(String orderZffs) {
        this.orderZffs = orderZffs;
    }

    public void setOrderZfzt(String orderZfzt) {
        this.orderZfzt = orderZfzt;
    }

    @Override
    public String toString() {
        return "UpdateOrdersReqModel{" +
                "orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                '}';
    }
}
