/*
 * Holds a price calculation result exchanged as JSON through fastjson. It carries a list of
 * per-item entries plus summary strings and a total. Each Java field is bound to a fixed JSON key
 * by @JSONField. The entries are instances of the inner CalculateListMode, reached through
 * getListModes. toString prints the summary fields and then every entry through the entry's own
 * toString.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CalculateResModel {
    /**
     * The Java name listModes differs from the JSON key, so code that builds or reads raw JSON
     * must use "priceList"; renaming the field leaves the wire format unchanged as long as the
     * annotation stays.
     */
    @JSONField(name = "priceList")
    private List<CalculateListMode> listModes;

    @JSONField(name = "grzh")
    private String grzh;

    @JSONField(name = "ps")
    private String ps;

    @JSONField(name = "gr")
    private String gr;

    @JSONField(name = "tc")
    private String tc;

    /**
     * Kept as a String, so any arithmetic needs explicit parsing; nothing here checks that it is
     * numeric or that it matches the sum of the entries' everyPrice values.
     */
    @JSONField(name = "totalPrice")
    private String totalPrice;

    public String getGr() {
        return gr;
    }

    public String getGrzh() {
        return grzh;
    }

    public List<CalculateListMode> getListModes() {
        return listModes;
    }

    public String getPs() {
        return ps;
    }

    public String getTc() {
        return tc;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setListModes(List<CalculateListMode> listModes) {
        this.listModes = listModes;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        return "CalculateResModel{" +
                "totalPrice='" + totalPrice + '\'' +
                ", tc='" + tc + '\'' +
                ", grzh='" + grzh + '\'' +
                ", gr='" + gr + '\'' +
                ", ps='" + ps + '\'' +
                ", listModes=" + listModes +
                '}';
    }

    /**
     * Declared without static, so Java code must create it through an enclosing instance, as in
     * result.new CalculateListMode(). Each entry repeats the tc, grzh and gr keys of the summary
     * and adds everyPrice and ypbm.
     */
    public class CalculateListMode{
        @JSONField(name = "tc")
        private String tc;

        @JSONField(name = "grzh")
        private String grzh;

        @JSONField(name = "everyPrice")
        private String everyPrice;

        @JSONField(name = "gr")
        private String gr;

        @JSONField(name = "ypbm")
        private String ypbm;

        public String getEveryPrice() {
            return everyPrice;
        }

        public String getGr() {
            return gr;
        }

        public String getGrzh() {
            return grzh;
        }

        public String getTc() {
            return tc;
        }

        public String getYpbm() {
            return ypbm;
        }

        public void setEveryPrice(String everyPrice) {
            this.everyPrice = everyPrice;
        }

        public void setGr(String gr) {
            this.gr = gr;
        }

        public void setGrzh(String grzh) {
            this.grzh = grzh;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public void setYpbm(String ypbm) {
            this.ypbm = ypbm;
        }

        @Override
        public String toString() {
            return "CalculateListMode{" +
                    "tc='" + tc + '\'' +
                    ", grzh='" + grzh + '\'' +
                    ", gr='" + gr + '\'' +
                    ", everyPrice='" + everyPrice + '\'' +
                    ", ypbm='" + ypbm + '\'' +
                    '}';
        }
    }
}
