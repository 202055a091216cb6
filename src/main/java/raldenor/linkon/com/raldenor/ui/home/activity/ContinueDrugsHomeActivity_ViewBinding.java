/*
 * Connects the activity's annotated fields to views found by id in the given root and sends clicks
 * on four views (the location row, add, reduce and commit) to target.onClick through
 * DebouncingOnClickListener. The constructor must run first, and unbind then clears every field
 * and listener; a second unbind throws.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ContinueDrugsHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null to mark that the bindings
   * are cleared.
   */
  private ContinueDrugsHomeActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's
   * fields have been set to null.
   */
  private View viewIvBtnAdd;

  private View viewIvBtnReduce;

  private View viewRlLocation;

  private View viewBtnCommit;

  public ContinueDrugsHomeActivity_ViewBinding(final ContinueDrugsHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'mTvTimeStatus'", TextView.class);
    target.mTvPlannedTime = Utils.findRequiredViewAsType(source, R.id.tv_planned_time, "field 'mTvPlannedTime'", TextView.class);
    target.mRvMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'mRvMedicine'", RecyclerView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mRlAboutTime = Utils.findRequiredViewAsType(source, R.id.rl_about_time, "field 'mRlAboutTime'", RelativeLayout.class);
    target.mRlMedicine = Utils.findRequiredViewAsType(source, R.id.rl_medicine, "field 'mRlMedicine'", RelativeLayout.class);
    target.mRlDose = Utils.findRequiredViewAsType(source, R.id.rl_dose, "field 'mRlDose'", RelativeLayout.class);
    // The location row is both a bound field and a click source, so it is looked up once and then
    // cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onClick'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    viewRlLocation = view;
    // The debouncing wrapper passes the clicked view on, so onClick can tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlCostTypeStyle = Utils.findRequiredViewAsType(source, R.id.rl_cost_type_style, "field 'mRlCostTypeStyle'", RelativeLayout.class);
    target.mTvZfy = Utils.findRequiredViewAsType(source, R.id.tv_zfy, "field 'mTvZfy'", TextView.class);
    target.mTvTczf = Utils.findRequiredViewAsType(source, R.id.tv_tczf, "field 'mTvTczf'", TextView.class);
    target.mTvGrzhzf = Utils.findRequiredViewAsType(source, R.id.tv_grzhzf, "field 'mTvGrzhzf'", TextView.class);
    target.mVGrzhzf = Utils.findRequiredView(source, R.id.v_grzhzf, "field 'mVGrzhzf'");
    target.mTvGrzf = Utils.findRequiredViewAsType(source, R.id.tv_grzf, "field 'mTvGrzf'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mTvDoseWeek = Utils.findRequiredViewAsType(source, R.id.tv_dose_week, "field 'mTvDoseWeek'", TextView.class);
    target.mTvChooseReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_reason_title, "field 'mTvChooseReasonTitle'", TextView.class);
    target.mLlPickerView = Utils.findRequiredViewAsType(source, R.id.ll_picker_view, "field 'mLlPickerView'", FrameLayout.class);
    // The add, reduce and commit views have no fields in the activity; each is looked up only to
    // attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_btn_add, "method 'onClick'");
    viewIvBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_reduce, "method 'onClick'");
    viewIvBtnReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContinueDrugsHomeActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a repeated call made during this reset
    // still hits the guard above.
    this.target = null;

    target.mTvTimeStatus = null;
    target.mTvPlannedTime = null;
    target.mRvMedicine = null;
    target.mTvDay = null;
    target.mRlAboutTime = null;
    target.mRlMedicine = null;
    target.mRlDose = null;
    target.mRlLocation = null;
    target.mRlCostTypeStyle = null;
    target.mTvZfy = null;
    target.mTvTczf = null;
    target.mTvGrzhzf = null;
    target.mVGrzhzf = null;
    target.mTvGrzf = null;
    target.mTvLocation = null;
    target.mTvDetailedAddress = null;
    target.mTvDoseWeek = null;
    target.mTvChooseReasonTitle = null;
    target.mLlPickerView = null;

    // Removing the listeners stops them from holding the activity after unbinding; the saved view
    // references are then dropped.
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewIvBtnAdd.setOnClickListener(null);
    viewIvBtnAdd = null;
    viewIvBtnReduce.setOnClickListener(null);
    viewIvBtnReduce = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
