/*
 * Parsed reply holding the result code, the message and the constants list. Each ConstantsBean
 * holds only strings, so default Java serialization covers it.
 */
package raldenor.linkon.com.raldenor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 原因列表 (constants/constant) 的返回结果。
 */
public class ReasonListBean {
    private String statusCode;
    private String errMsg;
    private List<ConstantsBean> constants;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Null when not set; no empty-list default is applied here.
     */
    public List<ConstantsBean> getConstants() {
        return constants;
    }

    /**
     * 一条原因；通过 Intent 传给下一个界面，所以可序列化。
     */
    public static class ConstantsBean implements Serializable {
        private String cnname;
        private String contantsname;
        private String groupid;
        /**
         * groupname has no getter, so callers can't read it through this class.
         */
        private String groupname;
        private String constantvalue;

        public String getCnname() {
            return cnname;
        }

        public String getContantsname() {
            return contantsname;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getConstantvalue() {
            return constantvalue;
        }
    }
}
