/*
 * Fixed at construction and never changed afterwards, because there is no setter.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

/**
 * EventBus 事件：删除了一条测量记录。type 100 血糖, 200 血压，图表据此刷新。
 */
public class DeleteBean {
    private int type;

    public DeleteBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
