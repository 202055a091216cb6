/*
 * Holds one record in public String fields, each bound by @JSONField to a JSON key equal to its
 * own name, so renaming a field keeps its key. It implements Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * makes copies serialized earlier unreadable.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

//就诊记录对象
public class RecordListModel implements Serializable {

    /**
     * There is no constructor or accessor, so code reads and writes these fields directly.
     */
    @JSONField(name = "yyxh")
    public String yyxh;
    @JSONField(name = "hybm")
    public String hybm;
    @JSONField(name = "xb")
    public String xb;
    @JSONField(name = "kh")
    public String kh;
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "xm")
    public String xm;
    @JSONField(name = "age")
    public String age;
    @JSONField(name = "sblx")
    public String sblx;
    @JSONField(name = "qxr")
    public String qxr;
    /**
     * sjhm and SJHM below are separate fields under keys that differ only in case, and each holds
     * its own value.
     */
    @JSONField(name = "sjhm")
    public String sjhm;
    @JSONField(name = "hyrq")
    public String hyrq;
    @JSONField(name = "zrysmc")
    public String zrysmc;
    @JSONField(name = "zrmobile")
    public String zrmobile;
    @JSONField(name = "zryljgdm")
    public String zryljgdm;
    @JSONField(name = "zryljgmc")
    public String zryljgmc;
    @JSONField(name = "zrgh")
    public String zrgh;
    @JSONField(name = "zryyksmc")
    public String zryyksmc;
    @JSONField(name = "zzrq")
    public String zzrq;
    @JSONField(name = "zzyy")
    public String zzyy;
    @JSONField(name = "zzbz")
    public String zzbz;
    @JSONField(name = "zzlx")
    public String zzlx;
    @JSONField(name = "zzmd")
    public String zzmd;
    @JSONField(name = "zzid")
    public String zzid;
    @JSONField(name = "bqjj")
    public String bqjj;
    @JSONField(name = "dqzd")
    public String dqzd;
    /**
     * Uppercase counterpart of sjhm, set and read independently of it.
     */
    @JSONField(name = "SJHM")
    public String SJHM;
    @JSONField(name = "zcxm")
    public String zcxm;
    @JSONField(name = "zcyljgmc")
    public String zcyljgmc;
    @JSONField(name = "mblx")
    public String mblx;
    @JSONField(name = "kssj")
    public String kssj;
    @JSONField(name = "jssj")
    public String jssj;
}
