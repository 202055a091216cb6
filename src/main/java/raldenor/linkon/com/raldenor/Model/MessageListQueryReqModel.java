/*
 * Collects the filters for a message-list query: single values for type, category, status, subject
 * and visibility, source and target identifiers, two time ranges, and the list forms xxlxoneList
 * and xxlxtwoList. Every field is bound by @JSONField to a key equal to its own name, so the JSON
 * keys match the Java names, and all access goes through the getters and setters. Under fastjson's
 * default settings, null fields are left out on serialization, so a caller sets only the filters
 * it wants.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息列表查询请求Model
 *
 */
public class MessageListQueryReqModel {


    //"xxlxone": "消息类型", (*******)医生健康助手(B)    o端微信(A)扫描
    @JSONField(name = "xxlxone")
    private String xxlxone;
    //"sourcetype": "来源类型", (*******)医生端（家签医生端）(D)    患者端（手机APP端）(A)
    @JSONField(name = "sourcetype")
    private String sourcetype;
    //"sourceorgid": "来源医疗机构代码",
    @JSONField(name = "sourceorgid")
    private String sourceorgid;
    //"sourcebm": "来源科室或医生代码",
    @JSONField(name = "sourcebm")
    private String sourcebm;


    //"xxlxtwo": "消息类别", (*******)会议邀请（用）请求邀请（C）    任务预约(A)
    @JSONField(name = "xxlxtwo")
    private String xxlxtwo;

    //"targettype": "目标类型", (*******)医生端（家签医生端）(D)    患者端(A)
    @JSONField(name = "targettype")
    private String targettype;
    //"targetorgid": "目标医疗机构代码",
    @JSONField(name = "targetorgid")
    private String targetorgid;
    //"targetbm": "目标科室代码",
    @JSONField(name = "targetbm")
    private String targetbm;

    //START
    //"xxzt": "消息状态", (*******)
    @JSONField(name = "xxzt")
    private String xxzt;
    //"qsxxsj": "起始消息时间",
    @JSONField(name = "qsxxsj")
    private String qsxxsj;
    //"qsdqsj": "起始当前时间",
    @JSONField(name = "qsdqsj")
    private String qsdqsj;

    //"xxzti": "消息主题", 就诊申请 /面诊申请
    @JSONField(name = "xxzti")
    private String xxzti;


    //"jzxxsj": "截止消息时间",
    @JSONField(name = "jzxxsj")
    private String jzxxsj;
    //"jzdqsj": "截止当前时间",
    @JSONField(name = "jzdqsj")
    private String jzdqsj;
    //"isvisible": "是否展示", (*******)可见（1）    不可见（0）
    @JSONField(name = "isvisible")
    private String isvisible;
    //END

    //"xxlxoneList": "消息类型List",
    @JSONField(name = "xxlxoneList")
    private List<String> xxlxoneList;

    //"xxlxtwoList": "消息类别List",
    @JSONField(name = "xxlxtwoList")
    private List<String> xxlxtwoList;

    /**
     * xxzti is a plain string; nothing in this class limits it to particular subject values.
     */
    public String getXxzti() {
        return xxzti;
    }

    public void setXxzti(String xxzti) {
        this.xxzti = xxzti;
    }

    /**
     * Returns the list object held by the field itself, not a copy, so changes made through the
     * returned list show up in this request.
     */
    public List<String> getXxlxoneList() {
        return xxlxoneList;
    }

    /**
     * Stores the caller's list reference directly. A list changed after this call is serialized in
     * its changed state, and passing null leaves the key out under fastjson's default settings.
     */
    public void setXxlxoneList(List<String> xxlxoneList) {
        this.xxlxoneList = xxlxoneList;
    }

    public List<String> getXxlxtwoList() {
        return xxlxtwoList;
    }

    /**
     * xxlxtwoList behaves like xxlxoneList: the same list object that is stored is also returned.
     */
    public void setXxlxtwoList(List<String> xxlxtwoList) {
        this.xxlxtwoList = xxlxtwoList;
    }

    /**
     * The single value xxlxone and the list xxlxoneList are separate fields, so setting one does
     * not change the other and a request can carry both.
     */
    public String getXxlxone() {
        return xxlxone;
    }

    public void setXxlxone(String xxlxone) {
        this.xxlxone = xxlxone;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getSourceorgid() {
        return sourceorgid;
    }

    /**
     * The source fields sourcetype, sourceorgid and sourcebm mirror the target fields targettype,
     * targetorgid and targetbm. Each is set on its own, and nothing checks that a group is
     * complete.
     */
    public void setSourceorgid(String sourceorgid) {
        this.sourceorgid = sourceorgid;
    }

    public String getSourcebm() {
        return sourcebm;
    }

    public void setSourcebm(String sourcebm) {
        this.sourcebm = sourcebm;
    }

    public String getXxlxtwo() {
        return xxlxtwo;
    }

    public void setXxlxtwo(String xxlxtwo) {
        this.xxlxtwo = xxlxtwo;
    }

    public String getTargettype() {
        return targettype;
    }

    public void setTargettype(String targettype) {
        this.targettype = targettype;
    }

    public String getTargetorgid() {
        return targetorgid;
    }

    public void setTargetorgid(String targetorgid) {
        this.targetorgid = targetorgid;
    }

    public String getTargetbm() {
        return targetbm;
    }

    public void setTargetbm(String targetbm) {
        this.targetbm = targetbm;
    }

    public String getXxzt() {
        return xxzt;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }

    /**
     * qsxxsj pairs with jzxxsj, and qsdqsj pairs with jzdqsj. All four are strings, so their
     * format and the order of start before end are left to the caller.
     */
    public String getQsxxsj() {
        return qsxxsj;
    }

    public void setQsxxsj(String qsxxsj) {
        this.qsxxsj = qsxxsj;
    }

    public String getQsdqsj() {
        return qsdqsj;
    }

    public void setQsdqsj(String qsdqsj) {
        this.qsdqsj = qsdqsj;
    }

    public String getJzxxsj() {
        return jzxxsj;
    }

    public void setJzxxsj(String jzxxsj) {
        this.jzxxsj = jzxxsj;
    }

    public String getJzdqsj() {
        return jzdqsj;
    }

    public void setJzdqsj(String jzdqsj) {
        this.jzdqsj = jzdqsj;
    }

    /**
     * isvisible is a String, so the flag is sent as a quoted "1" or "0" rather than as a number or
     * boolean.
     */
    public String getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    @Override
    public String toString() {
        // Nulls print as 'null' in quotes, for example xxzti='null', and the list is printed
        // through its own toString inside the quotes.
        return "MessageListQueryReqModel{" +
                "xxzti='" + xxzti + '\'' +
                ", xxlxone='" + xxlxone + '\'' +
                ", xxlxtwo='" + xxlxtwo + '\'' +
                ", qsxxsj='" + qsxxsj + '\'' +
                ", jzxxsj='" + jzxxsj + '\'' +
                ", xxzt='" + xxzt + '\'' +
                ", isvisible='" + isvisible + '\'' +
                ", qsdqsj='" + qsdqsj + '\'' +
                ", jzdqsj='" + jzdqsj + '\'' +
                ", sourceorgid='" + sourceorgid + '\'' +
                ", sourcebm='" + sourcebm + '\'' +
                ", sourcetype='" + sourcetype + '\'' +
                ", targetorgid='" + targetorgid + '\'' +
                ", targetbm='" + targetbm + '\'' +
                ", targettype='" + targettype + '\'' +
                ", setXxlxoneList='" + getXxlxoneList() + '\'' +
                '}';
    }
}
