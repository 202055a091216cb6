// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

/**
 * One data point. The changed copy the app was written against has a 4-argument constructor
 * whose flags mark single points: the first one (true for the highest/lowest readings) lets the
 * point's value label show, the second one (true for all points, or only the first and last)
 * lets its marker show.
 */
public class PointValue {
    private float x;
    private float y;
    private boolean labelShown = true;
    private boolean pointShown = true;

    public PointValue() {
    }

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PointValue(float x, float y, boolean labelShown, boolean pointShown) {
        this.x = x;
        this.y = y;
        this.labelShown = labelShown;
        this.pointShown = pointShown;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isLabelShown() {
        return labelShown;
    }

    public boolean isPointShown() {
        return pointShown;
    }

    @Override
    public String toString() {
        return "PointValue(" + x + ", " + y + ")";
    }
}
