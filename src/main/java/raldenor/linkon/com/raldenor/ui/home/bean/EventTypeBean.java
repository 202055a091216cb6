/*
 * Acts as a mutable event holder. Each field starts as 0 or null until its setter runs, so the
 * sender fills them before the event is used.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

/**
 * EventBus 事件：刚保存的一条血糖记录（测量时段、状态、数值、时间）。
 */
public class EventTypeBean {
    /**
     * Only type is numeric. state, value and time are kept as plain strings, with no parsing or
     * checking here.
     */
    private int type;
    private String state;
    private String value;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
