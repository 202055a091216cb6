/*
 * Copies the referral screen's tab strip and pager from the inflated view into the activity's
 * fields, and nulls them on unbind. A missing id or a wrong view type throws at bind time, and a
 * second unbind throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class ReferralRecordActivity_ViewBinding implements Unbinder {
	private ReferralRecordActivity target;

	public ReferralRecordActivity_ViewBinding(ReferralRecordActivity target, View source) {
		this.target = target;

		// The tab strip id is the same one the order screen binds, so both layouts must declare a
		// view with that id.
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
		target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		ReferralRecordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabLayout = null;
		target.mPager = null;
	}
}
