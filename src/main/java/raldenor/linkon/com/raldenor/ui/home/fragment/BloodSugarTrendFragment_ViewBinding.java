/*
 * Connects BloodSugarTrendFragment to its layout. The constructor finds seven views in source by
 * id, six TextViews and one LineChartView, and assigns each to the fragment field of the same
 * name. unbind() sets all seven to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BloodSugarTrendFragment_ViewBinding implements Unbinder {
  private BloodSugarTrendFragment target;

  public BloodSugarTrendFragment_ViewBinding(BloodSugarTrendFragment target, View source) {
    this.target = target;

    target.tvDiet = Utils.findRequiredViewAsType(source, R.id.tv_diet, "field 'tvDiet'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    target.tvMedication = Utils.findRequiredViewAsType(source, R.id.tv_medication, "field 'tvMedication'", TextView.class);
    target.tvMotion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tvMotion'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    // A layout whose line_chart_view is not a LineChartView fails here, not later when
    // setupChart() first uses mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'mChart'", LineChartView.class);
  }

  @Override
  public void unbind() {
    BloodSugarTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiet = null;
    target.tvLife = null;
    target.tvMedication = null;
    target.tvMotion = null;
    target.tvDesc = null;
    target.mNoData = null;
    target.mChart = null;
  }
}
