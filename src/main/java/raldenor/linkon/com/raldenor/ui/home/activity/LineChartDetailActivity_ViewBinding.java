/*
 * Binds seven LineChartDetailActivity fields (the line chart, the switch, text views and layouts)
 * to views under the source view, failing when an id is missing or has another type. The back
 * image has only a click binding: a debounced listener that calls target.onClick() with no
 * argument. unbind nulls the fields and detaches that listener, and a second call throws
 * IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class LineChartDetailActivity_ViewBinding implements Unbinder {
  private LineChartDetailActivity target;

  private View backButtonView;

  public LineChartDetailActivity_ViewBinding(final LineChartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChartView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchButton'", SwitchButton.class);
    target.mTvChartName = Utils.findRequiredViewAsType(source, R.id.chart_name, "field 'mTvChartName'", TextView.class);
    target.mTherapeuticEffectEvaluation = Utils.findRequiredViewAsType(source, R.id.therapeutic_effect_evaluation, "field 'mTherapeuticEffectEvaluation'", RelativeLayout.class);
    target.mBloodPressure = Utils.findRequiredViewAsType(source, R.id.blood_pressure, "field 'mBloodPressure'", RelativeLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'mCheckAll'", TextView.class);
    target.mCheckMonth = Utils.findRequiredViewAsType(source, R.id.check_month, "field 'mCheckMonth'", TextView.class);
    // No field receives this view, so backButtonView is the only reference unbind has for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.chart_detail_iv_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw before any field is touched.
    LineChartDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mSwitchButton = null;
    target.mTvChartName = null;
    target.mTherapeuticEffectEvaluation = null;
    target.mBloodPressure = null;
    target.mCheckAll = null;
    target.mCheckMonth = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
