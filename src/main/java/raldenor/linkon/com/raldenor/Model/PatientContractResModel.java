/*
 * Holds two text values and a list of SignDoctorListModel that fastjson parses from the keys mblx,
 * qyzt and qyyslb. The list is stored and returned by reference, so edits made through the getter
 * change this object.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PatientContractResModel {
    @JSONField(name = "mblx")
    private String mblx;
    @JSONField(name = "qyzt")
    private String qyzt;
    /**
     * A missing qyyslb key leaves this null rather than empty, so callers that iterate it must
     * check for null first.
     */
    @JSONField(name = "qyyslb")
    private List<SignDoctorListModel> qyyslb;

    public String getMblx() {
        return mblx;
    }

    public List<SignDoctorListModel> getQyyslb() {
        return qyyslb;
    }

    public String getQyzt() {
        return qyzt;
    }

    public void setMblx(String mblx) {
        this.mblx = mblx;
    }

    public void setQyyslb(List<SignDoctorListModel> qyyslb) {
        this.qyyslb = qyyslb;
    }

    public void setQyzt(String qyzt) {
        this.qyzt = qyzt;
    }

    @Override
    public String toString() {
        return "PatientContractResModel{" +
                "mblx='" + mblx + '\'' +
                ", qyzt='" + qyzt + '\'' +
                ", qyyslb=" + qyyslb +
                '}';
    }

}
