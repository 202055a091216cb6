/*
 * Carries the three String values of a departments request, mapped by fastjson annotations: gh as
 * doctorNum, yljgdm as merCode and qqyljgdm as departmentInstitutionCode. No value is checked or
 * derived. Under fastjson's default settings, any field left null is left out of the serialized
 * JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetDepartmentsReqModel {
    @JSONField(name = "gh")
    private String doctorNum;

    @JSONField(name = "yljgdm")
    private String merCode;

    @JSONField(name = "qqyljgdm")
    private String departmentInstitutionCode;

    public String getDepartmentInstitutionCode() {
        return departmentInstitutionCode;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setDepartmentInstitutionCode(String departmentInstitutionCode) {
        this.departmentInstitutionCode = departmentInstitutionCode;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    /**
     * The labels use the Java field names, not the gh, yljgdm and qqyljgdm keys that appear in the
     * request body.
     */
    @Override
    public String toString() {
        return "GetDepartmentsReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", departmentInstitutionCode='" + departmentInstitutionCode + '\'' +
                '}';
    }
}
