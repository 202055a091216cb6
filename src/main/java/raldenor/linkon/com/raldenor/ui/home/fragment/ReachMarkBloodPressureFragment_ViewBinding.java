/*
 * Connects the ten view fields of ReachMarkBloodPressureFragment to views found under a given root
 * view, and later clears them. The constructor looks up each view by id and casts it to the
 * field's declared type. unbind nulls the same ten fields so the fragment no longer holds those
 * views. A binding can be cleared once; a second unbind throws.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.PieChartView;

import raldenor.linkon.com.raldenor.View.HeartProgressBarView;

public class ReachMarkBloodPressureFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the binding as already cleared.
   */
  private ReachMarkBloodPressureFragment target;

  public ReachMarkBloodPressureFragment_ViewBinding(ReachMarkBloodPressureFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested type. The layout must therefore contain all ten ids with matching view classes.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", HeartProgressBarView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.fg_blood_pressure_trend_tv_desc, "field 'tvDesc'", TextView.class);
    target.mPieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'mPieChartView'", PieChartView.class);
    target.mPercentLow = Utils.findRequiredViewAsType(source, R.id.percent_low, "field 'mPercentLow'", TextView.class);
    target.mPercentHigher = Utils.findRequiredViewAsType(source, R.id.percent_higher, "field 'mPercentHigher'", TextView.class);
    target.mPercentNormal = Utils.findRequiredViewAsType(source, R.id.percent_normal, "field 'mPercentNormal'", TextView.class);
    target.mPercentSerious = Utils.findRequiredViewAsType(source, R.id.percent_serious, "field 'mPercentSerious'", TextView.class);
    target.mPercentHigh = Utils.findRequiredViewAsType(source, R.id.percent_high, "field 'mPercentHigh'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReachMarkBloodPressureFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.tvCount = null;
    target.tvDesc = null;
    target.mPieChartView = null;
    target.mPercentLow = null;
    target.mPercentHigher = null;
    target.mPercentNormal = null;
    target.mPercentSerious = null;
    target.mPercentHigh = null;
    target.noData = null;
  }
}
