/*
 * Builds a two-tab pager of MineReferralChildFragment pages, where each page learns its tab index
 * through a "type" argument of 0 or 1. onCreateView finds the views, including the title TextView
 * that belongs to the hosting activity. onActivityCreated then restores any saved type and builds
 * the tabs, so the views must already exist. Each time the fragment resumes or is shown again, it
 * sets the activity title from its "title" argument, or posts TypeBean(1) on EventBus when there
 * is none. Two callbacks lazily create a detail fragment and a reason fragment, reuse the same
 * instances, and push them over this fragment on the back stack.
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

import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.QueryCardMecidicalDetailsFragment;
import raldenor.linkon.com.raldenor.fragment.ResonListFragment;

import org.greenrobot.eventbus.EventBus;

public class Mine_ReferralFragment extends BaseFragment {
    /**
     * Tab labels in page order: the first label goes with the page whose "type" is 0, the second
     * with type 1.
     */
    private static final String[] visitStatusNames=new String[]{"未就诊","已就诊"};
    //标题
    private TextView titleView;
    private ViewPager viewPager; //viewpager
    /**
     * Stays -1 unless a saved state is present, in which case it takes the saved "type" int.
     */
    private int referralType = -1;
    private SlidingTabLayout tabLayout;
    /**
     * Null until setupTabs runs from onActivityCreated.
     */
    private ArrayList<Fragment> fragments;
    private Fragment detailFragment;
    private Fragment reasonFragment;
    /**
     * Depends on tabLayout and viewPager from onCreateView, which the lifecycle runs before
     * onActivityCreated.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        Fragment fg1 = new MineReferralChildFragment();
        Fragment fg2 = new MineReferralChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        fg1.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",1);
        fg2.setArguments(bundle2);
        fragments.add(fg1);
        fragments.add(fg2);
        // Binds the pager, the two labels and the two pages in one call, so the label array and
        // the page list must have the same length and order.
        tabLayout.setViewPager(viewPager, visitStatusNames,getActivity(),fragments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_price_medicinial_fragment, container, false);
        viewPager = (ViewPager)view.findViewById(R.id.pager);
        // Looked up on the activity, not on the inflated view, because the title bar sits outside
        // this fragment's layout.
        titleView = (TextView) getActivity().findViewById(R.id.title);
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.activity_blood_history_tab_layout);
        tabLayout.setShadow(true);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check keeps fragments.get from failing when a result arrives before setupTabs
        // has built the list.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK && fragments != null){
            MineReferralChildFragment fg1 = (MineReferralChildFragment) fragments.get(1);
            MineReferralChildFragment fg2 = (MineReferralChildFragment) fragments.get(0);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        // The parameter is false when the fragment has just become visible, for example after the
        // back stack pops a fragment that had hidden it.
        if(!isVisible){
            if(getArguments() != null && getArguments().getString("title") != null && titleView != null)
                titleView.setText(getArguments().getString("title"));
            else
                EventBus.getDefault().post(new TypeBean(1));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation, so referralType then keeps its -1 default.
        if(savedInstanceState != null){
            referralType = savedInstanceState.getInt("type");
        }
        setupTabs();
    }


    /**
     * Takes a Bundle, creates QueryCardMecidicalDetailsFragment on first use, and replaces its
     * arguments on every call so that each opening shows the latest selection.
     */
    private BundleIndexCallback detailCallback = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle bundle, int position) {
            if(detailFragment == null)
                detailFragment = new QueryCardMecidicalDetailsFragment();
            detailFragment.setArguments(bundle);
            // Because the same instance is reused, the branch that adds it into R.id.content must
            // only run when isAdded() is false. Both branches record the class simple name.
            if(!detailFragment.isAdded()){
                // The back stack entry lets Back undo both the add and the hide, which brings this
                // fragment back into view.
                getFragmentManager().beginTransaction().add(R.id.content,detailFragment).hide(Mine_ReferralFragment.this).addToBackStack(getClass().getSimpleName()).commit();
            } else {
                getFragmentManager().beginTransaction().hide(Mine_ReferralFragment.this).show(detailFragment).addToBackStack(getClass().getSimpleName()).commit();

            }
        }
    };

    /**
     * Works the same way as detailCallback but opens ResonListFragment, and picks its container
     * according to the hosting activity.
     */
    private BundleIndexCallback reasonCallback = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle bundle, int position) {
            if(reasonFragment == null)
                reasonFragment = new ResonListFragment();
            reasonFragment.setArguments(bundle);
            if(!reasonFragment.isAdded()){
                // the referral record screen hosts fragments in its own container
                if(getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity")){
                    // Back stack entries made from this host use the fixed name "relation".
                    getFragmentManager().beginTransaction().add(R.id.fg_ref_rec,reasonFragment).hide(Mine_ReferralFragment.this).addToBackStack("relation").commit();
                } else {
                    getFragmentManager().beginTransaction().add(R.id.content, reasonFragment).hide(Mine_ReferralFragment.this).addToBackStack(getClass().getSimpleName()).commit();
                }

            } else {
                // Once the reason fragment is already added, it is only shown again, whichever
                // activity hosts it.
                getFragmentManager().beginTransaction().hide(Mine_ReferralFragment.this).show(reasonFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    };


    @Override
    public void onResume() {
        // Runs before super.onResume, so the title, or the EventBus fallback, is updated on every
        // resume as well as on each re-show.
        if(getArguments() != null && getArguments().getString("title") != null && titleView != null)
            titleView.setText(getArguments().getString("title"));
        else
            EventBus.getDefault().post(new TypeBean(1));
        super.onResume();
    }
}
