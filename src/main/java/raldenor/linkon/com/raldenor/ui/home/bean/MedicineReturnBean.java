/*
 * Holds one record of text values together with a list of nested detail records. Each value is
 * kept exactly as set and handed back unchanged by its getter. Apart from drugtaskdetail, every
 * field of the outer class and of DrugtaskdetailBean is a String, so a caller that needs numbers,
 * times or flags must parse them itself. The class has only the implicit no-argument constructor,
 * so an instance starts with every field null and is filled through its setters. Nothing enforces
 * an order of calls or checks that a field was set before it is read.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class MedicineReturnBean {

    /**
     * statusCode and errMsg sit beside the payload fields in the same object, so one instance can
     * carry both an outcome and data. Nothing here ties them together, and the payload fields stay
     * null unless they are set separately.
     */
    private String statusCode;
    private String errMsg;

    /**
     * None of these string fields has a length, format or emptiness check, so an empty string and
     * null are both accepted and stay distinct: getCfh() returns "" after setCfh(""), but returns
     * null if setCfh was never called.
     */
    private String cfh;
    private String dh;
    private String drugtaskid;
    private String fysj;
    private String fysjd;
    private String hzkh;
    private String hzxm;
    private String icd10;
    private String icdname;
    private String iskqfyjh;
    private String kfksdm;
    private String kfksmc;
    private String kfsj;
    private String kfyljgdm;
    private String kfyljgmc;
    private String kfysgh;
    private String kfysxm;
    private String shengdm;
    private String shengmc;
    private String shidm;
    private String shimc;
    private String sjsj;
    private String thistime;
    private String wancsj;
    private String wcsj;
    private String xiandm;
    private String xianmc;
    private String xxdz;
    private String yljgdm;
    private String yljgmc;
    private String zcsj;
    /**
     * Null until setDrugtaskdetail is called. An empty list and a null list are different states
     * that a caller must tell apart, since a for-each over null throws NullPointerException.
     */
    private List<DrugtaskdetailBean> drugtaskdetail;

    /**
     * Returns the raw string. Comparing it with an expected value needs equals, since == on String
     * compares references.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getCfh() {
        return cfh;
    }

    public String getDh() {
        return dh;
    }

    public String getDrugtaskid() {
        return drugtaskid;
    }

    public String getFysj() {
        return fysj;
    }

    public String getFysjd() {
        return fysjd;
    }

    public String getHzkh() {
        return hzkh;
    }

    public String getHzxm() {
        return hzxm;
    }

    public String getIcd10() {
        return icd10;
    }

    public String getIcdname() {
        return icdname;
    }

    public String getIskqfyjh() {
        return iskqfyjh;
    }

    public String getKfksdm() {
        return kfksdm;
    }

    public String getKfksmc() {
        return kfksmc;
    }

    public String getKfsj() {
        return kfsj;
    }

    public String getKfyljgdm() {
        return kfyljgdm;
    }

    public String getKfyljgmc() {
        return kfyljgmc;
    }

    public String getKfysgh() {
        return kfysgh;
    }

    public String getKfysxm() {
        return kfysxm;
    }

    public String getShengdm() {
        return shengdm;
    }

    public String getShengmc() {
        return shengmc;
    }

    public String getShidm() {
        return shidm;
    }

    public String getShimc() {
        return shimc;
    }

    public String getSjsj() {
        return sjsj;
    }

    public String getThistime() {
        return thistime;
    }

    public String getWancsj() {
        return wancsj;
    }

    public String getWcsj() {
        return wcsj;
    }

    public String getXiandm() {
        return xiandm;
    }

    public String getXianmc() {
        return xianmc;
    }

    public String getXxdz() {
        return xxdz;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public String getZcsj() {
        return zcsj;
    }

    /**
     * Hands out the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this bean's contents.
     */
    public List<DrugtaskdetailBean> getDrugtaskdetail() {
        return drugtaskdetail;
    }

    /**
     * Plain assignments like this one do no validation, so the setters can be called in any order
     * and any number of times, and the last call wins.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setCfh(String cfh) {
        this.cfh = cfh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDrugtaskid(String drugtaskid) {
        this.drugtaskid = drugtaskid;
    }

    public void setFysj(String fysj) {
        this.fysj = fysj;
    }

    public void setFysjd(String fysjd) {
        this.fysjd = fysjd;
    }

    public void setHzkh(String hzkh) {
        this.hzkh = hzkh;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public void setIcd10(String icd10) {
        this.icd10 = icd10;
    }

    public void setIcdname(String icdname) {
        this.icdname = icdname;
    }

    public void setIskqfyjh(String iskqfyjh) {
        this.iskqfyjh = iskqfyjh;
    }

    public void setKfksdm(String kfksdm) {
        this.kfksdm = kfksdm;
    }

    public void setKfksmc(String kfksmc) {
        this.kfksmc = kfksmc;
    }

    public void setKfsj(String kfsj) {
        this.kfsj = kfsj;
    }

    public void setKfyljgdm(String kfyljgdm) {
        this.kfyljgdm = kfyljgdm;
    }

    public void setKfyljgmc(String kfyljgmc) {
        this.kfyljgmc = kfyljgmc;
    }

    public void setKfysgh(String kfysgh) {
        this.kfysgh = kfysgh;
    }

    public void setKfysxm(String kfysxm) {
        this.kfysxm = kfysxm;
    }

    public void setShengdm(String shengdm) {
        this.shengdm = shengdm;
    }

    public void setShengmc(String shengmc) {
        this.shengmc = shengmc;
    }

    public void setShidm(String shidm) {
        this.shidm = shidm;
    }

    public void setShimc(String shimc) {
        this.shimc = shimc;
    }

    public void setSjsj(String sjsj) {
        this.sjsj = sjsj;
    }

    public void setThistime(String thistime) {
        this.thistime = thistime;
    }

    public void setWancsj(String wancsj) {
        this.wancsj = wancsj;
    }

    public void setWcsj(String wcsj) {
        this.wcsj = wcsj;
    }

    public void setXiandm(String xiandm) {
        this.xiandm = xiandm;
    }

    public void setXianmc(String xianmc) {
        this.xianmc = xianmc;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public void setZcsj(String zcsj) {
        this.zcsj = zcsj;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up through getDrugtaskdetail. Passing null clears the details.
     */
    public void setDrugtaskdetail(List<DrugtaskdetailBean> drugtaskdetail) {
        this.drugtaskdetail = drugtaskdetail;
    }

    /**
     * Declared static, so a detail record holds no reference to an enclosing MedicineReturnBean
     * and can be created on its own with new MedicineReturnBean.DrugtaskdetailBean(). Nothing
     * links a detail back to the record whose list contains it.
     */
    public static class DrugtaskdetailBean {

        /**
         * All 22 fields are Strings that default to null, so a getter called before its setter
         * returns null rather than an empty string.
         */
        private String blfy;
        private String cfmxid;
        /**
         * drugForm and instructions are spelled in camel case while their neighbours are all lower
         * case. Each getter and setter follows its own field's spelling exactly, so code that
         * matches members by name must use these forms.
         */
        private String drugForm;
        private String instructions;
        private String isfull;
        private String mxxmbm;
        private String mxxmmc;
        private String sccj;
        private String sjsyl;
        private String xxxmsl;
        private String ypdj;
        private String ypgg;
        private String ypyf;
        private String ypzl;
        private String yxrq;
        private String yydw;
        private String yyjl;
        private String yyl;
        private String yypd;
        private String yyts;
        private String yytsxx;
        private String ztmc;

        public String getBlfy() {
            return blfy;
        }

        public String getCfmxid() {
            return cfmxid;
        }

        public String getDrugForm() {
            return drugForm;
        }

        public String getInstructions() {
            return instructions;
        }

        /**
         * Returns the raw String. This class converts no field to a boolean or a number, so a
         * caller deciding on this value must define which strings it accepts.
         */
        public String getIsfull() {
            return isfull;
        }

        public String getMxxmbm() {
            return mxxmbm;
        }

        public String getMxxmmc() {
            return mxxmmc;
        }

        public String getSccj() {
            return sccj;
        }

        public String getSjsyl() {
            return sjsyl;
        }

        public String getXxxmsl() {
            return xxxmsl;
        }

        public String getYpdj() {
            return ypdj;
        }

        public String getYpgg() {
            return ypgg;
        }

        public String getYpyf() {
            return ypyf;
        }

        public String getYpzl() {
            return ypzl;
        }

        public String getYxrq() {
            return yxrq;
        }

        public String getYydw() {
            return yydw;
        }

        public String getYyjl() {
            return yyjl;
        }

        public String getYyl() {
            return yyl;
        }

        public String getYypd() {
            return yypd;
        }

        public String getYyts() {
            return yyts;
        }

        public String getYytsxx() {
            return yytsxx;
        }

        public String getZtmc() {
            return ztmc;
        }

        public void setBlfy(String blfy) {
            this.blfy = blfy;
        }

        public void setCfmxid(String cfmxid) {
            this.cfmxid = cfmxid;
        }

        public void setDrugForm(String drugForm) {
            this.drugForm = drugForm;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setIsfull(String isfull) {
            this.isfull = isfull;
        }

        public void setMxxmbm(String mxxmbm) {
            this.mxxmbm = mxxmbm;
        }

        public void setMxxmmc(String mxxmmc) {
            this.mxxmmc = mxxmmc;
        }

        public void setSccj(String sccj) {
            this.sccj = sccj;
        }

        public void setSjsyl(String sjsyl) {
            this.sjsyl = sjsyl;
        }

        public void setXxxmsl(String xxxmsl) {
            this.xxxmsl = xxxmsl;
        }

        public void setYpdj(String ypdj) {
            this.ypdj = ypdj;
        }

        public void setYpgg(String ypgg) {
            this.ypgg = ypgg;
        }

        public void setYpyf(String ypyf) {
            this.ypyf = ypyf;
        }

        public void setYpzl(String ypzl) {
            this.ypzl = ypzl;
        }

        public void setYxrq(String yxrq) {
            this.yxrq = yxrq;
        }

        public void setYydw(String yydw) {
            this.yydw = yydw;
        }

        public void setYyjl(String yyjl) {
            this.yyjl = yyjl;
        }

        public void setYyl(String yyl) {
            this.yyl = yyl;
        }

        public void setYypd(String yypd) {
            this.yypd = yypd;
        }

        public void setYyts(String yyts) {
            this.yyts = yyts;
        }

        public void setYytsxx(String yytsxx) {
            this.yytsxx = yytsxx;
        }

        /**
         * Like every setter in the nested class, this one overwrites without checks. A detail
         * record placed in two lists is one object, so a change made through either list shows in
         * both.
         */
        public void setZtmc(String ztmc) {
            this.ztmc = ztmc;
        }
    }
}
