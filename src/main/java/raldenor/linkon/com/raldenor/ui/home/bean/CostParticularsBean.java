/*
 * Holds one detail record as twenty-nine string fields with plain getters and setters. statusCode
 * and errMsg sit in the same flat object as the detail values, so one instance carries both the
 * outcome and the data. Nothing is parsed, summed or validated here, and the class is not
 * Serializable.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class CostParticularsBean {

    /**
     * Every value is a String; callers that need arithmetic must parse each field and decide how
     * to treat null or malformed text.
     */
    private String grzf;
    private String cpf;
    private String hlf;
    private String syf;
    private String jzlx;
    /**
     * zfy, jzlx and yljgmc match field names on CostDetailBean.HisListBean; values are never
     * copied between the two classes, so each must be filled separately.
     */
    private String zfy;
    private String zlf;
    private String xyf;
    private String zcaf;
    private String ybzfbf;
    private String sfsj;
    private String ybfwze;
    private String zcyf;
    private String shcf;
    private String tsf;
    private String hyf;
    private String ybflzf;
    private String yljgmc;
    private String qt;
    private String ybfwzf;
    private String sxf;
    /**
     * Stored as text, and nothing here checks that it is present or unique.
     */
    private String sfmxid;
    /**
     * A String here as in the other beans, so comparisons against it must use equals rather than
     * ==.
     */
    private String statusCode;
    private String zfsj;
    private String zhf;
    private String zyf;
    /**
     * Independent of statusCode; the class doesn't require one when the other is set.
     */
    private String errMsg;
    private String xm;
    private String jcf;

    public String getGrzf() {
        return grzf;
    }

    public void setGrzf(String grzf) {
        this.grzf = grzf;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getHlf() {
        return hlf;
    }

    public void setHlf(String hlf) {
        this.hlf = hlf;
    }

    public String getSyf() {
        return syf;
    }

    public void setSyf(String syf) {
        this.syf = syf;
    }

    public String getJzlx() {
        return jzlx;
    }

    public void setJzlx(String jzlx) {
        this.jzlx = jzlx;
    }

    public String getZfy() {
        return zfy;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
    }

    public String getZlf() {
        return zlf;
    }

    public void setZlf(String zlf) {
        this.zlf = zlf;
    }

    public String getXyf() {
        return xyf;
    }

    public void setXyf(String xyf) {
        this.xyf = xyf;
    }

    public String getZcaf() {
        return zcaf;
    }

    public void setZcaf(String zcaf) {
        this.zcaf = zcaf;
    }

    public String getYbzfbf() {
        return ybzfbf;
    }

    public void setYbzfbf(String ybzfbf) {
        this.ybzfbf = ybzfbf;
    }

    public String getSfsj() {
        return sfsj;
    }

    public void setSfsj(String sfsj) {
        this.sfsj = sfsj;
    }

    public String getYbfwze() {
        return ybfwze;
    }

    public void setYbfwze(String ybfwze) {
        this.ybfwze = ybfwze;
    }

    public String getZcyf() {
        return zcyf;
    }

    public void setZcyf(String zcyf) {
        this.zcyf = zcyf;
    }

    public String getShcf() {
        return shcf;
    }

    public void setShcf(String shcf) {
        this.shcf = shcf;
    }

    public String getTsf() {
        return tsf;
    }

    public void setTsf(String tsf) {
        this.tsf = tsf;
    }

    public String getHyf() {
        return hyf;
    }

    public void setHyf(String hyf) {
        this.hyf = hyf;
    }

    public String getYbflzf() {
        return ybflzf;
    }

    public void setYbflzf(String ybflzf) {
        this.ybflzf = ybflzf;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public String getYbfwzf() {
        return ybfwzf;
    }

    public void setYbfwzf(String ybfwzf) {
        this.ybfwzf = ybfwzf;
    }

    public String getSxf() {
        return sxf;
    }

    public void setSxf(String sxf) {
        this.sxf = sxf;
    }

    public String getSfmxid() {
        return sfmxid;
    }

    public void setSfmxid(String sfmxid) {
        this.sfmxid = sfmxid;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getZfsj() {
        return zfsj;
    }

    public void setZfsj(String zfsj) {
        this.zfsj = zfsj;
    }

    public String getZhf() {
        return zhf;
    }

    public void setZhf(String zhf) {
        this.zhf = zhf;
    }

    public String getZyf() {
        return zyf;
    }

    public void setZyf(String zyf) {
        this.zyf = zyf;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getJcf() {
        return jcf;
    }

    /**
     * Like every setter in this class, stores the argument unchanged, null or empty text included.
     */
    public void setJcf(String jcf) {
        this.jcf = jcf;
    }
}
