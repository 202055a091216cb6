/*
 * Holds a status code, an error message and a list of chart entries, where each entry carries a
 * name, a value and a unit string plus its own list of two-string points. Callers build or read
 * the tree top-down: AssessListBean, then its ChartListBean items, then each item's NormtListBean
 * items. No method checks or converts anything, and every field stays null until its setter runs.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

public class AssessListBean {

    private String errMsg;
    private String statusCode;
    /**
     * Kept by reference: setChartList stores the caller's list and getChartList hands back that
     * same object, so changes made through either side show in the other.
     */
    private List<ChartListBean> chartList;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<ChartListBean> getChartList() {
        return chartList;
    }

    public void setChartList(List<ChartListBean> chartList) {
        this.chartList = chartList;
    }

    /**
     * Static, so an instance needs no enclosing AssessListBean and only becomes part of the result
     * once placed in chartList.
     */
    public static class ChartListBean {

        private String normName;
        private String normalValue;
        private String normunit;
        private List<NormtListBean> normtList;

        public String getNormName() {
            return normName;
        }

        public void setNormName(String normName) {
            this.normName = normName;
        }

        public String getNormalValue() {
            return normalValue;
        }

        public void setNormalValue(String normalValue) {
            this.normalValue = normalValue;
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

        /**
         * Holds just the two strings lxpgsj and pgjg, with no link back to its parent entry.
         */
        public static class NormtListBean {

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
