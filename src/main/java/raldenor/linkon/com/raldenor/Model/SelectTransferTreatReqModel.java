/*
 * Carries the filter for a referral lookup: referral type, patient card number and a referral
 * remark, sent under the keys zzlx, kh and zzbz. Accessors only store and return values, so any
 * field left unset stays null. toString prints the three fields in declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe：功能描述：转诊信息查询参数类
 */
public class SelectTransferTreatReqModel {

    @JSONField(name = "zzlx")
    private String zzType;//转诊类型
    @JSONField(name = "kh")
    private String cardNo;//患者诊疗卡号
    @JSONField(name = "zzbz")
    private String zzRemark;//转诊备注

    public String getCardNo() {
        return cardNo;
    }

    public String getZzRemark() {
        return zzRemark;
    }

    public String getZzType() {
        return zzType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setZzRemark(String zzRemark) {
        this.zzRemark = zzRemark;
    }

    public void setZzType(String zzType) {
        this.zzType = zzType;
    }

    @Override
    public String toString() {
        return "SelectTransferTreatReqModel{" +
                "zzType='" + zzType + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", zzRemark='" + zzRemark + '\'' +
                '}';
    }
}
