/*
 * Wraps the hzlb array of a fee-list response as a list of FeeListPatientModel, left null when the
 * key is absent. Its toString calls toString on each element, but FeeListPatientModel does not
 * override toString, so each element prints as its class name and hash code.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FeeListResModel {

    @JSONField(name = "hzlb")
    private List<FeeListPatientModel> patientListModel;

    public List<FeeListPatientModel> getPatientListModel() {
        return patientListModel;
    }

    public void setPatientListModel(List<FeeListPatientModel> patientListModel) {
        this.patientListModel = patientListModel;
    }

    @Override
    public String toString() {
        return "FeeListResModel{" +
                "patientListModel=" + patientListModel +
                '}';
    }
}
