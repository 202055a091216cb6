/*
 * Department row read from JSON, mapping yljgdm, yyksdm and yyksmc to descriptive private field
 * names reached through accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class DepartmentsListModel {

    /**
     * The request beans call this same yljgdm key merCode, so a value moving between them keeps
     * its key but changes its Java name.
     */
    @JSONField(name = "yljgdm")
    private String medicalInstitutionCode;
    @JSONField(name = "yyksdm")
    private String departmentCode;
    @JSONField(name = "yyksmc")
    private String departmentName;

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getMedicalInstitutionCode() {
        return medicalInstitutionCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    /**
     * Prints the Java names, not the JSON keys, so log output cannot be matched to the payload by
     * key text.
     */
    @Override
    public String toString() {
        return "DepartmentsListModel{" +
                "medicalInstitutionCode='" + medicalInstitutionCode + '\'' +
                ", departmentCode='" + departmentCode + '\'' +
                ", departmentName='" + departmentName + '\'' +
                '}';
    }
}
