/*
 * Looks up the vertical pager into HealthWeeklyActivity's field, failing when the id is missing or
 * has another type; unbind clears it and throws IllegalStateException if called a second time.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.VerticalViewPager;

public class HealthWeeklyActivity_ViewBinding implements Unbinder {
  private HealthWeeklyActivity target;

  public HealthWeeklyActivity_ViewBinding(HealthWeeklyActivity target, View source) {
    this.target = target;

    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    HealthWeeklyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerticalViewPager = null;
  }
}
