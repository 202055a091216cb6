/*
 * Pairs the strings constant and constantbm, bound to same-named JSON keys, with accessors and a
 * toString that prints both.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class ConstantsResModel {

    /**
     * Either value is null when its key is absent from the JSON, so callers comparing codes should
     * not assume both are set.
     */
    @JSONField(name = "constant")
    private String constant;
    @JSONField(name = "constantbm")
    private String constantbm;

    public String getConstant() {
        return constant;
    }

    public String getConstantbm() {
        return constantbm;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }

    public void setConstantbm(String constantbm) {
        this.constantbm = constantbm;
    }

    @Override
    public String toString() {
        return "ConstantsResModel{" +
                "constant='" + constant + '\'' +
                ", constantbm='" + constantbm + '\'' +
                '}';
    }
}
