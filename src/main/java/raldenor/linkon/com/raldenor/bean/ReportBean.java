/*
 * Immutable: both strings are fixed by the constructor and there are no setters, so an option
 * can't change after it is built.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 底部选择框 (ReportDialog) 的一个选项：编码和显示名称。
 */
public class ReportBean {
    private String id;
    private String name;

    public ReportBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
