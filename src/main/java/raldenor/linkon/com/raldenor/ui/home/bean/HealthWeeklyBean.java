/*
 * Holds one weekly report result: a start and end string, a status code and error message, two max
 * values, two groups of summary strings prefixed xt and xy, and two detail lists. Every value,
 * counts and percentages included, is a String, so any arithmetic or comparison needs parsing by
 * the reader, and every field is null until set. The accessors add no logic, copying or checks.
 * XtlistBean and XylistBean have identical fields but are separate types, so a list of one cannot
 * be stored in the other's field without converting each element.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class HealthWeeklyBean {

    /**
     * start and end are independent strings; nothing here checks their format or that start comes
     * before end.
     */
    private String end;
    private String errMsg;
    private String hzxm;
    private String kh;
    /**
     * maxxtz and maxxyz share the xt and xy prefixes of the groups below; they are stored as text
     * and never compared with the list entries here.
     */
    private String maxxtz;
    private String maxxyz;
    private String start;
    private String statusCode;
    /**
     * The xt group has a clzcs total, cs counts for the suffixes pd, pg, yz and zc each with a
     * matching cspercent string, and five more strings ts, xl, yd, ys and yy; it has no gz pair,
     * just as DataRangeBean's glucose_ lists lack gz.
     */
    private String xtclzcs;
    private String xtpdcs;
    /**
     * Each cspercent string is stored apart from its count; nothing recomputes it from the count
     * and clzcs, so a caller that changes a count must also set the percent if the two are to
     * agree.
     */
    private String xtpdcspercent;
    private String xtpgcs;
    private String xtpgcspercent;
    private String xtts;
    private String xtxl;
    private String xtyd;
    private String xtys;
    private String xtyy;
    private String xtyzcs;
    private String xtyzcspercent;
    private String xtzccs;
    private String xtzccspercent;
    /**
     * The xy group mirrors xt field for field and adds a gzcs count with its gzcspercent, giving
     * the same five suffixes gz, pd, pg, yz and zc that DataRangeBean uses for its pressure_ and
     * diastolic_ lists.
     */
    private String xyclzcs;
    private String xygzcs;
    private String xygzcspercent;
    private String xypdcs;
    private String xypdcspercent;
    private String xypgcs;
    private String xypgcspercent;
    private String xyts;
    private String xyxl;
    private String xyyd;
    private String xyys;
    private String xyyy;
    private String xyyzcs;
    private String xyyzcspercent;
    private String xyzccs;
    private String xyzccspercent;
    /**
     * xtlist and xylist hold different element types even though both element classes carry the
     * same six fields.
     */
    private List<XtlistBean> xtlist;
    private List<XylistBean> xylist;

    /**
     * Getters return stored values unchanged; since the numbers are strings, Integer.parseInt on
     * one throws NumberFormatException if it is null, empty or not an integer.
     */
    public String getEnd() {
        return end;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getHzxm() {
        return hzxm;
    }

    public String getKh() {
        return kh;
    }

    public String getMaxxtz() {
        return maxxtz;
    }

    public String getMaxxyz() {
        return maxxyz;
    }

    public String getStart() {
        return start;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getXtclzcs() {
        return xtclzcs;
    }

    public String getXtpdcs() {
        return xtpdcs;
    }

    public String getXtpdcspercent() {
        return xtpdcspercent;
    }

    public String getXtpgcs() {
        return xtpgcs;
    }

    public String getXtpgcspercent() {
        return xtpgcspercent;
    }

    public String getXtts() {
        return xtts;
    }

    public String getXtxl() {
        return xtxl;
    }

    public String getXtyd() {
        return xtyd;
    }

    public String getXtys() {
        return xtys;
    }

    public String getXtyy() {
        return xtyy;
    }

    public String getXtyzcs() {
        return xtyzcs;
    }

    public String getXtyzcspercent() {
        return xtyzcspercent;
    }

    public String getXtzccs() {
        return xtzccs;
    }

    public String getXtzccspercent() {
        return xtzccspercent;
    }

    public String getXyclzcs() {
        return xyclzcs;
    }

    public String getXygzcs() {
        return xygzcs;
    }

    public String getXygzcspercent() {
        return xygzcspercent;
    }

    public String getXypdcs() {
        return xypdcs;
    }

    public String getXypdcspercent() {
        return xypdcspercent;
    }

    public String getXypgcs() {
        return xypgcs;
    }

    public String getXypgcspercent() {
        return xypgcspercent;
    }

    public String getXyts() {
        return xyts;
    }

    public String getXyxl() {
        return xyxl;
    }

    public String getXyyd() {
        return xyyd;
    }

    public String getXyys() {
        return xyys;
    }

    public String getXyyy() {
        return xyyy;
    }

    public String getXyyzcs() {
        return xyyzcs;
    }

    public String getXyyzcspercent() {
        return xyyzcspercent;
    }

    public String getXyzccs() {
        return xyzccs;
    }

    public String getXyzccspercent() {
        return xyzccspercent;
    }

    /**
     * The list getters return the stored reference, so adding to or removing from the result
     * changes this bean, and a list that was never set comes back null.
     */
    public List<XtlistBean> getXtlist() {
        return xtlist;
    }

    public List<XylistBean> getXylist() {
        return xylist;
    }

    /**
     * Setters store the value as given, with no trimming or validation; null clears a field.
     */
    public void setEnd(String end) {
        this.end = end;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setMaxxtz(String maxxtz) {
        this.maxxtz = maxxtz;
    }

    public void setMaxxyz(String maxxyz) {
        this.maxxyz = maxxyz;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setXtclzcs(String xtclzcs) {
        this.xtclzcs = xtclzcs;
    }

    public void setXtpdcs(String xtpdcs) {
        this.xtpdcs = xtpdcs;
    }

    public void setXtpdcspercent(String xtpdcspercent) {
        this.xtpdcspercent = xtpdcspercent;
    }

    public void setXtpgcs(String xtpgcs) {
        this.xtpgcs = xtpgcs;
    }

    public void setXtpgcspercent(String xtpgcspercent) {
        this.xtpgcspercent = xtpgcspercent;
    }

    public void setXtts(String xtts) {
        this.xtts = xtts;
    }

    public void setXtxl(String xtxl) {
        this.xtxl = xtxl;
    }

    public void setXtyd(String xtyd) {
        this.xtyd = xtyd;
    }

    public void setXtys(String xtys) {
        this.xtys = xtys;
    }

    public void setXtyy(String xtyy) {
        this.xtyy = xtyy;
    }

    public void setXtyzcs(String xtyzcs) {
        this.xtyzcs = xtyzcs;
    }

    public void setXtyzcspercent(String xtyzcspercent) {
        this.xtyzcspercent = xtyzcspercent;
    }

    public void setXtzccs(String xtzccs) {
        this.xtzccs = xtzccs;
    }

    public void setXtzccspercent(String xtzccspercent) {
        this.xtzccspercent = xtzccspercent;
    }

    public void setXyclzcs(String xyclzcs) {
        this.xyclzcs = xyclzcs;
    }

    public void setXygzcs(String xygzcs) {
        this.xygzcs = xygzcs;
    }

    public void setXygzcspercent(String xygzcspercent) {
        this.xygzcspercent = xygzcspercent;
    }

    public void setXypdcs(String xypdcs) {
        this.xypdcs = xypdcs;
    }

    public void setXypdcspercent(String xypdcspercent) {
        this.xypdcspercent = xypdcspercent;
    }

    public void setXypgcs(String xypgcs) {
        this.xypgcs = xypgcs;
    }

    public void setXypgcspercent(String xypgcspercent) {
        this.xypgcspercent = xypgcspercent;
    }

    public void setXyts(String xyts) {
        this.xyts = xyts;
    }

    public void setXyxl(String xyxl) {
        this.xyxl = xyxl;
    }

    public void setXyyd(String xyyd) {
        this.xyyd = xyyd;
    }

    public void setXyys(String xyys) {
        this.xyys = xyys;
    }

    public void setXyyy(String xyyy) {
        this.xyyy = xyyy;
    }

    public void setXyyzcs(String xyyzcs) {
        this.xyyzcs = xyyzcs;
    }

    public void setXyyzcspercent(String xyyzcspercent) {
        this.xyyzcspercent = xyyzcspercent;
    }

    public void setXyzccs(String xyzccs) {
        this.xyzccs = xyzccs;
    }

    public void setXyzccspercent(String xyzccspercent) {
        this.xyzccspercent = xyzccspercent;
    }

    /**
     * setXtlist and setXylist keep the caller's list object, so later changes the caller makes to
     * it show through this bean.
     */
    public void setXtlist(List<XtlistBean> xtlist) {
        this.xtlist = xtlist;
    }

    public void setXylist(List<XylistBean> xylist) {
        this.xylist = xylist;
    }

    /**
     * XtlistBean is one detail row of six strings, cjsj, fkfxt, kfxt, ssy, szy and xtz, with one
     * getter and setter each and only the default constructor.
     */
    public static class XtlistBean {

        /**
         * All six row values are strings and start null; nothing here enforces which of them a
         * given row fills.
         */
        private String cjsj;
        private String fkfxt;
        private String kfxt;
        private String ssy;
        private String szy;
        private String xtz;

        public String getCjsj() {
            return cjsj;
        }

        public String getFkfxt() {
            return fkfxt;
        }

        public String getKfxt() {
            return kfxt;
        }

        public String getSsy() {
            return ssy;
        }

        public String getSzy() {
            return szy;
        }

        public String getXtz() {
            return xtz;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setFkfxt(String fkfxt) {
            this.fkfxt = fkfxt;
        }

        public void setKfxt(String kfxt) {
            this.kfxt = kfxt;
        }

        public void setSsy(String ssy) {
            this.ssy = ssy;
        }

        public void setSzy(String szy) {
            this.szy = szy;
        }

        public void setXtz(String xtz) {
            this.xtz = xtz;
        }
    }

    /**
     * XylistBean repeats XtlistBean's six fields and accessors exactly, yet the two types share no
     * superclass or interface, so code reading rows from both lists must handle each type
     * separately.
     */
    public static class XylistBean {

        private String cjsj;
        private String fkfxt;
        private String kfxt;
        private String ssy;
        private String szy;
        private String xtz;

        /**
         * These getters return the row strings unchanged, so a row from either list reads the same
         * way field by field.
         */
        public String getCjsj() {
            return cjsj;
        }

        public String getFkfxt() {
            return fkfxt;
        }

        public String getKfxt() {
            return kfxt;
        }

        public String getSsy() {
            return ssy;
        }

        public String getSzy() {
            return szy;
        }

        public String getXtz() {
            return xtz;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public void setFkfxt(String fkfxt) {
            this.fkfxt = fkfxt;
        }

        public void setKfxt(String kfxt) {
            this.kfxt = kfxt;
        }

        public void setSsy(String ssy) {
            this.ssy = ssy;
        }

        public void setSzy(String szy) {
            this.szy = szy;
        }

        public void setXtz(String xtz) {
            this.xtz = xtz;
        }
    }
}
