/*
 * Only time is exposed. statusCode and errMsg have no getters, so a failure shows up only as a
 * null time.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 服务器时间 (medicinePlanInfoByPlateNo/time)，格式 yyyy-MM-dd HH:mm:ss。
 */
public class TimeBean {
    private String statusCode;
    private String errMsg;
    private String time;

    public String getTime() {
        return time;
    }
}
