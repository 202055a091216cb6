/*
 * Hosts two pages in a ViewPager under an underline indicator labelled "未就诊" and "已就诊", and both
 * pages are backed by Mine_NotTreatFragment. setupPager fills the shared fragments list and
 * attaches a new adapter. The adapter reads that list for its count and its pages, and as the page
 * change listener it records the current page and moves the indicator's highlight. Taps on the
 * indicator reach onIndicatorTabSelected, which has an empty body.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.View.UnderlinePageIndicator;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class Mine_ApplyFragment extends BaseFragment implements UnderlinePageIndicator.OnTopIndicatorListener{
    private List<Fragment> fragments;
    private Fragment pendingFragment;
    private Fragment doneFragment;
    private Fragment currentFragment;
    private int currentPage=0;
    private MinePagerAdapter pagerAdapter;
    private UnderlinePageIndicator indicator;
    private ViewPager viewPager;
    /**
     * Each call makes a new list holding two new pages and a new adapter. It runs from
     * onCreateView and again from onResume(), so earlier page instances are dropped.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        initFragments();
        // The child fragment manager is used because the pages live inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new MinePagerAdapter(fragmentManager);

        viewPager.setAdapter(pagerAdapter);

        // With only two pages, a limit of 2 keeps both alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        indicator.setOnTopIndicatorListener(this);
    }

    private void initFragments() {
        // Both tabs use the same class; "type" 1 makes the second one list the visited ones. The
        // list order must match the label order set in onCreateView.
        pendingFragment = new Mine_NotTreatFragment();
        // The first page gets no arguments at all, and only the second carries "type".
        doneFragment = new Mine_NotTreatFragment();
        Bundle doneArgs = new Bundle();
        doneArgs.putInt("type", 1);
        doneFragment.setArguments(doneArgs);
        fragments.add(pendingFragment);
        fragments.add(doneFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_adddrug_fragment, container, false);
        indicator = (UnderlinePageIndicator) view.findViewById(R.id.adddrug_indicator);
        // Label index must match page index, because onPageSelected passes the page position to
        // setTabsDisplay.
        indicator.setLabels(new CharSequence[]{"未就诊", "已就诊"}, getActivity());
        viewPager = (ViewPager) view.findViewById(R.id.vp_adddrug);
        setupPager();
        return view;
    }

    @Override
    public void onIndicatorTabSelected(int position) {

    }
    private class MinePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        FragmentManager fragmentManager = null;
        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
            // Registering here requires viewPager to be assigned first, which onCreateView does
            // before calling setupPager. This single-listener setter also replaces the previous
            // adapter's listener on each rebuild.
            viewPager.setOnPageChangeListener(this);
            this.fragmentManager = fm;
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public int getCount() {
            // Reads the field at call time, so the count always reflects the latest list built by
            // setupPager, which holds two pages.
            return fragments.size();
        }

        @Override
        public void onPageSelected(int position) {
            currentPage=position;
            currentFragment=fragments.get(position);
            indicator.setTabsDisplay(getActivity(),position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPager();
    }
}
