// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

/** A tick on an axis: a value and the text shown for it. */
public class AxisValue {
    private float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }
}
