/*
 * Receives two lists of HistoryEfficacyModel from JSON under the keys historyEfficacy and
 * historyCompliance, which fastjson fills through the setters.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HistoryEfficacyResModel {

    /**
     * Both lists share one element type. If a key is missing from the JSON, its list stays null,
     * so callers check for null before iterating.
     */
    @JSONField(name = "historyEfficacy")
    private List<HistoryEfficacyModel> historyEfficacy;//评估

    @JSONField(name = "historyCompliance")
    private List<HistoryEfficacyModel> historyCompliance;//遵医行为


    public List<HistoryEfficacyModel> getHistoryEfficacy() {
        return historyEfficacy;
    }


    public void setHistoryEfficacy(List<HistoryEfficacyModel> historyEfficacy) {
        this.historyEfficacy = historyEfficacy;
    }

    public List<HistoryEfficacyModel> getHistoryCompliance() {
        return historyCompliance;
    }

    public void setHistoryCompliance(List<HistoryEfficacyModel> historyCompliance) {
        this.historyCompliance = historyCompliance;
    }

    @Override
    public String toString() {
        return "HistoryEfficacyResModel{" +
                "historyEfficacy=" + historyEfficacy +
                 '}';
    }
}
