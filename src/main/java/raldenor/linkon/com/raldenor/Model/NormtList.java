/*
 * Holds one evaluation entry of two strings, which fastjson fills straight into public fields
 * under the lxpgsj and pgjg keys, with no accessors.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class NormtList {
    /**
     * lxpgsj : 评估时间
     * pgjg : 评估结果
     */

    @JSONField(name = "lxpgsj")
    public String lxpgsj;
    @JSONField(name = "pgjg")
    public String pgjg;
}
