package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One patient entry inside a fee list. kh and xm land in cardNo and name. Amounts stay strings
 * here, and the prescriptions come from cflb.
 */
public class FeeListPatientModel {
    @JSONField(name = "jzlsh")
    private String jzlsh;
    @JSONField(name = "jzsj")
    private String jzsj;
    @JSONField(name = "yljgdm")
    private String yljgdm;
    @JSONField(name = "yljgmc")
    private String yljgmc;
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "xm")
    private String name;
    @JSONField(name = "ksmc")
    private String ksmc;
    @JSONField(name = "ysxm")
    private String ysxm;
    @JSONField(name = "ypje")
    private String ypje;
    @JSONField(name = "ybwzf")
    private String ybwzf;
    @JSONField(name = "ybnzf")
    private String ybnzf;
    @JSONField(name = "ybzf")
    private String ybzf;
    @JSONField(name = "cflb")
    private List<RecipeListModel> cflb;
}
