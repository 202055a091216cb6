package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 功能描述：临时处方查询返回列表
 */
public class TemporaryMedicalListModel {

    @JSONField(name = "jzlsh")
    private String symbol;//就诊流水号
    @JSONField(name = "kh")
    private String patientCardNo;//诊疗卡号
    @JSONField(name = "xm")
    private String patientName;//姓名
    @JSONField(name = "yymc")
    private String hospitalName;//医院名称
    /**
     * Here the hospital code is keyed "yydm", not "yyljgdm" as merCode is in
     * RegistrationListModel.
     */
    @JSONField(name = "yydm")
    private String merCode;//医院编码
    @JSONField(name = "ysxm")
    private String doctorName;//开方医生姓名
    @JSONField(name = "qrys")
    private String docName;//确认医生
    @JSONField(name = "xyjjyy")
    private String auditBasis;//审核依据
    @JSONField(name = "fyxg")
    private String effect;//发药效果
    @JSONField(name = "jzrq")
    private String date; //就诊日期
    @JSONField(name = "jzzdbm")
    private String resionCode; //就诊诊断编码
    @JSONField(name = "jzzdmc")
    private String resionName;//就诊诊断名称
    @JSONField(name = "xybz")
    private String needSign;//续方标志
    @JSONField(name = "xyyy")
    private String continuedDrugCauses;//续方原因
    /**
     * Here reasion is keyed "jsrq", a date. The renewal reason sits in continuedDrugCauses under
     * "xyyy", the key RegistrationListModel puts on its own reasion.
     */
    @JSONField(name = "jsrq")
    private String reasion; //接受日期

    @JSONField(name = "cflb")
    private List<RecipeListModel> recipeList;//处方列表
}
