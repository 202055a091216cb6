/*
 * Carries the search criteria for registration records: institution, department, doctor, patient,
 * a date, a start and end time, and a booking status. Every key except yyzt is the same key the
 * registration list uses. Getters and setters sit in pairs and only store or return values.
 * Nothing checks that the start precedes the end or that the date agrees with them. toString
 * prints all twelve fields in declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe:功能描述：挂号信息查询参数
 */
public class SelectreservationrecordReqModel {

    @JSONField(name = "yyljgdm")
    private String medicalInstitutionCode;//医疗机构代码
    @JSONField(name = "yyljgmc")
    private String medicalInstitutionName;//医疗机构名称
    @JSONField(name = "yyks")
    private String bookingOfficeCode;//预约科室代码
    @JSONField(name = "yyksmc")
    private String bookingOfficeName;//科室名称
    @JSONField(name = "gh")
    private String doctorNum;//医生工号
    @JSONField(name = "ysxm")
    private String doctorName;//医生姓名
    @JSONField(name = "kh")
    private String patientCardNo;//患者诊疗卡号
    @JSONField(name = "xm")
    private String patientName;//患者姓名
    /**
     * hyrq, kssj and jssj are passed through as the caller's text. Despite the names startDate and
     * endDate, no date type or format is enforced.
     */
    @JSONField(name = "hyrq")
    private String date;//日期
    @JSONField(name = "kssj")
    private String startDate;//开始时间
    @JSONField(name = "jssj")
    private String endDate;//结束时间
    /**
     * yyzt is the one key here that RegistrationListModel does not read, so the status filtered on
     * is not kept on a parsed list entry.
     */
    @JSONField(name = "yyzt")
    private String status; //预约状态

    public String getMedicalInstitutionCode() {
        return medicalInstitutionCode;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * With only patientCardNo set, for example, the text shows that value in quotes and 'null' for
     * each of the other eleven fields.
     */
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
