/*
 * Carries one notice id and its visibility value for a JSON request that marks a notice. Both are
 * strings under fastjson keys, so isvisible goes out as whatever text the caller sets, not as a
 * JSON boolean.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 通知信息删除
 */

public class UpdateNotesReqModel {
    @JSONField(name = "xxid")
    private String xxid;//信息id
    @JSONField(name = "isvisible")
    private String isvisible;//是否删除

    public String getIsvisible() {
        return isvisible;
    }

    public String getXxid() {
        return xxid;
    }

    public void setIsvisible(String isvisible) {
        this.isvisible = isvisible;
    }

    public void setXxid(String xxid) {
        this.xxid = xxid;
    }

    @Override
    public String toString() {
        return "UpdateNotesReqModel{" +
                "xxid='" + xxid + '\'' +
                ", isvisible='" + isvisible + '\'' +
                '}';
    }
}
