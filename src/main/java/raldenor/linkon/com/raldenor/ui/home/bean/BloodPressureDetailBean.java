/*
 * Pairs a list of SymptomInfoBean records with a list of SymptomListBean text entries, both held
 * as plain mutable fields. The two lists are independent: nothing links an entry in one to an
 * entry in the other, so any pairing by position or by value is up to the caller. Neither the
 * outer class nor its nested classes implement Serializable.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * Both list fields start null, and the getters return the stored reference, so an unset bean
 * yields null rather than an empty list.
 */
public class BloodPressureDetailBean {

    private List<SymptomInfoBean> infoList;
    private List<SymptomListBean> symptomList;

    public List<SymptomInfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<SymptomInfoBean> infoList) {
        this.infoList = infoList;
    }

    public List<SymptomListBean> getSymptomList() {
        return symptomList;
    }

    public void setSymptomList(List<SymptomListBean> symptomList) {
        this.symptomList = symptomList;
    }

    /**
     * Holds a single String, symptom, which is null when unset.
     */
    public static class SymptomListBean {

        private String symptom;

        public String getSymptom() {
            return symptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }
    }

    /**
     * Twelve String properties with no validation. Values such as indexvalue and indexdatetime are
     * kept as text, so sorting or comparing them as numbers or times needs parsing first. Its
     * fields are a subset of BloodSugarFormBean's ListBean, which adds indexdatetimestamp,
     * intervaltime and symptomList, but the two types are unrelated and cannot be assigned to each
     * other.
     */
    public static class SymptomInfoBean {

        private String indexdatetime;
        private String indexenglishname;
        private String indexname;
        private String indexperiod;
        private String indexsource;
        private String indexstatus;
        private String indextype;
        /**
         * indexvalue and indexvalueunit are separate Strings, so a reader that shows or converts
         * the value must read both.
         */
        private String indexvalue;
        private String indexvalueunit;
        private String istakemedicine;
        private String memo;
        private String patientid;

        public String getIndexdatetime() {
            return indexdatetime;
        }

        public void setIndexdatetime(String indexdatetime) {
            this.indexdatetime = indexdatetime;
        }

        public String getIndexenglishname() {
            return indexenglishname;
        }

        public void setIndexenglishname(String indexenglishname) {
            this.indexenglishname = indexenglishname;
        }

        public String getIndexname() {
            return indexname;
        }

        public void setIndexname(String indexname) {
            this.indexname = indexname;
        }

        public String getIndexperiod() {
            return indexperiod;
        }

        public void setIndexperiod(String indexperiod) {
            this.indexperiod = indexperiod;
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

        public String getIndextype() {
            return indextype;
        }

        public void setIndextype(String indextype) {
            this.indextype = indextype;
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

        public String getIstakemedicine() {
            return istakemedicine;
        }

        public void setIstakemedicine(String istakemedicine) {
            this.istakemedicine = istakemedicine;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getPatientid() {
            return patientid;
        }

        public void setPatientid(String patientid) {
            this.patientid = patientid;
        }
    }
}
