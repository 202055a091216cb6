/*
 * Holds a status code, an error message and a list of LxpglbBean rows, each a flat set of four
 * strings: jzlsh, kh, lxpgsj and yljgdm. Nothing here parses, validates or orders the rows, and
 * fields stay null until set.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

public class AssessTimeBean {

    private String errMsg;
    private String statusCode;
    /**
     * Stored and returned by reference with no copy, so getLxpglb returns null if setLxpglb was
     * never called.
     */
    private List<LxpglbBean> lxpglb;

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

    public List<LxpglbBean> getLxpglb() {
        return lxpglb;
    }

    public void setLxpglb(List<LxpglbBean> lxpglb) {
        this.lxpglb = lxpglb;
    }

    /**
     * Its lxpgsj field shares a name with the one in AssessListBean's innermost class, but the two
     * types are unrelated and nothing here converts between them.
     */
    public static class LxpglbBean {

        private String jzlsh;
        private String kh;
        private String lxpgsj;
        private String yljgdm;

        public String getJzlsh() {
            return jzlsh;
        }

        public void setJzlsh(String jzlsh) {
            this.jzlsh = jzlsh;
        }

        public String getKh() {
            return kh;
        }

        public void setKh(String kh) {
            this.kh = kh;
        }

        public String getLxpgsj() {
            return lxpgsj;
        }

        public void setLxpgsj(String lxpgsj) {
            this.lxpgsj = lxpgsj;
        }

        public String getYljgdm() {
            return yljgdm;
        }

        public void setYljgdm(String yljgdm) {
            this.yljgdm = yljgdm;
        }
    }
}
