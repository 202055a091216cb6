/*
 * Holds one entry of three String fields, cdid, cdname and cdenname, each bound to the same-named
 * JSON key by @JSONField and exposed through getters and setters. Nothing validates or defaults
 * them, so any may be null. toString prints all three in declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChronicDiseaseListModel {

    @JSONField(name = "cdid")
    private String cdid;

    @JSONField(name = "cdname")
    private String cdname;

    @JSONField(name = "cdenname")
    private String cdenname;

    public String getCdenname() {
        return cdenname;
    }

    public String getCdid() {
        return cdid;
    }

    public String getCdname() {
        return cdname;
    }

    public void setCdenname(String cdenname) {
        this.cdenname = cdenname;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public void setCdname(String cdname) {
        this.cdname = cdname;
    }

    @Override
    public String toString() {
        return "ChronicDiseaseListModel{" +
                "cdid='" + cdid + '\'' +
                ", cdname='" + cdname + '\'' +
                ", cdenname='" + cdenname + '\'' +
                '}';
    }
}
