/*
 * Holds a status code, an error message and a list of ZzListBean records, each a flat set of
 * twenty String fields. Values pass through the getters and setters unchanged. No field is parsed,
 * defaulted or checked, and the list is null until setZzList is called.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class QuerySymptomResultBean {

    private String statusCode;
    private String errMsg;
    /**
     * getZzList returns this same reference, so a caller that sorts or filters it in place changes
     * the bean's contents.
     */
    private List<ZzListBean> zzList;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ZzListBean> getZzList() {
        return zzList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setZzList(List<ZzListBean> zzList) {
        this.zzList = zzList;
    }

    /**
     * Static nested class, created without an enclosing QuerySymptomResultBean. Nothing links a
     * record back to the result that lists it.
     */
    public static class ZzListBean {

        private String cdenname;
        /**
         * cdid shares its name with the only field of QuerySymptomBean, but neither class refers
         * to the other. Matching the two values needs String.equals, not ==.
         */
        private String cdid;
        private String cdname;
        private String cdnormgroup;
        private String conditions;
        private String indexdefinition;
        private String normally;
        private String normcritical;
        private String normemphasis;
        private String normenname;
        private String normgenre;
        private String normid;
        private String normischange;
        private String normname;
        /**
         * normorder is a String, so sorting records by it compares character by character, and
         * "10" sorts before "9". Parse it to a number before using it as an order.
         */
        private String normorder;
        private String normrule;
        private String normsource;
        private String normtype;
        /**
         * normweight is also a String, so summing or comparing weights needs parsing first. A null
         * or non-numeric value makes Integer.parseInt or Double.parseDouble throw.
         */
        private String normweight;
        /**
         * notnull is an ordinary String field that starts out null like the others. The class
         * itself enforces no non-null rule on any field.
         */
        private String notnull;

        public String getCdenname() {
            return cdenname;
        }

        public String getCdid() {
            return cdid;
        }

        public String getCdname() {
            return cdname;
        }

        public String getCdnormgroup() {
            return cdnormgroup;
        }

        public String getConditions() {
            return conditions;
        }

        public String getIndexdefinition() {
            return indexdefinition;
        }

        public String getNormally() {
            return normally;
        }

        public String getNormcritical() {
            return normcritical;
        }

        public String getNormemphasis() {
            return normemphasis;
        }

        public String getNormenname() {
            return normenname;
        }

        public String getNormgenre() {
            return normgenre;
        }

        public String getNormid() {
            return normid;
        }

        public String getNormischange() {
            return normischange;
        }

        public String getNormname() {
            return normname;
        }

        public String getNormorder() {
            return normorder;
        }

        public String getNormrule() {
            return normrule;
        }

        public String getNormsource() {
            return normsource;
        }

        public String getNormtype() {
            return normtype;
        }

        public String getNormweight() {
            return normweight;
        }

        public String getNotnull() {
            return notnull;
        }

        public void setCdenname(String cdenname) {
            this.cdenname = cdenname;
        }

        public void setCdid(String cdid) {
            this.cdid = cdid;
        }

        public void setCdname(String cdname) {
            this.cdname = cdname;
        }

        public void setCdnormgroup(String cdnormgroup) {
            this.cdnormgroup = cdnormgroup;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }

        public void setIndexdefinition(String indexdefinition) {
            this.indexdefinition = indexdefinition;
        }

        public void setNormally(String normally) {
            this.normally = normally;
        }

        public void setNormcritical(String normcritical) {
            this.normcritical = normcritical;
        }

        public void setNormemphasis(String normemphasis) {
            this.normemphasis = normemphasis;
        }

        public void setNormenname(String normenname) {
            this.normenname = normenname;
        }

        public void setNormgenre(String normgenre) {
            this.normgenre = normgenre;
        }

        public void setNormid(String normid) {
            this.normid = normid;
        }

        public void setNormischange(String normischange) {
            this.normischange = normischange;
        }

        public void setNormname(String normname) {
            this.normname = normname;
        }

        public void setNormorder(String normorder) {
            this.normorder = normorder;
        }

        public void setNormrule(String normrule) {
            this.normrule = normrule;
        }

        public void setNormsource(String normsource) {
            this.normsource = normsource;
        }

        public void setNormtype(String normtype) {
            this.normtype = normtype;
        }

        public void setNormweight(String normweight) {
            this.normweight = normweight;
        }

        /**
         * Assigns without checks, like every setter here, and the last call wins.
         */
        public void setNotnull(String notnull) {
            this.notnull = notnull;
        }
    }
}
