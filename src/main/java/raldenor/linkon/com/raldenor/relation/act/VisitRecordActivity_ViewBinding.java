/*
 * Looks up the tab layout and pager of a VisitRecordActivity by resource id and stores them in its
 * fields, and unbind clears them. Utils throws if either view is missing or has another type, and
 * a second unbind throws because target is already null.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class VisitRecordActivity_ViewBinding implements Unbinder {
    private VisitRecordActivity target;

    public VisitRecordActivity_ViewBinding(VisitRecordActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_blood_history_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VisitRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
