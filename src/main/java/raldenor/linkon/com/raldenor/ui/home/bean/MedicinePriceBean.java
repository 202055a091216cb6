/*
 * Holds an error message, a status code and a list fylb of FylbBean items, each with six string
 * fields. Every method reads or writes a single field, so no value is checked, converted or
 * totalled here.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class MedicinePriceBean {

    private String errMsg;
    private String statusCode;
    /**
     * Null until setFylb runs; getFylb hands back this same list object, so edits made through it
     * change this bean.
     */
    private List<FylbBean> fylb;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<FylbBean> getFylb() {
        return fylb;
    }

    public void setFylb(List<FylbBean> fylb) {
        this.fylb = fylb;
    }

    /**
     * All six fields are strings, so arithmetic on any of them needs explicit parsing, and a parse
     * such as Double.parseDouble throws NumberFormatException on null or non-numeric text.
     */
    public static class FylbBean {
        private String fydj;
        private String fymc;
        private String fydw;
        private String fyxh;
        private String gg;
        private String sccj;

        public String getFydj() {
            return fydj;
        }

        public void setFydj(String fydj) {
            this.fydj = fydj;
        }

        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public String getFydw() {
            return fydw;
        }

        public void setFydw(String fydw) {
            this.fydw = fydw;
        }

        public String getFyxh() {
            return fyxh;
        }

        public void setFyxh(String fyxh) {
            this.fyxh = fyxh;
        }

        public String getGg() {
            return gg;
        }

        public void setGg(String gg) {
            this.gg = gg;
        }

        public String getSccj() {
            return sccj;
        }

        public void setSccj(String sccj) {
            this.sccj = sccj;
        }
    }
}
