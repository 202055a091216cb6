/*
 * Query sent as JSON with four String fields whose @JSONField keys equal the field names, which
 * keeps the wire keys fixed if a field is renamed. Nothing validates or defaults the fields, so
 * any may be null. toString prints pybm first, unlike the declaration order.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class  ChargingstandardReqModel {
    @JSONField(name = "type")
    private String type;//检查/药品、治疗类型
    @JSONField(name = "kh")
    private String kh;//卡号
    @JSONField(name = "fymc")
    private String fymc;//费用名称
    @JSONField(name = "pybm")
    private String pybm;//拼音代码

    public String getFymc() {
        return fymc;
    }

    public String getKh() {
        return kh;
    }

    public String getPybm() {
        return pybm;
    }

    public String getType() {
        return type;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setPybm(String pybm) {
        this.pybm = pybm;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ChargingstandardReqModel{" +
                "pybm='" + pybm + '\'' +
                ", type='" + type + '\'' +
                ", fymc='" + fymc + '\'' +
                ", kh='" + kh + '\'' +
                '}';
    }
}
