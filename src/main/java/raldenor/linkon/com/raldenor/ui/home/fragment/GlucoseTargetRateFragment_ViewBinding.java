/*
 * Connects GlucoseTargetRateFragment's view fields to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each of eleven ids in source with
 * Utils.findRequiredViewAsType and assigns the result to the fragment field of the same name. The
 * quoted field description is what that helper puts in its exception when a view is missing or has
 * another type. unbind sets the same fields to null, so the fragment must not use them after that
 * call.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.PieChartView;

import raldenor.linkon.com.raldenor.View.HeartProgressBarView;

public class GlucoseTargetRateFragment_ViewBinding implements Unbinder {
  private GlucoseTargetRateFragment target;

  public GlucoseTargetRateFragment_ViewBinding(GlucoseTargetRateFragment target, View source) {
    this.target = target;

    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", HeartProgressBarView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tvDesc is found under an id named for a blood-pressure trend, so the glucose layout must
    // contain that id for binding to succeed.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.fg_blood_pressure_trend_tv_desc, "field 'tvDesc'", TextView.class);
    target.mPieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'mPieChartView'", PieChartView.class);
    target.mPercentLow = Utils.findRequiredViewAsType(source, R.id.percent_low, "field 'mPercentLow'", TextView.class);
    target.mPercentHigher = Utils.findRequiredViewAsType(source, R.id.percent_higher, "field 'mPercentHigher'", TextView.class);
    target.mPercentNormal = Utils.findRequiredViewAsType(source, R.id.percent_normal, "field 'mPercentNormal'", TextView.class);
    target.mPercentSerious = Utils.findRequiredViewAsType(source, R.id.percent_serious, "field 'mPercentSerious'", TextView.class);
    target.mPercentHigh = Utils.findRequiredViewAsType(source, R.id.percent_high, "field 'mPercentHigh'", TextView.class);
    target.mRlStateHigher = Utils.findRequiredViewAsType(source, R.id.rl_state_higher, "field 'mRlStateHigher'", RelativeLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    GlucoseTargetRateFragment target = this.target;
    // target doubles as the bound flag: clearing it before the fields makes a second unbind throw
    // IllegalStateException instead of clearing the fields again.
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
    target.mRlStateHigher = null;
    target.mNoData = null;
  }
}
