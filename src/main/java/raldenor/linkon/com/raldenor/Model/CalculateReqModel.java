/*
 * Wraps a card number and a list of CalculateListReqModel lines for a calculation request.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CalculateReqModel {
    @JSONField(name = "kh")
    private String kh;
    /**
     * Named qrbz in Java but sent as "yplb"; the constructor starts it as an empty list, so lines
     * can be added through getQrbz() at once unless setQrbz has stored null.
     */
    @JSONField(name = "yplb")
    private List<CalculateListReqModel> qrbz;

    public CalculateReqModel() {
        qrbz = new ArrayList<>();
    }

    public String getKh() {
        return kh;
    }

    public List<CalculateListReqModel> getQrbz() {
        return qrbz;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setQrbz(List<CalculateListReqModel> qrbz) {
        this.qrbz = qrbz;
    }
}
