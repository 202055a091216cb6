/*
 * Holds a parsed reply. Only ddbsf can be read; statusCode and errMsg have no getters.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

/**
 * 提交续药订单 (slowDiseaseManagements/addmedicine) 的返回结果，ddbsf 是新订单号。
 */
public class ContinueMedicineResultBean {
    private String statusCode;
    private String errMsg;
    private String ddbsf;

    public String getDdbsf() {
        return ddbsf;
    }
}
