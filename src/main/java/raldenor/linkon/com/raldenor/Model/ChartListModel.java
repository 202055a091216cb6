/*
 * Groups three strings with a list of NormtList entries, all exposed as public fields and bound to
 * JSON keys by @JSONField.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ChartListModel {
    @JSONField(name = "normName")
    public String normName;

    @JSONField(name = "normalValue")
    public String normalValue;

    @JSONField(name = "normunit")
    public String normunit;

    /**
     * Starts as an empty ArrayList, so loops see an empty list rather than null unless input or a
     * caller assigns null.
     */
    @JSONField(name = "normtList")
    public List<NormtList> normtList=new ArrayList<>();

    @Override
    public String toString() {
        return "ChartListModel{" +
                "normName='" + normName + '\'' +
                ", normalValue='" + normalValue + '\'' +
                ", normunit='" + normunit + '\'' +
                ", normtList=" + normtList +
                '}';
    }
}
