/*
 * Wraps one xxzt string, set by the constructor and replaceable through the setter; no JSON
 * mapping is declared for it.
 */
package raldenor.linkon.com.raldenor.Model;

public class EventBean {
    private String xxzt;

    public EventBean(String xxzt) {
        this.xxzt = xxzt;
    }

    public String getXxzt() {
        return xxzt;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }
}
