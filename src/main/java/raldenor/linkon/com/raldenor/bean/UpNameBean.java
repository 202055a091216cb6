/*
 * Only bsf and the two file ids have getters. The file ids are null unless the reply sets them,
 * and nothing here checks them against bsf.
 */
package raldenor.linkon.com.raldenor.bean;

/**
 * 实名校验 (initiateBindMobile/validate) 的返回结果。bsf: "0" 没有签约记录, "1" 需要上传身份证,
 * "2" 已提交审核（带两张身份证照片的文件 id）。
 */
public class UpNameBean {
    private String statusCode;
    private String errMsg;
    private String bsf;
    private String frontfileid;
    private String thebackfileid;

    public String getBsf() {
        return bsf;
    }

    public String getFrontfileid() {
        return frontfileid;
    }

    public String getThebackfileid() {
        return thebackfileid;
    }
}
