/*
 * Holds four String fields that fastjson reads and writes under the keys yymc, ysgh, ysxm and
 * ysyljgdm, each bound through @JSONField, so the Java names do not appear in the JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

//医生信息对象
public class PractitionerlReqModel {
    @JSONField(name = "yymc")
    private String hospitalName;
    @JSONField(name = "ysgh")
    private String docNum;
    @JSONField(name = "ysxm")
    private String docName;
    /**
     * Bound to "ysyljgdm", which differs from the "yljgdm" key used for similar fields in the
     * other models.
     */
    @JSONField(name = "ysyljgdm")
    private String merNum;

    public String getDocName() {
        return docName;
    }

    public String getDocNum() {
        return docNum;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getMerNum() { return merNum; }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setMerNum(String merNum) { this.merNum = merNum; }

    @Override
    public String toString() {
        // Prints merNum first, ahead of the declaration order.
        return "PractitionerlReqModel{" +
                "merNum='" + merNum + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", docNum='" + docNum + '\'' +
                ", docName='" + docName + '\'' +
                '}';
    }
}
