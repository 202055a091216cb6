/*
 * Holds seven strings: a front and a back file id, an idcard value, a name, bsf, an error message
 * and a status code. No method checks that the fields are present or agree, and each one is null
 * until its setter runs.
 */
package raldenor.linkon.com.raldenor.bean;

public class CheckSubmit {

    private String thebackfileid;
    private String errMsg;
    private String frontfileid;
    /**
     * Stored as plain text with no format or length check.
     */
    private String idcard;
    private String bsf;
    private String name;
    private String statusCode;

    public String getThebackfileid() {
        return thebackfileid;
    }

    public void setThebackfileid(String thebackfileid) {
        this.thebackfileid = thebackfileid;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getFrontfileid() {
        return frontfileid;
    }

    public void setFrontfileid(String frontfileid) {
        this.frontfileid = frontfileid;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBsf() {
        return bsf;
    }

    public void setBsf(String bsf) {
        this.bsf = bsf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
