/*
 * Connects a BloodSugarMangerActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It then sends clicks on the
 * toolbar's right title and on the record button to the activity's single onClick(View). unbind
 * reverses this by nulling those fields and detaching both listeners. It can run only once per
 * binding, because clearing target is its first step.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

public class BloodSugarMangerActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value afterward marks this binding as
     * spent.
     */
    private BloodSugarMangerActivity target;

    /**
     * Kept so that unbind can detach the listener the constructor attached to this view.
     */
    private View viewRecordBloodGlucose;

    private View viewToolbarRightTitle;

    public BloodSugarMangerActivity_ViewBinding(final BloodSugarMangerActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has the wrong type, each lookup throws an
        // exception naming the field from its description string. A layout change therefore fails
        // at bind time instead of leaving a null to fail later.
        target.actPreCheStl = Utils.findRequiredViewAsType(source, R.id.act_pre_che_stl, "field 'actPreCheStl'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_pre_che_vp, "field 'viewPager'", ViewPager.class);
        target.mStlChart = Utils.findRequiredViewAsType(source, R.id.act_pre_che_stl_chart, "field 'mStlChart'", SlidingTabLayout.class);
        target.viewPagerChart = Utils.findRequiredViewAsType(source, R.id.act_pre_che_vp_chart, "field 'viewPagerChart'", ViewPager.class);
        target.mTotalRecordCount = Utils.findRequiredViewAsType(source, R.id.total_record_count, "field 'mTotalRecordCount'", TextView.class);
        target.mLowCount = Utils.findRequiredViewAsType(source, R.id.low_count, "field 'mLowCount'", TextView.class);
        target.mNormalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'mNormalCount'", TextView.class);
        target.mHigherCount = Utils.findRequiredViewAsType(source, R.id.higher_count, "field 'mHigherCount'", TextView.class);
        target.mSeriousCount = Utils.findRequiredViewAsType(source, R.id.serious_count, "field 'mSeriousCount'", TextView.class);
        target.mRvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mRvWeek'", RecyclerView.class);
        // Both click targets share the activity's onClick(View), which tells them apart by the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
        viewToolbarRightTitle = view;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_record_blood_glucose, "method 'onClick'");
        viewRecordBloodGlucose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BloodSugarMangerActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actPreCheStl = null;
        target.viewPager = null;
        target.mStlChart = null;
        target.viewPagerChart = null;
        target.mTotalRecordCount = null;
        target.mLowCount = null;
        target.mNormalCount = null;
        target.mHigherCount = null;
        target.mSeriousCount = null;
        target.mRvWeek = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        viewToolbarRightTitle.setOnClickListener(null);
        viewToolbarRightTitle = null;
        viewRecordBloodGlucose.setOnClickListener(null);
        viewRecordBloodGlucose = null;
    }
}
