/*
 * Address record for a drug store, with nine public string fields bound to same-named JSON keys.
 * It implements Serializable so Java serialization can carry it.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * <br>Description: 药店
 */
public class DrugStoreResModel implements Serializable {
    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
     * removing a field makes copies serialized before the change fail to deserialize.
     */
    @JSONField(name = "clinddressid")
    public String clinddressid;
    @JSONField(name = "sheng")
    public String sheng;
    @JSONField(name = "shengbm")
    public String shengbm;
    @JSONField(name = "shi")
    public String shi;
    @JSONField(name = "shibm")
    public String shibm;
    @JSONField(name = "xian")
    public String xian;
    @JSONField(name = "xianbm")
    public String xianbm;
    @JSONField(name = "xxdz")
    public String xxdz;
    @JSONField(name = "yb" )
    public String yb;

    @Override
    public String toString() {
        return "DrugStoreResModel{" +
                "clinddressid='" + clinddressid + '\'' +
                ", sheng='" + sheng + '\'' +
                ", shengbm='" + shengbm + '\'' +
                ", shi='" + shi + '\'' +
                ", shibm='" + shibm + '\'' +
                ", xian='" + xian + '\'' +
                ", xianbm='" + xianbm + '\'' +
                ", xxdz='" + xxdz + '\'' +
                ", yb='" + yb + '\'' +
                '}';
    }
}
