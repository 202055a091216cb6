/*
 * Describes one medicine reminder entry: a dose, its unit and a reminder time, plus id and planid
 * fields, all stored as plain strings with no parsing or checks.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class TakeMedicineTimeBean {
    private String id;
    private String planid;
    private String dose;
    private String unit;
    private String remindtime;

    /**
     * The only constructor fills dose, unit and remindtime, with the parameter named time stored
     * in remindtime; id and planid stay null until their setters are called.
     */
    public TakeMedicineTimeBean(String dose,String unit,String time){
        this.dose = dose;
        this.unit = unit;
        this.remindtime = time;
    }


    public String getDose() {
        return dose;
    }

    public String getId() {
        return id;
    }

    public String getPlanid() {
        return planid;
    }

    public String getRemindtime() {
        return remindtime;
    }

    public String getUnit() {
        return unit;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setRemindtime(String remindtime) {
        this.remindtime = remindtime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
