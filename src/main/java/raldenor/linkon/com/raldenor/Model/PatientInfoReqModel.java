/*
 * Holds three values that fastjson writes under the keys gh, yljgdm and kh. PatMedManaReqModel
 * uses the same three keys, but there the kh field is named patientCardNo rather than cardNo.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class PatientInfoReqModel {

    @JSONField(name = "gh")
    private String doctorNum;
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "kh")
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    /**
     * Labels values with Java field names rather than JSON keys, so log output shows cardNo where
     * the payload carries kh.
     */
    @Override
    public String toString() {
        return "PatientInfoReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
