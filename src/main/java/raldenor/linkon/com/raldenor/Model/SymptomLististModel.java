/*
 * One body-part symptom entry of the common-symptoms list, holding id, name, type, body-part name
 * and group name as strings. Each @JSONField key equals its field name, so the annotations fix the
 * JSON names even if a field is renamed. Accessors store and return values unchanged, and toString
 * prints all five.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe：功能描述：常见症状下部位列表
 */
public class SymptomLististModel {

    @JSONField(name = "snId")
    private String snId;
    @JSONField(name = "snName")
    private String snName;
    @JSONField(name = "snType")
    private String snType;
    /**
     * Body-part and group names are carried on each entry. The class does no grouping, sorting or
     * lookup of its own.
     */
    @JSONField(name = "cyBodyPartName")
    private String cyBodyPartName;
    @JSONField(name = "cyGroupName")
    private String cyGroupName;

    public String getCyBodyPartName() {
        return cyBodyPartName;
    }

    public String getCyGroupName() {
        return cyGroupName;
    }

    public String getSnId() {
        return snId;
    }

    public String getSnName() {
        return snName;
    }

    public String getSnType() {
        return snType;
    }

    public void setCyBodyPartName(String cyBodyPartName) {
        this.cyBodyPartName = cyBodyPartName;
    }

    public void setCyGroupName(String cyGroupName) {
        this.cyGroupName = cyGroupName;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public void setSnName(String snName) {
        this.snName = snName;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }

    @Override
    public String toString() {
        return "SymptomLististModel{" +
                "snId='" + snId + '\'' +
                ", snName='" + snName + '\'' +
                ", snType='" + snType + '\'' +
                ", cyBodyPartName='" + cyBodyPartName + '\'' +
                ", cyGroupName='" + cyGroupName + '\'' +
                '}';
    }
}
