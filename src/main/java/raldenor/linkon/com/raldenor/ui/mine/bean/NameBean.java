/*
 * Mutable event that carries the new nickname and avatar URL. Neither field is required, so an
 * unset field arrives as null.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

/**
 * EventBus 事件：昵称或头像改了，"我的" 页据此刷新。
 */
public class NameBean {
    private String name;
    private String img_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
