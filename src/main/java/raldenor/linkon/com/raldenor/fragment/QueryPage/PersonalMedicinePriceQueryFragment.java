/*
 * Hosts a single-tab pager whose only page is MedinicialPriceFragment, with a tab indicator bound
 * to the pager. Views are found in onCreateView, and the page list, adapter and indicator are set
 * up in onActivityCreated, so the pager exists before the adapter is attached. TITLES supplies the
 * tab labels, one per page.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.View.TabPageIndicator;
import raldenor.linkon.com.raldenor.adapter.PriceQueryPagerAdapter;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class PersonalMedicinePriceQueryFragment extends BaseFragment {
    private static final String[] TITLES = new String[]{"药品价格"};
    /**
     * 页卡集
     */
    private List<Fragment> fragments;

    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.query_price_medicinial_fragment, container, false);
        viewPager =rootView.findViewById(R.id.pager);
        tabIndicator = rootView.findViewById(R.id.indicator);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        fragments = new ArrayList<Fragment>();

        MedinicialPriceFragment medicinialPriceFragment = new MedinicialPriceFragment();
        // The page receives this fragment's own arguments, so whatever the host passed in reaches
        // the price page.
        medicinialPriceFragment.setArguments(getArguments());
        fragments.add(medicinialPriceFragment);

        // Using the child fragment manager keeps the page nested under this fragment, so the
        // page's lifecycle follows this one.
        PriceQueryPagerAdapter pagerAdapter = new PriceQueryPagerAdapter(getChildFragmentManager(), fragments, TITLES);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after setAdapter, so the pager already has its page when the
        // indicator attaches.
        tabIndicator.setViewPager(viewPager);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
