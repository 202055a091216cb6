/*
 * Carries an institution code and name for a detail lookup, each a String that @JSONField binds to
 * its wire key, with getters, setters and a toString for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询医院详情请求Model
 *
 */
public class HospitalDetailReqModel {

    /**
     * The code goes out under the key "cyljgdm", whereas other models in this package put their
     * institution code under "yljgdm".
     */
    @JSONField(name = "cyljgdm")
    private String cyljgdm;//机构代码

    @JSONField(name = "yljgmc")
    private String yljgmc;//机构名称


    public String getCyljgdm() {
        return cyljgdm;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setCyljgdm(String cyljgdm) {
        this.cyljgdm = cyljgdm;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    @Override
    public String toString() {
        return "HospitalDetailReqModel{" +
                "cyljgdm='" + cyljgdm + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                '}';
    }
}
