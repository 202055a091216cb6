/*
 * Carries a flat set of user profile strings together with an error message and a status code.
 * Each field has a plain getter and setter, and the class has no other logic, so other code fills
 * it and reads it.
 */
package raldenor.linkon.com.raldenor.ui.common.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until a
 * setter runs. No serialVersionUID is declared, so the serialization id is computed from the class
 * shape, and renaming, adding or removing any field changes it.
 */
public class UserInfoByUserIdBean implements Serializable{

    /**
     * errMsg and statusCode sit in the same object as the profile fields, but nothing here links
     * them to those fields or checks that they agree.
     */
    private String errMsg;
    private String nickname;
    private String xb;
    private String csrq;
    /**
     * age is text, not a number: a value such as "42" or an empty string is stored exactly as
     * given, with no parsing.
     */
    private String age;
    private String sfyj;
    private String khzt;
    private String qyysgh;
    private String qyysjgdm;
    private String qyysxm;
    private String mbmc;
    private String mblx;
    private String apartment;
    private String sfcy;
    /**
     * bmi, weight and height are independent strings. bmi is not computed from the other two here,
     * so setting one leaves the others unchanged.
     */
    private String bmi;
    private String weight;
    private String height;
    private String kh;
    private String hyzk;
    private String sftg;
    private String qyzt;
    private String weixin;
    private String qq;
    /**
     * Contact fields such as mobilephone and email get no format check when set.
     */
    private String mobilephone;
    private String email;
    private String headshot;
    private String username;
    /**
     * username and userid are separate fields, and setting one never updates the other.
     */
    private String userid;
    private String xm;
    private String statusCode;

    /**
     * Every getter returns the stored reference directly, including null when its setter was never
     * called.
     */
    public String getAge() {
        return age;
    }

    public String getApartment() {
        return apartment;
    }

    public String getBmi() {
        return bmi;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getEmail() {
        return email;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getHeadshot() {
        return headshot;
    }

    public String getHeight() {
        return height;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getKh() {
        return kh;
    }

    public String getKhzt() {
        return khzt;
    }

    public String getMblx() {
        return mblx;
    }

    public String getMbmc() {
        return mbmc;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQq() {
        return qq;
    }

    public String getQyysgh() {
        return qyysgh;
    }

    public String getQyysjgdm() {
        return qyysjgdm;
    }

    public String getQyysxm() {
        return qyysxm;
    }

    public String getQyzt() {
        return qyzt;
    }

    public String getSfcy() {
        return sfcy;
    }

    public String getSftg() {
        return sftg;
    }

    public String getSfyj() {
        return sfyj;
    }

    /**
     * The code is a String, so comparisons must use equals, since == on strings compares identity.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Every setter accepts null and overwrites the previous value without trimming or validation.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKhzt(String khzt) {
        this.khzt = khzt;
    }

    public void setMblx(String mblx) {
        this.mblx = mblx;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQyysgh(String qyysgh) {
        this.qyysgh = qyysgh;
    }

    public void setQyysjgdm(String qyysjgdm) {
        this.qyysjgdm = qyysjgdm;
    }

    public void setQyysxm(String qyysxm) {
        this.qyysxm = qyysxm;
    }

    public void setQyzt(String qyzt) {
        this.qyzt = qyzt;
    }

    public void setSfcy(String sfcy) {
        this.sfcy = sfcy;
    }

    public void setSftg(String sftg) {
        this.sftg = sftg;
    }

    public void setSfyj(String sfyj) {
        this.sfyj = sfyj;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
