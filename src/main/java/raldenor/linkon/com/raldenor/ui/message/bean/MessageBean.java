/*
 * Holds one message as plain strings for MessageAdapter: a title, a time, an optional after_time
 * and address, and a message_id that the adapter does not display. The fields are filled either
 * all at once by the five-argument constructor or one by one through setters after the empty
 * constructor. Nothing is checked, so null or the text "null" can reach the adapter, which hides
 * those rows.
 */
package raldenor.linkon.com.raldenor.ui.message.bean;

public class MessageBean {
    private String message_id;
    private String title;
    private String after_time;
    private String time;
    private String address;

    /**
     * Arguments come in the order id, title, after_time, time, address, so after_time comes before
     * time. Swapping the two would put each date in the other's row.
     */
    public MessageBean(String message_id,String title, String after_time, String time, String address) {
        this.message_id=message_id;
        this.title = title;
        this.after_time = after_time;
        this.time = time;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getAfter_time() {
        return after_time;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAfter_time(String after_time) {
        this.after_time = after_time;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every field null until setters assign them.
     */
    public MessageBean() {

    }

    /**
     * Lists all five fields with each value in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "message_id='" + message_id + '\'' +
                ", title='" + title + '\'' +
                ", after_time='" + after_time + '\'' +
                ", time='" + time + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
