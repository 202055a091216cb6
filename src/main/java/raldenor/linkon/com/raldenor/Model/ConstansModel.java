/*
 * Holds one constant entry as four public strings bound to same-named JSON keys.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConstansModel {

    @JSONField(name = "cnname")
    public String cnname;
    @JSONField(name = "contantsname")
    public String contantsname;
    @JSONField(name = "groupid")
    public String groupid;
    @JSONField(name = "groupname")
    public String groupname;

    /**
     * Returns cnname alone, so anything that shows these objects through toString displays just
     * that name, or null when it is unset.
     */
    @Override
    public String toString() {
        return cnname;
    }
}
