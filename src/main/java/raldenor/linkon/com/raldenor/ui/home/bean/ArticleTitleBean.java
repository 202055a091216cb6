/*
 * Holds a parsed category-list reply. Only data is readable, and it stays null unless filled.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * 文章栏目列表 (LinkonCms queryTaxonomyAllEx)，数据在 data 下。
 */
public class ArticleTitleBean {
    private int errorCode;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个栏目：id 用来查询栏目下的文章，title 是标签页的标题。
     */
    public static class DataBean {
        /**
         * Both strings stay null unless filled reflectively, as no setter exists.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
