/*
 * Holds a set of string fields and a list of AssayEntity rows, all public and bound to JSON keys
 * by fastjson annotations; code reads and writes the fields directly, since there are no
 * accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AssayDetailEntity {

    @JSONField(name = "xm")
    public String xm;
    @JSONField(name = "bbzl")
    public String bbzl;
    @JSONField(name = "xb")
    public String xb;
    @JSONField(name = "nl")
    public String nl;
    @JSONField(name = "ksmc")
    public String ksmc;
    @JSONField(name = "bbbh")
    public String bbbh;
    @JSONField(name = "mzh")
    public String mzh;
    @JSONField(name = "zdmc")
    public String zdmc;
    @JSONField(name = "jymc")
    public String jymc;
    @JSONField(name = "sjysxm")
    public String sjysxm;
    @JSONField(name = "jyxqlb")
    public List<AssayEntity> jyxqlb;

    /**
     * A non-static inner class, so each AssayEntity holds a reference to an enclosing
     * AssayDetailEntity, and outside code must create one as detail.new AssayEntity().
     */
    public class AssayEntity {
        @JSONField(name = "jyxmmc")
        public String jyxmmc;

        public AssayEntity() {

        }

        @JSONField(name = "jyjg")
        public String jyjg;
        @JSONField(name = "ckfw")
        public String ckfw;
        @JSONField(name = "dw")
        public String dw;
    }
}
