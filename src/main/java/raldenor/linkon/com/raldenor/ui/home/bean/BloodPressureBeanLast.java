/*
 * Holds the same statusCode, errMsg and three report lists as BloodPressureBean, plus startTime
 * and endTime held as Strings. Its nested ReportListBean, KfxtReportListBean and
 * ChxtReportListBean share names and fields with those of BloodPressureBean but are separate
 * types. A list from one bean therefore cannot be assigned into the other without copying each
 * element. Every class here implements Serializable, so a filled instance can be written and read
 * back as a whole through Java serialization.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialized form is tied to the exact field set. Changing
 * fields here breaks reading instances written before the change.
 */
public class BloodPressureBeanLast implements Serializable{

    /**
     * endTime and startTime are text with no format check and no ordering check between them, and
     * both are null until set.
     */
    private String endTime;
    private String statusCode;
    private String errMsg;
    private String startTime;
    /**
     * The three list fields are null until set, and each holds whatever list reference its setter
     * received, without copying.
     */
    private List<ReportListBean> reportList;
    private List<KfxtReportListBean> kfxtReportList;
    private List<ChxtReportListBean> chxtReportList;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes this bean's
     * contents.
     */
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
     * Six String properties with no defaults; a missing value reads as null rather than as an
     * empty string.
     */
    public static class ReportListBean implements Serializable{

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
     * Field for field the same as ReportListBean above, kept as its own class so that
     * kfxtReportList has a distinct element type.
     */
    public static class KfxtReportListBean implements Serializable{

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
     * A third copy of the same six properties, typed for chxtReportList. Edits to one of these
     * nested classes must be repeated in the others, and in BloodPressureBean, for them to keep
     * matching.
     */
    public static class ChxtReportListBean implements Serializable{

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
