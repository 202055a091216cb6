// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

/** Changed-copy class: a coloured background band between two values of the axis it is set on. */
public class ColorBand {
    private int color;
    private float upper;
    private float lower;

    public ColorBand setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorBand setUpper(float upper) {
        this.upper = upper;
        return this;
    }

    public ColorBand setLower(float lower) {
        this.lower = lower;
        return this;
    }

    public int getColor() {
        return color;
    }

    public float getUpper() {
        return upper;
    }

    public float getLower() {
        return lower;
    }
}
