/*
 * Holds one person record as fifteen String fields with plain getters and setters and no checks.
 * Every value, including numeric-looking ones such as age, weight and height, stays text that
 * callers must parse and may find null.
 */
package raldenor.linkon.com.raldenor.bean;

public class PatientInfoBean {

    private String age;
    private String drink;
    private String smoke;
    private String grxy;
    private String xm;
    private String sjhm;
    private String weight;
    /**
     * bmi is stored on its own, not computed from weight and height; setting weight to "70" leaves
     * bmi at whatever was last set, so callers that change one must update the others themselves.
     */
    private String bmi;
    private String height;
    private String icon;
    /**
     * statusCode and errMsg sit beside the record fields; nothing clears the record fields when
     * errMsg is set, so record data and an error message may be present at once.
     */
    private String statusCode;
    private String errMsg;
    private String hyzk;
    private String kh;
    private String xb;

    public String getAge() {
        return age;
    }

    public String getDrink() {
        return drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getGrxy() {
        return grxy;
    }

    public String getXm() {
        return xm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getWeight() {
        return weight;
    }

    public String getBmi() {
        return bmi;
    }

    public String getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getKh() {
        return kh;
    }

    public String getXb() {
        return xb;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public void setGrxy(String grxy) {
        this.grxy = grxy;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }
}
