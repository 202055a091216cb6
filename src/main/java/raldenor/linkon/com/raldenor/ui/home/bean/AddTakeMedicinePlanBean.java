/*
 * Holds one medication plan entry as plain mutable properties, with a list of TakeMedicineTimeBean
 * entries attached through melist. Every scalar value, including the date-like and flag-like ones,
 * is kept as a String, so any parsing or validation happens in the code that fills or reads the
 * bean.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

/**
 * It does not implement Serializable, so passing an instance through Java serialization fails with
 * NotSerializableException.
 */
public class AddTakeMedicinePlanBean {

    private String createdate;
    private String drugname;
    private String drugspec;
    private String id;
    private String isremind;
    private String kh;
    private String medicationfrequency;
    /**
     * setMelist stores the caller's list reference itself, so later changes to that list show
     * through getMelist. The field is null until it is set.
     */
    private List<TakeMedicineTimeBean> melist;
    private String memo;

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getDrugname() {
        return drugname;
    }

    public void setDrugname(String drugname) {
        this.drugname = drugname;
    }

    public String getDrugspec() {
        return drugspec;
    }

    public void setDrugspec(String drugspec) {
        this.drugspec = drugspec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsremind() {
        return isremind;
    }

    public void setIsremind(String isremind) {
        this.isremind = isremind;
    }

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public String getMedicationfrequency() {
        return medicationfrequency;
    }

    public void setMedicationfrequency(String medicationfrequency) {
        this.medicationfrequency = medicationfrequency;
    }

    public List<TakeMedicineTimeBean> getMelist() {
        return melist;
    }

    public void setMelist(List<TakeMedicineTimeBean> melist) {
        this.melist = melist;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
