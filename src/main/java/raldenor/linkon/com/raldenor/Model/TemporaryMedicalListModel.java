package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.a.b;

import java.util.List;

/**
 * 功能描述：临时处方查询返回列表
 */
public class TemporaryMedicalListModel {

    @b(b = "jzlsh")
    private String symbol;//就诊流水号
    @b(b = "kh")
    private String patientCardNo;//诊疗卡号
    @b(b = "xm")
    private String patientName;//姓名
    @b(b = "yymc")
    private String hospitalName;//医院名称
    /**
     * Here the hospital code is keyed "yydm", not "yyljgdm" as merCode is in
     * RegistrationListModel.
     */
    @b(b = "yydm")
    private String merCode;//医院编码
    @b(b = "ysxm")
    private String doctorName;//开方医生姓名
    @b(b = "qrys")
    private String docName;//确认医生
    @b(b = "xyjjyy")
    private String auditBasis;//审核依据
    @b(b = "fyxg")
    private String effect;//发药效果
    @b(b = "jzrq")
    private String date; //就诊日期
    @b(b = "jzzdbm")
    private String resionCode; //就诊诊断编码
    @b(b = "jzzdmc")
    private String resionName;//就诊诊断名称
    @b(b = "xybz")
    private String needSign;//续方标志
    @b(b = "xyyy")
    private String continuedDrugCauses;//续方原因
    /**
     * Here reasion is keyed "jsrq", a date. The renewal reason sits in continuedDrugCauses under
     * "xyyy", the key RegistrationListModel puts on its own reasion.
     */
    @b(b = "jsrq")
    private String reasion; //接受日期

    @b(b = "cflb")
    private List<RecipeListModel> recipeList;//处方列表
}
