/*
 * Wraps a response whose "hisList" array fastjson turns into a list of VisitHistoryResListModel
 * entries. The list stays null when that key is absent, and toString prints it through each
 * entry's own toString.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VisitHistoryResModel {

    @JSONField(name = "hisList")
    private List<VisitHistoryResListModel> historyResListModels;

    public VisitHistoryResModel() {

    }

    public List<VisitHistoryResListModel> getHistoryResListModels() {
        return historyResListModels;
    }

    public void setHistoryResListModels(List<VisitHistoryResListModel> historyResListModels) {
        this.historyResListModels = historyResListModels;
    }

    @Override
    public String toString() {
        return "VisitHistoryResModel{" +
                "historyResListModels=" + historyResListModels +
                '}';
    }
}
