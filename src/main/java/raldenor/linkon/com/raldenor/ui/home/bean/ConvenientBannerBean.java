/*
 * Holds a parsed banner reply. Only data is readable, and it stays null unless filled.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * 首页轮播图 (LinkonCms queryBannerList)，数据在 data 下。
 */
public class ConvenientBannerBean {
    private int errorCode;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一张轮播图：缩略图路径和点开的文章 id。
     */
    public static class DataBean {
        /**
         * Both values stay null unless filled reflectively, as there are no setters.
         */
        private String id;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
