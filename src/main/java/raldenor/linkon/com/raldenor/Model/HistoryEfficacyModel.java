/*
 * Holds one assessment record, mapped to and from JSON by fastjson, with each String field bound
 * by @JSONField to its key and read and written through its getter and setter.
 * HistoryEfficacyResModel uses this same type for both of its lists. Any field whose key is
 * missing from a given JSON object simply stays null, so callers check each value before use.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class HistoryEfficacyModel  {


    /**
     * The level fields are kept as raw strings; no conversion to a number or scale happens here.
     */
    @JSONField(name = "diseaselevel")
    private String diseaselevel;//疾病控制水平

    @JSONField(name = "dangerlevel")
    private String dangerlevel;//心血管疾病危险水平

    /**
     * time and ycxTime use distinct keys, "lxpgsj" and "ycxpgsj", so one record can carry either,
     * both or neither of them.
     */
    @JSONField(name = "lxpgsj")
    private String time;//评估时间

    @JSONField(name = "pgjg")
    private String result;//评估结果

    @JSONField(name = "compliancelevel")
    private String compliancelevel;//遵医行为

    @JSONField(name = "ycxpgsj")
    private String ycxTime;//用药依从性评估时间

    @JSONField(name = "mbgl")
    private String mbgl;

    public String getDiseaselevel() {
        return diseaselevel;
    }

    public String getDangerlevel() {
        return dangerlevel;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getCompliancelevel() {
        return compliancelevel;
    }

    public String getYcxTime() {
        return ycxTime;
    }

    public void setDiseaselevel(String diseaselevel) {
        this.diseaselevel = diseaselevel;
    }

    public void setDangerlevel(String dangerlevel) {
        this.dangerlevel = dangerlevel;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setCompliancelevel(String compliancelevel) {
        this.compliancelevel = compliancelevel;
    }

    public void setYcxTime(String ycxTime) {
        this.ycxTime = ycxTime;
    }

    @Override
    public String toString() {
        return "HistoryEfficacyModel{" +
                "diseaselevel='" + diseaselevel + '\'' +
                ", dangerlevel='" + dangerlevel + '\'' +
                ", time='" + time + '\'' +
                ", result='" + result + '\'' +
                ", compliancelevel='" + compliancelevel + '\'' +
                ", ycxTime='" + ycxTime + '\'' +
                '}';
    }
}
