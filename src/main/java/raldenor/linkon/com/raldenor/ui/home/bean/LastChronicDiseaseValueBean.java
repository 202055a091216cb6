/*
 * Holds the same shape of paged result as HistoryBean: status code, error message, record and page
 * counts, six further string fields and a list of entries, each with an infoList and a
 * symptomList. Fields and accessors match HistoryBean name for name, but the types are separate
 * and none implements Serializable, so Java object serialization of an instance throws
 * NotSerializableException. Every method only reads or writes a single field.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * Because these types are distinct from HistoryBean's, moving data between the two needs a
 * field-by-field copy, and a field added to one class does not appear in the other.
 */
public class LastChronicDiseaseValueBean {

    private String statusCode;
    private String errMsg;
    /**
     * An unset count reads 0, the same as a genuinely empty result, so a 0 alone does not show
     * whether the value was ever filled.
     */
    private int totalRecords;
    private int totalPages;
    /**
     * Stored as given and null until set; nothing here checks their format.
     */
    private String pgcs;
    private String gzcs;
    private String clzcs;
    private String zccs;
    private String pdcs;
    private String yzcs;
    private List<ListBean> list;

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

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getPgcs() {
        return pgcs;
    }

    public void setPgcs(String pgcs) {
        this.pgcs = pgcs;
    }

    public String getGzcs() {
        return gzcs;
    }

    public void setGzcs(String gzcs) {
        this.gzcs = gzcs;
    }

    public String getClzcs() {
        return clzcs;
    }

    public void setClzcs(String clzcs) {
        this.clzcs = clzcs;
    }

    public String getZccs() {
        return zccs;
    }

    public void setZccs(String zccs) {
        this.zccs = zccs;
    }

    public String getPdcs() {
        return pdcs;
    }

    public void setPdcs(String pdcs) {
        this.pdcs = pdcs;
    }

    public String getYzcs() {
        return yzcs;
    }

    public void setYzcs(String yzcs) {
        this.yzcs = yzcs;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference directly, so a later clear() on that list also empties
     * this bean's list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean declares its nested classes ahead of its own fields; the order has no effect, and
     * infoList and symptomList stay null until their setters run, so readers must check for null
     * before iterating.
     */
    public static class ListBean {
        /**
         * Carries the same fourteen string fields as HistoryBean's InfoListBean; every value,
         * including the timestamps and indexvalueunit, is plain text, so parsing and validation
         * fall to the caller.
         */
        public static class InfoListBean {
            private String indexstatus;
            private String indexenglishname;
            private String istakemedicine;
            private String intervaltime;
            private String indextype;
            private String patientid;
            private String indexsource;
            private String indexvalue;
            private String indexname;
            private String indexdatetimestamp;
            private String indexperiod;
            private String memo;
            private String indexdatetime;
            private String indexvalueunit;

            public String getIndexstatus() {
                return indexstatus;
            }

            public void setIndexstatus(String indexstatus) {
                this.indexstatus = indexstatus;
            }

            public String getIndexenglishname() {
                return indexenglishname;
            }

            public void setIndexenglishname(String indexenglishname) {
                this.indexenglishname = indexenglishname;
            }

            public String getIstakemedicine() {
                return istakemedicine;
            }

            public void setIstakemedicine(String istakemedicine) {
                this.istakemedicine = istakemedicine;
            }

            public String getIntervaltime() {
                return intervaltime;
            }

            public void setIntervaltime(String intervaltime) {
                this.intervaltime = intervaltime;
            }

            public String getIndextype() {
                return indextype;
            }

            public void setIndextype(String indextype) {
                this.indextype = indextype;
            }

            public String getPatientid() {
                return patientid;
            }

            public void setPatientid(String patientid) {
                this.patientid = patientid;
            }

            public String getIndexsource() {
                return indexsource;
            }

            public void setIndexsource(String indexsource) {
                this.indexsource = indexsource;
            }

            public String getIndexvalue() {
                return indexvalue;
            }

            public void setIndexvalue(String indexvalue) {
                this.indexvalue = indexvalue;
            }

            public String getIndexname() {
                return indexname;
            }

            public void setIndexname(String indexname) {
                this.indexname = indexname;
            }

            public String getIndexdatetimestamp() {
                return indexdatetimestamp;
            }

            public void setIndexdatetimestamp(String indexdatetimestamp) {
                this.indexdatetimestamp = indexdatetimestamp;
            }

            public String getIndexperiod() {
                return indexperiod;
            }

            public void setIndexperiod(String indexperiod) {
                this.indexperiod = indexperiod;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getIndexdatetime() {
                return indexdatetime;
            }

            public void setIndexdatetime(String indexdatetime) {
                this.indexdatetime = indexdatetime;
            }

            public String getIndexvalueunit() {
                return indexvalueunit;
            }

            public void setIndexvalueunit(String indexvalueunit) {
                this.indexvalueunit = indexvalueunit;
            }
        }

        /**
         * id is a primitive int defaulting to 0, while symptom and indexdatetimestamp are null
         * until set.
         */
        public static class SymptomListBean {
            private String indexdatetimestamp;
            private int id;
            private String symptom;

            public String getIndexdatetimestamp() {
                return indexdatetimestamp;
            }

            public void setIndexdatetimestamp(String indexdatetimestamp) {
                this.indexdatetimestamp = indexdatetimestamp;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }
        }

        private List<InfoListBean> infoList;
        private List<SymptomListBean> symptomList;

        /**
         * Returns the stored list itself, so edits through the returned reference change this
         * bean's data.
         */
        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        public List<SymptomListBean> getSymptomList() {
            return symptomList;
        }

        public void setSymptomList(List<SymptomListBean> symptomList) {
            this.symptomList = symptomList;
        }
    }
}
