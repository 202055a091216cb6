/*
 * Sends a request to change the time of a follow-up visit. The visit is identified by card number
 * and by the follow-up record id and flag, and the request carries the wished time and the reason.
 * All five values are strings bound to short JSON keys via @JSONField and pass through fastjson
 * untouched. The class checks neither the time format nor whether the record exists.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 提交申请
 */
public class UpdateFollowUpReqModel {
    @JSONField(name = "kh") //卡号
    private String cardNo;
    /**
     * sqbgsj is plain text, so its layout is whatever the caller writes; nothing here parses or
     * normalizes it before sending.
     */
    @JSONField(name = "sqbgsj") //申请期望随访时间
    private String sqbgsj;
    @JSONField(name = "fzid") //随访记录主表id
    private String fzid;
    @JSONField(name = "fzbz") //随访记录表id标志
    private String fzbz;
    @JSONField(name = "sqbgyy") //申请变更原因
    private String sqbgyy;

    public String getCardNo() {
        return cardNo;
    }

    public String getFzbz() {
        return fzbz;
    }

    public String getFzid() {
        return fzid;
    }

    public String getSqbgsj() {
        return sqbgsj;
    }

    public String getSqbgyy() {
        return sqbgyy;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setFzbz(String fzbz) {
        this.fzbz = fzbz;
    }

    public void setFzid(String fzid) {
        this.fzid = fzid;
    }

    public void setSqbgsj(String sqbgsj) {
        this.sqbgsj = sqbgsj;
    }

    public void setSqbgyy(String sqbgyy) {
        this.sqbgyy = sqbgyy;
    }

    @Override
    public String toString() {
        return "UpdateFollowUpReqModel{" +
                "cardNo='" + cardNo + '\'' +
                ", sqbgsj='" + sqbgsj + '\'' +
                ", fzid='" + fzid + '\'' +
                ", fzbz='" + fzbz + '\'' +
                ", sqbgyy='" + sqbgyy + '\'' +
                '}';
    }
}
