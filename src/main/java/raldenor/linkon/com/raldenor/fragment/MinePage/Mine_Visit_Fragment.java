/*
 * Shows two tabs of MineVisitChildFragment in a ViewPager driven by a SlidingTabLayout, with type
 * 0 for the first tab and type 1 for the second. onCreateView finds the pager and tab views, and
 * onActivityCreated then builds the tabs, so setupTabs relies on that order. resonListener stacks
 * one reused ResonListFragment over this fragment, with this fragment as its target under request
 * code 100. The activity title is set from the "title" argument when it is visible, or a TypeBean
 * of 1 is posted instead.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.api2.VisitDataLoader;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.ResonListFragment;

import org.greenrobot.eventbus.EventBus;

public class Mine_Visit_Fragment extends BaseFragment {
    private TextView titleText;
    private Fragment resonFragment;
    /**
     * The order matches the fragments list in setupTabs: index 0 has type 0, and index 1 has type
     * 1.
     */
    private static final String[] tabTitles = { "未就诊","已就诊"};
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ArrayList<Fragment> fragments;
    private VisitDataLoader visitDataLoader;

    /**
     * Needs viewPager and tabLayout from onCreateView, which is why it runs from
     * onActivityCreated. Each call builds two new child fragments and hands them to the tab
     * layout.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        Fragment fragment0 = new MineVisitChildFragment();
        Fragment fragment1 = new MineVisitChildFragment();
        Bundle b0 = new Bundle();
        // The "type" argument is the only difference between the two child fragments.
        b0.putInt("type", 0);
        fragment0.setArguments(b0);
        Bundle b1 = new Bundle();
        b1.putInt("type", 1);
        fragment1.setArguments(b1);
        fragments.add(fragment0);
        fragments.add(fragment1);
        tabLayout.setViewPager(viewPager, tabTitles, getActivity(), fragments);
    }


    /**
     * A callback that ignores every result.
     */
    private BundleIndexCallback emptyListener = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle bundle, int position) {

        }
    };

    /**
     * Moves the given bundle to the reason list. The same ResonListFragment instance is kept
     * across calls and gets the newest bundle as its arguments each time.
     */
    private BundleIndexCallback resonListener = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle bundle, int position) {
            if (resonFragment == null) {
                resonFragment = new ResonListFragment();
            }
            resonFragment.setArguments(bundle);
            // Request code 100 links the reason list back to this fragment's onActivityResult.
            resonFragment.setTargetFragment(Mine_Visit_Fragment.this, 100);
            if (!resonFragment.isAdded()) {
                // Hosting in VisitRecordActivity puts the list in fg_vis_rec under the back-stack
                // name "relation", and any other activity uses content.
                if (Mine_Visit_Fragment.this.getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity"))
                    Mine_Visit_Fragment.this.getFragmentManager().beginTransaction().add(R.id.fg_vis_rec, resonFragment).hide(Mine_Visit_Fragment.this).addToBackStack("relation").commit();
                else
                    Mine_Visit_Fragment.this.getFragmentManager().beginTransaction().add(R.id.content, resonFragment).hide(Mine_Visit_Fragment.this).addToBackStack(getClass().getSimpleName()).commit();
            } else {
                // An already added list is only shown again above this hidden fragment, and
                // another back-stack entry is pushed.
                Mine_Visit_Fragment.this.getFragmentManager().beginTransaction().hide(Mine_Visit_Fragment.this).show(resonFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.query_price_medicinial_fragment,container,false);
        viewPager = (ViewPager) v.findViewById(R.id.pager);
        // Taken from the activity layout, so it can be null; the title code in onResume and
        // onHiddenChanged checks for that.
        titleText = (TextView) getActivity().findViewById(R.id.title);
        tabLayout = (SlidingTabLayout) v.findViewById(R.id.activity_blood_history_tab_layout);
        tabLayout.setShadow(true);

        visitDataLoader = new VisitDataLoader(getActivity());

        return v;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 100, the one given to resonFragment, gets past this
        // check.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // fragments is null until setupTabs has run in onActivityCreated.
            if (fragments !=null) {
                MineVisitChildFragment fragment0 = (MineVisitChildFragment) fragments.get(0);
                MineVisitChildFragment fragment1 = (MineVisitChildFragment) fragments.get(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This is the same title logic as in onResume(); without a "title" argument or title view, a
            // TypeBean of 1 goes to EventBus.
            if (getArguments() != null && getArguments().getString("title") != null && titleText != null) {
                titleText.setText(getArguments().getString("title"));
            }else {
                EventBus.getDefault().post(new TypeBean(1));
            }

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the tabs after onCreateView has set up viewPager and tabLayout.
        setupTabs();
    }

    @Override
    public void onResume() {
        // Shows the "title" argument when there is one; otherwise a TypeBean of 1 is posted, which
        // is the same logic as in onHiddenChanged.
        if (getArguments() != null && getArguments().getString("title") != null && titleText != null) {
            titleText.setText(getArguments().getString("title"));
        }else {
            EventBus.getDefault().post(new TypeBean(1));
        }
        super.onResume();
    }
}
