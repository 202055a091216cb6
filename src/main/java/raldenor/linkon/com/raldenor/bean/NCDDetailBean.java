/*
 * Holds one result made of four text fields and four lists: one list with an unknown element type,
 * and three lists of the nested EfficalevaListBean, PatientnormListBean and TargetindexBean
 * records. All values are Strings passed through unchanged by getters and setters, and each field
 * stays null until set. Lists are kept by reference, so changes made through a returned list
 * affect the bean.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

public class NCDDetailBean {

    /**
     * integral and resultgrading are text; numeric use requires parsing, and nothing here keeps
     * them in step with the lists below.
     */
    private String integral;
    private String resultgrading;
    private String statusCode;
    private String errMsg;
    /**
     * Declared List<?>, so reads yield only Object and callers of the getter must cast each
     * element. The setter accepts a list of any element type, and nothing but null can be added
     * through the getter's result.
     */
    private List<?> coreIndicators;
    private List<EfficalevaListBean> efficalevaList;
    private List<PatientnormListBean> patientnormList;
    /**
     * Null until set, like the other lists; an unset list and an empty one are different states.
     */
    private List<TargetindexBean> targetindex;

    public String getIntegral() {
        return integral;
    }

    public String getResultgrading() {
        return resultgrading;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<?> getCoreIndicators() {
        return coreIndicators;
    }

    public List<EfficalevaListBean> getEfficalevaList() {
        return efficalevaList;
    }

    public List<PatientnormListBean> getPatientnormList() {
        return patientnormList;
    }

    public List<TargetindexBean> getTargetindex() {
        return targetindex;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setResultgrading(String resultgrading) {
        this.resultgrading = resultgrading;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setCoreIndicators(List<?> coreIndicators) {
        this.coreIndicators = coreIndicators;
    }

    public void setEfficalevaList(List<EfficalevaListBean> efficalevaList) {
        this.efficalevaList = efficalevaList;
    }

    public void setPatientnormList(List<PatientnormListBean> patientnormList) {
        this.patientnormList = patientnormList;
    }

    public void setTargetindex(List<TargetindexBean> targetindex) {
        this.targetindex = targetindex;
    }

    /**
     * Static nested records, creatable without an NCDDetailBean and holding no reference to one.
     */
    public static class EfficalevaListBean {

        private String dangerlevel;
        private String diseaselevel;
        private String flowupplan;
        private String mbmc;
        private String returnvisit;

        public String getDangerlevel() {
            return dangerlevel;
        }

        public String getDiseaselevel() {
            return diseaselevel;
        }

        public String getFlowupplan() {
            return flowupplan;
        }

        public String getMbmc() {
            return mbmc;
        }

        public String getReturnvisit() {
            return returnvisit;
        }

        public void setDangerlevel(String dangerlevel) {
            this.dangerlevel = dangerlevel;
        }

        public void setDiseaselevel(String diseaselevel) {
            this.diseaselevel = diseaselevel;
        }

        public void setFlowupplan(String flowupplan) {
            this.flowupplan = flowupplan;
        }

        public void setMbmc(String mbmc) {
            this.mbmc = mbmc;
        }

        public void setReturnvisit(String returnvisit) {
            this.returnvisit = returnvisit;
        }
    }

    public static class PatientnormListBean {

        private String normenname;
        private String normname;
        private String normunit;
        /**
         * normvalue and targetvalue are text, so String.compareTo orders them by characters: "10"
         * sorts before "9". Parse both before any numeric comparison; parsing fails on null or
         * non-numeric text.
         */
        private String normvalue;
        private String targetvalue;

        public String getNormenname() {
            return normenname;
        }

        public String getNormname() {
            return normname;
        }

        public String getNormunit() {
            return normunit;
        }

        public String getNormvalue() {
            return normvalue;
        }

        public String getTargetvalue() {
            return targetvalue;
        }

        public void setNormenname(String normenname) {
            this.normenname = normenname;
        }

        public void setNormname(String normname) {
            this.normname = normname;
        }

        public void setNormunit(String normunit) {
            this.normunit = normunit;
        }

        public void setNormvalue(String normvalue) {
            this.normvalue = normvalue;
        }

        public void setTargetvalue(String targetvalue) {
            this.targetvalue = targetvalue;
        }
    }

    /**
     * Same five fields as PatientnormListBean, but a distinct type: a List<PatientnormListBean>
     * cannot be passed to setTargetindex, and converting between the two means copying field by
     * field.
     */
    public static class TargetindexBean {

        private String normenname;
        private String normname;
        private String normunit;
        private String normvalue;
        private String targetvalue;

        public String getNormenname() {
            return normenname;
        }

        public String getNormname() {
            return normname;
        }

        public String getNormunit() {
            return normunit;
        }

        public String getNormvalue() {
            return normvalue;
        }

        public String getTargetvalue() {
            return targetvalue;
        }

        public void setNormenname(String normenname) {
            this.normenname = normenname;
        }

        public void setNormname(String normname) {
            this.normname = normname;
        }

        public void setNormunit(String normunit) {
            this.normunit = normunit;
        }

        public void setNormvalue(String normvalue) {
            this.normvalue = normvalue;
        }

        public void setTargetvalue(String targetvalue) {
            this.targetvalue = targetvalue;
        }
    }
}
