/*
 * Result row for one constant, carrying the same four keys as ConstansModel but as private fields
 * behind accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConstantsInfoResListModel {

    @JSONField(name = "contantsname")
    private String contantsname;
    @JSONField(name = "cnname")
    private String cnname;
    @JSONField(name = "groupid")
    private String groupid;
    @JSONField(name = "groupname")
    private String groupname;

    /**
     * Every value comes back as a String, so a group id used as a number must be parsed by the
     * caller, and any key missing from the JSON leaves its field null.
     */
    public String getCnname() {
        return cnname;
    }

    public String getContantsname() {
        return contantsname;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public void setContantsname(String contantsname) {
        this.contantsname = contantsname;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    /**
     * Unlike ConstansModel, prints all four fields under their Java names instead of just cnname.
     */
    @Override
    public String toString() {
        return "ConstantsInfoResListModel{" +
                "contantsname='" + contantsname + '\'' +
                ", cnname='" + cnname + '\'' +
                ", groupid='" + groupid + '\'' +
                ", groupname='" + groupname + '\'' +
                '}';
    }
}
