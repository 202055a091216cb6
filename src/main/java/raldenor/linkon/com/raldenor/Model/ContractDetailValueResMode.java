/*
 * One indicator row holding names, a value, a unit and a target, all as strings under same-named
 * JSON keys, and used for the core, patient and target lists of ContractDetailResMode.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContractDetailValueResMode {
    @JSONField(name = "normname")
    private String normname;
    @JSONField(name = "normenname")
    private String normenname;
    /**
     * normvalue and targetvalue are text, so comparing a reading to its target means parsing both.
     * A blank or non-numeric value fails to parse and must be handled by the caller.
     */
    @JSONField(name = "normvalue")
    private String normvalue;
    /**
     * normunit is kept apart from normvalue, so a display that joins them has to add the unit
     * itself.
     */
    @JSONField(name = "normunit")
    private String normunit;
    @JSONField(name = "targetvalue")
    private String targetvalue;

    public String getNormenname() {
        return normenname;
    }

    public String getNormname() {
        return normname;
    }

    public String getNormunit() {
        return normunit;
    }

    public String getNormvalue() {
        return normvalue;
    }

    public String getTargetvalue() {
        return targetvalue;
    }

    public void setNormenname(String normenname) {
        this.normenname = normenname;
    }

    public void setNormname(String normname) {
        this.normname = normname;
    }

    public void setNormunit(String normunit) {
        this.normunit = normunit;
    }

    public void setNormvalue(String normvalue) {
        this.normvalue = normvalue;
    }

    public void setTargetvalue(String targetvalue) {
        this.targetvalue = targetvalue;
    }

    @Override
    public String toString() {
        return "ContractDetailValueResMode{" +
                "normname='" + normname + '\'' +
                ", normenname='" + normenname + '\'' +
                ", normvalue='" + normvalue + '\'' +
                ", normunit='" + normunit + '\'' +
                ", targetvalue='" + targetvalue + '\'' +
                '}';
    }
}
