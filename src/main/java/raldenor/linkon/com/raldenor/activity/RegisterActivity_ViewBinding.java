/*
 * Wires RegisterActivity to its layout: the constructor finds each view by id under the given
 * source view and stores it in the activity's fields, then routes clicks on three views to the
 * activity's single onClick(View). A missing view or one of the wrong type makes the constructor
 * fail with a message naming the field or method. unbind reverses all of this and can run only
 * once.
 */
package raldenor.linkon.com.raldenor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Only the three clickable views are kept here, so that unbind can detach their listeners. The
   * register and back views are stored nowhere else, because the activity has no field for them.
   */
  private View viewBtnGetCode;

  private View viewBtnRegister;

  private View viewIvForgetPwdBack;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mCbChoosePsdStatus = Utils.findRequiredViewAsType(source, R.id.cb_register_choose_psd_status, "field 'mCbChoosePsdStatus'", ImageView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    // This button is both a field and a click target. It is found once as a plain View and then
    // cast, and the message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'mBtnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick and pass in the clicked view v, which is how
        // the activity tells the three views apart.
        target.onClick(v);
      }
    });
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_identifying_code, "field 'mEtRegisterCode'", EditText.class);
    target.mEtRegisterPsd = Utils.findRequiredViewAsType(source, R.id.et_register_psd, "field 'mEtRegisterPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_back, "method 'onClick'");
    viewIvForgetPwdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbChoosePsdStatus = null;
    target.mTvProtocol = null;
    target.mBtnGetCode = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterCode = null;
    target.mEtRegisterPsd = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvForgetPwdBack.setOnClickListener(null);
    viewIvForgetPwdBack = null;
  }
}
