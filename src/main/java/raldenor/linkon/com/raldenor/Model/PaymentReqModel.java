/*
 * Carries the fields of a payment request for fastjson, each bound to a fixed JSON key by
 * @JSONField, with every value held as a String and passed through unchanged.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

//支付请求对象
public class PaymentReqModel {
    @JSONField(name="gh")
    private String doctorNum;
    /**
     * The key "Jzlsh" starts with a capital J, and serialized output uses exactly that spelling.
     */
    @JSONField(name="Jzlsh")
    private String serialNo;
    /**
     * Bound to "yljgdm", the same key used by yljgdm in PatientListModel and by merCode in
     * ReferralListModel.
     */
    @JSONField(name="yljgdm")
    private String merCode;
    @JSONField(name="sfmxid")
    private String sfmxid;
    /**
     * Kept as a String rather than a boolean, so whatever text is set is sent as is.
     */
    @JSONField(name="isUpdateDrugBottle")
    private String isUpdateDrugBottle;

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getIsUpdateDrugBottle() {
        return isUpdateDrugBottle;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSfmxid() {
        return sfmxid;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setIsUpdateDrugBottle(String isUpdateDrugBottle) {
        this.isUpdateDrugBottle = isUpdateDrugBottle;
    }

    public void setMerCode(String merCode) { this.merCode = merCode; }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSfmxid(String sfmxid) {
        this.sfmxid = sfmxid;
    }

    @Override
    public String toString() {
        return "PaymentReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", merCode='" + merCode + '\'' +
                ", sfmxid='" + sfmxid + '\'' +
                ", isUpdateDrugBottle='" + isUpdateDrugBottle + '\'' +
                '}';
    }
}
