/*
 * Read-only prescription row with getters only. getItemType always returns 1, the detail view type
 * that MedicineBottleAdapter registers, and this is how the adapter picks the detail layout.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 订单里的一条处方药：药名、金额、数量（天数）和用法。作为 MedicineBoxBean 组头下的子项显示。
 */
public class CflbBean implements MultiItemEntity, Serializable {
    private String mxfymc;
    private String zj;
    /**
     * As an int, this field is 0 rather than null when it is never set.
     */
    private int qysl;
    private String ypgg;
    private String ypyy;
    private String yypd;
    private String yyjl;
    private String qydw;

    public String getMxfymc() {
        return mxfymc;
    }

    public String getZj() {
        return zj;
    }

    public int getQysl() {
        return qysl;
    }

    public String getYpgg() {
        return ypgg;
    }

    public String getYpyy() {
        return ypyy;
    }

    public String getYypd() {
        return yypd;
    }

    public String getYyjl() {
        return yyjl;
    }

    public String getQydw() {
        return qydw;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
