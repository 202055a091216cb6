/*
 * Maps three request values to fastjson keys whose names differ from the Java fields: ser_code
 * goes out as "jzlsh", hos_code as "jzyljgdm" and card_no as "kh". Values are sent exactly as set,
 * with no check, and an unset one stays null, which fastjson by default leaves out of the output.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询检验结果请求实体。
 */
public class VisitHistoryDetailReqModel {

    @JSONField(name = "jzlsh")
    private String ser_code;

    @JSONField(name = "jzyljgdm")
    private String hos_code;

    @JSONField(name = "kh")
    private String card_no;

    public String getCard_no() {
        return card_no;
    }

    public String getHos_code() {
        return hos_code;
    }

    public String getSer_code() {
        return ser_code;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setHos_code(String hos_code) {
        this.hos_code = hos_code;
    }

    public void setSer_code(String ser_code) {
        this.ser_code = ser_code;
    }

    @Override
    public String toString() {
        return "VisitHistoryDetailReqModel{" +
                ", card_no='" + card_no + '\'' +
                ", hos_code='" + hos_code + '\'' +
                ", ser_code='" + ser_code + '\'' +

                '}';
    }
}
