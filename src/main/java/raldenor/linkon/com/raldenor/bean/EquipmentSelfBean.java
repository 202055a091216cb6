/*
 * Plain mutable holder with getter/setter pairs and no validation. state and type stay strings, so
 * readers must compare them with the text codes. Any field left unset reads as null.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 我的设备列表的一行：设备名、MAC 地址、状态 ("2" 已配对, "1" 未连接) 和类型 ("2" 血糖仪)。
 */
public class EquipmentSelfBean {
    private String name;
    private String mac;
    private String state;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
