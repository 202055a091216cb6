/*
 * Wraps a response made of a status code, an error message and a list of PatientsBean entries,
 * each holding eight String properties. No key annotations are present, so a bean-based mapper
 * matches JSON keys to the property names exactly as spelled, including all-lowercase ones such as
 * ischeck and loginxm. Setters store whatever they are given.
 */
package raldenor.linkon.com.raldenor.Model;

import java.util.List;

public class ChangeNumBean {
    private String statusCode;
    /**
     * Typed as Object, so it holds whatever value the parser produces for this key. Callers must
     * check its type before treating it as text, and it stays null when nothing sets it.
     */
    private Object errMsg;
    private List<PatientsBean> patients;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public List<PatientsBean> getPatients() {
        return patients;
    }

    public void setPatients(List<PatientsBean> patients) {
        this.patients = patients;
    }

    /**
     * Static, so entries can be created without an enclosing ChangeNumBean. Neither class
     * overrides toString, so logging either prints only the class name and hash code.
     */
    public static class PatientsBean {
        private String bindType;
        private String ischeck;
        private String loginid;
        private String bindxm;
        private String flag;
        private String bindid;
        private String id;
        private String loginxm;

        public String getBindType() {
            return bindType;
        }

        public void setBindType(String bindType) {
            this.bindType = bindType;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getBindxm() {
            return bindxm;
        }

        public void setBindxm(String bindxm) {
            this.bindxm = bindxm;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getBindid() {
            return bindid;
        }

        public void setBindid(String bindid) {
            this.bindid = bindid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginxm() {
            return loginxm;
        }

        public void setLoginxm(String loginxm) {
            this.loginxm = loginxm;
        }
    }
}
