/*
 * Holds a response of statusCode, errMsg and a list of ChartListBean entries. Each ChartListBean
 * carries normalValue, normName, normunit and its own list of NormtListBean pairs. It also carries
 * a list of FinalChartBean entries that repeat the same three fields with their own NormtListBean
 * list. The data therefore nests two levels deep, with the same leaf type at both levels. All
 * classes implement Serializable, so one instance carries the whole tree through Java
 * serialization.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class ChartBean implements Serializable {

    private String statusCode;
    private String errMsg;
    private List<ChartListBean> chartList;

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

    public List<ChartListBean> getChartList() {
        return chartList;
    }

    public void setChartList(List<ChartListBean> chartList) {
        this.chartList = chartList;
    }

    /**
     * Every list here starts null. A ChartListBean can have entries in normtList, in
     * finalChartBean, in both or in neither, and nothing ties the two lists together.
     */
    public static class ChartListBean implements Serializable{

        private String normalValue;
        private String normName;
        private String normunit;
        private List<FinalChartBean> finalChartBean;
        private List<NormtListBean> normtList;

        public String getNormalValue() {
            return normalValue;
        }

        public void setNormalValue(String normalValue) {
            this.normalValue = normalValue;
        }

        public String getNormName() {
            return normName;
        }

        public void setNormName(String normName) {
            this.normName = normName;
        }

        public String getNormunit() {
            return normunit;
        }

        public void setNormunit(String normunit) {
            this.normunit = normunit;
        }

        public List<FinalChartBean> getFinalChartBean() {
            return finalChartBean;
        }

        public void setFinalChartBean(List<FinalChartBean> finalChartBean) {
            this.finalChartBean = finalChartBean;
        }

        public List<NormtListBean> getNormtList() {
            return normtList;
        }

        public void setNormtList(List<NormtListBean> normtList) {
            this.normtList = normtList;
        }

        /**
         * Mirrors ChartListBean without the finalChartBean list, so the nesting stops here. It
         * refers to the sibling NormtListBean type rather than declaring its own.
         */
        public static class FinalChartBean implements Serializable {

            private String normalValue;
            private String normName;
            private String normunit;
            private List<NormtListBean> normtList;

            public String getNormalValue() {
                return normalValue;
            }

            public void setNormalValue(String normalValue) {
                this.normalValue = normalValue;
            }

            public String getNormName() {
                return normName;
            }

            public void setNormName(String normName) {
                this.normName = normName;
            }

            public String getNormunit() {
                return normunit;
            }

            public void setNormunit(String normunit) {
                this.normunit = normunit;
            }

            public List<NormtListBean> getNormtList() {
                return normtList;
            }

            public void setNormtList(List<NormtListBean> normtList) {
                this.normtList = normtList;
            }
        }

        /**
         * A pair of String values, lxpgsj and pgjg, each null until set. The same class is used by
         * both ChartListBean and FinalChartBean, so a change here affects both levels.
         */
        public static class NormtListBean implements Serializable {

            private String lxpgsj;
            private String pgjg;

            public String getLxpgsj() {
                return lxpgsj;
            }

            public void setLxpgsj(String lxpgsj) {
                this.lxpgsj = lxpgsj;
            }

            public String getPgjg() {
                return pgjg;
            }

            public void setPgjg(String pgjg) {
                this.pgjg = pgjg;
            }
        }
    }
}
