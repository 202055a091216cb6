/*
 * Connects MyOrderDetailActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view in source, checks its type and stores it in the activity's field. It also wires
 * the pay, cancel and copy views to the activity's onClick. unbind must run at most once, after
 * the constructor, and undoes both the field assignments and the click listeners.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.HorizontalStateView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released.
   */
  private MyOrderDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View btnPayView;

  private View copyView;

  private View btnCancelView;

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mHorizontalStateView = Utils.findRequiredViewAsType(source, R.id.horizontal_state_view, "field 'mHorizontalStateView'", HorizontalStateView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumber'", TextView.class);
    target.mContinueDosage = Utils.findRequiredViewAsType(source, R.id.tv_continue_dosage, "field 'mContinueDosage'", TextView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mOrderType'", TextView.class);
    target.mTvZfy = Utils.findRequiredViewAsType(source, R.id.tv_zfy, "field 'mTvZfy'", TextView.class);
    target.mTvTczf = Utils.findRequiredViewAsType(source, R.id.tv_tczf, "field 'mTvTczf'", TextView.class);
    target.mTvGrzhzf = Utils.findRequiredViewAsType(source, R.id.tv_grzhzf, "field 'mTvGrzhzf'", TextView.class);
    target.mTvGrzf = Utils.findRequiredViewAsType(source, R.id.tv_grzf, "field 'mTvGrzf'", TextView.class);
    target.mCostState = Utils.findRequiredViewAsType(source, R.id.tv_cost_state, "field 'mCostState'", TextView.class);
    target.mRvOrderTime = Utils.findRequiredViewAsType(source, R.id.rv_order_time_list, "field 'mRvOrderTime'", RecyclerView.class);
    target.mRlOrderNumber = Utils.findRequiredViewAsType(source, R.id.rl_order_number, "field 'mRlOrderNumber'", RelativeLayout.class);
    target.mRlMedicine = Utils.findRequiredViewAsType(source, R.id.rl_medicine, "field 'mRlMedicine'", RelativeLayout.class);
    target.mRlDose = Utils.findRequiredViewAsType(source, R.id.rl_dose, "field 'mRlDose'", RelativeLayout.class);
    target.mRlOrderType = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'mRlOrderType'", RelativeLayout.class);
    target.mRlCostDetail = Utils.findRequiredViewAsType(source, R.id.rl_cost_detail, "field 'mRlCostDetail'", RelativeLayout.class);
    target.mRlPayState = Utils.findRequiredViewAsType(source, R.id.rl_pay_state, "field 'mRlPayState'", RelativeLayout.class);
    target.mRlOrderTime = Utils.findRequiredViewAsType(source, R.id.rl_order_time, "field 'mRlOrderTime'", RelativeLayout.class);
    // Pay and cancel are both fields and click targets. The view is fetched once, cast for the
    // field, saved for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    btnPayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
    // clicked view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'mRv'", RecyclerView.class);
    // tv_copy has no field, only a click handler, so it is looked up without a type check.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second unbind fails here instead of touching the fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mHospitalName = null;
    target.mDoctorName = null;
    target.mHorizontalStateView = null;
    target.mOrderNumber = null;
    target.mContinueDosage = null;
    target.mOrderType = null;
    target.mTvZfy = null;
    target.mTvTczf = null;
    target.mTvGrzhzf = null;
    target.mTvGrzf = null;
    target.mCostState = null;
    target.mRvOrderTime = null;
    target.mRlOrderNumber = null;
    target.mRlMedicine = null;
    target.mRlDose = null;
    target.mRlOrderType = null;
    target.mRlCostDetail = null;
    target.mRlPayState = null;
    target.mRlOrderTime = null;
    target.mBtnPay = null;
    target.mBtnCancel = null;
    target.mRv = null;

    // Each listener is removed before its saved reference is dropped, so the views no longer call
    // back into the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
