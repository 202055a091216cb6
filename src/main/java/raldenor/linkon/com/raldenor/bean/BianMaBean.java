/*
 * Holds a status code, an error message and a list of InfosBean records, each a flat set of nine
 * strings such as a bar code, a price, a sequence and a status. Every value is a String, price,
 * seq and times included. Any arithmetic or ordering on them falls to the caller, which must parse
 * them and handle non-numeric text itself. The fields are plain storage with no checks.
 */
package raldenor.linkon.com.raldenor.bean;

import java.util.List;

public class BianMaBean {

    private String errMsg;
    private String statusCode;
    /**
     * The list passed to setInfos is the same object getInfos returns, and it is null until set.
     */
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

    /**
     * Static, so records can be made on their own and then added to infos; BoxBean has an
     * unrelated InfosBean with the same simple name, so code importing both must qualify one by
     * its outer class.
     */
    public static class InfosBean {

        private String barCode;
        private String eleCode;
        private String insideCode;
        private String makedate;
        private String plant;
        private String price;
        private String seq;
        private String status;
        private String times;

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getEleCode() {
            return eleCode;
        }

        public void setEleCode(String eleCode) {
            this.eleCode = eleCode;
        }

        public String getInsideCode() {
            return insideCode;
        }

        public void setInsideCode(String insideCode) {
            this.insideCode = insideCode;
        }

        public String getMakedate() {
            return makedate;
        }

        public void setMakedate(String makedate) {
            this.makedate = makedate;
        }

        public String getPlant() {
            return plant;
        }

        public void setPlant(String plant) {
            this.plant = plant;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSeq() {
            return seq;
        }

        public void setSeq(String seq) {
            this.seq = seq;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
