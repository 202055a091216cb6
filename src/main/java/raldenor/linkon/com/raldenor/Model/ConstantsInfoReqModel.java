/*
 * Request bean naming a doctor, an institution and a constant group, read by fastjson through the
 * accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConstantsInfoReqModel {
    @JSONField(name = "gh")
    private String docId;
    @JSONField(name = "yljgdm")
    private String merCode;
    /**
     * The Java name id maps to the JSON key "groupid", which is the same key the constant result
     * models use for their group.
     */
    @JSONField(name = "groupid")
    private String id;

    public String getDocId() {
        return docId;
    }

    public String getId() {
        return id;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    @Override
    public String toString() {
        return "ConstantsInfoReqModel{" +
                "docId='" + docId + '\'' +
                ", merCode='" + merCode + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
