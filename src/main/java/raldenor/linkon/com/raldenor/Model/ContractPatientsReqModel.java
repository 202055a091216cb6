/*
 * Patient-signing request whose public fields fastjson reads directly, with no accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ContractPatientsReqModel {

    @JSONField(name = "kh")
    public String kh;
    /**
     * As an int, sqrjs defaults to 0, and the same holds for qybz and qysc, so an unset value is
     * sent as 0 rather than omitted.
     */
    @JSONField(name = "sqrjs")
    public int sqrjs;
    @JSONField(name = "qybz")
    public int qybz;
    @JSONField(name = "qysc")
    public int qysc;
    @JSONField(name = "qyyy")
    public String qyyy;
    @JSONField(name = "userid")
    public String userid;
    @JSONField(name = "username")
    public String username;
    @JSONField(name = "yslb")
    public List<Doc> yslb;

    /**
     * Starts yslb as an empty ArrayList so callers can add Doc entries at once, and an untouched
     * list is written as [] instead of being left out.
     */
    public ContractPatientsReqModel() {
        yslb = new ArrayList<>();
    }

    @Override
    public String toString() {
        return "ContractPatientsReqModel{" +
                "kh='" + kh + '\'' +
                ", sqrjs=" + sqrjs +
                ", yslb=" + yslb +
                ", qybz=" + qybz +
                ", qysc=" + qysc +
                ", qyyy='" + qyyy + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
