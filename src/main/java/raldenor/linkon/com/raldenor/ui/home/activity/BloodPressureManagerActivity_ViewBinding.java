/*
 * Wires the blood pressure screen's views into its activity. The constructor finds each required
 * view in the inflated layout and stores it in the activity's fields. It also attaches click
 * listeners that all forward to the activity's single onClick, which must tell the views apart by
 * id. References to the five clickable views are kept here so unbind can detach their listeners
 * later. The constructor must run after the layout is inflated, unbind may run at most once, and
 * after unbind the activity's bound fields are null.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements Unbinder so the activity can release every reference this binding created through one
 * unbind call.
 */
public class BloodPressureManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private BloodPressureManagerActivity target;

  private View viewTvBirthday;

  private View viewDialogBg;

  /**
   * Held only for listener removal: the record, cancel and enter views have no field in the
   * activity, so this is the sole reference to them.
   */
  private View viewRecordBloodPressure;

  private View viewCancel;

  private View viewEnter;

  public BloodPressureManagerActivity_ViewBinding(final BloodPressureManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout that drops any of these ids fails at bind time.
    target.mLastRecordState = Utils.findRequiredViewAsType(source, R.id.last_record_state, "field 'mLastRecordState'", TextView.class);
    target.mTotalRecordCount = Utils.findRequiredViewAsType(source, R.id.total_record_count, "field 'mTotalRecordCount'", TextView.class);
    target.mLowCount = Utils.findRequiredViewAsType(source, R.id.low_count, "field 'mLowCount'", TextView.class);
    target.mNormalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'mNormalCount'", TextView.class);
    target.mHighCount = Utils.findRequiredViewAsType(source, R.id.high_count, "field 'mHighCount'", TextView.class);
    target.mHigherCount = Utils.findRequiredViewAsType(source, R.id.higher_count, "field 'mHigherCount'", TextView.class);
    target.mSeriousCount = Utils.findRequiredViewAsType(source, R.id.serious_count, "field 'mSeriousCount'", TextView.class);
    target.mLastRecord = Utils.findRequiredViewAsType(source, R.id.ll_last_record, "field 'mLastRecord'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.blood_pressure_chart, "field 'mChart'", LineChartView.class);
    target.mLastNoDate = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'mLastNoDate'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    viewTvBirthday = view;
    // DebouncingOnClickListener ignores further clicks until the reset posted by the first one
    // runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.lk_dialog, "field 'mDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lk_dialog_bg, "field 'mDialogBg' and method 'onClick'");
    target.mDialogBg = Utils.castView(view, R.id.lk_dialog_bg, "field 'mDialogBg'", RelativeLayout.class);
    viewDialogBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_blood_pressure, "method 'onClick'");
    viewRecordBloodPressure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLastRecordState = null;
    target.mTotalRecordCount = null;
    target.mLowCount = null;
    target.mNormalCount = null;
    target.mHighCount = null;
    target.mHigherCount = null;
    target.mSeriousCount = null;
    target.mLastRecord = null;
    target.mChart = null;
    target.mLastNoDate = null;
    target.mTvBirthday = null;
    target.mDialog = null;
    target.mDialogBg = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as the final target parameter.
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
    viewRecordBloodPressure.setOnClickListener(null);
    viewRecordBloodPressure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
  }
}
