/*
 * Carries three codes for a lookup request, each a String that @JSONField binds to its short wire
 * key, with a getter and setter apiece and a toString that prints all three for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 生活帮手——查询是否存在专家信息请求体
 */

public class GetHostpitalsReqModel {


    @JSONField(name = "gh")
    private String doctorNum;//专家工号

    @JSONField(name = "yljgdm")
    private String merCode;//机构代码

    /**
     * merCode and medicalInstitutionCode use separate keys, "yljgdm" and "qqyljgdm", so setting
     * one does not fill the other.
     */
    @JSONField(name = "qqyljgdm")
    private String medicalInstitutionCode;//请求医疗机构代码


    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getMedicalInstitutionCode() {
        return medicalInstitutionCode;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    @Override
    public String toString() {
        return "GetHostpitalsReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", medicalInstitutionCode='" + medicalInstitutionCode + '\'' +
                '}';
    }
}
