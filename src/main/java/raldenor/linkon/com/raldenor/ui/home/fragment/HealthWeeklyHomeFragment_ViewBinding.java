/*
 * Connects HealthWeeklyHomeFragment's two text fields to views found by id in the inflated layout,
 * and clears them on unbind. A missing or mistyped view makes findRequiredViewAsType throw with
 * the quoted field name. A second unbind throws IllegalStateException because target is set to
 * null first.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class HealthWeeklyHomeFragment_ViewBinding implements Unbinder {
  private HealthWeeklyHomeFragment target;

  public HealthWeeklyHomeFragment_ViewBinding(HealthWeeklyHomeFragment target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthWeeklyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvTime = null;
  }
}
