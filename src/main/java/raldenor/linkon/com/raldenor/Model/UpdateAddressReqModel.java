/*
 * Collects a new delivery address for an existing order, keyed by the order number, as JSON-bound
 * strings. Province, city and county each carry a code and a display name in separate fields.
 * Nothing ties a code to its name, so a caller must set both together to keep them consistent. All
 * fourteen fields pass through fastjson unconverted. Unset fields stay null and are left out when
 * serialized with default settings.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 更新地址
 *
 */
public class UpdateAddressReqModel {
    /**
     * orderNo is the one field that ties this address to an order; every other field describes the
     * address or its contact.
     */
    @JSONField(name = "ddbsf")
    private String orderNo;//订单号
    @JSONField(name = "shengdm")
    private String provinceCode;//省代码
    @JSONField(name = "shengmc")
    private String provinceName;//省
    @JSONField(name = "shidm")
    private String cityCode;//市代码
    @JSONField(name = "shimc")
    private String cityName;//市
    /**
     * These county fields are bound to "xiandm" and "xianmc"; the JSON keys, not the Java names,
     * decide what is read or written.
     */
    @JSONField(name = "xiandm")
    private String countryCode;//县区代码
    @JSONField(name = "xianmc")
    private String countryName;//县区
    @JSONField(name = "xxdz")
    private String detailAddr;//详细地址
    @JSONField(name = "xxdzbm")
    private String detailAddrPost;//详细地址编码
    @JSONField(name = "dzlx")
    private String addrType;//地址类型
    @JSONField(name = "lxr")
    private String lxr;//联系人姓名
    /**
     * Here the JSON key equals the field name, so the value is sent as "lxrTelephone" rather than
     * under a short key like its neighbours.
     */
    @JSONField(name = "lxrTelephone")
    private String lxrTelephone;//联系人电话
    @JSONField(name = "illustrate")
    private String illustrate;//备注
    /**
     * yb is kept as text and never parsed as a number, so a value with leading zeros keeps them.
     */
    @JSONField(name = "yb")
    private String yb;//邮编

    public String getAddrType() {
        return addrType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getDetailAddrPost() {
        return detailAddrPost;
    }

    public String getIllustrate() {
        return illustrate;
    }

    public String getLxr() {
        return lxr;
    }

    public String getLxrTelephone() {
        return lxrTelephone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getYb() {
        return yb;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setDetailAddrPost(String detailAddrPost) {
        this.detailAddrPost = detailAddrPost;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setLxrTelephone(String lxrTelephone) {
        this.lxrTelephone = lxrTelephone;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order, printing unset ones as 'null'.
        return "UpdateAddressReqModel{" +
                "orderNo='" + orderNo + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", detailAddr='" + detailAddr + '\'' +
                ", detailAddrPost='" + detailAddrPost + '\'' +
                ", addrType='" + addrType + '\'' +
                ", lxr='" + lxr + '\'' +
                ", lxrTelephone='" + lxrTelephone + '\'' +
                ", illustrate='" + illustrate + '\'' +
                ", yb='" + yb + '\'' +
                '}';
    }
}
