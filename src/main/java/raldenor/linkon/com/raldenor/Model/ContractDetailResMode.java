/*
 * Response for a contract detail, bundling one evaluation list, three lists of indicator rows and
 * a single resultgrading string. The three indicator lists share ContractDetailValueResMode, so
 * one row type serves the core, patient and target values, and they differ only in the JSON key
 * they come from. Any list absent from the JSON stays null rather than empty.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ContractDetailResMode {

    @JSONField(name = "efficalevaList")
    private List<ContractDetailEfficaLeavResMode> efficalevaList;
    /**
     * The JSON key "coreIndicators" lacks the List suffix of the Java name, and "targetindex"
     * below does the same, so searching the payload by field name will miss them.
     */
    @JSONField(name = "coreIndicators")
    private List<ContractDetailValueResMode> coreIndicatorsList;
    @JSONField(name = "patientnormList")
    private List<ContractDetailValueResMode> patientnormList;
    @JSONField(name = "targetindex")
    private List<ContractDetailValueResMode> targetindexList;
    @JSONField(name = "resultgrading")
    private String resultgrading;

    public List<ContractDetailValueResMode> getCoreIndicatorsList() {
        return coreIndicatorsList;
    }

    public List<ContractDetailEfficaLeavResMode> getEfficalevaList() {
        return efficalevaList;
    }

    public List<ContractDetailValueResMode> getPatientnormList() {
        return patientnormList;
    }

    public String getResultgrading() {
        return resultgrading;
    }

    public List<ContractDetailValueResMode> getTargetindexList() {
        return targetindexList;
    }

    public void setCoreIndicatorsList(List<ContractDetailValueResMode> coreIndicatorsList) {
        this.coreIndicatorsList = coreIndicatorsList;
    }

    public void setEfficalevaList(List<ContractDetailEfficaLeavResMode> efficalevaList) {
        this.efficalevaList = efficalevaList;
    }

    public void setPatientnormList(List<ContractDetailValueResMode> patientnormList) {
        this.patientnormList = patientnormList;
    }

    public void setResultgrading(String resultgrading) {
        this.resultgrading = resultgrading;
    }

    public void setTargetindexList(List<ContractDetailValueResMode> targetindexList) {
        this.targetindexList = targetindexList;
    }

    /**
     * Prints resultgrading first, then each list through its row type's toString; a null list
     * appears as "null".
     */
    @Override
    public String toString() {
        return "ContractDetailResMode{" +
                "resultgrading='" + resultgrading + '\'' +
                ", efficalevaList=" + efficalevaList +
                ", coreIndicatorsList=" + coreIndicatorsList +
                ", patientnormList=" + patientnormList +
                ", targetindexList=" + targetindexList +
                '}';
    }
}
