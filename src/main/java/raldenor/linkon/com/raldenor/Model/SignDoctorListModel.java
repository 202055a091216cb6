/*
 * One doctor in the list offered for choosing a signed family doctor. It holds staff number, name,
 * sex code, department, institution, contact details and the signing validity window. The fields
 * are public and annotated, so fastjson reads and writes them directly under the given keys
 * without accessors, and callers read them as plain fields. toString gives a one-line dump.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Describe: 功能描述：健康签约自选医生列表
 */
public class SignDoctorListModel {

    @JSONField(name = "qyysgh")
    public String qyysgh;//工号
    @JSONField(name = "qyysxm")
    public String qyysxm;//姓名
    @JSONField(name = "xb")
    public String xb;//性别的代码
    @JSONField(name = "ysksmc")
    public String ysksmc;//擅长
    @JSONField(name = "ysksdm")
    public String ysksdm;//医生科室代码
    @JSONField(name = "yljgmc")
    public String yljgmc;//医疗机构名称
    @JSONField(name = "yljgdm")
    public String yljgdm;//医疗机构代码
    @JSONField(name = "lxfs")
    public String lxfs;//联系方式
    @JSONField(name = "fzbz")
    public String fzbz;//是否常驻
    @JSONField(name = "zhic")
    public String zhic;//家庭医生执业证号
    /**
     * qssj and qysj bound the signing period as raw strings, and nothing here checks that the
     * start falls before the end.
     */
    @JSONField(name = "qysj")
    public String qysj;//签约有效结束时间
    @JSONField(name = "qssj")
    public String qssj;//签约有效开始时间
    @JSONField(name = "jzsj")
    public String jzsj;//健康状态变化时间
    @JSONField(name = "lxdz")
    public String lxdz;//联系地址

    @Override
    public String toString() {
        return "SignDoctorListModel{" +
                "qyysgh='" + qyysgh + '\'' +
                ", qyysxm='" + qyysxm + '\'' +
                ", xb='" + xb + '\'' +
                ", ysksmc='" + ysksmc + '\'' +
                ", ysksdm='" + ysksdm + '\'' +
                ", yljgmc='" + yljgmc + '\'' +
                ", yljgdm='" + yljgdm + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", fzbz='" + fzbz + '\'' +
                ", zhic='" + zhic + '\'' +
                ", qysj='" + qysj + '\'' +
                ", qssj='" + qssj + '\'' +
                ", jzsj='" + jzsj + '\'' +
                '}';
    }
}
