/*
 * Holds a paged result as plain fields: a status code and error message, record and page counts,
 * six further string fields (pgcs, gzcs, clzcs, zccs, pdcs, yzcs) and a list of entries. Each
 * entry groups a list of InfoListBean items and a list of SymptomListBean items. Every method only
 * reads or writes one field, so nothing here checks, converts or links values. Every type
 * implements Serializable, so a whole tree can go through Java object serialization as long as
 * each list object it holds is serializable too.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and data serialized before that change will no longer
 * deserialize.
 */
public class HistoryBean implements Serializable {

    /**
     * Both are plain text; nothing here decides which statusCode value means success, so callers
     * compare the string themselves and must allow for null when it was never set.
     */
    private String statusCode;
    private String errMsg;
    /**
     * These counts are primitive ints, so they read 0 when never set rather than null, and nothing
     * here keeps totalPages consistent with totalRecords or with the size of list.
     */
    private int totalRecords;
    private int totalPages;
    /**
     * These six fields are stored and returned exactly as given and stay null until set; any
     * parsing or validation is left to the caller.
     */
    private String pgcs;
    private String gzcs;
    private String clzcs;
    private String zccs;
    private String pdcs;
    private String yzcs;
    /**
     * Null until setList is called, so an absent list and an empty result differ only as null
     * versus an empty list, and readers must check before iterating.
     */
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

    /**
     * Returns the stored reference, not a copy, so changes a caller makes to the returned list are
     * seen by this bean and by anyone else holding it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of list, pairing infoList with symptomList; the two lists are independent, nothing
     * here ties an item in one to an item in the other by position, and both stay null until set.
     */
    public static class ListBean implements Serializable {
        private List<InfoListBean> infoList;
        private List<SymptomListBean> symptomList;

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

        /**
         * One infoList item with fourteen text fields; values such as indexvalue and
         * indexdatetimestamp stay strings, so sorting or comparing them needs explicit parsing,
         * since string order differs from numeric order, e.g. "9" sorts after "10".
         */
        public static class InfoListBean implements Serializable {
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
            /**
             * indexdatetime and indexdatetimestamp are separate fields with no code keeping them
             * in step; setting one leaves the other unchanged.
             */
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
         * One symptomList item; id is a primitive int, so an unset id reads 0 and cannot be told
         * apart from a real id of 0.
         */
        public static class SymptomListBean implements Serializable {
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
    }
}
