/*
 * Holds one record of text fields together with two child lists, one of DrugboxfyjlVoBean entries
 * and one of DrugtaskdetailBean entries, all reached only through plain getters and setters. Every
 * scalar value is a String that the class neither parses nor checks. No constructor is declared,
 * so the implicit no-argument one leaves each field null until its setter runs. The parent and its
 * nested types share no state: the parent keeps only the list references handed to its setters,
 * and the nested entries keep no link back to it.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

/**
 * No interface is implemented, so unlike PlanBean in the same package this type cannot go through
 * Java serialization; writing it to an ObjectOutputStream fails with NotSerializableException.
 * Equality is the inherited identity check, so two instances with the same field values are not
 * equal and cannot be matched by content in sets or lists.
 */
public class MedicineBean {

    private String cfh;
    /**
     * statusCode is kept as text, so code that tests it must compare strings: "0" and "00" are
     * different values here even though both parse to the same number.
     */
    private String statusCode;
    private String systemtime;
    private String bs;
    private String wcsj;
    private String zcsj;
    private String fysj;
    private String fysjd;
    private String sjsj;
    private String wancsj;
    private String thistime;
    /**
     * errMsg is independent of statusCode; nothing here sets one when the other changes, so a bean
     * can carry a message together with any code.
     */
    private String errMsg;
    private String xxdz;
    private String dh;
    private String shengdm;
    private String shidm;
    private String xiandm;
    private String shengmc;
    private String shimc;
    private String xianmc;
    private String iskqfyjh;
    private String kfksdm;
    private String kfysgh;
    private String yljgmc;
    private String kfksmc;
    private String kfyljgmc;
    private String kfysxm;
    private String icd10;
    private String yljgdm;
    private String icdname;
    private String kfsj;
    private String hzkh;
    private String kfyljgdm;
    private String hzxm;
    private String drugtaskid;
    /**
     * Null until setDrugboxfyjlVo is called, which is a different state from an empty list; code
     * that loops over it must check for null first or it throws NullPointerException.
     */
    private List<DrugboxfyjlVoBean> drugboxfyjlVo;
    /**
     * Same null rule as drugboxfyjlVo; the two lists are independent, so nothing ties their
     * lengths or entries to each other.
     */
    private List<DrugtaskdetailBean> drugtaskdetail;

    public String getBs() {
        return bs;
    }

    public String getCfh() {
        return cfh;
    }

