/*
 * Holds one delivery-address record, with public fields mapped to JSON keys by fastjson
 * annotations. The Chinese notes beside the fields name what they hold. The class has no
 * accessors, so callers read and assign the fields directly. It implements Serializable, and every
 * field is a String or an int, so instances can go through Java object serialization. The toString
 * method prints the values for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ExpressinfosResModel implements Serializable{
    @JSONField(name = "kh")
    public String kh; //卡号
    @JSONField(name = "lxdh")
    public String lxdh; //联系电话
    @JSONField(name = "lxr")
    public String lxr; //联系人
    @JSONField(name = "xxdz")
    public String xxdz; //详细地址

    @JSONField(name = "sheng")
    public String sheng; //省
    @JSONField(name = "shi")
    public String shi; //市
    @JSONField(name = "xian")
    public String xian; //县
    @JSONField(name = "yb")
    public String yb; //邮编,邮政编码

    @JSONField(name = "expressed")
    public String expressed;
    @JSONField(name = "expressid")
    public String expressid; //地址id
    /**
     * The fields istaken and isdefault are ints. A record whose JSON omits either key reads as 0,
     * just like one that sends 0.
     */
    @JSONField(name = "istaken")
    public int istaken;
    @JSONField(name = "isdefault")
    public int isdefault;
    @JSONField(name = "shengbm")
    public String shengbm; //省编码
    @JSONField(name = "shibm")
    public String shibm; //市编码
    @JSONField(name = "xianbm")
    public String xianbm; //县编码

    /**
     * String values are wrapped in single quotes and the two int fields are printed bare. The
     * field order here differs from the declaration order above.
     */
    @Override
    public String toString() {
        return "ExpressinfosResModel{" +
                "expressid='" + expressed + '\'' +
                ", kh='" + kh + '\'' +
                ", yb='" + yb + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", lxr='" + lxr + '\'' +
                ", istaken=" + istaken +
                ", isdefault=" + isdefault +
                ", sheng='" + sheng + '\'' +
                ", shengbm='" + shengbm + '\'' +
                ", shi='" + shi + '\'' +
                ", shibm='" + shibm + '\'' +
                ", xian='" + xian + '\'' +
                ", xianbm='" + xianbm + '\'' +
                ", xxdz='" + xxdz + '\'' +
                '}';
    }
}
