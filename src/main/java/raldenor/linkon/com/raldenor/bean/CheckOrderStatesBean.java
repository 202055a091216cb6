/*
 * Holds two int codes, paycode and statusCode, which read as 0 until set, unlike the String status
 * codes in the other beans.
 */
package raldenor.linkon.com.raldenor.bean;

public class CheckOrderStatesBean {
    private int paycode;
    private int statusCode;

    public int getPaycode() {
        return paycode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setPaycode(int paycode) {
        this.paycode = paycode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
