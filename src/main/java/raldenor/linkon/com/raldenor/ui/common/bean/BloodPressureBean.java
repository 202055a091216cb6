/*
 * Holds a connection state together with a key, a value and a unit string. Each field is set and
 * read through plain accessors with no checks, so any field that was never set stays null.
 */
package raldenor.linkon.com.raldenor.ui.common.bean;

import raldenor.linkon.com.raldenor.bean.ConnectState;

/**
 * DES：连接血压计
 */
public class BloodPressureBean {

    private ConnectState state;
    private String key;
    /**
     * The value is kept as text, so no parsing or range check happens on set or get.
     */
    private String value;
    private String unit;

    public String getKey() {
        return key;
    }

    public ConnectState getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setState(ConnectState state) {
        this.state = state;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Unset fields print as null, for example state=null, key='null'.
        return "BloodPressureBean{" +
                "state=" + state +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
