/*
 * Holds one message row of a paged message-list response, filled by fastjson from JSON into
 * fifteen string fields and read back through plain getters and setters. MessageQueryResModel
 * carries a list of these under its notes key, so each element of that JSON array becomes one
 * instance. Nothing is parsed or checked here. Times, status codes and visibility flags stay as
 * the raw text the server sent, and any key missing from the JSON leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, which is itself serializable, so an
 * instance can go through Java serialization as a whole.
 */
public class MessageListQueryResModel implements Serializable {

    /**
     * dqsj : 当前时间
     * isvisible : 是否可见
     * sourceorgid : 源医疗机构id
     * sourcexm : 源姓名
     * targetbm : 目标部门
     * targetorgid : 目标医疗机构id
     * targettype : 目标类型
     * targetxm : 目标姓名
     * xxid : 消息id
     * xxlxone : 消息类型一级下拉项
     * xxlxtwo : 消息类型二级下拉项
     * xxnr : 消息内容
     * xxsj : 消息时间
     * xxzt : 消息状态
     * xxzti : 消息主题
     */

    @JSONField(name = "dqsj")
    private String dqsj;
    @JSONField(name = "isvisible")
    private String isvisible;
    @JSONField(name = "sourceorgid")
    private String sourceorgid;
    @JSONField(name = "sourcexm")
    private String sourcexm;
    @JSONField(name = "targetbm")
    private String targetbm;
    @JSONField(name = "targetorgid")
    private String targetorgid;
    @JSONField(name = "targettype")
    private String targettype;
    @JSONField(name = "targetxm")
    private String targetxm;
    @JSONField(name = "xxid")
    private String xxid;
    @JSONField(name = "xxlxone")
    private String xxlxone;
    @JSONField(name = "xxlxtwo")
    private String xxlxtwo;
    @JSONField(name = "xxnr")
    private String xxnr;
    /**
     * Message time, like the current time above, arrives as a string, so any sorting or comparing
     * must parse it first with the server's format.
     */
    @JSONField(name = "xxsj")
    private String xxsj;
    /**
     * Status is kept as raw text with no fixed set of values here, so callers comparing it must
     * match the server's exact string.
     */
    @JSONField(name = "xxzt")
    private String xxzt;
    @JSONField(name = "xxzti")
    private String xxzti;

    /**
     * The getters and setters below only read or write the backing field, with no trimming or null
     * checks, and fastjson calls the setters while parsing.
     */
    public String getDqsj() {
        return dqsj;
    }

    public String getIsvisible() {
        return isvisible;
    }

    public String getSourceorgid() {
        return sourceorgid;
    }

    public String getSourcexm() {
        return sourcexm;
    }

    public String getTargetbm() {
        return targetbm;
    }

    public String getTargetorgid() {
        return targetorgid;
    }

    public String getTargettype() {
        return targettype;
    }

    public String getTargetxm() {
        return targetxm;
    }

    public String getXxid() {
        return xxid;
    }

    public String getXxlxone() {
        return xxlxone;
    }

    public String getXxlxtwo() {
        return xxlxtwo;
    }

    public String getXxnr() {
        return xxnr;
    }

    public String getXxsj() {
        return xxsj;
    }

    public String getXxzt() {
        return xxzt;
    }

    public String getXxzti() {
        return xxzti;
    }

    public void setDqsj(String dqsj) {
        this.dqsj = dqsj;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    public void setSourceorgid(String sourceorgid) {
        this.sourceorgid = sourceorgid;
    }

    public void setSourcexm(String sourcexm) {
        this.sourcexm = sourcexm;
    }

    public void setTargetbm(String targetbm) {
        this.targetbm = targetbm;
    }

    public void setTargetorgid(String targetorgid) {
        this.targetorgid = targetorgid;
    }

    public void setTargettype(String targettype) {
        this.targettype = targettype;
    }

    public void setTargetxm(String targetxm) {
        this.targetxm = targetxm;
    }

    public void setXxid(String xxid) {
        this.xxid = xxid;
    }

    public void setXxlxone(String xxlxone) {
        this.xxlxone = xxlxone;
    }

    public void setXxlxtwo(String xxlxtwo) {
        this.xxlxtwo = xxlxtwo;
    }

    public void setXxnr(String xxnr) {
        this.xxnr = xxnr;
    }

    public void setXxsj(String xxsj) {
        this.xxsj = xxsj;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }

    public void setXxzti(String xxzti) {
        this.xxzti = xxzti;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from their declaration, starting with xxid and
        // xxnr, and a null field prints as the text null inside quotes, for example xxzt='null'.
        return "MessageListQueryResModel{" +
                "xxid='" + xxid + '\'' +
                ", xxnr='" + xxnr + '\'' +
                ", dqsj='" + dqsj + '\'' +
                ", xxzti='" + xxzti + '\'' +
                ", xxlxone='" + xxlxone + '\'' +
                ", xxlxtwo='" + xxlxtwo + '\'' +
                ", xxsj='" + xxsj + '\'' +
                ", xxzt='" + xxzt + '\'' +
                ", isvisible='" + isvisible + '\'' +
                ", sourceorgid='" + sourceorgid + '\'' +
                ", sourcexm='" + sourcexm + '\'' +
                ", targetorgid='" + targetorgid + '\'' +
                ", targetbm='" + targetbm + '\'' +
                ", targettype='" + targettype + '\'' +
                ", targetxm='" + targetxm + '\'' +
                '}';
    }
}
