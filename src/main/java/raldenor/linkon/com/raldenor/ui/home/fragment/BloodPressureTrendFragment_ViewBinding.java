/*
 * Connects a BloodPressureTrendFragment to its inflated layout by finding each required view in
 * source by id and storing it in the matching fragment field. unbind nulls the same fields and may
 * run only once, since a second call finds target already null and throws.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BloodPressureTrendFragment_ViewBinding implements Unbinder {
  private BloodPressureTrendFragment target;

  public BloodPressureTrendFragment_ViewBinding(BloodPressureTrendFragment target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field when the id is missing from source or the view
    // is not of the given type.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'mChart'", LineChartView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    target.tvDiet = Utils.findRequiredViewAsType(source, R.id.tv_diet, "field 'tvDiet'", TextView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    target.tvMedication = Utils.findRequiredViewAsType(source, R.id.tv_medication, "field 'tvMedication'", TextView.class);
    target.tvMotion = Utils.findRequiredViewAsType(source, R.id.tv_motion, "field 'tvMotion'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureTrendFragment target = this.target;
    // target is nulled right after this check, so the check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.mChart = null;
    target.mNoData = null;
    target.tvDiet = null;
    target.tvLife = null;
    target.tvMedication = null;
    target.tvMotion = null;
  }
}
