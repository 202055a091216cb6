/*
 * Receives the response to the unconfirmed-prescription query: three identifying strings plus a
 * list read from the JSON array under "jzlist". fastjson uses the list's declared element type to
 * build each TemporaryMedicalListModel. When the key is missing, the list stays null rather than
 * empty, so callers must check before iterating.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 待确认处方单
 *
 */
public class UnconfirmRecipesResModel {
    @JSONField(name = "gh")
    private String doctorNum;//工号
    @JSONField(name = "ddbsf")
    private String orderNo;//订单号码
    @JSONField(name = "yljgdm")
    private String merCode;//医院编码
    @JSONField(name = "jzlist")
    private List<TemporaryMedicalListModel> list;

    public String getDoctorNum() {
        return doctorNum;
    }

    public List<TemporaryMedicalListModel> getList() {
        return list;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setList(List<TemporaryMedicalListModel> list) {
        this.list = list;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        // The list part is printed through List.toString, which calls toString on each element in
        // order.
        return "UnconfirmRecipesResModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", merCode='" + merCode + '\'' +
                ", list=" + list +
                '}';
    }
}
