// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

/** Changed-copy class: a horizontal marker line at one value of the axis it is set on. */
public class ReferenceLine {
    private float value;
    private int color = 0xFFFF0000;

    public ReferenceLine setValue(float value) {
        this.value = value;
        return this;
    }

    public ReferenceLine setColor(int color) {
        this.color = color;
        return this;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
