/*
 * Builds a request that pairs a doctor's number, a visit serial number, an institution code, the
 * patient's identity number and insurance type and card with a list of DetailListModel rows.
 * fastjson writes each field under its annotated key, and here the Java names differ from the wire
 * names. Scalar values are strings sent exactly as set, and under fastjson's default a null detail
 * list is left out of the JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OperationReqModel {
    /** 工号 */
    @JSONField(name = "gh")
    private String doctorNum;

    /** 就诊流水号 */
    @JSONField(name = "Jzlsh")
    private String serialNo;

    /** 医疗机构代码 */
    @JSONField(name = "yljgdm")
    private String merCode;

    /** 身份证号 */
    @JSONField(name = "sfzh")
    private String id;

    /** 医保类型 */
    @JSONField(name = "yblx")
    private String type;

    /** 医保卡号 */
    @JSONField(name = "ybkh")
    private String cardNo;

    /** 明细 */
    @JSONField(name = "detailList")
    private List<DetailListModel> detailList;

    /**
     * The accessors run in alphabetical order of the Java names, not field order. getSerialNo's
     * field maps to the key Jzlsh, the only key here with a capital first letter, which the
     * annotation must keep exactly.
     */
    public String getCardNo() {
        return cardNo;
    }

    public List<DetailListModel> getDetailList() {
        return detailList;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public String getId() {
        return id;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getType() {
        return type;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDetailList(List<DetailListModel> detailList) {
        this.detailList = detailList;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the Java names with merCode before serialNo, and prints the detail list through
        // each row's own toString.
        return "OperationReqModel{" +
                "doctorNum='" + doctorNum + '\'' +
                ", merCode='" + merCode + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", detailList=" + detailList +
                '}';
    }
}
