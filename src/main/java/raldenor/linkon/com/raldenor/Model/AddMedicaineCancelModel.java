/*
 * Holds the fields of a cancel request for a prescription order and binds each one to its JSON key
 * through fastjson annotations. Callers fill it through the setters and serialize it, and toString
 * prints all four values for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class AddMedicaineCancelModel {
    // 就诊卡号
    @JSONField(name = "kh")
    private String kh;
    // 操作标志
    @JSONField(name = "qrbz")
    private String qrbz;
    // 取消原因
    @JSONField(name = "qxyy")
    private String qxyy;
    /**
     * Uses the same key "ddbsf" that the other order models here mark as the order identifier.
     */
    @JSONField(name = "ddbsf")
    private String ddbsf;

    public String getDdbsf() {
        return ddbsf;
    }

    public String getKh() {
        return kh;
    }

    public String getQrbz() {
        return qrbz;
    }

    public String getQxyy() {
        return qxyy;
    }

    public void setDdbsf(String ddbsf) {

        this.ddbsf = ddbsf;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setQrbz(String qrbz) {
        this.qrbz = qrbz;
    }

    public void setQxyy(String qxyy) {
        this.qxyy = qxyy;
    }

    @Override
    public String toString() {
        return "AddMedicaineCancelModel{" +
                "kh='" + kh + '\'' +
                ", qrbz='" + qrbz + '\'' +
                ", qxyy='" + qxyy + '\'' +
                ", ddbsf='" + ddbsf + '\'' +
                '}';
    }
}
