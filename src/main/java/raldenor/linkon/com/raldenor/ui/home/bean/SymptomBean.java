/*
 * Holds one symptom entry as three string fields, id, measureid and the symptom text, set through
 * plain setters with no checks; all three start null because nothing assigns them on construction.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

public class SymptomBean {

    private String id;
    private String measureid;
    private String symptom;
    public String getId() {
        return id;
    }

    public String getMeasureid() {
        return measureid;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeasureid(String measureid) {
        this.measureid = measureid;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
