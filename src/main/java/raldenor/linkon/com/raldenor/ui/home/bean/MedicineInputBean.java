/*
 * Holds two strings, kh and drugboxid, with plain accessors.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class MedicineInputBean {
    private String kh;
    private String drugboxid;

    public String getKh() {
        return kh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public String getDrugboxid() {
        return drugboxid;
    }

    public void setDrugboxid(String drugboxid) {
        this.drugboxid = drugboxid;
    }

    /**
     * Prints both fields in single quotes, e.g. kh "A" with drugboxid unset gives
     * MedicineInputBean{kh='A', drugboxid='null'}.
     */
    @Override
    public String toString() {
        return "MedicineInputBean{" +
                "kh='" + kh + '\'' +
                ", drugboxid='" + drugboxid + '\'' +
                '}';
    }
}
