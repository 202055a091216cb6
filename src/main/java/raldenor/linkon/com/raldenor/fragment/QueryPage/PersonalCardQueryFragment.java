/*
 * Hosts two search tabs, medical insurance and commercial insurance, each a QueryCardFragment told
 * apart by a "type" argument of 0 or 1, in a ViewPager driven by a TabPageIndicator. setupPager
 * runs in onActivityCreated, after onCreateView has found the pager and indicator. When the first
 * tab reports a result through cardListener, a details fragment is added to or shown in
 * R.id.content while this fragment is hidden. The transaction goes on the back stack so back
 * returns here. The activity's title view is set from this fragment's "title" argument on resume
 * and whenever it is shown again.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.View.TabPageIndicator;
import raldenor.linkon.com.raldenor.adapter.PriceQueryPagerAdapter;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;

public class PersonalCardQueryFragment extends BaseFragment {

    private TextView titleView;

    /**
     * Tab labels; their order must match the order of the fragments list built in setupPager.
     */
    private static final String[] tabTitles = new String[]{"医保", "商保"};
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private List<Fragment> fragments;

    /**
     * A single details fragment, created on the first result and reused for later ones.
     */
    private Fragment detailFragment;


    private void setupPager() {
        fragments = new ArrayList<>();
        Fragment f1 = new QueryCardFragment();
        Fragment f2 = new QueryCardFragment();
        ((QueryCardFragment) f1).setListener(cardListener);
        Bundle b1 = new Bundle();
        // The "type" argument is the only difference between the two tab fragments: 0 for the
        // first tab, 1 for the second.
        b1.putInt("type", 0);
        f1.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putInt("type", 1);
        f2.setArguments(b2);
        fragments.add(f1);
        fragments.add(f2);
        // The child fragment manager nests the pages under this fragment, so they follow its
        // lifecycle.
        PriceQueryPagerAdapter adapter = new PriceQueryPagerAdapter(getChildFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(adapter);

        tabIndicator.setViewPager(viewPager);

        List<String> select = new ArrayList<>();
        for(int i=0;i<6;i++){
            select.add("第"+i+"个选项");
        }

    }

    /**
     * The first result adds the details fragment; later results reuse the added instance and only
     * show it again. Each time, the result bundle becomes its arguments.
     */
    private BundleIndexCallback cardListener = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle b, int position) {
            if (detailFragment == null) {
                detailFragment = new QueryCardMecidicalDetailsFragment();
            }
            detailFragment.setArguments(b);
            if (!detailFragment.isAdded()) {
                // The back-stack entry lets a back press undo the transaction, which shows this
                // fragment again and triggers onHiddenChanged(false).
                getFragmentManager().beginTransaction().add(R.id.content, detailFragment).hide(PersonalCardQueryFragment.this).addToBackStack(getClass().getSimpleName()).commit();
            } else {
                getFragmentManager().beginTransaction().hide(PersonalCardQueryFragment.this).show(detailFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    };

    private BundleIndexCallback noopListener = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle b, int position) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.query_price_medicinial_fragment, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.pager);
        // The title view belongs to the activity's layout, not to this fragment's view.
        titleView=(TextView)getActivity().findViewById(R.id.title);
        tabIndicator = (TabPageIndicator) v.findViewById(R.id.indicator);
        return v;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores the title when the fragment becomes visible again after returning from the
            // details screen.
            titleView.setText(getArguments().getString("title"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupPager();
    }
    @Override
    public void onResume() {
        titleView.setText(getArguments().getString("title"));
        super.onResume();
    }
}
