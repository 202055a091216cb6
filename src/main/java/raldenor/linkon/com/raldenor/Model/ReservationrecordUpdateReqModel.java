/*
 * Carries the three values that identify a booking to change: the patient's card number, the
 * booking id and the number source. Each uses the JSON key RegistrationListModel uses for the same
 * value, so all three can be taken straight from a list entry. Accessors only store and return
 * values. toString prints them in the order hyNum, id, patientCardNo, which is the reverse of
 * declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe:功能描述：挂号信息修改
 */
public class ReservationrecordUpdateReqModel {

    @JSONField(name = "kh")
    private String patientCardNo;//患者诊疗卡号
    @JSONField(name = "yyid")
    private String id; //约号id
    @JSONField(name = "hybm")
    private String hyNum; //号源代码

    public String getHyNum() {
        return hyNum;
    }

    public String getId() {
        return id;
    }

    public String getPatientCardNo() {
        return patientCardNo;
    }

    public void setHyNum(String hyNum) {
        this.hyNum = hyNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientCardNo(String patientCardNo) {
        this.patientCardNo = patientCardNo;
    }

    @Override
    public String toString() {
        return "ReservationrecordUpdateReqModel{" +
                "hyNum='" + hyNum + '\'' +
                ", id='" + id + '\'' +
                ", patientCardNo='" + patientCardNo + '\'' +
                '}';
    }
}
