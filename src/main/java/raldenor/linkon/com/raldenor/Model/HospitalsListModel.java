/*
 * Holds one institution entry, mapped to and from JSON by fastjson. It has ten String fields, each
 * bound by @JSONField to a short key, with a getter and setter apiece and a toString that prints
 * them all. Location is split across province, city, county and village fields plus a free-text
 * address, and nothing in this class joins them into a single line.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 医院或者诊所列表Model
 *
 */
public class HospitalsListModel {

    @JSONField(name = "yljgdm")
    private String merCode;//机构代码

    @JSONField(name = "yljgmc")
    private String merName;//机构名称

    /**
     * merLevel is kept as the raw string from the JSON, so ordering institutions by level needs a
     * conversion done by the caller.
     */
    @JSONField(name = "yljgjb")
    private String  merLevel;//机构等级

    @JSONField(name = "sheng")
    private String  province;//省

    @JSONField(name = "shi")
    private String city;//市

    @JSONField(name = "xian")
    private String county;//县

    @JSONField(name = "cun")
    private String  village;//村

    /**
     * The field is spelled Address with a capital A, so the setter's lowercase parameter does not
     * shadow it and the assignment needs no this. The JSON key "dizhi" comes from the annotation,
     * so the field's spelling does not affect the wire format.
     */
    @JSONField(name = "dizhi")
    private String Address;//地址

    /**
     * phone is a String, so dashes, spaces or a leading zero in the number are kept as sent.
     */
    @JSONField(name = "lxdh")
    private String  phone;//电话

    @JSONField(name = "des")
    private String  des;//医院简介

    public String getMerCode() {
        return merCode;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerLevel() {
        return merLevel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getVillage() {
        return village;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDes() {
        return des;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setMerLevel(String merLevel) {
        this.merLevel = merLevel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDes(String des) {
        this.des = des;
    }
    @Override
    public String toString() {
        return "HospitalsListModel{" +
                "merCode='" + merCode + '\'' +
                ", merName='" + merName + '\'' +
                ", merLevel='" + merLevel + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", village='" + village + '\'' +
                ", Address='" + Address + '\'' +
                ", phone='" + phone + '\'' +
                ", des='" + des + '\'' +
                '}';
    }

}
