/*
 * Builds the body of a chart query. The caller sets the card number, the date range, the type and
 * three flags through setters, and fastjson writes each field under its annotated key. All values
 * are strings, so dates and flags go out exactly as the caller formats them. Under fastjson's
 * default, a field left null is left out of the JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class NormchartReqModel  {

    /**
     * kh : 卡号
     * startDate : 开始日期
     * endDate : 结束日期
     * normType : 指标类型
     * isNorm : 是否控制指标
     * isEvalute : 是否控制评估
     * isCompliance : 是否依从性
     */

    @JSONField(name = "kh")
    private String patientCardNo;
    /**
     * The card number above is named patientCardNo in Java but kh on the wire, so JSON and
     * toString output use different names for the same value. The other fields keep the same name
     * on both sides.
     */
    @JSONField(name = "startDate")
    private String startDate;
    @JSONField(name = "endDate")
    private String endDate;
    @JSONField(name = "normType")
    private String normType;
    @JSONField(name = "isNorm")
    private String isNorm;
    /**
     * The key string here is isEvalute, and the annotation value is what goes on the wire, so
     * changing its spelling changes the key the server receives.
     */
    @JSONField(name = "isEvalute")
    private String isEvalute;
    @JSONField(name = "isCompliance")
    private String isCompliance;

    public String getEndDate() {
        return endDate;
    }

    public String getIsCompliance() {
        return isCompliance;
    }

    public String getIsEvalute() {
        return isEvalute;
    }

    public String getIsNorm() {
        return isNorm;
    }

    public String getNormType() {
        return normType;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsCompliance(String isCompliance) {
        this.isCompliance = isCompliance;
    }

    public void setIsEvalute(String isEvalute) {
        this.isEvalute = isEvalute;
    }

    public void setIsNorm(String isNorm) {
        this.isNorm = isNorm;
    }

    public void setNormType(String normType) {
        this.normType = normType;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Uses Java names, so the card number shows as patientCardNo rather than its key kh.
        return "NormchartReqModel{" +
                "patientCardNo='" + patientCardNo + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", normType='" + normType + '\'' +
                ", isNorm='" + isNorm + '\'' +
                ", isEvalute='" + isEvalute + '\'' +
                ", isCompliance='" + isCompliance + '\'' +
                '}';
    }
}
