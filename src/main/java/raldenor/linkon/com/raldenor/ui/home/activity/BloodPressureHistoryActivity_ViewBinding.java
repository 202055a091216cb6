/*
 * Binds BloodPressureHistoryActivity's tab layout and ViewPager from the source view; each lookup
 * fails if its id is absent or the view has another type. unbind nulls both fields after clearing
 * target, so a second call throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class BloodPressureHistoryActivity_ViewBinding implements Unbinder {
  private BloodPressureHistoryActivity target;

  public BloodPressureHistoryActivity_ViewBinding(BloodPressureHistoryActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BloodPressureHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
