/*
 * Response wrapper that yields the patient list found under the JSON key "hzlb". The list is null
 * when that key is absent, so callers must check before iterating.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ContractPatientsResModel {

    @JSONField(name = "hzlb")
    private List<PatientListModel> patientListModel;


    public List<PatientListModel> getPatientListModel() {
        return patientListModel;
    }

    public void setPatientListModel(List<PatientListModel> patientListModel) {
        this.patientListModel = patientListModel;
    }

    @Override
    public String toString() {
        return "ContractPatientsResModel{" +
                "patientListModel=" + patientListModel +
                '}';
    }
}
