/*
 * Represents one row of a visit-history list, mapped to and from JSON by fastjson, with each field
 * bound by @JSONField to a short key and reached only through its getter and setter. All values,
 * including the visit time, stay as strings, so sorting or comparing rows by time depends on the
 * string format that arrives in the JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 历史就诊记录列表Model
 *
 */
public class HisListModel {

    @JSONField(name = "yljgdm")
    private String merchCode;//机构代码

    @JSONField(name = "yljgmc")
    private String merchName;//机构名称

    /**
     * cardNo is a String, so a card number such as "00123" keeps its leading zeros through the
     * round trip, which a numeric field would drop.
     */
    @JSONField(name = "kh")
    private String cardNo;//就诊卡号

    @JSONField(name = "ysgh")
    private String docNum;//编码

    @JSONField(name = "ysxm")
    private String docName;//名称

    /**
     * jzTime is bound to the key "jsksrq", which does not follow the field name, so a rename of
     * the field must keep this annotation pairing intact.
     */
    @JSONField(name = "jsksrq")
    private String  jzTime;//就诊时间

    @JSONField(name = "jzlsh")
    private String  serialNo;//就诊流水号

    @JSONField(name = "jzlx")
    private String  type;//就诊类型

    /**
     * jzksName, jzNum and jzName map to "jzksmc", "jzzdbm" and "jzzdmc" and are read and written
     * like the other fields.
     */
    @JSONField(name = "jzksmc")
    private String  jzksName;

    @JSONField(name = "jzzdbm")
    private String  jzNum;
    @JSONField(name = "jzzdmc")
    private String  jzName;


    public String getMerchCode() {
        return merchCode;
    }

    public String getMerchName() {
        return merchName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDocNum() {
        return docNum;
    }

    public String getDocName() {
        return docName;
    }

    public String getJzTime() {
        return jzTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getType() {
        return type;
    }

    public String getJzksName() {
        return jzksName;
    }

    public String getJzNum() {
        return jzNum;
    }



    public String getJzName() {
        return jzName;
    }

    public void setMerchCode(String merchCode) {
        this.merchCode = merchCode;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setJzTime(String jzTime) {
        this.jzTime = jzTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setJzksName(String jzksName) {
        this.jzksName = jzksName;
    }

    public void setJzNum(String jzNum) {
        this.jzNum = jzNum;
    }

    public void setJzName(String jzName) {
        this.jzName = jzName;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' in quotes, for example cardNo='null', so an unset value and
        // the string "null" cannot be told apart in a log line.
        return "HisListModel{" +
                "merchCode='" + merchCode + '\'' +
                ", merchName='" + merchName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", docNum='" + docNum + '\'' +
                ", docName='" + docName + '\'' +
                ", jzTime='" + jzTime + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", type='" + type + '\'' +
                ", jzksName='" + jzksName + '\'' +
                ", jzNum='" + jzNum + '\'' +
                ", docName='" + docName + '\'' +
                ", jzName='" + jzName + '\'' +
                '}';
    }
}
