/*
 * Carries the filter for a fee-list request, with readable Java names mapped by fastjson
 * annotations to the short keys the request uses. All six values are Strings and pass through
 * unchanged, so qssj and jzsj must already be in the format the receiver expects. Under fastjson's
 * default settings, a field left null is left out of the serialized JSON rather than sent as null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class FeeListReqModel {
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "xm")
    private String name;
    /**
     * The jzlsh key is exposed in code as serialNo; the annotation is the only link between the
     * two names.
     */
    @JSONField(name = "jzlsh")
    private String serialNo;
    @JSONField(name = "qssj")
    private String qssj;
    @JSONField(name = "jzsj")
    private String jzsj;

    public String getCardNo() {
        return cardNo;
    }

    public String getJzsj() {
        return jzsj;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getName() {
        return name;
    }

    public String getQssj() {
        return qssj;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setJzsj(String jzsj) {
        this.jzsj = jzsj;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQssj(String qssj) {
        this.qssj = qssj;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * The labels use the Java field names rather than the JSON keys. For example, a logged merCode
     * value corresponds to the yljgdm key in the payload.
     */
    @Override
    public String toString() {
        return "FeeListReqModel{" +
                "merCode='" + merCode + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", name='" + name + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", qssj='" + qssj + '\'' +
                ", jzsj='" + jzsj + '\'' +
                '}';
    }
}
