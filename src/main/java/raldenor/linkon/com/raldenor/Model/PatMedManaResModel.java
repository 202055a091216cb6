/*
 * Wraps the list that fastjson reads from JSON key hzlb as PatientListModel elements. The getter
 * returns the same list the setter stored, and toString prints it through the list's own toString,
 * or null when unset.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PatMedManaResModel {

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
        return "PatMedManaResModel{" +
                "patientListModel=" + patientListModel +
                '}';
    }
}
