/*
 * Holds a status (state, statusCode, errMsg), an int takeMedicine, several string fields and six
 * lists of nested item types as plain mutable state. Instances start empty through the implicit
 * no-argument constructor and are filled only through setters. Nothing is computed or checked, so
 * every getter returns exactly what was last set, or null (0 for takeMedicine) if nothing was. The
 * outer class and the five nested classes declared here implement Serializable, so the tree can go
 * through Java serialization as long as every list and every list element is serializable too.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class ContinueMedicineBean implements Serializable {

    /**
     * state, statusCode and errMsg are plain strings; the class never compares them, so whatever
     * particular values mean is decided by the caller, and statusCode must be compared with
     * equals, not ==.
     */
    private String state;
    private String statusCode;
    /**
     * The names gr, grzh and tc also appear on each PriceListBean item; the two levels are stored
     * independently and this class never copies or sums values between them.
     */
    private String gr;
    private String errMsg;
    /**
     * A String rather than a boolean, so any flag it carries is compared as text and can be null.
     */
    private String ischeck;
    private String grzh;
    /**
     * yjxysj and xcxysj are both unparsed strings; the class never compares or orders them.
     */
    private String yjxysj;
    /**
     * Kept as text, not a number, so a caller that needs arithmetic must parse it and handle null
     * or malformed values itself.
     */
    private String totalPrice;
    /**
     * The only primitive field: unlike the String and List fields it can't be null and reads 0
     * when never set, so an unset value can't be told apart from an explicit 0.
     */
    private int takeMedicine;
    private String ps;
    private String tc;
    private String xcxysj;
    /**
     * All six list fields keep whatever reference their setter received, and their getters hand
     * back that same list, so changes made through a returned list or to the list passed in show
     * up in this bean.
     */
    private List<DrugboxBean> drugbox;
    private List<AddcountBean> addcount;
    private List<PriceListBean> priceList;
    private List<AllAddressBean> allAddress;
    private List<ConstantsBean> constants;
    private List<ReducecountBean> reducecount;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getGr() {
        return gr;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public String getYjxysj() {
        return yjxysj;
    }

    public void setYjxysj(String yjxysj) {
        this.yjxysj = yjxysj;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTakeMedicine() {
        return takeMedicine;
    }

    /**
     * Accepts any int; no range is enforced, so negative values are stored as given.
     */
    public void setTakeMedicine(int takeMedicine) {
        this.takeMedicine = takeMedicine;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getXcxysj() {
        return xcxysj;
    }

    public void setXcxysj(String xcxysj) {
        this.xcxysj = xcxysj;
    }

    public List<DrugboxBean> getDrugbox() {
        return drugbox;
    }

    public void setDrugbox(List<DrugboxBean> drugbox) {
        this.drugbox = drugbox;
    }

    public List<AddcountBean> getAddcount() {
        return addcount;
    }

    public void setAddcount(List<AddcountBean> addcount) {
        this.addcount = addcount;
    }

    /**
     * The getter substitutes no empty list, so it returns null until setPriceList is called with a
     * list, and callers must check before iterating.
     */
    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public List<AllAddressBean> getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(List<AllAddressBean> allAddress) {
        this.allAddress = allAddress;
    }

    public List<ConstantsBean> getConstants() {
        return constants;
    }

    public void setConstants(List<ConstantsBean> constants) {
        this.constants = constants;
    }

    public List<ReducecountBean> getReducecount() {
        return reducecount;
    }

    public void setReducecount(List<ReducecountBean> reducecount) {
        this.reducecount = reducecount;
    }


    /**
     * AddcountBean, ReducecountBean and ConstantsBean declare the same five string fields but are
     * separate types, so a list of one can't be assigned to a field of another without copying
     * each item.
     */
    public static class AddcountBean implements Serializable{

        private String cnname;
        private String groupid;
        private String groupname;
        private String constantvalue;
        /**
         * Renaming contantsname or its accessors changes the name that serialization and any
         * reflection-based mapping see, so existing data would no longer land in this field.
         */
        private String contantsname;

        public String getCnname() {
            return cnname;
        }

        public void setCnname(String cnname) {
            this.cnname = cnname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getConstantvalue() {
            return constantvalue;
        }

        public void setConstantvalue(String constantvalue) {
            this.constantvalue = constantvalue;
        }

        public String getContantsname() {
            return contantsname;
        }

        public void setContantsname(String contantsname) {
            this.contantsname = contantsname;
        }
    }
    /**
     * Sixteen string fields with no logic; every value, shibm, shengbm and xianbm included, is
     * text that this class never parses, trims or validates.
     */
    public static class AllAddressBean implements Serializable {

        /**
         * Nothing enforces uniqueness of clinddressid across the allAddress list, so duplicate
         * entries are kept as received.
         */
        private String clinddressid;
        private String xian;
        private String sheng;
        private String qyysxm;
        private String qyysdhhm;
        private String qyyssjhm;
        private String yb;
        private String shibm;
        private String shengbm;
        private String xianbm;
        private String xxdz;
        private String shi;
        private String qyysGh;
        private String yljgdm;
        private String yljgmc;
        private String yljglxdh;

        public String getClinddressid() {
            return clinddressid;
        }

        public void setClinddressid(String clinddressid) {
            this.clinddressid = clinddressid;
        }

        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getSheng() {
            return sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }

        public String getQyysxm() {
            return qyysxm;
        }

        public void setQyysxm(String qyysxm) {
            this.qyysxm = qyysxm;
        }

        public String getQyysdhhm() {
            return qyysdhhm;
        }

        public void setQyysdhhm(String qyysdhhm) {
            this.qyysdhhm = qyysdhhm;
        }

        public String getQyyssjhm() {
            return qyyssjhm;
        }

        public void setQyyssjhm(String qyyssjhm) {
            this.qyyssjhm = qyyssjhm;
        }

        public String getYb() {
            return yb;
        }

        public void setYb(String yb) {
            this.yb = yb;
        }

        public String getShibm() {
            return shibm;
        }

        public void setShibm(String shibm) {
            this.shibm = shibm;
        }

        public String getShengbm() {
            return shengbm;
        }

        public void setShengbm(String shengbm) {
            this.shengbm = shengbm;
        }

        public String getXianbm() {
            return xianbm;
        }

        public void setXianbm(String xianbm) {
            this.xianbm = xianbm;
        }

        public String getXxdz() {
            return xxdz;
        }

        public void setXxdz(String xxdz) {
            this.xxdz = xxdz;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getQyysGh() {
            return qyysGh;
        }

        public void setQyysGh(String qyysGh) {
            this.qyysGh = qyysGh;
        }

        public String getYljgdm() {
            return yljgdm;
        }

        public void setYljgdm(String yljgdm) {
            this.yljgdm = yljgdm;
        }

        public String getYljgmc() {
            return yljgmc;
        }

        public void setYljgmc(String yljgmc) {
            this.yljgmc = yljgmc;
        }

        public String getYljglxdh() {
            return yljglxdh;
        }

        public void setYljglxdh(String yljglxdh) {
            this.yljglxdh = yljglxdh;
        }
    }
    /**
     * No field links an entry to the other lists except by matching values; the class does no
     * lookup, so duplicate ypbm values are kept side by side.
     */
    public static class PriceListBean implements Serializable {

        private String ypbm;
        private String gr;
        private String grzh;
        /**
         * A String like totalPrice on the outer bean; nothing ties the entries' everyPrice values
         * to totalPrice, so the two can disagree when set independently.
         */
        private String everyPrice;
        private String tc;

        public String getYpbm() {
            return ypbm;
        }

        public void setYpbm(String ypbm) {
            this.ypbm = ypbm;
        }

        public String getGr() {
            return gr;
        }

        public void setGr(String gr) {
            this.gr = gr;
        }

        public String getGrzh() {
            return grzh;
        }

        public void setGrzh(String grzh) {
            this.grzh = grzh;
        }

        public String getEveryPrice() {
            return everyPrice;
        }

        public void setEveryPrice(String everyPrice) {
            this.everyPrice = everyPrice;
        }

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }
    }

    /**
     * Field for field the same as AddcountBean, yet a distinct type: code written against one
     * doesn't accept the other, and a change to one class isn't reflected in the other.
     */
    public static class ReducecountBean implements Serializable {

        private String cnname;
        private String groupid;
        private String groupname;
        private String constantvalue;
        private String contantsname;

        public String getCnname() {
            return cnname;
        }

        public void setCnname(String cnname) {
            this.cnname = cnname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getConstantvalue() {
            return constantvalue;
        }

        public void setConstantvalue(String constantvalue) {
            this.constantvalue = constantvalue;
        }

        public String getContantsname() {
            return contantsname;
        }

        public void setContantsname(String contantsname) {
            this.contantsname = contantsname;
        }
    }

    /**
     * A third copy of the same five-field layout, held in the constants list; groupid and
     * groupname are plain strings, so any grouping of entries is done by the caller.
     */
    public static class ConstantsBean implements Serializable {

        private String cnname;
        private String groupid;
        private String groupname;
        private String constantvalue;
        private String contantsname;

        public String getCnname() {
            return cnname;
        }

        public void setCnname(String cnname) {
            this.cnname = cnname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        /**
         * Stored as text with no conversion; any typed use of constantvalue is up to the caller.
         */
        public String getConstantvalue() {
            return constantvalue;
        }

        public void setConstantvalue(String constantvalue) {
            this.constantvalue = constantvalue;
        }

        public String getContantsname() {
            return contantsname;
        }

        public void setContantsname(String contantsname) {
            this.contantsname = contantsname;
        }
    }
}
