/*
 * statusCode and errMsg have no getters, so callers can only check kh and xm. Both read null when
 * absent.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 按卡号和姓名查找患者 (patient/baseinfo) 的返回结果；xm 为空表示没有找到。
 */
public class SearchPatientBean {
    private String statusCode;
    private String errMsg;
    private String kh;
    private String xm;

    public String getKh() {
        return kh;
    }

    public String getXm() {
        return xm;
    }
}
