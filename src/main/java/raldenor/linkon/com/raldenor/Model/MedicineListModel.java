/*
 * Pairs a medicine marker with a count, each a String that @JSONField binds to its wire key, with
 * getters, setters and a toString for logging.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询某患者药品评估数据请求体Model
 *
 */
public class MedicineListModel {

    @JSONField(name = "mxfylb")
    private String medicineSign;//药品标识

    /**
     * The count is a String, so "3" is sent quoted and callers parse it before any arithmetic.
     */
    @JSONField(name = "qysl")
    private String medicineCount;//药品数量

    public String getMedicineCount() {
        return medicineCount;
    }

    public String getMedicineSign() {
        return medicineSign;
    }

    public void setMedicineCount(String medicineCount) {
        this.medicineCount = medicineCount;
    }

    public void setMedicineSign(String medicineSign) {
        this.medicineSign = medicineSign;
    }

    @Override
    public String toString() {
        return "AddMedicineListReqModel{" +
                "medicineSign='" + medicineSign + '\'' +
                ", medicineCount='" + medicineCount + '\'' +
                '}';
    }
}
