/*
 * Holds a single String, cdid, which stays null until setCdid is called and is never validated.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class QuerySymptomBean {

    private String cdid;

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
