/*
 * Maps three Java properties to JSON keys of other names for fastjson: beginDate as "kssj",
 * patientCardNo as "kh" and endDate as "jssj". The dates are plain strings passed through
 * unchanged, so neither their format nor the order of begin and end is checked here, and an unset
 * value stays null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class VisitHistoryReqModel {

    @JSONField(name = "kssj")
    private String beginDate;

    @JSONField(name = "kh")
    private String patientCardNo;

    @JSONField(name = "jssj")
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    @Override
    public String toString() {
        return "VisitHistoryReqModel{" +
                "patientCardNo='" + patientCardNo + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }
}
