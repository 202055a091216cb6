/*
 * Public-field JSON model holding six top-level strings and a jcxqlb list of DetatilEntity items,
 * each with three strings. Every field is bound to a same-named key by @JSONField.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CheckDetailEntity {
    @JSONField(name = "mzh")
    public String mzh;

    @JSONField(name = "xm")
    public String xm;

    @JSONField(name = "xb")
    public String xb;

    @JSONField(name = "nl")
    public String nl;

    @JSONField(name = "jcysxm")
    public String jcysxm;

    @JSONField(name = "jcksmc")
    public String jcksmc;

    /**
     * Has no initializer, so it stays null when unset. DetatilEntity is a non-static inner class,
     * so Java code needs an enclosing instance to create one.
     */
    @JSONField(name = "jcxqlb")
    public List<DetatilEntity> jcxqlb;

    public class DetatilEntity {

        @JSONField(name = "jcbw")
        public String jcbw;

        @JSONField(name = "jcjg")
        public String jcjg;

        @JSONField(name = "xqms")
        public String xqms;
    }
}
