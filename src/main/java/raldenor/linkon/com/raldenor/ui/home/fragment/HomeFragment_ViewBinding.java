/*
 * Connects HomeFragment to its layout: the constructor looks up six views by id and assigns them
 * to the fragment's fields, and it gives four buttons click listeners that forward to the
 * fragment's onClick. The button views are kept so unbind can remove their listeners again. unbind
 * nulls the fragment's fields and may run only once.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.linkonworks.patientmanager.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HomeFragment target;

    private View moreArticleView;
    private View informationSearchView;
    private View healthManagementView;
    private View addMedicineView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mLkToolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'mLkToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.topCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'commonTabLayout'", CommonTabLayout.class);
        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.home_function_information_search, "method 'onClick'");
        informationSearchView = view;
        // The debouncing listener drops a click that comes too soon after a previous one, so a
        // rapid double tap starts only one request chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_function_health_management, "method 'onClick'");
        healthManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_function_add_medicine, "method 'onClick'");
        addMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more_art, "method 'onClick'");
        moreArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first, so the fields can still be cleared after this.target is reset.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLkToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mAppBarLayout = null;
        target.mCoordinatorLayout = null;
        target.commonTabLayout = null;
        target.flChange = null;

        // Removing each listener drops the view's reference to the fragment through it.
        informationSearchView.setOnClickListener(null);
        informationSearchView = null;
        healthManagementView.setOnClickListener(null);
        healthManagementView = null;
        addMedicineView.setOnClickListener(null);
        addMedicineView = null;
        moreArticleView.setOnClickListener(null);
        moreArticleView = null;
    }
}
