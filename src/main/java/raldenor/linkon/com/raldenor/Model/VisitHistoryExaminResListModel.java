/*
 * Holds one record of seven string properties, each bound to a JSON key of the same name through
 * @JSONField, which fastjson fills and reads through the accessors. Three of the keys, "kh",
 * "yljgdm" and "jzlsh", also appear in VisitHistoryDetailResModel, and "kh" and "jzlsh" also
 * appear in VisitHistoryDetailReqModel.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * There is no toString override, so logging an instance prints Object's default class name and
 * hash code, unlike VisitHistoryInspectResListModel.
 */
public class VisitHistoryExaminResListModel {

    @JSONField(name = "kh")
    private String kh;

    @JSONField(name = "yljgdm")
    private String yljgdm;

    @JSONField(name = "yljgmc")
    private String yljgmc;

    @JSONField(name = "jzlsh")
    private String jzlsh;

    @JSONField(name = "jcbgdh")
    private String jcbgdh;

    @JSONField(name = "jcsj")
    private String jcsj;

    @JSONField(name = "jcmc")
    private String jcmc;

    public String getJcbgdh() {
        return jcbgdh;
    }

    public String getJcmc() {
        return jcmc;
    }

    public String getJcsj() {
        return jcsj;
    }

    public String getJzlsh() {
        return jzlsh;
    }

    public String getKh() {
        return kh;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setJcbgdh(String jcbgdh) {
        this.jcbgdh = jcbgdh;
    }

    public void setJcmc(String jcmc) {
        this.jcmc = jcmc;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }
}
