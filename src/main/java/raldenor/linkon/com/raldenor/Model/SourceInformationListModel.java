/*
 * One available appointment slot: its number-source code, start and end time, registration fee,
 * disease note and schedule text, all kept as strings under fastjson keys. Plain accessors store
 * and return each value, and toString prints all six for logs.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe：功能描述：号源信息列表
 */
public class SourceInformationListModel {

    /**
     * sourceNum uses key hydm, the same key ReservationrecordReqModel uses for signalSourceNum, so
     * a picked slot's code can be copied into a booking request as is.
     */
    @JSONField(name = "hydm")
    private String sourceNum; //号源代码
    @JSONField(name = "kssj")
    private String startDate; //开始时间
    @JSONField(name = "jssj")
    private String endDate;//结束时间
    @JSONField(name = "ghf")
    private String registrationFee;//挂号费
    @JSONField(name = "tzbz")
    private String Diagnosis;//投诉病种
    @JSONField(name = "pbwb")
    private String Typesetting;//排班文本

    public String getDiagnosis() {
        return Diagnosis;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRegistrationFee() {
        return registrationFee;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTypesetting() {
        return Typesetting;
    }

    /**
     * The parameter diagnosis differs in case from the field Diagnosis, so the bare assignment
     * still targets the field: Java names are case-sensitive and nothing is shadowed.
     * setTypesetting works the same way.
     */
    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRegistrationFee(String registrationFee) {
        this.registrationFee = registrationFee;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTypesetting(String typesetting) {
        Typesetting = typesetting;
    }

    @Override
    public String toString() {
        return "SourceInformationListModel{" +
                "sourceNum='" + sourceNum + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", registrationFee='" + registrationFee + '\'' +
                ", Diagnosis='" + Diagnosis + '\'' +
                ", Typesetting='" + Typesetting + '\'' +
                '}';
    }
}
