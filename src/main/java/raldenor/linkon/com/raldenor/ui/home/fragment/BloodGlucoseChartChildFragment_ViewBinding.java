/*
 * Connects the fragment's chart field to the view with id blood_glucose_chart at construction and
 * sets that field back to null on unbind; the binding holds the fragment until then.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class BloodGlucoseChartChildFragment_ViewBinding implements Unbinder {
  private BloodGlucoseChartChildFragment target;

  public BloodGlucoseChartChildFragment_ViewBinding(BloodGlucoseChartChildFragment target,
      View source) {
    this.target = target;

    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.blood_glucose_chart, "field 'mLineChartView'", LineChartView.class);
  }

  @Override
  public void unbind() {
    BloodGlucoseChartChildFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
  }
}
