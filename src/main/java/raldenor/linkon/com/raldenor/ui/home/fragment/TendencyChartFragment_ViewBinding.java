/*
 * Connects the fragment's annotated fields and click handler to an inflated layout. The
 * constructor looks up each view by id, assigns it to the fragment, and attaches debouncing
 * listeners on the start and end time views that forward to the fragment's onClick. unbind undoes
 * this once: it nulls the fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

public class TendencyChartFragment_ViewBinding implements Unbinder {
  private TendencyChartFragment target;

  /**
   * Kept so unbind can detach the listeners after the fragment's fields are cleared.
   */
  private View viewStartTime;

  private View viewEndTime;

  public TendencyChartFragment_ViewBinding(final TendencyChartFragment target, View source) {
    this.target = target;

    View view;
    target.mTvLessThanSymbol = Utils.findRequiredViewAsType(source, R.id.tv_less_than_symbol, "field 'mTvLessThanSymbol'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChartView.class);
    // A required lookup, so the binding fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecordTitle = Utils.findRequiredViewAsType(source, R.id.total_record_count, "field 'mRecordTitle'", TextView.class);
    target.mLowCount = Utils.findRequiredViewAsType(source, R.id.low_count, "field 'mLowCount'", TextView.class);
    target.mNormalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'mNormalCount'", TextView.class);
    target.mHighCount = Utils.findRequiredViewAsType(source, R.id.high_count, "field 'mHighCount'", TextView.class);
    target.mHigherCount = Utils.findRequiredViewAsType(source, R.id.higher_count, "field 'mHigherCount'", TextView.class);
    target.mSeriousCount = Utils.findRequiredViewAsType(source, R.id.serious_count, "field 'mSeriousCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TendencyChartFragment target = this.target;
    // Clearing target first makes any later unbind call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLessThanSymbol = null;
    target.mChart = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mRecordTitle = null;
    target.mLowCount = null;
    target.mNormalCount = null;
    target.mHighCount = null;
    target.mHigherCount = null;
    target.mSeriousCount = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through target.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
