/*
 * Holds a response made of a statusCode, an errMsg and three separate report lists, each list
 * built from its own nested type. The three nested types carry the same six String fields but are
 * distinct classes. An element of one list therefore cannot be put into another, and moving data
 * between them means copying field by field. The outer class and every nested class implement
 * Serializable, so a whole instance, lists included, goes through Java serialization as one graph,
 * as long as the List implementations set into it are serializable too.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and previously serialized instances then fail to read
 * back with InvalidClassException.
 */
public class BloodPressureBean implements Serializable{

    /**
     * Status and error text are plain Strings that nothing here checks, so callers decide what
     * counts as success before reading the lists.
     */
    private String statusCode;
    private String errMsg;
    /**
     * All three list fields start null, not empty, and the setters keep the caller's list by
     * reference.
     */
    private List<ReportListBean> reportList;
    private List<KfxtReportListBean> kfxtReportList;
    private List<ChxtReportListBean> chxtReportList;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public List<KfxtReportListBean> getKfxtReportList() {
        return kfxtReportList;
    }

    public void setKfxtReportList(List<KfxtReportListBean> kfxtReportList) {
        this.kfxtReportList = kfxtReportList;
    }

    public List<ChxtReportListBean> getChxtReportList() {
        return chxtReportList;
    }

    public void setChxtReportList(List<ChxtReportListBean> chxtReportList) {
        this.chxtReportList = chxtReportList;
    }

    /**
     * Six String fields, each null until set; every value, numeric-looking or not, is stored as
     * text and must be parsed by the reader.
     */
    public static class ReportListBean implements Serializable {

        private String cjsj;
        private String fkfxt;
        private String kfxt;
        private String ssy;
        private String szy;
        private String xtz;

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getFkfxt() {
            return fkfxt;
        }

        public void setFkfxt(String fkfxt) {
            this.fkfxt = fkfxt;
        }

        public String getKfxt() {
            return kfxt;
        }

        public void setKfxt(String kfxt) {
            this.kfxt = kfxt;
        }

        public String getSsy() {
            return ssy;
        }

        public void setSsy(String ssy) {
            this.ssy = ssy;
        }

        public String getSzy() {
            return szy;
        }

        public void setSzy(String szy) {
            this.szy = szy;
        }

        public String getXtz() {
            return xtz;
        }

        public void setXtz(String xtz) {
            this.xtz = xtz;
        }
    }

    /**
     * Same fields and accessors as ReportListBean, but a separate type that is bound only to
     * kfxtReportList.
     */
    public static class KfxtReportListBean implements Serializable {

        private String cjsj;
        private String fkfxt;
        private String kfxt;
        private String ssy;
        private String szy;
        private String xtz;

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getFkfxt() {
            return fkfxt;
        }

        public void setFkfxt(String fkfxt) {
            this.fkfxt = fkfxt;
        }

        public String getKfxt() {
            return kfxt;
        }

        public void setKfxt(String kfxt) {
            this.kfxt = kfxt;
        }

        public String getSsy() {
            return ssy;
        }

        public void setSsy(String ssy) {
            this.ssy = ssy;
        }

        public String getSzy() {
            return szy;
        }

        public void setSzy(String szy) {
            this.szy = szy;
        }

        public String getXtz() {
            return xtz;
        }

        public void setXtz(String xtz) {
            this.xtz = xtz;
        }
    }

    /**
     * The same six fields again in a third type, used only for chxtReportList. A change to one of
     * the three nested classes is not picked up by the others.
     */
    public static class ChxtReportListBean implements Serializable {

        private String cjsj;
        private String fkfxt;
        private String kfxt;
        private String ssy;
        private String szy;
        private String xtz;

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getFkfxt() {
            return fkfxt;
        }

        public void setFkfxt(String fkfxt) {
            this.fkfxt = fkfxt;
        }

        public String getKfxt() {
            return kfxt;
        }

        public void setKfxt(String kfxt) {
            this.kfxt = kfxt;
        }

        public String getSsy() {
            return ssy;
        }

        public void setSsy(String ssy) {
            this.ssy = ssy;
        }

        public String getSzy() {
            return szy;
        }

        public void setSzy(String szy) {
            this.szy = szy;
        }

        public String getXtz() {
            return xtz;
        }

        public void setXtz(String xtz) {
            this.xtz = xtz;
        }
    }
}
