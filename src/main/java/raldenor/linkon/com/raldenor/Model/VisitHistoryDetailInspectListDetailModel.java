/*
 * Holds a JSON object of ten top-level string keys and a list of DetailList rows, each row
 * carrying five string keys, as a plain getter/setter bean for fastjson. Every scalar field is
 * bound to its JSON key through @JSONField, and here each annotated name equals its field name.
 * The list field carries no annotation, so its key comes from the getDetailLists/setDetailLists
 * property, which is "detailLists". All values stay strings: no parsing, range check or null
 * handling happens here, and an absent key leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 化验单详情
 */
public class VisitHistoryDetailInspectListDetailModel {

    @JSONField(name = "xm")
    private String xm;

    @JSONField(name = "xb")
    private String xb;

    @JSONField(name = "nl")
    private String nl;

    @JSONField(name = "mzh")
    private String mzh;

    @JSONField(name = "ksmc")
    private String ksmc;

    @JSONField(name = "sjysxm")
    private String sjysxm;

    @JSONField(name = "bbzl")
    private String bbzl;

    @JSONField(name = "bbbh")
    private String bbbh;

    @JSONField(name = "zdmc")
    private String zdmc;

    @JSONField(name = "jymc")
    private String jymc;

    private List<DetailList> detailLists;

    public String getBbbh() {
        return bbbh;
    }

    public String getBbzl() {
        return bbzl;
    }

    public List<DetailList> getDetailLists() {
        return detailLists;
    }

    public String getJymc() {
        return jymc;
    }

    public String getKsmc() {
        return ksmc;
    }

    public String getMzh() {
        return mzh;
    }

    public String getNl() {
        return nl;
    }

    public String getSjysxm() {
        return sjysxm;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setBbbh(String bbbh) {
        this.bbbh = bbbh;
    }

    public void setBbzl(String bbzl) {
        this.bbzl = bbzl;
    }

    public void setDetailLists(List<DetailList> detailLists) {
        this.detailLists = detailLists;
    }

    public void setJymc(String jymc) {
        this.jymc = jymc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public void setMzh(String mzh) {
        this.mzh = mzh;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public void setSjysxm(String sjysxm) {
        this.sjysxm = sjysxm;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    @Override
    public String toString() {
        // Prints every top-level field under its Java name, null ones as null, then the detail
        // rows through the list's toString, which calls DetailList.toString for each row.
        return "VisitHistoryDetailExaminListDetailModel{" +
                "xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", nl='" + nl + '\'' +
                ", mzh='" + mzh + '\'' +
                ", ksmc='" + ksmc + '\'' +
                ", sjysxm='" + sjysxm + '\'' +
                ", bbzl='" + bbzl + '\'' +
                ", bbbh='" + bbbh + '\'' +
                ", zdmc='" + zdmc + '\'' +
                ", jymc='" + jymc + '\'' +
                ", detailLists=" + detailLists +
                '}';
    }

    /**
     * Non-static inner class, so every row keeps a reference to its enclosing model, and Java code
     * must create it through one, as outer.new DetailList().
     */
    public class DetailList {

        @JSONField(name = "jyxmmc")
        private String jyxmmc;

        @JSONField(name = "jyjg")
        private String jyjg;

        @JSONField(name = "ckfw")
        private String ckfw;

        @JSONField(name = "dw")
        private String dw;

        /**
         * Each row has its own "jymc" key, separate from the outer model's "jymc"; the two are
         * read and written independently, and nothing here copies one into the other.
         */
        @JSONField(name = "jymc")
        private String jymc;

        public String getCkfw() {
            return ckfw;
        }

        public String getDw() {
            return dw;
        }

        public String getJyjg() {
            return jyjg;
        }

        public String getJymc() {
            return jymc;
        }

        public String getJyxmmc() {
            return jyxmmc;
        }

        public void setCkfw(String ckfw) {
            this.ckfw = ckfw;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public void setJyjg(String jyjg) {
            this.jyjg = jyjg;
        }

        public void setJymc(String jymc) {
            this.jymc = jymc;
        }

        public void setJyxmmc(String jyxmmc) {
            this.jyxmmc = jyxmmc;
        }

        @Override
        public String toString() {
            return "DetailList{" +
                    "jyxmmc='" + jyxmmc + '\'' +
                    ", jyjg='" + jyjg + '\'' +
                    ", ckfw='" + ckfw + '\'' +
                    ", dw='" + dw + '\'' +
                    ", jymc='" + jymc + '\'' +
                    '}';
        }
    }

}
