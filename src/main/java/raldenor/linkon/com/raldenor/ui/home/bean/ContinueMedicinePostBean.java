/*
 * Gathers twenty-one string fields and a list of YplbBean items into one mutable object with no
 * logic; a caller fills it through setters and passes it on whole. Unlike ContinueMedicineBean it
 * does not implement Serializable, so it can't go through Java serialization as is.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class ContinueMedicinePostBean {

    private String kh;
    /**
     * dateState and numberState sit beside changeDateReason and changeNumberReason, but the class
     * never checks that a reason is set when a state is, so the caller must keep them consistent.
     */
    private String dateState;
    private String illustrate;
    /**
     * xxdz and yb share names with AllAddressBean fields, but the other region fields differ
     * (shidm, xiandm, shengdm here against shibm, xianbm, shengbm there), so copying an address
     * across needs an explicit field-by-field mapping.
     */
    private String xxdz;
    private String dzlx;
    private String yb;
    private String shidm;
    private String xiandm;
    private String xxdzbm;
    private String czrgh;
    private String numberState;
    private String shengdm;
    /**
     * A String, not a boolean, so whatever flag values are used must be written as text, and null
     * is possible.
     */
    private String isofflinepay;
    private String changeDateReason;
    private String zqjgdm;
    private String shimc;
    private String xianmc;
    private String shengmc;
    private String lxr;
    private String lxrTelephone;
    private String changeNumberReason;
    /**
     * Stored by reference like every list in these classes; a null or empty list is accepted
     * without complaint.
     */
    private List<YplbBean> yplb;

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public String getDateState() {
        return dateState;
    }

    public void setDateState(String dateState) {
        this.dateState = dateState;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getDzlx() {
        return dzlx;
    }

    public void setDzlx(String dzlx) {
        this.dzlx = dzlx;
    }

    public String getYb() {
        return yb;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    public String getShidm() {
        return shidm;
    }

    public void setShidm(String shidm) {
        this.shidm = shidm;
    }

    public String getXiandm() {
        return xiandm;
    }

    public void setXiandm(String xiandm) {
        this.xiandm = xiandm;
    }

    public String getXxdzbm() {
        return xxdzbm;
    }

    public void setXxdzbm(String xxdzbm) {
        this.xxdzbm = xxdzbm;
    }

    public String getCzrgh() {
        return czrgh;
    }

    public void setCzrgh(String czrgh) {
        this.czrgh = czrgh;
    }

    public String getNumberState() {
        return numberState;
    }

    public void setNumberState(String numberState) {
        this.numberState = numberState;
    }

    public String getShengdm() {
        return shengdm;
    }

    public void setShengdm(String shengdm) {
        this.shengdm = shengdm;
    }

    public String getIsofflinepay() {
        return isofflinepay;
    }

    public void setIsofflinepay(String isofflinepay) {
        this.isofflinepay = isofflinepay;
    }

    public String getChangeDateReason() {
        return changeDateReason;
    }

    public void setChangeDateReason(String changeDateReason) {
        this.changeDateReason = changeDateReason;
    }

    public String getZqjgdm() {
        return zqjgdm;
    }

    public void setZqjgdm(String zqjgdm) {
        this.zqjgdm = zqjgdm;
    }

    public String getShimc() {
        return shimc;
    }

    public void setShimc(String shimc) {
        this.shimc = shimc;
    }

    public String getXianmc() {
        return xianmc;
    }

    public void setXianmc(String xianmc) {
        this.xianmc = xianmc;
    }

    public String getShengmc() {
        return shengmc;
    }

    public void setShengmc(String shengmc) {
        this.shengmc = shengmc;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxrTelephone() {
        return lxrTelephone;
    }

    public void setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
    }

    public String getChangeNumberReason() {
        return changeNumberReason;
    }

    public void setChangeNumberReason(String changeNumberReason) {
        this.changeNumberReason = changeNumberReason;
    }

    public List<YplbBean> getYplb() {
        return yplb;
    }

    public void setYplb(List<YplbBean> yplb) {
        this.yplb = yplb;
    }

    /**
     * Declared static, so items are created without an enclosing ContinueMedicinePostBean; both
     * fields are text, so any parsing or range check on qysl happens outside this class.
     */
    public static class YplbBean {

        private String mxfylb;
        private String qysl;

        public String getMxfylb() {
            return mxfylb;
        }

        public void setMxfylb(String mxfylb) {
            this.mxfylb = mxfylb;
        }

        public String getQysl() {
            return qysl;
        }

        public void setQysl(String qysl) {
            this.qysl = qysl;
        }
    }
}
