/*
 * Connects SafeVerifyActivity's annotated fields and click handler to the views in its layout, and
 * removes those links on unbind. The constructor looks up each required view by id and assigns the
 * three fields. It routes clicks on both buttons to target.onClick through debouncing listeners.
 * unbind clears the fields and listeners and can run only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class SafeVerifyActivity_ViewBinding implements Unbinder {
  private SafeVerifyActivity target;
  private View getCodeView;
  private View commitVerifyView;

  public SafeVerifyActivity_ViewBinding(SafeVerifyActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_safe_verify_phone, "field 'mPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_safe_verify_code, "field 'mEtCode'", EditText.class);
    // The get-code button is both a field and a click source, so the view is looked up once, kept
    // in getCodeView for unbinding, then cast for the field.
    getCodeView = Utils.findRequiredView(source, R.id.btn_safe_verify_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(getCodeView, R.id.btn_safe_verify_get_code, "field 'mBtnGetCode'", Button.class);
    getCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // The commit button has no field; its view is kept only so unbind can remove its listener.
    commitVerifyView = Utils.findRequiredView(source, R.id.btn_commit_verify, "method 'onClick'");
    commitVerifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    SafeVerifyActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitVerifyView.setOnClickListener(null);
    commitVerifyView = null;
  }
}
