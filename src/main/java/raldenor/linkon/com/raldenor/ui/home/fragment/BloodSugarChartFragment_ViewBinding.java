/*
 * Connects BloodSugarChartFragment to its layout: the constructor looks up the view with id
 * blood_glucose_chart in source and assigns it to mBloodGlucoseChart, and unbind() clears that
 * field and the target, so a second unbind() throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BloodSugarChartFragment_ViewBinding implements Unbinder {
  private BloodSugarChartFragment target;

  public BloodSugarChartFragment_ViewBinding(BloodSugarChartFragment target, View source) {
    this.target = target;

    target.mBloodGlucoseChart = Utils.findRequiredViewAsType(source, R.id.blood_glucose_chart, "field 'mBloodGlucoseChart'", LineChartView.class);
  }

  @Override
  public void unbind() {
    BloodSugarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBloodGlucoseChart = null;
  }
}
