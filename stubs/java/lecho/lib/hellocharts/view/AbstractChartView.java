// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Common part of the chart views: the interaction switches (kept, not acted on: the stand-in
 * draws the chart and takes no gestures) and the maximum/current viewports.
 */
public abstract class AbstractChartView extends View {
    protected final Viewport maximumViewport = new Viewport();
    protected final Viewport currentViewport = new Viewport();
    protected boolean viewportCalculationEnabled = true;
    protected boolean interactive = true;
    protected boolean zoomEnabled = true;
    protected ZoomType zoomType = ZoomType.HORIZONTAL_AND_VERTICAL;
    protected boolean scrollEnabled = true;
    protected boolean containerScrollEnabled;
    protected ContainerScrollType containerScrollType;
    protected boolean valueSelectionEnabled;
    protected boolean valueTouchEnabled = true;
    protected float maxZoom = 20f;

    public AbstractChartView(Context context) {
        this(context, null, 0);
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setContainerScrollEnabled(boolean enabled, ContainerScrollType type) {
        this.containerScrollEnabled = enabled;
        this.containerScrollType = type;
    }

    public void setValueSelectionEnabled(boolean valueSelectionEnabled) {
        this.valueSelectionEnabled = valueSelectionEnabled;
    }

    public void setValueTouchEnabled(boolean valueTouchEnabled) {
        this.valueTouchEnabled = valueTouchEnabled;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** When on (the default), setting data fits the maximum and current viewports to it. */
    public void setViewportCalculationEnabled(boolean enabled) {
        this.viewportCalculationEnabled = enabled;
    }

    /** The chart's own maximum viewport; changes to it show after setMaximumViewport or invalidate. */
    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        if (viewport != null) {
            maximumViewport.set(viewport);
        }
        invalidate();
    }

    /** The chart's own current (visible) viewport. */
    public Viewport getCurrentViewport() {
        return currentViewport;
    }

    public void setCurrentViewport(Viewport viewport) {
        if (viewport != null) {
            // The viewport is copied as given, whereas the real library clips the current viewport
            // to the maximum viewport and to the maximum zoom.
            currentViewport.set(viewport);
        }
        invalidate();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    protected float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }

    /** Plain number text: 120 for 120.0, 6.1 for 6.1. */
    protected static String formatValue(float v) {
        if (Float.isNaN(v) || Float.isInfinite(v)) {
            return String.valueOf(v);
        }
        if (v == Math.rint(v) && Math.abs(v) < 1e15f) {
            return String.valueOf((long) v);
        }
        return new BigDecimal(Float.toString(v)).stripTrailingZeros().toPlainString();
    }
}
