/*
 * Shows a two-tab history screen: a chart fragment chosen by the "chronic_disease_type" intent
 * extra, then a record list. initView reads the tab titles from the history_tab array. Type 101
 * uses BloodGlucoseChartFragment and type 102 uses TendencyChartFragment, each with a matching
 * toast. The list fragment is then appended and both are handed to the tab layout with the
 * ViewPager. Any other value returns early, so no fragments are added.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodGlucoseChartFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.RecordListFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.TendencyChartFragment;

public class BloodPressureHistoryActivity extends BaseActivity {

    @BindView(R.id.activity_blood_history_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_blood_history_view_pager)
    ViewPager mViewPager;
    private String[] tabTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Public, and 0 when the extra is absent.
     */
    public int chronicDiseaseType;

    /**
     * The list exists before initView runs, so initView can append to it.
     */
    public BloodPressureHistoryActivity() {
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure_history;
    }

    @Override
    public void initView() {
        // setViewPager pairs titles with fragments by index, so the array's entries line up with
        // the chart and then the list.
        tabTitles = getResources().getStringArray(R.array.history_tab);
        chronicDiseaseType = getIntent().getIntExtra("chronic_disease_type",0);
        BaseFragment mFragment;
        // 101: 血糖, 102: 血压
        switch (chronicDiseaseType){
            case 101:
                mFragment = new BloodGlucoseChartFragment();
                showShortToastRes(R.string.blood_sugar_management);
                break;
            case 102:
                mFragment = new TendencyChartFragment();
                showShortToastRes(R.string.blood_pressure_management);
                break;
            // A missing extra reads as 0, reaches this branch and returns before the title or
            // pager is set.
            default:
                return;
        }
        // The order matters: the chart goes first and the list second, to match the title order.
        RecordListFragment mListFragment = new RecordListFragment();
        fragments.add(mFragment);
        fragments.add(mListFragment);
        setTitle(R.string.title_history);
        mTabLayout.setViewPager(mViewPager, tabTitles, BloodPressureHistoryActivity.this, fragments);
    }


}
