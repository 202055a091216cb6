/*
 * Holds a status code, an error message and one nested DManageVoBean whose eight string fields are
 * read and written one to one by their accessors. Nothing converts, validates or combines values,
 * and the nested object stays null until setDManageVo is called, so readers must check it before
 * use.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class MedicineDetailsReturnBean {

    private String statusCode;
    private String errMsg;
    private DManageVoBean dManageVo;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * The accessor names capitalise the d of dManageVo, so JavaBeans introspection, which keeps a
     * name whose first two letters are uppercase as it is, reports the property as DManageVo
     * rather than dManageVo.
     */
    public DManageVoBean getDManageVo() {
        return dManageVo;
    }

    public void setDManageVo(DManageVoBean dManageVo) {
        this.dManageVo = dManageVo;
    }

    /**
     * Every field is a String and null until set; the setters store values as given, with no
     * trimming or checks.
     */
    public static class DManageVoBean {
        private String sdrugkey;
        private String guige;
        private String cjmc;
        private String pzwh;
        private String ypyxq;
        private String sdrugtbts;
        private String sdrugjinji;
        private String sdrugindication;

        public String getSdrugkey() {
            return sdrugkey;
        }

        public void setSdrugkey(String sdrugkey) {
            this.sdrugkey = sdrugkey;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getCjmc() {
            return cjmc;
        }

        public void setCjmc(String cjmc) {
            this.cjmc = cjmc;
        }

        public String getPzwh() {
            return pzwh;
        }

        public void setPzwh(String pzwh) {
            this.pzwh = pzwh;
        }

        public String getYpyxq() {
            return ypyxq;
        }

        public void setYpyxq(String ypyxq) {
            this.ypyxq = ypyxq;
        }

        public String getSdrugtbts() {
            return sdrugtbts;
        }

        public void setSdrugtbts(String sdrugtbts) {
            this.sdrugtbts = sdrugtbts;
        }

        public String getSdrugjinji() {
            return sdrugjinji;
        }

        public void setSdrugjinji(String sdrugjinji) {
            this.sdrugjinji = sdrugjinji;
        }

        public String getSdrugindication() {
            return sdrugindication;
        }

        public void setSdrugindication(String sdrugindication) {
            this.sdrugindication = sdrugindication;
        }
    }
}
