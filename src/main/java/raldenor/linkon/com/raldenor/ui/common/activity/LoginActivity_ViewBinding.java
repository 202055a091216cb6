/*
 * Connects the login activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and assigns it to the activity field. It sets a
 * debouncing listener on each of the four clickable views, and each listener forwards to the
 * activity's single onClick. unbind later clears those fields and listeners.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners; view1 and view2 are
   * also the forget-password and get-code fields, while view3 and view4 have no activity field.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  /**
   * A layout missing any of these ids makes the required-view lookups fail here, before any click
   * can reach the activity.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mRgLoginWay = Utils.findRequiredViewAsType(source, R.id.rg_login_way, "field 'mRgLoginWay'", RadioGroup.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtPhone'", EditText.class);
    target.mEtIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.et_login_identifying_code, "field 'mEtIdentifyingCode'", EditText.class);
    target.mLlIdentifyingCode = Utils.findRequiredViewAsType(source, R.id.ll_login_for_identifying_code, "field 'mLlIdentifyingCode'", RelativeLayout.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'mEtAccount'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'mEtPsd'", EditText.class);
    target.mLlAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_for_account, "field 'mLlAccount'", RelativeLayout.class);
    // The lookup and the cast are separate steps because this view is both assigned to a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'mTvForgetPsd' and method 'onClick'");
    target.mTvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'mTvForgetPsd'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'mBtnGetCode'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgLoginWay = null;
    target.mEtPhone = null;
    target.mEtIdentifyingCode = null;
    target.mLlIdentifyingCode = null;
    target.mEtAccount = null;
    target.mEtPsd = null;
    target.mLlAccount = null;
    target.mTvForgetPsd = null;
    target.mBtnGetCode = null;

    // Removing the listeners drops their references to the activity, so the views no longer route
    // clicks to it after unbinding.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
