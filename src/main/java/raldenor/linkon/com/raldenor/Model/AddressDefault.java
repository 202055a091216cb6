/*
 * Models a reply made of a status code, an error message and a list of AllAddressBean entries,
 * each holding sixteen string fields. There are no JSON annotations, so a name-based mapper binds
 * each value to the key equal to the Java property name. The nested class is static, so entries
 * can be created without an outer AddressDefault, one per list element.
 */
package raldenor.linkon.com.raldenor.Model;

import java.util.List;

public class AddressDefault {
    /**
     * Unlike the entry fields, the three outer fields have no initial value and stay null until
     * they are set.
     */
    private String statusCode;
    private String errMsg;
    /**
     * Null until setAllAddress is called or a mapper fills it; a reply without this key leaves it
     * null, so check for null before iterating.
     */
    private List<AllAddressBean> allAddress;

    /**
     * Being static, it needs no enclosing AddressDefault, so new AllAddressBean() works from any
     * code.
     */
    public static class AllAddressBean {
        /**
         * Every field starts as an empty string, so a getter returns "" rather than null when the
         * value was never set. A setter or mapper that stores null still overrides this default.
         */
        private String clinddressid = "";
        private String sheng = "";
        private String shengbm = "";
        private String shi = "";
        private String shibm = "";
        private String xian = "";
        private String xianbm = "";
        private String xxdz = "";
        private String yb = "";
        private String yljgdm = "";
        private String yljgmc = "";
        private String yljglxdh = "";
        private String qyysGh = "";
        private String qyysxm = "";
        private String qyysdhhm = "";
        private String qyyssjhm = "";

        public String getClinddressid() {
            return clinddressid;
        }

        public String getQyysGh() {
            return qyysGh;
        }

        public String getQyysdhhm() {
            return qyysdhhm;
        }

        public String getQyyssjhm() {
            return qyyssjhm;
        }

        public String getQyysxm() {
            return qyysxm;
        }

        public String getSheng() {
            return sheng;
        }

        public String getShengbm() {
            return shengbm;
        }

        public String getShi() {
            return shi;
        }

        public String getShibm() {
            return shibm;
        }

        public String getXian() {
            return xian;
        }

        public String getXianbm() {
            return xianbm;
        }

        public String getXxdz() {
            return xxdz;
        }

        public String getYb() {
            return yb;
        }

        public String getYljgdm() {
            return yljgdm;
        }

        public String getYljglxdh() {
            return yljglxdh;
        }

        public String getYljgmc() {
            return yljgmc;
        }

        public void setClinddressid(String clinddressid) {
            this.clinddressid = clinddressid;
        }

        public void setQyysGh(String qyysGh) {
            this.qyysGh = qyysGh;
        }

        public void setQyysdhhm(String qyysdhhm) {
            this.qyysdhhm = qyysdhhm;
        }

        public void setQyyssjhm(String qyyssjhm) {
            this.qyyssjhm = qyyssjhm;
        }

        public void setQyysxm(String qyysxm) {
            this.qyysxm = qyysxm;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public void setShengbm(String shengbm) {
            this.shengbm = shengbm;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setShibm(String shibm) {
            this.shibm = shibm;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public void setXianbm(String xianbm) {
            this.xianbm = xianbm;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public void setYb(String yb) {
            this.yb = yb;
        }

        public void setYljgdm(String yljgdm) {
            this.yljgdm = yljgdm;
        }

        public void setYljglxdh(String yljglxdh) {
            this.yljglxdh = yljglxdh;
        }

        public void setYljgmc(String yljgmc) {
            this.yljgmc = yljgmc;
        }
    }

    /**
     * Returns the stored list itself; callers that change it change this reply.
     */
    public List<AllAddressBean> getAllAddress() {
        return allAddress;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setAllAddress(List<AllAddressBean> allAddress) {
        this.allAddress = allAddress;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
