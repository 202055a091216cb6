/*
 * Doctor entry with four public strings that fastjson reads and writes directly, used as the
 * element type of ContractPatientsReqModel.yslb.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class Doc{
    @JSONField(name = "qyysgh")
    public String qyysgh;
    @JSONField(name = "qyyljg")
    public String qyyljg;
    @JSONField(name = "fzbz")
    public String fzbz;
    @JSONField(name = "ysxm")
    public String ysxm;

}
