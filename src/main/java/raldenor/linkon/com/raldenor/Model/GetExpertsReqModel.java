/*
 * Holds the filter and paging values for an expert query. Each value has a plain getter and
 * setter, and fastjson's @JSONField binds it to a short wire key that differs from the Java field
 * name. Every field is a String, including the paging and date fields, so fastjson writes them as
 * JSON strings and any format or numeric range is left to the caller. A caller fills only the
 * filters it needs; under fastjson's default settings, fields left null are omitted when the
 * object is serialized. toString prints all seventeen fields for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 生活帮手——查询专家信息请求体
 */

public class GetExpertsReqModel {


    /**
     * The key in the annotation, not the field name, is what appears in JSON. Renaming the field
     * leaves the wire format unchanged, but changing the name string changes the key the other
     * side must match.
     */
    @JSONField(name = "gh")
    private String doctorNum;//专家工号

    @JSONField(name = "yljgdm")
    private String merCode;//机构代码

    @JSONField(name = "sheng")
    private String province;//省

    @JSONField(name = "shi")
    private String city;//市

    @JSONField(name = "xian")
    private String country;//县

    @JSONField(name = "yylx")
    private String hospitalType;//医院类型

    @JSONField(name = "yyjb")
    private String hospitalLevel;//医院等级

    @JSONField(name = "yymc")
    private String hospitalName;//医院名称

    @JSONField(name = "ssks")
    private String departmentCode;//科室编码

    @JSONField(name = "ksmc")
    private String departmentName;//科室名称

    @JSONField(name = "ysmc")
    private String doctorName;//专家名称

    /**
     * startDate and endDate are free-form strings; nothing here checks that the start precedes the
     * end or that both are set.
     */
    @JSONField(name = "jzksrq")
    private String startDate;//就诊开始日期

    @JSONField(name = "jzjsrq")
    private String endDate;//就诊结束日期

    @JSONField(name = "hysd")
    private String time;//会员期间

    /**
     * type is a String, not a boolean, and nothing in this class restricts which values it may
     * hold.
     */
    @JSONField(name = "hylx")
    private String type;//是否是vip专家

    /**
     * page and pagesize are strings, so a value such as "1" is sent quoted rather than as the
     * number 1, and no parsing or bounds check happens here.
     */
    @JSONField(name = "page")
    private String page;//分页

    @JSONField(name = "pagesize")
    private String pagesize;//分页


    public String getDoctorNum() {
        return doctorNum;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null inside the quotes, for example doctorNum='null', so
        // an unset value and the literal string "null" look the same in logs.
        return "GetExpertsReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", hospitalType='" + hospitalType + '\'' +
                ", hospitalLevel='" + hospitalLevel + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", departmentCode='" + departmentCode + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", time='" + time + '\'' +
                ", type='" + type + '\'' +
                ", page='" + page + '\'' +
                ", pagesize='" + pagesize + '\'' +
                '}';
    }
}
