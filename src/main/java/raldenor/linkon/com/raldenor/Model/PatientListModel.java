/*
 * Holds one patient entry that fastjson reads from or writes to JSON. Each private field carries a
 * @JSONField name that fixes its JSON key, so the Java names can change freely while the keys must
 * stay as written. Nested arrays become lists of ReferralListModel and DrugboxListModel, which
 * attach referral and drugbox entries to the patient. Scalar values are plain Strings with no
 * parsing or checks.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

//患者列表对象
public class PatientListModel {

    /**
     * Filled from the "fzlb" JSON array, one ReferralListModel per element; it stays null when the
     * key is absent, so check it before iterating.
     */
    @JSONField(name = "fzlb")
    private List<ReferralListModel> fzlb;
    /**
     * The JSON key "kh" is bound to the Java name cardNo, so renaming the field leaves the key
     * unchanged, but editing the annotation changes the wire format.
     */
    @JSONField(name = "kh")
    private String cardNo;
    @JSONField(name = "xm")
    private String name;
    @JSONField(name = "cjsj")
    private String time;
    @JSONField(name = "yljgdm")
    private String yljgdm;
    @JSONField(name = "yljgmc")
    private String yljgmc;
    @JSONField(name = "gh")
    private String docNum;
    @JSONField(name = "ysmc")
    private String docName;
    @JSONField(name = "kfsj")
    private String kfsj;
    @JSONField(name = "xcxysj")
    private String xcxysj;
    @JSONField(name = "instructions")
    private String instructions;
    @JSONField(name = "mblx")
    private String mblx;

    /**
     * Elements are built as DrugboxListModel; like fzlb, this list is null unless it is set or
     * present in the JSON.
     */
    @JSONField(name = "drugbox")
    private List<DrugboxListModel> drugbox;

    public String getCardNo() {
        return cardNo;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocNum() {
        return docNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this object.
     */
    public List<DrugboxListModel> getDrugbox() {
        return drugbox;
    }

    public List<ReferralListModel> getFzlb() {
        return fzlb;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getKfsj() {
        return kfsj;
    }

    public String getMblx() {
        return mblx;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getXcxysj() {
        return xcxysj;
    }

    public String getYljgdm() { return yljgdm; }

    public String getYljgmc() { return yljgmc; }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    /**
     * Stores the given reference as is, so later changes to that list are seen here.
     */
    public void setDrugbox(List<DrugboxListModel> drugbox) { this.drugbox = drugbox; }

    public void setFzlb(List<ReferralListModel> fzlb) {
        this.fzlb = fzlb;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setKfsj(String kfsj) {
        this.kfsj = kfsj;
    }

    public void setMblx(String mblx) {
        this.mblx = mblx;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setXcxysj(String xcxysj) {
        this.xcxysj = xcxysj;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    @Override
    public String toString() {
        // Lists every field except instructions and xcxysj, so those two never appear in this
        // text.
        return "PatientListModel{" +
                "cardNo='" + cardNo + '\'' +
                ", name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", yljgdm='" + yljgdm + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                ", docNum='" + docNum + '\'' +
                ", docName='" + docName + '\'' +
                ", kfsj='" + kfsj + '\'' +
                ", mblx='" + mblx + '\'' +
                ", drugbox=" + drugbox +
                ", fzlb=" + fzlb +
                '}';
    }
}
