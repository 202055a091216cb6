/*
 * Row of the contract-detail evaluation list, holding mbmc, dangerlevel and diseaselevel as
 * strings under keys that match the field names.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <br>Description:签约详情-病种效果评价
 */
public class ContractDetailEfficaLeavResMode {

    @JSONField(name = "mbmc")
    private String mbmc;
    /**
     * Both level values are kept as text, so ordering or comparing levels requires the caller to
     * parse them; an absent key leaves the field null.
     */
    @JSONField(name = "dangerlevel")
    private String dangerlevel;
    @JSONField(name = "diseaselevel")
    private String diseaselevel;

    public String getDangerlevel() {
        return dangerlevel;
    }

    public String getDiseaselevel() {
        return diseaselevel;
    }

    public String getMbmc() {
        return mbmc;
    }

    public void setDangerlevel(String dangerlevel) {
        this.dangerlevel = dangerlevel;
    }

    public void setDiseaselevel(String diseaselevel) {
        this.diseaselevel = diseaselevel;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    @Override
    public String toString() {
        return "ContractDetailEfficaLeavResMode{" +
                "mbmc='" + mbmc + '\'' +
                ", dangerlevel='" + dangerlevel + '\'' +
                ", diseaselevel='" + diseaselevel + '\'' +
                '}';
    }
}
