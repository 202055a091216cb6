// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Lines plus the axes around them. */
public class LineChartData {
    private List<Line> lines = new ArrayList<>();
    private Axis axisXBottom;
    private Axis axisYLeft;
    private Axis axisXTop;
    private float baseValue = 0f;

    public LineChartData() {
    }

    public LineChartData(List<Line> lines) {
        setLines(lines);
    }

    public LineChartData setLines(List<Line> lines) {
        this.lines = lines != null ? lines : new ArrayList<Line>();
        return this;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setAxisXBottom(Axis axis) {
        this.axisXBottom = axis;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisYLeft(Axis axis) {
        this.axisYLeft = axis;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    public void setAxisXTop(Axis axis) {
        this.axisXTop = axis;
    }

    public Axis getAxisXTop() {
        return axisXTop;
    }

    /** Value the filled area reaches down to; NEGATIVE_INFINITY means the bottom of the chart. */
    public LineChartData setBaseValue(float baseValue) {
        this.baseValue = baseValue;
        return this;
    }

    public float getBaseValue() {
        return baseValue;
    }
}
