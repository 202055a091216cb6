package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.a.b;

/**
 * Describe:功能描述：挂号信息查询参数
 */
public class SelectreservationrecordReqModel {

    @b(b = "yyljgdm")
    private String medicalInstitutionCode;//医疗机构代码
    @b(b = "yyljgmc")
    private String medicalInstitutionName;//医疗机构名称
    @b(b = "yyks")
    private String bookingOfficeCode;//预约科室代码
    @b(b = "yyksmc")
    private String bookingOfficeName;//科室名称
    @b(b = "gh")
    private String doctorNum;//医生工号
    @b(b = "ysxm")
    private String doctorName;//医生姓名
    @b(b = "kh")
    private String patientCardNo;//患者诊疗卡号
    @b(b = "xm")
    private String patientName;//患者姓名
    @b(b = "hyrq")
    private String date;//日期
    @b(b = "kssj")
    private String startDate;//开始时间
    @b(b = "jssj")
    private String endDate;//结束时间
    /**
     * No other model in this package carries "yyzt". RegistrationListModel has yyjg for the
     * booking result instead.
     */
    @b(b = "yyzt")
    private String status; //预约状态

    public String getMedicalInstitutionCode() {
        return medicalInstitutionCode;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    @Override
    public String toString() {
        return "SelectreservationrecordReqModel{" +
                "medicalInstitutionCode='" + medicalInstitutionCode + '\'' +
                ", medicalInstitutionName='" + medicalInstitutionName + '\'' +
                ", bookingOfficeCode='" + bookingOfficeCode + '\'' +
                ", bookingOfficeName='" + bookingOfficeName + '\'' +
                ", doctorNum='" + doctorNum + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", patientName='" + patientName + '\'' +
                ", date='" + date + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
