/*
 * Wraps the hzlb array of a follow-up list response as a list of PatientListModel. FeeListResModel
 * reads the same key as FeeListPatientModel, so the wrapper class chosen decides which element
 * type the array becomes. A missing key leaves the list null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FollowUpListResModel {
    @JSONField(name = "hzlb")
    private List<PatientListModel> patientListModelList;

    public List<PatientListModel> getPatientListModelList() {
        return patientListModelList;
    }

    public void setPatientListModelList(List<PatientListModel> patientListModelList) {
        this.patientListModelList = patientListModelList;
    }

    @Override
    public String toString() {
        return "FollowUpListResModel{" +
                "patientListModelList=" + patientListModelList +
                '}';
    }
}
