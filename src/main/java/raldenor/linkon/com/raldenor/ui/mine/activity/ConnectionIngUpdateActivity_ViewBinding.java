/*
 * Assigns the toolbar_back LinearLayout to ConnectionIngUpdateActivity.toolbar_back, where
 * initView attaches its own listener. unbind clears the field and may be called only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ConnectionIngUpdateActivity_ViewBinding implements Unbinder {
  private ConnectionIngUpdateActivity target;

  public ConnectionIngUpdateActivity_ViewBinding(ConnectionIngUpdateActivity target, View source) {
    this.target = target;

    // Throws if toolbar_back is missing from the layout or is not a LinearLayout, so the field is
    // never left null after binding.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectionIngUpdateActivity target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
  }
}
