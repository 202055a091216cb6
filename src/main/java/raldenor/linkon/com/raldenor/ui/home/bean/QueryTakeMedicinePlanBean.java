/*
 * Holds three String values, kh, kssj and jssj, which are set and read back unchanged. Nothing
 * checks that any of them is present or checks them against each other.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class QueryTakeMedicinePlanBean {

    private String kh;
    private String kssj;
    private String jssj;

    public String getKh() {
        return kh;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
}
