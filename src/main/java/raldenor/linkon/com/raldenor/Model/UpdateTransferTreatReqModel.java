/*
 * Reports the outcome of a referral treatment as JSON: patient card number, referral id, meeting
 * code, reason and result, each a string bound to a short key. Two Java names do not echo their
 * keys: resion is sent as "yy" and remark as "zzjg". Only the annotation decides the wire name, so
 * renaming a field does not change the JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 转诊诊治
 *
 */

public class UpdateTransferTreatReqModel {
    @JSONField(name = "kh")
    private String patientCardNo;//就诊卡号
    @JSONField(name = "zzid")
    private String id;   //转诊id
    @JSONField(name = "hybm")
    private String hyNum;// 会议编码
    @JSONField(name = "yy") //原因
    private String resion;
    @JSONField(name = "zzjg")
    private String remark; // 诊治结果

    public String getHyNum() {
        return hyNum;
    }

    public String getId() {
        return id;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getResion() {
        return resion;
    }

    public void setHyNum(String hyNum) {
        this.hyNum = hyNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResion(String resion) {
        this.resion = resion;
    }

    @Override
    public String toString() {
        // Lists remark first and the other fields in a different order from the declarations, so
        // log lines should be read by label, not by position.
        return "UpdateTransferTreatReqModel{" +
                "remark='" + remark + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", resion='" + resion + '\'' +
                ", id='" + id + '\'' +
                ", hyNum='" + hyNum + '\'' +
                '}';
    }
}
