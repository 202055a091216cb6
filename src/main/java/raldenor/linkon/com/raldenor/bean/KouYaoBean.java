/*
 * Both fields are read-only strings. The caller decides success by comparing statusCode itself.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 药板格子标记已服 (mymedicationplan/updateBoardTakeStatus) 的返回结果。
 */
public class KouYaoBean {
    private String statusCode;
    private String errMsg;

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
