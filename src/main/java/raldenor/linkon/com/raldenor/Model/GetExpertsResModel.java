/*
 * Receives the paged result of an expert query. fastjson fills the status code, paging counters
 * and expert list from the response JSON through the setters, and callers read them back through
 * the getters. The paging counters arrive as strings, so callers parse them before doing
 * arithmetic.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 生活帮手——查询专家信息响应体
 */

public class GetExpertsResModel {

    @JSONField(name = "statusCode")
    private String statusCode;

    @JSONField(name = "totalpage")
    private String totalpage;

    @JSONField(name = "page")
    private String page;

    @JSONField(name = "pagesize")
    private String pagesize;

    /**
     * The list is bound to the key "totalnum", not to a key named after the field, so the JSON
     * array must appear under that key. If that key is absent, the field keeps its default and the
     * getter returns null rather than an empty list.
     */
    @JSONField(name = "totalnum")
    private List<ExpertSourceInformationListModel> expertSourceList;

    public List<ExpertSourceInformationListModel> getExpertSourceList() {
        return expertSourceList;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotalpage() {
        return totalpage;
    }

    public void setExpertSourceList(List<ExpertSourceInformationListModel> expertSourceList) {
        this.expertSourceList = expertSourceList;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotalpage(String totalpage) {
        this.totalpage = totalpage;
    }

    @Override
    public String toString() {
        return "GetExpertsResModel{" +
                "statusCode='" + statusCode + '\'' +
                ", totalpage='" + totalpage + '\'' +
                ", page='" + page + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", expertSourceList=" + expertSourceList +
                '}';
    }

}
