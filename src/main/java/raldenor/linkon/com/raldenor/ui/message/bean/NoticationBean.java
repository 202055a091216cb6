/*
 * Holds one notification row for NoticationAdapter: title, time and desc as strings, an int img_id
 * that the adapter passes to Glide as a resource id, and a has_pic flag that shows or hides the
 * label image. The fields are filled either by the full constructor or one by one after the empty
 * constructor.
 */
package raldenor.linkon.com.raldenor.ui.message.bean;

public class NoticationBean {

    private String title;
    private String time;
    private String desc;
    /**
     * A primitive int, so the empty constructor leaves it at 0 rather than null.
     */
    private int img_id;
    private boolean has_pic;

    public NoticationBean(String title, String time, String desc, int img_id,boolean has_pic) {
        this.title = title;
        this.time = time;
        this.desc = desc;
        this.img_id = img_id;
        this.has_pic=has_pic;
    }

    public String getDesc() {
        return desc;
    }

    public int getImg_id() {
        return img_id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_pic() {
        return has_pic;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHas_pic(boolean has_pic) {
        this.has_pic = has_pic;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NoticationBean() {

    }

    /**
     * Puts the strings in quotes and prints img_id and has_pic bare, since they are primitives.
     */
    @Override
    public String toString() {
        return "NoticationBean{" +
                "title='" + title + '\'' +
                ", time='" + time + '\'' +
                ", desc='" + desc + '\'' +
                ", img_id=" + img_id +
                ", has_pic=" + has_pic +
                '}';
    }
}
