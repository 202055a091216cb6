/*
 * Carries a JSON object between fastjson and Java: six top-level string keys plus a "detailLists"
 * array whose elements become DetailList rows of three strings each. fastjson fills the private
 * fields through the public setters and reads them back through the getters, using each field's
 * @JSONField name as the JSON key, so the Java names only matter to callers. Nothing is validated
 * or defaulted, and a key absent from the input leaves its field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 检查明细
 */
public class VisitHistoryDetailExaminListDetailModel {

    @JSONField(name = "xm")
    private String xm;

    @JSONField(name = "xb")
    private String xb;

    @JSONField(name = "nl")
    private String nl;

    @JSONField(name = "mzh")
    private String mzh;

    /**
     * The JSON key is "jcksmc" while the field and its accessors are ksmc, so only the annotation,
     * not the field name, decides what key is read and written.
     */
    @JSONField(name = "jcksmc")
    private String ksmc;

    @JSONField(name = "jcysxm")
    private String jcysxm;

    @JSONField(name = "detailLists")
    private List<DetailList> detailLists;

    public List<DetailList> getDetailLists() {
        return detailLists;
    }

    public String getJcysxm() {
        return jcysxm;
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

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public void setDetailLists(List<DetailList> detailLists) {
        this.detailLists = detailLists;
    }

    public void setJcysxm(String jcysxm) {
        this.jcysxm = jcysxm;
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

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    @Override
    public String toString() {
        // Fields are concatenated as they are, so an absent value prints as null; detailLists is
        // rendered by the list's own toString, which calls DetailList.toString for each row.
        return "VisitHistoryDetailExaminListDetailModel{" +
                "xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", nl='" + nl + '\'' +
                ", mzh='" + mzh + '\'' +
                ", ksmc='" + ksmc + '\'' +
                ", jcysxm='" + jcysxm + '\'' +
                ", detailLists=" + detailLists +
                '}';
    }

    /**
     * A non-static inner class: each DetailList instance holds a reference to an enclosing
     * VisitHistoryDetailExaminListDetailModel, and Java code can only create one through such an
     * instance, as outer.new DetailList().
     */
    public class DetailList {

        @JSONField(name = "jcbw")
        private String jcbw;
        @JSONField(name = "jcjg")
        private String jcjg;
        @JSONField(name = "xqms")
        private String xqms;

        public String getJcbw() {
            return jcbw;
        }

        public String getJcjg() {
            return jcjg;
        }

        public String getXqms() {
            return xqms;
        }

        public void setJcbw(String jcbw) {
            this.jcbw = jcbw;
        }

        public void setJcjg(String jcjg) {
            this.jcjg = jcjg;
        }

        public void setXqms(String xqms) {
            this.xqms = xqms;
        }

        @Override
        public String toString() {
            return "DetailList{" +
                    "jcbw='" + jcbw + '\'' +
                    ", jcjg='" + jcjg + '\'' +
                    ", xqms='" + xqms + '\'' +
                    '}';
        }
    }
}
