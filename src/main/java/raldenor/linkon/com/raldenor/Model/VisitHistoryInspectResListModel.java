/*
 * Holds one record of seven string properties whose JSON keys equal the field names, which
 * fastjson fills through the setters and reads through the getters. It matches
 * VisitHistoryExaminResListModel key for key, except that "jybgdh", "jysj" and "jymc" stand where
 * that class has "jcbgdh", "jcsj" and "jcmc". Nothing is validated, and a missing key leaves its
 * field null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class VisitHistoryInspectResListModel {

    @JSONField(name = "kh")
    private String kh;

    @JSONField(name = "yljgdm")
    private String yljgdm;

    @JSONField(name = "yljgmc")
    private String yljgmc;

    @JSONField(name = "jzlsh")
    private String jzlsh;

    @JSONField(name = "jybgdh")
    private String jybgdh;

    @JSONField(name = "jysj")
    private String jysj;

    @JSONField(name = "jymc")
    private String jymc;

    public String getJybgdh() {
        return jybgdh;
    }

    public String getJymc() {
        return jymc;
    }

    public String getJysj() {
        return jysj;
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

    public void setJybgdh(String jybgdh) {
        this.jybgdh = jybgdh;
    }

    public void setJymc(String jymc) {
        this.jymc = jymc;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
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

    @Override
    public String toString() {
        // Prints jybgdh first and the rest in an order unlike the declarations, under the Java
        // names, with null values shown as null.
        return "VisitHistoryInspectResListModel{" +
                "jybgdh='" + jybgdh + '\'' +
                ", kh='" + kh + '\'' +
                ", yljgdm='" + yljgdm + '\'' +
                ", jzlsh='" + jzlsh + '\'' +
                ", jysj='" + jysj + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                ", jymc='" + jymc + '\'' +
                '}';
    }
}
