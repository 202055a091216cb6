/*
 * Holds one page of a paged list response: paging values, a status code and an error message at
 * the top level, and a list of JllbBean records, each a flat set of string fields. Every value,
 * counts included, is kept as a String, so callers parse numbers themselves and must expect null
 * for any field that was never set. Both the outer class and the nested record class implement
 * Serializable, so a filled instance with its records can go through Java serialization as one
 * object, provided the list assigned to it is serializable too.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A plain getter and setter container with no constructor and no checks; each setter stores
 * exactly what it is given, null included, and each getter returns it unchanged.
 */
public class ReferralListBean implements Serializable{

    /**
     * currPage, pageSize, total and totalPage are text, not ints, so any page arithmetic first
     * needs Integer.parseInt on each value. That call throws NumberFormatException on null or on
     * non-numeric text, so a caller reading a partly filled bean has to guard for both.
     */
    private String currPage;
    /**
     * errMsg and statusCode travel in the same object as the records, but nothing here links them,
     * so a response carrying an error can still hold a null or empty jllb, and a caller checks
     * them separately.
     */
    private String errMsg;
    private String pageSize;
    private String statusCode;
    private String total;
    private String totalPage;
    /**
     * Null until setJllb runs. getJllb returns the stored reference itself, so changes made
     * through the returned list are seen by this bean as well.
     */
    private List<JllbBean> jllb;

    public String getCurrPage() {
        return currPage;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<JllbBean> getJllb() {
        return jllb;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Keeps the given list reference as is. For the outer bean to serialize, the list
     * implementation and each element must be serializable; JllbBean elements are, through their
     * own Serializable declaration.
     */
    public void setJllb(List<JllbBean> jllb) {
        this.jllb = jllb;
    }

    /**
     * Static nested, so a record can be created, filled and serialized without any outer
     * ReferralListBean instance. It has 33 String fields and no constructor, so every field starts
     * as null and stays null unless its setter is called.
     */
    public static class JllbBean implements Serializable {

        /**
         * age is held as text like every other field here, so sorting or comparing records by age
         * needs parsing, and a plain string comparison would put "9" after "10".
         */
        private String age;
        private String bqjj;
        private String dqzd;
        private String gh;
        private String hybm;
        private String hyrq;
        private String jssj;
        private String jzlsh;
        private String jzyz;
        private String kh;
        private String kssj;
        private String mblx;
        private String mobile;
        private String qxr;
        private String sblx;
        private String sjhm;
        private String xb;
        private String xm;
        private String yyxh;
        private String zcxm;
        private String zcyljgmc;
        private String zrgh;
        private String zrmobile;
        private String zryljgdm;
        private String zryljgmc;
        private String zrysmc;
        private String zryyksmc;
        private String zzbz;
        private String zzid;
        private String zzlx;
        private String zzmd;
        private String zzrq;
        private String zzyy;

        /**
         * Each getter below returns its field as stored, with no trimming, defaulting or
         * conversion, so an empty string and null stay distinct for callers.
         */
        public String getAge() {
            return age;
        }

        public String getBqjj() {
            return bqjj;
        }

        public String getDqzd() {
            return dqzd;
        }

        public String getGh() {
            return gh;
        }

        public String getHybm() {
            return hybm;
        }

        public String getHyrq() {
            return hyrq;
        }

        public String getJssj() {
            return jssj;
        }

        public String getJzlsh() {
            return jzlsh;
        }

        public String getJzyz() {
            return jzyz;
        }

        public String getKh() {
            return kh;
        }

        public String getKssj() {
            return kssj;
        }

        public String getMblx() {
            return mblx;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQxr() {
            return qxr;
        }

        public String getSblx() {
            return sblx;
        }

        public String getSjhm() {
            return sjhm;
        }

        public String getXb() {
            return xb;
        }

        public String getXm() {
            return xm;
        }

        public String getYyxh() {
            return yyxh;
        }

        public String getZcxm() {
            return zcxm;
        }

        public String getZcyljgmc() {
            return zcyljgmc;
        }

        public String getZrgh() {
            return zrgh;
        }

        public String getZrmobile() {
            return zrmobile;
        }

        public String getZryljgdm() {
            return zryljgdm;
        }

        public String getZryljgmc() {
            return zryljgmc;
        }

        public String getZrysmc() {
            return zrysmc;
        }

        public String getZryyksmc() {
            return zryyksmc;
        }

        public String getZzbz() {
            return zzbz;
        }

        public String getZzid() {
            return zzid;
        }

        public String getZzlx() {
            return zzlx;
        }

        public String getZzmd() {
            return zzmd;
        }

        public String getZzrq() {
            return zzrq;
        }

        public String getZzyy() {
            return zzyy;
        }

        /**
         * Each setter below overwrites one field directly; there is no validation, and calling one
         * twice keeps only the last value.
         */
        public void setAge(String age) {
            this.age = age;
        }

        public void setBqjj(String bqjj) {
            this.bqjj = bqjj;
        }

        public void setDqzd(String dqzd) {
            this.dqzd = dqzd;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public void setHybm(String hybm) {
            this.hybm = hybm;
        }

        public void setHyrq(String hyrq) {
            this.hyrq = hyrq;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public void setJzlsh(String jzlsh) {
            this.jzlsh = jzlsh;
        }

        public void setJzyz(String jzyz) {
            this.jzyz = jzyz;
        }

        public void setKh(String kh) {
            this.kh = kh;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public void setMblx(String mblx) {
            this.mblx = mblx;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setQxr(String qxr) {
            this.qxr = qxr;
        }

        public void setSblx(String sblx) {
            this.sblx = sblx;
        }

        public void setSjhm(String sjhm) {
            this.sjhm = sjhm;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setYyxh(String yyxh) {
            this.yyxh = yyxh;
        }

        public void setZcxm(String zcxm) {
            this.zcxm = zcxm;
        }

        public void setZcyljgmc(String zcyljgmc) {
            this.zcyljgmc = zcyljgmc;
        }

        public void setZrgh(String zrgh) {
            this.zrgh = zrgh;
        }

        public void setZrmobile(String zrmobile) {
            this.zrmobile = zrmobile;
        }

        public void setZryljgdm(String zryljgdm) {
            this.zryljgdm = zryljgdm;
        }

        public void setZryljgmc(String zryljgmc) {
            this.zryljgmc = zryljgmc;
        }

        public void setZrysmc(String zrysmc) {
            this.zrysmc = zrysmc;
        }

        public void setZryyksmc(String zryyksmc) {
            this.zryyksmc = zryyksmc;
        }

        public void setZzbz(String zzbz) {
            this.zzbz = zzbz;
        }

        public void setZzid(String zzid) {
            this.zzid = zzid;
        }

        public void setZzlx(String zzlx) {
            this.zzlx = zzlx;
        }

        public void setZzmd(String zzmd) {
            this.zzmd = zzmd;
        }

        public void setZzrq(String zzrq) {
            this.zzrq = zzrq;
        }

        public void setZzyy(String zzyy) {
            this.zzyy = zzyy;
        }
    }
}
