/*
 * Carries three identifiers for a request, each a String that @JSONField binds to its wire key,
 * read and written through its getter and setter and printed by toString for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class HistoryEfficacyReqModel {

    /**
     * The card number is a String, so a value such as "0042" is sent unchanged with its leading
     * zeros.
     */
    @JSONField(name = "kh")
    private String patientCardNo;//就诊卡号

    @JSONField(name = "gh")
    private String doctorNum;//医生编码

    @JSONField(name = "yljgdm")
    private String merCode;//机构代码

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }


    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }


    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    @Override
    public String toString() {
        return "HistoryEfficacyReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                '}';
    }
}
