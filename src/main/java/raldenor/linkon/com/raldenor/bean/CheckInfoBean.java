/*
 * Immutable pair set only by the constructor. resource_id holds an Android resource id as an int,
 * and name is returned as given.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 关系表九宫格的一项：图标资源和名称。
 */
public class CheckInfoBean {
    private int resource_id;
    private String name;

    public CheckInfoBean(int resourceId, String name) {
        this.resource_id = resourceId;
        this.name = name;
    }

    public int getResource_id() {
        return resource_id;
    }

    public String getName() {
        return name;
    }
}
