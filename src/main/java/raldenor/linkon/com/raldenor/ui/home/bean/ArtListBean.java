/*
 * Holds a parsed article-list reply. Only data has a getter; errorCode and message are kept but
 * cannot be read here.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * 某一栏目下的文章列表 (LinkonCms querySubContentEx)，数据在 data 下。
 */
public class ArtListBean {
    private int errorCode;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一篇文章：标题、摘要、发布时间和缩略图路径。
     */
    public static class DataBean {
        /**
         * No setter or constructor fills these fields, so each stays null unless set reflectively.
         * created and thumbnail are kept as the raw strings received.
         */
        private String id;
        private String title;
        private String slug;
        private String created;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSlug() {
            return slug;
        }

        public String getCreated() {
            return created;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
