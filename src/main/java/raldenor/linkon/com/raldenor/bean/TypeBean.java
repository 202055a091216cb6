/*
 * Each constructor sets one field and leaves the other at its default: TypeBean("x") has type 0,
 * and TypeBean(2) has a null name.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * EventBus 事件：告诉宿主界面该显示哪个标题。type 1 就诊记录, 2 就诊记录详情, 3 费用明细, 4 结果页；
 * 或者直接带一个标题文字 name。
 */
public class TypeBean {
    private int type;
    private String name;

    public TypeBean(int type) {
        this.type = type;
    }

    public TypeBean(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
