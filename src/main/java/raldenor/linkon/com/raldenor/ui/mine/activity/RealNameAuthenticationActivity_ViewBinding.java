/*
 * Binds the two edit fields and two layouts of RealNameAuthenticationActivity and forwards taps on
 * the toolbar's right title to its onClick. unbind reverses this and may run only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View toolbarRightTitleView;

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.relName = Utils.findRequiredViewAsType(source, R.id.rel_name, "field 'relName'", RelativeLayout.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.linIdcard = Utils.findRequiredViewAsType(source, R.id.lin_idcard, "field 'linIdcard'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views before the listener is removed.
    target.tvName = null;
    target.relName = null;
    target.tvIdcard = null;
    target.linIdcard = null;

    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
  }
}
