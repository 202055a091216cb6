/*
 * Request to sign a patient to doctors, written by fastjson from private fields under the short
 * keys in each @JSONField. Every scalar here, including qybz, qysc and sqrjs, is a String.
 * ContractPatientsReqModel carries the same keys with sqrjs, qybz and qysc as ints, so the two
 * classes produce differently typed JSON for those keys. The doctor list holds SignDoctorListModel
 * entries.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * sqrjs  -- 申请人角色
 * yslb -- 所选签约医生列表
 * qysc -- 签约时长
 * qyyy -- 签约原因
 */
public class ContractPatientReqModel {
    /**
     * gh, yljgdm and kh are the same keys the other request beans use, so values taken from one of
     * those requests can be set here without conversion.
     */
    @JSONField(name = "gh")
    private String doctorNum;

    // 医疗机构代码
    @JSONField(name = "yljgdm")
    private String merCode;

    @JSONField(name = "kh")
    private String patientCardNo;
    @JSONField(name = "sqrjs")
    private String sqrjs;
    @JSONField(name = "qybz")
    private String qybz;
    @JSONField(name = "qysc")
    private String qysc;
    @JSONField(name = "qyyy")
    private String qyyy;
    @JSONField(name = "yslb")
    private List<SignDoctorListModel> yslb;

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getQybz() {
        return qybz;
    }

    public String getQysc() {
        return qysc;
    }

    public String getQyyy() {
        return qyyy;
    }

    public String getSqrjs() {
        return sqrjs;
    }

    public List<SignDoctorListModel> getYslb() {
        return yslb;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setQybz(String qybz) {
        this.qybz = qybz;
    }

    public void setQysc(String qysc) {
        this.qysc = qysc;
    }

    public void setQyyy(String qyyy) {
        this.qyyy = qyyy;
    }

    public void setSqrjs(String sqrjs) {
        this.sqrjs = sqrjs;
    }

    public void setYslb(List<SignDoctorListModel> yslb) {
        this.yslb = yslb;
    }

    /**
     * Prints yslb right after sqrjs, out of field order, using each SignDoctorListModel's own
     * toString.
     */
    @Override
    public String toString() {
        return "ContractPatientReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                ", sqrjs='" + sqrjs + '\'' +
                ", yslb=" + yslb +
                ", qybz='" + qybz + '\'' +
                ", qysc='" + qysc + '\'' +
                ", qyyy='" + qyyy + '\'' +
                '}';
    }
}
