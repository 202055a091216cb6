/*
 * Pairs a ConnectState with an optional mac string; the one-argument constructor leaves mac null,
 * and toString then prints mac='null'.
 */
package raldenor.linkon.com.raldenor.bean;

public class ConnectBean {
    private ConnectState connectState;
    private String mac;

    /**
     * No null check, so connectState may be null and then prints as null in toString.
     */
    public ConnectBean(ConnectState connectState) {
        this.connectState = connectState;
    }

    public ConnectBean(ConnectState connectState, String mac) {
        this.connectState = connectState;
        this.mac = mac;
    }

    public ConnectState getConnectState() {
        return connectState;
    }

    public void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
    }

    public String getMac() {
        return mac;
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
