/*
 * Holds the four string values keyed jzlsh, kh, yljgdm and lxpgsj, which fastjson maps to and from
 * JSON, with a plain getter and setter for each. There is no toString override, so printing an
 * instance shows only the default class name and hash code.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class EfficacyevalQueryResModel {
    @JSONField(name = "jzlsh")
    private String jzlsh;
    @JSONField(name = "kh")
    private String kh;
    @JSONField(name = "yljgdm")
    private String yljgdm;
    @JSONField(name = "lxpgsj")
    private String lxpgsj;

    public String getJzlsh() {
        return jzlsh;
    }

    public String getKh() {
        return kh;
    }

    public String getLxpgsj() {
        return lxpgsj;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setLxpgsj(String lxpgsj) {
        this.lxpgsj = lxpgsj;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }
}
