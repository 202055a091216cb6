/*
 * Models a reply with a status code, an error message and a list of PatientsBean entries, each
 * carrying twelve string fields read and written through plain accessors. With no JSON
 * annotations, a name-based mapper uses the Java property names as keys, bindType included. No
 * field has an initial value, so anything absent from the input or never set stays null.
 */
package raldenor.linkon.com.raldenor.Model;

import java.util.List;

public class BindListBean {
    private String statusCode;
    private String errMsg;
    /**
     * Null until setPatients runs. getPatients returns this list itself, so callers must check for
     * null, and any change they make shows up in the bean.
     */
    private List<PatientsBean> patients;

    /**
     * Static, so entries can be created without an outer BindListBean, one for each element of the
     * patient list.
     */
    public static class PatientsBean {
        private String flag;
        private String bindxm;
        private String ycxzt;
        private String ycxjf;
        private String id;
        private String bindid;
        private String bindType;
        /**
         * Holds text like every other field here, so any test against it is a string comparison,
         * and a missing value shows up as null rather than false.
         */
        private String ischeck;
        private String loginxm;
        private String loginid;
        private String lxpg;
        private String mblx;

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setBindxm(String bindxm) {
            this.bindxm = bindxm;
        }

        public void setYcxzt(String ycxzt) {
            this.ycxzt = ycxzt;
        }

        public void setYcxjf(String ycxjf) {
            this.ycxjf = ycxjf;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBindid(String bindid) {
            this.bindid = bindid;
        }

        public void setBindType(String bindType) {
            this.bindType = bindType;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public void setLoginxm(String loginxm) {
            this.loginxm = loginxm;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public void setLxpg(String lxpg) {
            this.lxpg = lxpg;
        }

        public void setMblx(String mblx) {
            this.mblx = mblx;
        }


        public String getFlag() {
            return flag;
        }

        public String getBindxm() {
            return bindxm;
        }

        public String getYcxzt() {
            return ycxzt;
        }

        public String getYcxjf() {
            return ycxjf;
        }

        public String getId() {
            return id;
        }

        public String getBindid() {
            return bindid;
        }

        public String getBindType() {
            return bindType;
        }

        public String getIscheck() {
            return ischeck;
        }


        public String getLoginxm() {
            return loginxm;
        }

        public String getLoginid() {
            return loginid;
        }

        public String getLxpg() {
            return lxpg;
        }

        public String getMblx() {
            return mblx;
        }
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPatients(List<PatientsBean> patients) {
        this.patients = patients;
    }


    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<PatientsBean> getPatients() {
        return patients;
    }
}
