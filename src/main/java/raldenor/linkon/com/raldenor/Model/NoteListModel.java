/*
 * Holds one message row of the notes-list response, filled by fastjson from JSON into seventeen
 * string fields. NotesResModel holds a list of these under notes, and each JSON array element
 * becomes one instance. Compared with MessageListQueryResModel, it adds a source department, a
 * source type and a clearing-date pair, and it has no sourcexm or targetxm fields. Values stay as
 * raw text, and no field is parsed or defaulted.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Does not implement Serializable, unlike MessageListQueryResModel, so an instance cannot go
 * through Java serialization as is.
 */
public class NoteListModel {

    /**
     * xxid : 消息id
     * xxnr : 消息内容
     * dqsj : 当前时间
     * xxzti : 消息主题
     * xxlxtwo : 消息类型二级下拉项
     * xxsj : 消息时间
     * xxzt : 消息状态
     * isvisible : 是否可见
     * qsdqsj : 起始点清除日期
     * jzdqsj : 截至点清除日期
     * sourceorgid : 源医疗机构id
     * targetorgid : 目标医疗机构id
     * targetbm : 目标部门
     * targettype : 目标类型
     */

    @JSONField(name = "xxid")
    private String xxid;
    @JSONField(name = "xxnr")
    private String xxnr;
    @JSONField(name = "dqsj")
    private String dqsj;
    @JSONField(name = "xxzti")
    private String xxzti;
    @JSONField(name = "xxlxtwo")
    private String xxlxtwo;
    /**
     * xxlxone is filled and printed here although the comment block above does not list it. In the
     * other message classes it is the first-level type paired with xxlxtwo.
     */
    @JSONField(name = "xxlxone")
    private String xxlxone;
    @JSONField(name = "xxsj")
    private String xxsj;
    @JSONField(name = "xxzt")
    private String xxzt;
    @JSONField(name = "isvisible")
    private String isvisible;
    /**
     * qsdqsj and jzdqsj form a start and end pair. Both are plain strings, so any range check has
     * to parse them in the server's date format.
     */
    @JSONField(name = "qsdqsj")
    private String qsdqsj;
    @JSONField(name = "jzdqsj")
    private String jzdqsj;
    @JSONField(name = "sourceorgid")
    private String sourceorgid;
    /**
     * sourcebm and sourcetype are read from JSON and printed by toString, although the comment
     * block above lists neither.
     */
    @JSONField(name = "sourcebm")
    private String sourcebm;
    @JSONField(name = "sourcetype")
    private String sourcetype;
    @JSONField(name = "targetorgid")
    private String targetorgid;
    @JSONField(name = "targetbm")
    private String targetbm;
    @JSONField(name = "targettype")
    private String targettype;

    /**
     * The accessors only get or set the backing field. fastjson calls the setters while parsing,
     * so a key absent from the JSON leaves its field null.
     */
    public String getDqsj() {
        return dqsj;
    }

    public String getIsvisible() {
        return isvisible;
    }

    public String getJzdqsj() {
        return jzdqsj;
    }

    public String getQsdqsj() {
        return qsdqsj;
    }

    public String getSourcebm() {
        return sourcebm;
    }

    public String getSourceorgid() {
        return sourceorgid;
    }

    public String getSourcetype() {
        return sourcetype;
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

    public void setJzdqsj(String jzdqsj) {
        this.jzdqsj = jzdqsj;
    }

    public void setQsdqsj(String qsdqsj) {
        this.qsdqsj = qsdqsj;
    }

    public void setSourcebm(String sourcebm) {
        this.sourcebm = sourcebm;
    }

    public void setSourceorgid(String sourceorgid) {
        this.sourceorgid = sourceorgid;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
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
        // Prints every field in declaration order, and a null shows as the text null inside
        // quotes.
        return "NoteListModel{" +
                "xxid='" + xxid + '\'' +
                ", xxnr='" + xxnr + '\'' +
                ", dqsj='" + dqsj + '\'' +
                ", xxzti='" + xxzti + '\'' +
                ", xxlxtwo='" + xxlxtwo + '\'' +
                ", xxlxone='" + xxlxone + '\'' +
                ", xxsj='" + xxsj + '\'' +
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
                '}';
    }
}
