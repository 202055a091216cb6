// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Pie slices; a centre circle scale above 0 leaves a hole of that share of the radius. */
public class PieChartData {
    private List<SliceValue> values = new ArrayList<>();
    private boolean hasLabels;
    /**
     * This starts at 0, so there is no hole, whereas the real library defaults to 0.6 and draws
     * the hole only after setHasCenterCircle(true).
     */
    private float centerCircleScale;

    public PieChartData() {
    }

    public PieChartData(List<SliceValue> values) {
        setValues(values);
    }

    public PieChartData setValues(List<SliceValue> values) {
        this.values = values != null ? values : new ArrayList<SliceValue>();
        return this;
    }

    public List<SliceValue> getValues() {
        return values;
    }

    public PieChartData setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public PieChartData setCenterCircleScale(float centerCircleScale) {
        this.centerCircleScale = centerCircleScale;
        return this;
    }

    public float getCenterCircleScale() {
        return centerCircleScale;
    }
}
