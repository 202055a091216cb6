/*
 * Connects UpdatePwdActivity's annotated fields and click handler to the views of a layout, and
 * later disconnects them. The constructor looks up each view by id and fails if one is missing or
 * of the wrong type. It routes both the back image and the commit button to target.onClick. unbind
 * nulls the fields and listeners and may be called only once.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View backView;
  private View commitView;

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    target.mEtUpdatePwdFirst = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_first, "field 'mEtUpdatePwdFirst'", EditText.class);
    target.mEtUpdatePwdLast = Utils.findRequiredViewAsType(source, R.id.et_update_pwd_last, "field 'mEtUpdatePwdLast'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_forget_pwd_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // on commit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mEtUpdatePwdFirst = null;
    target.mEtUpdatePwdLast = null;
    target.mIvBack = null;

    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
