/*
 * Doctor entry holding the same keys as Doc except ysxm, as public fields.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class DocList {
    @JSONField(name = "qyyljg")
    public String qyyljg;
    @JSONField(name = "qyysgh")
    public String qyysgh;
    @JSONField(name = "fzbz")
    public String fzbz;

    /**
     * Labels its output "yslb{" rather than the class name, so log lines show this type as yslb.
     */
    @Override
    public String toString() {
        return "yslb{" +
                "qyyljg='" + qyyljg + '\'' +
                ", qyysgh='" + qyysgh + '\'' +
                ", fzbz='" + fzbz + '\'' +
                '}';
    }
}
