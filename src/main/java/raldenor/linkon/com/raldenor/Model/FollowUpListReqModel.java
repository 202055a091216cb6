/*
 * Carries the filter for a follow-up list request as nine String fields mapped to JSON keys by
 * fastjson annotations. Only three fields take readable Java names: yljgdm as merCode, kh as
 * cardNo and xm as name. The rest keep their key as the field name. The values are sent as given,
 * without any format or ordering check. Under fastjson's default settings, a field left null is
 * dropped from the serialized JSON, so callers set only the filters they need.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class FollowUpListReqModel {
    @JSONField(name = "yljgdm")
    private String merCode;
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "gh")
    private String gh;
    @JSONField(name = "xm")
    private String name;
    /**
     * The four fields qsjzsj, jzjzsj, qsfzsj and jzfzsj are plain Strings. Nothing here checks
     * that the paired values are consistent with each other before they are sent.
     */
    @JSONField(name = "qsjzsj")
    private String qsjzsj;
    @JSONField(name = "jzjzsj")
    private String jzjzsj;
    @JSONField(name = "qsfzsj")
    private String qsfzsj;
    @JSONField(name = "jzfzsj")
    private String jzfzsj;
    /**
     * The fzzt value is passed through as whatever text the caller sets.
     */
    @JSONField(name = "fzzt")
    private String fzzt;

    public String getCardNo() {
        return cardNo;
    }

    public String getFzzt() {
        return fzzt;
    }

    public String getGh() {
        return gh;
    }

    public String getJzfzsj() {
        return jzfzsj;
    }

    public String getJzjzsj() {
        return jzjzsj;
    }

    public String getMerCode() {
        return merCode;
    }

    public String getName() {
        return name;
    }

    public String getQsfzsj() {
        return qsfzsj;
    }

    public String getQsjzsj() {
        return qsjzsj;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setFzzt(String fzzt) {
        this.fzzt = fzzt;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

    public void setJzfzsj(String jzfzsj) {
        this.jzfzsj = jzfzsj;
    }

    public void setJzjzsj(String jzjzsj) {
        this.jzjzsj = jzjzsj;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQsfzsj(String qsfzsj) {
        this.qsfzsj = qsfzsj;
    }

    public void setQsjzsj(String qsjzsj) {
        this.qsjzsj = qsjzsj;
    }

    /**
     * The labels use the Java field names, so merCode, cardNo and name in a log line match the
     * yljgdm, kh and xm keys on the wire.
     */
    @Override
    public String toString() {
        return "FollowUpListReqModel{" +
                "merCode='" + merCode + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", gh='" + gh + '\'' +
                ", name='" + name + '\'' +
                ", qsjzsj='" + qsjzsj + '\'' +
                ", jzjzsj='" + jzjzsj + '\'' +
                ", qsfzsj='" + qsfzsj + '\'' +
                ", jzfzsj='" + jzfzsj + '\'' +
                ", fzzt='" + fzzt + '\'' +
                '}';
    }
}
