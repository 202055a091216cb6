/*
 * Wires CostDetailsActivity to its layout. The constructor looks up every annotated view under
 * source and stores it in the matching activity field; only iv_switch also gets a click listener
 * that calls target.onClick(). unbind() clears all those fields and the listener, and throws if
 * called twice.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class CostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, which is how a repeated unbind() is
   * detected.
   */
  private CostDetailsActivity target;

  /**
   * The arrow view is also kept here so unbind() can remove its listener after the activity's
   * mIvSwitch has been set to null.
   */
  private View viewIvSwitch;

  public CostDetailsActivity_ViewBinding(final CostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, naming
    // the field in the message, so a layout change surfaces at bind time rather than as a later
    // NullPointerException in bindCostDetails.
    target.mTvZyf = Utils.findRequiredViewAsType(source, R.id.tv_zyf, "field 'mTvZyf'", TextView.class);
    target.mTvZlf = Utils.findRequiredViewAsType(source, R.id.tv_zlf, "field 'mTvZlf'", TextView.class);
    target.mTvZenlf = Utils.findRequiredViewAsType(source, R.id.tv_zenlf, "field 'mTvZenlf'", TextView.class);
    target.mTvHlf = Utils.findRequiredViewAsType(source, R.id.tv_hlf, "field 'mTvHlf'", TextView.class);
    target.mTvJcf = Utils.findRequiredViewAsType(source, R.id.tv_jcf, "field 'mTvJcf'", TextView.class);
    target.mTvHyf = Utils.findRequiredViewAsType(source, R.id.tv_hyf, "field 'mTvHyf'", TextView.class);
    target.mTvSpf = Utils.findRequiredViewAsType(source, R.id.tv_spf, "field 'mTvSpf'", TextView.class);
    target.mTvTsf = Utils.findRequiredViewAsType(source, R.id.tv_tsf, "field 'mTvTsf'", TextView.class);
    target.mTvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'mTvSxf'", TextView.class);
    target.mTvSyf = Utils.findRequiredViewAsType(source, R.id.tv_syf, "field 'mTvSyf'", TextView.class);
    target.mTvXyf = Utils.findRequiredViewAsType(source, R.id.tv_xyf, "field 'mTvXyf'", TextView.class);
    target.mTvZcyf = Utils.findRequiredViewAsType(source, R.id.tv_zcyf, "field 'mTvZcyf'", TextView.class);
    target.mTvZcenyf = Utils.findRequiredViewAsType(source, R.id.tv_zcenyf, "field 'mTvZcenyf'", TextView.class);
    target.mTvSsclf = Utils.findRequiredViewAsType(source, R.id.tv_ssclf, "field 'mTvSsclf'", TextView.class);
    target.mTvBsl = Utils.findRequiredViewAsType(source, R.id.tv_bsl, "field 'mTvBsl'", TextView.class);
    target.mRlCostList = Utils.findRequiredViewAsType(source, R.id.rl_cost_list, "field 'mRlCostList'", RelativeLayout.class);
    // iv_switch is looked up and cast in two steps because the untyped view is also needed for the
    // listener and for viewIvSwitch.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = view;
    // The debouncing listener ignores clicks that arrive before the current one is handled, so a
    // double tap cannot start two rotations at once and flip isExpanded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvZfy = Utils.findRequiredViewAsType(source, R.id.tv_zfy, "field 'mTvZfy'", TextView.class);
    target.mTvTczf = Utils.findRequiredViewAsType(source, R.id.tv_tczf, "field 'mTvTczf'", TextView.class);
    target.mTvGrzhzf = Utils.findRequiredViewAsType(source, R.id.tv_grzhzf, "field 'mTvGrzhzf'", TextView.class);
    target.mTvGrzf = Utils.findRequiredViewAsType(source, R.id.tv_grzf, "field 'mTvGrzf'", TextView.class);
    target.mCostAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mCostAll'", TextView.class);
    target.mSeekMedicalAdviceType = Utils.findRequiredViewAsType(source, R.id.seek_medical_advice_type_content, "field 'mSeekMedicalAdviceType'", TextView.class);
    target.mClinicDepartment = Utils.findRequiredViewAsType(source, R.id.clinic_department_content, "field 'mClinicDepartment'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.clinic_time_content, "field 'mClinicTime'", TextView.class);
    target.mClinicLocation = Utils.findRequiredViewAsType(source, R.id.clinic_location_content, "field 'mClinicLocation'", TextView.class);
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
    target.mRlClinicDepartment = Utils.findRequiredViewAsType(source, R.id.rl_clinic_department, "field 'mRlClinicDepartment'", RelativeLayout.class);
    target.mRlClinicTime = Utils.findRequiredViewAsType(source, R.id.rl_clinic_time, "field 'mRlClinicTime'", RelativeLayout.class);
    target.mRlClinicLocation = Utils.findRequiredViewAsType(source, R.id.rl_clinic_location, "field 'mRlClinicLocation'", RelativeLayout.class);
    target.mRlExpenditurePattern = Utils.findRequiredViewAsType(source, R.id.rl_expenditure_pattern, "field 'mRlExpenditurePattern'", RelativeLayout.class);
    target.mRlCostTypeStyle = Utils.findRequiredViewAsType(source, R.id.rl_cost_type_style, "field 'mRlCostTypeStyle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even if a later step throws, another
    // unbind() call will fail fast instead of repeating the work.
    this.target = null;

    // Every view field set in the constructor is reset here; a field added to the constructor
    // needs a matching line in this block, or the activity keeps a reference to that view.
    target.mTvZyf = null;
    target.mTvZlf = null;
    target.mTvZenlf = null;
    target.mTvHlf = null;
    target.mTvJcf = null;
    target.mTvHyf = null;
    target.mTvSpf = null;
    target.mTvTsf = null;
    target.mTvSxf = null;
    target.mTvSyf = null;
    target.mTvXyf = null;
    target.mTvZcyf = null;
    target.mTvZcenyf = null;
    target.mTvSsclf = null;
    target.mTvBsl = null;
    target.mRlCostList = null;
    target.mIvSwitch = null;
    target.mTvZfy = null;
    target.mTvTczf = null;
    target.mTvGrzhzf = null;
    target.mTvGrzf = null;
    target.mCostAll = null;
    target.mSeekMedicalAdviceType = null;
    target.mClinicDepartment = null;
    target.mClinicTime = null;
    target.mClinicLocation = null;
    target.mRlType = null;
    target.mRlClinicDepartment = null;
    target.mRlClinicTime = null;
    target.mRlClinicLocation = null;
    target.mRlExpenditurePattern = null;
    target.mRlCostTypeStyle = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which would
    // otherwise keep the activity alive through the view.
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
  }
}
