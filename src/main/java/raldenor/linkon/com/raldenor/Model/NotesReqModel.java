/*
 * Carries the filter and paging values for a notes query, and fastjson writes each field under its
 * annotated key. Callers fill only the filters they need through setters. Under fastjson's
 * default, null fields are left out of the JSON, so an unset filter is simply absent. Every value,
 * page numbers included, is a string the caller formats. Two filters come as start and end pairs,
 * one for message time and one for clearing date.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class NotesReqModel {

    /**
     * page : 页码
     * pageSize : 每页显示条数
     * xxzti : 消息主题
     * xxlxone : 消息一级下拉项
     * xxlxtwo : 消息二级下拉项
     * qsxxsj : 起始点消息时间
     * jzxxsj : 截至点消息时间
     * xxzt : 消息状态
     * isvisible : 是否可见
     * qsdqsj : 起始点清除日期
     * jzdqsj : 截至点清除日期
     * sourceorgid : 源医疗机构id
     * sourcebm : 源部门
     * sourcetype : 源类型
     * targetorgid : 目标医疗机构id
     * targetbm : 目标部门
     * targettype : 目标类型
     */

    @JSONField(name = "page")
    private String page;
    /**
     * page and pageSize are strings. For example, page 2 with ten rows per page is sent as the
     * text values "2" and "10", and nothing here rejects zero, negative or non-numeric text.
     */
    @JSONField(name = "pageSize")
    private String pageSize;
    @JSONField(name = "xxzti")
    private String xxzti;
    @JSONField(name = "xxlxone")
    private String xxlxone;
    @JSONField(name = "xxlxtwo")
    private String xxlxtwo;
    /**
     * qsxxsj is the start and jzxxsj the end of the message-time filter. Their order is not
     * compared here, so a start later than the end is sent as given.
     */
    @JSONField(name = "qsxxsj")
    private String qsxxsj;
    @JSONField(name = "jzxxsj")
    private String jzxxsj;
    @JSONField(name = "xxzt")
    private String xxzt;
    @JSONField(name = "isvisible")
    private String isvisible;
    /**
     * qsdqsj and jzdqsj bound the clearing date in the same way as the message-time pair above.
     */
    @JSONField(name = "qsdqsj")
    private String qsdqsj;
    @JSONField(name = "jzdqsj")
    private String jzdqsj;
    @JSONField(name = "sourceorgid")
    private String sourceorgid;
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
     * The getters and setters copy and check nothing, and fastjson reads the getters when writing
     * the JSON.
     */
    public String getIsvisible() {
        return isvisible;
    }

    public String getJzdqsj() {
        return jzdqsj;
    }

    public String getJzxxsj() {
        return jzxxsj;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getQsdqsj() {
        return qsdqsj;
    }

    public String getQsxxsj() {
        return qsxxsj;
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

    public String getXxlxone() {
        return xxlxone;
    }

    public String getXxlxtwo() {
        return xxlxtwo;
    }

    public String getXxzt() {
        return xxzt;
    }

    public String getXxzti() {
        return xxzti;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    public void setJzdqsj(String jzdqsj) {
        this.jzdqsj = jzdqsj;
    }

    public void setJzxxsj(String jzxxsj) {
        this.jzxxsj = jzxxsj;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setQsdqsj(String qsdqsj) {
        this.qsdqsj = qsdqsj;
    }

    public void setQsxxsj(String qsxxsj) {
        this.qsxxsj = qsxxsj;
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

    public void setXxlxone(String xxlxone) {
        this.xxlxone = xxlxone;
    }

    public void setXxlxtwo(String xxlxtwo) {
        this.xxlxtwo = xxlxtwo;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }

    public void setXxzti(String xxzti) {
        this.xxzti = xxzti;
    }

    @Override
    public String toString() {
        // The printed label is NoteReqModel, not the class name, so log searches must use that
        // label.
        return "NoteReqModel{" +
                "page='" + page + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", xxzti='" + xxzti + '\'' +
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
                '}';
    }
}
