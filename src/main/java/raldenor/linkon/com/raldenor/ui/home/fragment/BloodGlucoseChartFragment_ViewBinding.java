/*
 * Connects a BloodGlucoseChartFragment to its inflated layout. The constructor finds each required
 * view in source by id, stores it in the matching fragment field, and routes clicks on the start
 * and end time views to the fragment's onClick. unbind nulls those fields and detaches both
 * listeners. It may run only once.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class BloodGlucoseChartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BloodGlucoseChartFragment target;

  /**
   * Held only so unbind can remove the click listeners; the same holds for viewEndTime.
   */
  private View viewStartTime;

  private View viewEndTime;

  public BloodGlucoseChartFragment_ViewBinding(final BloodGlucoseChartFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view has a different type.
    target.mTvLessThanSymbol = Utils.findRequiredViewAsType(source, R.id.tv_less_than_symbol, "field 'mTvLessThanSymbol'", TextView.class);
    target.mTotalRecordCount = Utils.findRequiredViewAsType(source, R.id.total_record_count, "field 'mTotalRecordCount'", TextView.class);
    target.mLowCount = Utils.findRequiredViewAsType(source, R.id.low_count, "field 'mLowCount'", TextView.class);
    target.mNormalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'mNormalCount'", TextView.class);
    target.mHigherCount = Utils.findRequiredViewAsType(source, R.id.higher_count, "field 'mHigherCount'", TextView.class);
    target.mSeriousCount = Utils.findRequiredViewAsType(source, R.id.serious_count, "field 'mSeriousCount'", TextView.class);
    target.mRvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mRvWeek'", RecyclerView.class);
    // Fetched as a plain View first because it both fills a field and gets a listener; the typed
    // cast follows.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled.
    // It passes the view on so the fragment's single onClick can tell start from end by id.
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
    target.mDateUnit = Utils.findRequiredViewAsType(source, R.id.date_unit, "field 'mDateUnit'", TextView.class);
    target.mStlChart = Utils.findRequiredViewAsType(source, R.id.act_pre_che_stl_chart, "field 'mStlChart'", SlidingTabLayout.class);
    target.viewPagerChart = Utils.findRequiredViewAsType(source, R.id.act_pre_che_vp_chart, "field 'viewPagerChart'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BloodGlucoseChartFragment target = this.target;
    // target is nulled just below before any field is cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLessThanSymbol = null;
    target.mTotalRecordCount = null;
    target.mLowCount = null;
    target.mNormalCount = null;
    target.mHigherCount = null;
    target.mSeriousCount = null;
    target.mRvWeek = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mDateUnit = null;
    target.mStlChart = null;
    target.viewPagerChart = null;

    // Removing the listeners stops the views from calling into the released fragment.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
