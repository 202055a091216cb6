/*
 * Wraps a version-list response: a status code, an error message and a list of VersionListBean
 * entries. Each entry holds an id, two version strings, content, address, description, an
 * effective value and one extension field. There are no JSON annotations, so a name-based mapping
 * uses the field names as keys. A missing list stays null while an empty array gives an empty
 * list, so readers must handle both before taking an entry.
 */
package raldenor.linkon.com.raldenor.Model;

import java.util.List;

public class VersionModel {

    private String statusCode;
    private String errMsg;
    private List<VersionListBean> versionList;

    public String getErrMsg() {
        return errMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<VersionListBean> getVersionList() {
        return versionList;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setVersionList(List<VersionListBean> versionList) {
        this.versionList = versionList;
    }

    /**
     * The class is static, so a JSON parser can create entries without an enclosing VersionModel
     * instance; a non-static inner class would need one.
     */
    public static class VersionListBean {

        private String id;
        /**
         * systemversion and version are plain strings with no comparison logic here. Ordering them
         * is left to the caller, and comparing as text would sort "1.10" before "1.9", because '1'
         * is less than '9' at the third character.
         */
        private String systemversion;
        private String content;
        private String address;
        private String description;
        private String effective;
        private String version;
        private String extend1;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getEffective() {
            return effective;
        }

        public String getExtend1() {
            return extend1;
        }

        public String getId() {
            return id;
        }

        public String getSystemversion() {
            return systemversion;
        }

        public String getVersion() {
            return version;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public void setExtend1(String extend1) {
            this.extend1 = extend1;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSystemversion(String systemversion) {
            this.systemversion = systemversion;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
