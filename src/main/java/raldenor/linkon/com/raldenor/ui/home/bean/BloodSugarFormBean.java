/*
 * Holds a response of statusCode, errMsg and a two-level list. Each ListBeanX entry carries an rq
 * String and its own list of ListBean records, and each ListBean may carry a list of
 * SymptomListBean entries. Reaching one symptom therefore takes three hops, for example
 * getList().get(0).getList().get(0).getSymptomList().get(0), and any of those lists can be null if
 * it was never set. Every class in the chain implements Serializable, so the whole tree can pass
 * through Java serialization together.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived one changes whenever the fields of this class
 * change. Serialized copies made before such a change no longer load.
 */
public class BloodSugarFormBean implements Serializable {

    private String statusCode;
    private String errMsg;
    /**
     * This list holds ListBeanX groups, not ListBean records. ListBeanX has a getList of its own
     * with a different element type, so the two same-named getters are easy to mix up.
     */
    private List<ListBeanX> list;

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

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Groups ListBean records under one rq value; nothing here checks that the records in the list
     * agree with rq or are sorted.
     */
    public static class ListBeanX implements Serializable {

        private String rq;
        private List<ListBean> list;

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of fifteen properties: fourteen Strings and a symptom list. Values that look
         * like numbers or times, such as indexvalue, indexdatetimestamp and intervaltime, are held
         * as text and must be parsed by the reader.
         */
        public static class ListBean implements Serializable {

            private String indexdatetime;
            private String patientid;
            private String indexname;
            private String indextype;
            private String indexsource;
            private String indexstatus;
            private String indexperiod;
            private String indexvalue;
            private String indexvalueunit;
            private String memo;
            /**
             * indexdatetimestamp also appears on SymptomListBean, but nothing in these classes
             * keeps the two in step. A caller that matches symptoms to a record by this value must
             * compare the Strings itself.
             */
            private String indexdatetimestamp;
            private String intervaltime;
            private String indexenglishname;
            private String istakemedicine;
            /**
             * Null until set; setSymptomList keeps the caller's list reference, so later edits to
             * that list change this record.
             */
            private List<SymptomListBean> symptomList;

            public String getIndexdatetime() {
                return indexdatetime;
            }

            public void setIndexdatetime(String indexdatetime) {
                this.indexdatetime = indexdatetime;
            }

            public String getPatientid() {
                return patientid;
            }

            public void setPatientid(String patientid) {
                this.patientid = patientid;
            }

            public String getIndexname() {
                return indexname;
            }

            public void setIndexname(String indexname) {
                this.indexname = indexname;
            }

            public String getIndextype() {
                return indextype;
            }

            public void setIndextype(String indextype) {
                this.indextype = indextype;
            }

            public String getIndexsource() {
                return indexsource;
            }

            public void setIndexsource(String indexsource) {
                this.indexsource = indexsource;
            }

            public String getIndexstatus() {
                return indexstatus;
            }

            public void setIndexstatus(String indexstatus) {
                this.indexstatus = indexstatus;
            }

            public String getIndexperiod() {
                return indexperiod;
            }

            public void setIndexperiod(String indexperiod) {
                this.indexperiod = indexperiod;
            }

            public String getIndexvalue() {
                return indexvalue;
            }

            public void setIndexvalue(String indexvalue) {
                this.indexvalue = indexvalue;
            }

            public String getIndexvalueunit() {
                return indexvalueunit;
            }

            public void setIndexvalueunit(String indexvalueunit) {
                this.indexvalueunit = indexvalueunit;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getIndexdatetimestamp() {
                return indexdatetimestamp;
            }

            public void setIndexdatetimestamp(String indexdatetimestamp) {
                this.indexdatetimestamp = indexdatetimestamp;
            }

            public String getIntervaltime() {
                return intervaltime;
            }

            public void setIntervaltime(String intervaltime) {
                this.intervaltime = intervaltime;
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

            public List<SymptomListBean> getSymptomList() {
                return symptomList;
            }

            public void setSymptomList(List<SymptomListBean> symptomList) {
                this.symptomList = symptomList;
            }

            /**
             * Unlike the other fields in this file, id is an int, so an unset id reads as 0, not
             * null. A caller cannot tell a missing id from a real 0.
             */
            public static class SymptomListBean implements Serializable {

                private int id;
                private String indexdatetimestamp;
                private String symptom;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getIndexdatetimestamp() {
                    return indexdatetimestamp;
                }

                public void setIndexdatetimestamp(String indexdatetimestamp) {
                    this.indexdatetimestamp = indexdatetimestamp;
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
}
