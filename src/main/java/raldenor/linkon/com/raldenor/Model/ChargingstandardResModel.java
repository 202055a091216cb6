/*
 * One row returned as JSON, with six String fields whose @JSONField keys equal the field names.
 * fymc is the same key that ChargingstandardReqModel sends, and setters store values unchanged
 * with no validation.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChargingstandardResModel {
    /**
     * Like every field here, this is a String, so any arithmetic on it needs parsing and must cope
     * with null or non-numeric text.
     */
    @JSONField(name = "fydj")
    private String fydj;
    @JSONField(name = "fydw")
    private String fydw;
    @JSONField(name = "fymc")
    private String fymc;
    @JSONField(name = "fyxh")
    private String fyxh;
    @JSONField(name = "gg")
    private String gg;
    @JSONField(name = "sccj")
    private String sccj;

    public String getFydj() {
        return fydj;
    }

    public String getFydw() {
        return fydw;
    }

    public String getFymc() {
        return fymc;
    }

    public String getFyxh() {
        return fyxh;
    }

    public String getGg() {
        return gg;
    }

    public String getSccj() {
        return sccj;
    }

    public void setFydj(String fydj) {
        this.fydj = fydj;
    }

    public void setFydw(String fydw) {
        this.fydw = fydw;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public void setFyxh(String fyxh) {
        this.fyxh = fyxh;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    @Override
    public String toString() {
        // The fields appear in a different order from their declarations, starting with fyxh.
        return "ChargingstandardResModel{" +
                "fyxh='" + fyxh + '\'' +
                ", fymc='" + fymc + '\'' +
                ", fydw='" + fydw + '\'' +
                ", fydj='" + fydj + '\'' +
                ", sccj='" + sccj + '\'' +
                ", gg='" + gg + '\'' +
                '}';
    }
}
