package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.a.b;

/**
 * 生活帮手——查询是否存在专家信息请求体
 */

public class GetHostpitalsReqModel {


    /**
     * Two organisation codes are kept side by side. merCode and the requesting institution's code
     * are set separately, and setting one never fills the other.
     */
    @b(b = "gh")
    private String doctorNum;//专家工号

    @b(b = "yljgdm")
    private String merCode;//机构代码

    @b(b = "qqyljgdm")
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
