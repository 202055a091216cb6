/*
 * Wraps a connection state and an optional MAC address string. The one-argument constructor leaves
 * mac null, and the two-argument one sets both fields.
 */
package raldenor.linkon.com.raldenor.ui.common.bean;

import java.io.Serializable;

import raldenor.linkon.com.raldenor.bean.ConnectState;

/**
 * des: 设备连接
 *
 */
public class ConnectBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the serialization id comes from the class shape.
     * Serializing a bean also serializes its ConnectState, which must itself be serializable.
     */
    private ConnectState connectState;
    private String mac;

    /**
     * mac stays null here, so callers of getMac must handle null.
     */
    public ConnectBean(ConnectState connectState){
        this.connectState = connectState;
    }

    public ConnectBean(ConnectState connectState, String mac) {
        this.connectState = connectState;
        this.mac = mac;
    }

    public ConnectState getConnectState() {
        return connectState;
    }

    public String getMac() {
        return mac;
    }

    public void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "ConnectBean{" +
                "connectState=" + connectState +
                ", mac='" + mac + '\'' +
                '}';
    }
}
