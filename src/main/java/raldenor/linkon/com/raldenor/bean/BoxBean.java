/*
 * Holds a status code, an error message and a list of InfosBean entries, each with nine strings
 * (cell number and status, frequency id and description, method, plan and take times, take point,
 * status) plus a list of DrugsBean items with a code, a name and a count. The tree is three levels
 * deep, BoxBean to InfosBean to DrugsBean. Each level's list is stored and returned as the same
 * object, so a caller can fill it after attaching it. No method derives one field from another, so
 * cellStatus and status, or planTime and takeTime, are never compared here.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

public class BoxBean {

    private String errMsg;
    private String statusCode;
    private List<InfosBean> infos;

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

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    public static class InfosBean {

        private String cellNo;
        private String cellStatus;
        private String frequencyDes;
        private String frequencyId;
        private String method;
        private String planTime;
        private String status;
        private String takePoint;
        private String takeTime;
        /**
         * Null until setDrugs runs; getDrugs then returns the caller's own list, not a copy.
         */
        private List<DrugsBean> drugs;

        public String getCellNo() {
            return cellNo;
        }

        public void setCellNo(String cellNo) {
            this.cellNo = cellNo;
        }

        public String getCellStatus() {
            return cellStatus;
        }

        public void setCellStatus(String cellStatus) {
            this.cellStatus = cellStatus;
        }

        public String getFrequencyDes() {
            return frequencyDes;
        }

        public void setFrequencyDes(String frequencyDes) {
            this.frequencyDes = frequencyDes;
        }

        public String getFrequencyId() {
            return frequencyId;
        }

        public void setFrequencyId(String frequencyId) {
            this.frequencyId = frequencyId;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getPlanTime() {
            return planTime;
        }

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTakePoint() {
            return takePoint;
        }

        public void setTakePoint(String takePoint) {
            this.takePoint = takePoint;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(String takeTime) {
            this.takeTime = takeTime;
        }

        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * Static and nested two levels down, so outside code names it as
         * BoxBean.InfosBean.DrugsBean.
         */
        public static class DrugsBean {

            private String drugCode;
            private String drugName;
            /**
             * A String, so a count such as "2" must be parsed by the caller, and text that is not
             * a number is not rejected here.
             */
            private String drugNum;

            public String getDrugCode() {
                return drugCode;
            }

            public void setDrugCode(String drugCode) {
                this.drugCode = drugCode;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getDrugNum() {
                return drugNum;
            }

            public void setDrugNum(String drugNum) {
                this.drugNum = drugNum;
            }
        }
    }
}
