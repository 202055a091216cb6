/*
 * Copies the order screen's tab strip and pager from the inflated view into the activity's fields,
 * and nulls them again on unbind. Utils.findRequiredViewAsType throws if either id is missing or
 * the view has another type; the quoted field name appears only in that error message.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class MedicateRecordActivity_ViewBinding implements Unbinder {
	private MedicateRecordActivity target;

	public MedicateRecordActivity_ViewBinding(MedicateRecordActivity target, View source) {
		this.target = target;

		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_view_pager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		MedicateRecordActivity target = this.target;
		// After the first unbind, target is null, so a second call throws instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabLayout = null;
		target.mViewPager = null;
	}
}