    public String getDh() {
        return dh;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * what this bean holds.
     */
    public List<DrugboxfyjlVoBean> getDrugboxfyjlVo() {
        return drugboxfyjlVo;
    }

    /**
     * Also hands out the live list; sorting or filtering it in place reorders or removes the
     * bean's own entries.
     */
    public List<DrugtaskdetailBean> getDrugtaskdetail() {
        return drugtaskdetail;
    }

    public String getDrugtaskid() {
        return drugtaskid;
    }

    public String getErrMsg() {
        return errMsg;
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

    public String getStatusCode() {
        return statusCode;
    }

    public String getSystemtime() {
        return systemtime;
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
     * No call order is required: any setter may run before or after any other, and each getter
     * returns whatever its setter last stored, or null if it never ran.
     */
    public void setBs(String bs) {
        this.bs = bs;
    }

    public void setCfh(String cfh) {
        this.cfh = cfh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    /**
     * Stores the caller's reference without copying, so later changes the caller makes to that
     * list show up through getDrugboxfyjlVo; passing null returns the field to its unset state.
     */
    public void setDrugboxfyjlVo(List<DrugboxfyjlVoBean> drugboxfyjlVo) {
        this.drugboxfyjlVo = drugboxfyjlVo;
    }

    /**
     * Keeps the given reference in the same way as setDrugboxfyjlVo.
     */
    public void setDrugtaskdetail(List<DrugtaskdetailBean> drugtaskdetail) {
        this.drugtaskdetail = drugtaskdetail;
    }

    public void setDrugtaskid(String drugtaskid) {
        this.drugtaskid = drugtaskid;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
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

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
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
     * Static nested, so an entry can be built with new MedicineBean.DrugboxfyjlVoBean() without
     * any MedicineBean instance, and an entry placed in one parent's list holds no reference to
     * that parent.
     */
    public static class DrugboxfyjlVoBean {

        private String drugbofyjlid;
        /**
         * drugboxcolnum and drugboxrownum are Strings; using them as numbers needs
         * Integer.parseInt, which throws NumberFormatException on null, empty or non-digit text
         * such as "2a".
         */
        private String drugboxcolnum;
        private String drugboxid;
        private String drugboxrownum;
        /**
         * isnodrug, isreminded and istaked are Strings, not booleans, despite their prefix;
         * Boolean.parseBoolean turns anything other than "true" in any letter case into false, so
         * a value such as "1" reads as false under that call.
         */
        private String isnodrug;
        private String isreminded;
        private String istaked;
        private String kh;
        private String plantime;
        private String recordtime;
        /**
         * takedstatus and updatetakedstatus are separate fields, as are recordtime and
         * updaterecordtime; setting an update field leaves the first value unchanged, so both must
         * be read to see a change.
         */
        private String takedstatus;
        private String updatedate;
        private String updateman;
        private String updaterecordtime;
        private String updatetakedstatus;

        public String getDrugbofyjlid() {
            return drugbofyjlid;
        }

        public String getDrugboxcolnum() {
            return drugboxcolnum;
        }

        public String getDrugboxid() {
            return drugboxid;
        }

        public String getDrugboxrownum() {
            return drugboxrownum;
        }

        public String getIsnodrug() {
            return isnodrug;
        }

        public String getIsreminded() {
            return isreminded;
        }

        public String getIstaked() {
            return istaked;
        }

        public String getKh() {
            return kh;
        }

        public String getPlantime() {
            return plantime;
        }

        public String getRecordtime() {
            return recordtime;
        }

        public String getTakedstatus() {
            return takedstatus;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public String getUpdateman() {
            return updateman;
        }

        public String getUpdaterecordtime() {
            return updaterecordtime;
        }

        public String getUpdatetakedstatus() {
            return updatetakedstatus;
        }

        public void setDrugbofyjlid(String drugbofyjlid) {
            this.drugbofyjlid = drugbofyjlid;
        }

        public void setDrugboxcolnum(String drugboxcolnum) {
            this.drugboxcolnum = drugboxcolnum;
        }

        public void setDrugboxid(String drugboxid) {
            this.drugboxid = drugboxid;
        }

        public void setDrugboxrownum(String drugboxrownum) {
            this.drugboxrownum = drugboxrownum;
        }

        public void setIsnodrug(String isnodrug) {
            this.isnodrug = isnodrug;
        }

        public void setIsreminded(String isreminded) {
            this.isreminded = isreminded;
        }

        public void setIstaked(String istaked) {
            this.istaked = istaked;
        }

        public void setKh(String kh) {
            this.kh = kh;
        }

        public void setPlantime(String plantime) {
            this.plantime = plantime;
        }

        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        public void setTakedstatus(String takedstatus) {
            this.takedstatus = takedstatus;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public void setUpdateman(String updateman) {
            this.updateman = updateman;
        }

        public void setUpdaterecordtime(String updaterecordtime) {
            this.updaterecordtime = updaterecordtime;
        }

        public void setUpdatetakedstatus(String updatetakedstatus) {
            this.updatetakedstatus = updatetakedstatus;
        }
    }

    /**
     * Static nested type with no link to MedicineBean; each entry stands on its own and may sit in
     * any number of lists.
     */
    public static class DrugtaskdetailBean {

        private String blfy;
        private String cfmxid;
        private String drugForm;
        private String instructions;
        /**
         * isfull is a String like the is-prefixed fields of DrugboxfyjlVoBean, with the same
         * Boolean.parseBoolean caveat.
         */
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

        /**
         * Setters in this type store the argument as given: null, empty and whitespace-only
         * strings are kept unchanged, so callers that need a real value must check it themselves.
         */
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

        public void setZtmc(String ztmc) {
            this.ztmc = ztmc;
        }
    }
}
