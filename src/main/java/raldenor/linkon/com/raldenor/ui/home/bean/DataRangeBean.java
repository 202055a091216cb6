/*
 * Holds one range lookup result: a status code, an error message and eighteen lists of RangeBean
 * min/max pairs, each with its own getter and setter. The class has no logic beyond storing and
 * returning references. Every field stays null until it is set, and a list passed in or out is the
 * same object the caller holds, not a copy. The lists fall into three families, diastolic_,
 * pressure_ and glucose_, and RangeBean is the only element type used.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * 指标范围值结果封装
 */
public class DataRangeBean {

    /**
     * errMsg and statusCode are independent strings; nothing here ties a status value to whether
     * the lists below are filled.
     */
    private String errMsg;
    private String statusCode;
    /**
     * The five diastolic_ lists use the suffixes gz, pd, pg, yz and zc, the same set the five
     * pressure_ lists use further down, so code that walks one family can reuse its suffix order
     * for the other.
     */
    private List<RangeBean> diastolic_gz;
    private List<RangeBean> diastolic_pd;
    private List<RangeBean> diastolic_pg;
    private List<RangeBean> diastolic_yz;
    private List<RangeBean> diastolic_zc;
    /**
     * The glucose_ family has no gz suffix; it takes pd, pg, yz and zc and splits each into _1 and
     * _2, giving eight lists instead of five.
     */
    private List<RangeBean> glucose_pd_1;
    private List<RangeBean> glucose_pd_2;
    private List<RangeBean> glucose_pg_1;
    private List<RangeBean> glucose_pg_2;
    private List<RangeBean> glucose_yz_1;
    private List<RangeBean> glucose_yz_2;
    private List<RangeBean> glucose_zc_1;
    private List<RangeBean> glucose_zc_2;
    private List<RangeBean> pressure_gz;
    private List<RangeBean> pressure_pd;
    private List<RangeBean> pressure_pg;
    private List<RangeBean> pressure_yz;
    private List<RangeBean> pressure_zc;

    /**
     * Each getter returns the stored reference unchanged, so it yields null when the matching
     * setter was never called, and edits made through the returned list change this bean's data.
     */
    public List<RangeBean> getDiastolic_gz() {
        return diastolic_gz;
    }

    public List<RangeBean> getDiastolic_pd() {
        return diastolic_pd;
    }

    public List<RangeBean> getDiastolic_pg() {
        return diastolic_pg;
    }

    public List<RangeBean> getDiastolic_yz() {
        return diastolic_yz;
    }

    public List<RangeBean> getDiastolic_zc() {
        return diastolic_zc;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<RangeBean> getGlucose_pd_1() {
        return glucose_pd_1;
    }

    public List<RangeBean> getGlucose_pd_2() {
        return glucose_pd_2;
    }

    public List<RangeBean> getGlucose_pg_1() {
        return glucose_pg_1;
    }

    public List<RangeBean> getGlucose_pg_2() {
        return glucose_pg_2;
    }

    public List<RangeBean> getGlucose_yz_1() {
        return glucose_yz_1;
    }

    public List<RangeBean> getGlucose_yz_2() {
        return glucose_yz_2;
    }

    public List<RangeBean> getGlucose_zc_1() {
        return glucose_zc_1;
    }

    public List<RangeBean> getGlucose_zc_2() {
        return glucose_zc_2;
    }

    public List<RangeBean> getPressure_gz() {
        return pressure_gz;
    }

    public List<RangeBean> getPressure_pd() {
        return pressure_pd;
    }

    public List<RangeBean> getPressure_pg() {
        return pressure_pg;
    }

    public List<RangeBean> getPressure_yz() {
        return pressure_yz;
    }

    public List<RangeBean> getPressure_zc() {
        return pressure_zc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Each setter stores the given list without copying or checking it; passing null clears the
     * field.
     */
    public void setDiastolic_gz(List<RangeBean> diastolic_gz) {
        this.diastolic_gz = diastolic_gz;
    }

    public void setDiastolic_pd(List<RangeBean> diastolic_pd) {
        this.diastolic_pd = diastolic_pd;
    }

    public void setDiastolic_pg(List<RangeBean> diastolic_pg) {
        this.diastolic_pg = diastolic_pg;
    }

    public void setDiastolic_yz(List<RangeBean> diastolic_yz) {
        this.diastolic_yz = diastolic_yz;
    }

    public void setDiastolic_zc(List<RangeBean> diastolic_zc) {
        this.diastolic_zc = diastolic_zc;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setGlucose_pd_1(List<RangeBean> glucose_pd_1) {
        this.glucose_pd_1 = glucose_pd_1;
    }

    public void setGlucose_pd_2(List<RangeBean> glucose_pd_2) {
        this.glucose_pd_2 = glucose_pd_2;
    }

    public void setGlucose_pg_1(List<RangeBean> glucose_pg_1) {
        this.glucose_pg_1 = glucose_pg_1;
    }

    public void setGlucose_pg_2(List<RangeBean> glucose_pg_2) {
        this.glucose_pg_2 = glucose_pg_2;
    }

    public void setGlucose_yz_1(List<RangeBean> glucose_yz_1) {
        this.glucose_yz_1 = glucose_yz_1;
    }

    public void setGlucose_yz_2(List<RangeBean> glucose_yz_2) {
        this.glucose_yz_2 = glucose_yz_2;
    }

    public void setGlucose_zc_1(List<RangeBean> glucose_zc_1) {
        this.glucose_zc_1 = glucose_zc_1;
    }

    public void setGlucose_zc_2(List<RangeBean> glucose_zc_2) {
        this.glucose_zc_2 = glucose_zc_2;
    }

    public void setPressure_gz(List<RangeBean> pressure_gz) {
        this.pressure_gz = pressure_gz;
    }

    public void setPressure_pd(List<RangeBean> pressure_pd) {
        this.pressure_pd = pressure_pd;
    }

    public void setPressure_pg(List<RangeBean> pressure_pg) {
        this.pressure_pg = pressure_pg;
    }

    public void setPressure_yz(List<RangeBean> pressure_yz) {
        this.pressure_yz = pressure_yz;
    }

    public void setPressure_zc(List<RangeBean> pressure_zc) {
        this.pressure_zc = pressure_zc;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * RangeBean keeps max and min as strings, so any numeric comparison needs parsing first;
     * nothing here checks that either string is numeric or that min is not above max.
     */
    public static class RangeBean {

        private String max;
        private String min;

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }
    }
}
