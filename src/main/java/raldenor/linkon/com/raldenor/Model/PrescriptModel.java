/*
 * Holds two String values bound to the JSON keys "minDays" and "statusCode"; the annotations
 * repeat the field names, so renaming a field keeps its key.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class PrescriptModel {

    @JSONField(name = "minDays")
    private String minDays;
    @JSONField(name = "statusCode")
    private String statusCode;

    public String getMinDays() {
        return minDays;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMinDays(String minDays) {
        this.minDays = minDays;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
