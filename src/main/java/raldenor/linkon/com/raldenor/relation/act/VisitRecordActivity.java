/*
 * Shows two tabs of visit records, each a MineVisitChildFragment that learns which tab it is from
 * a "type" argument of 0 or 1. initData builds both fragments and hands them, with the tab labels,
 * to the SlidingTabLayout, which pairs them with the ViewPager.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.fragment.MinePage.MineVisitChildFragment;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * Describe: 复诊查询
 */

public class VisitRecordActivity extends BaseActivity {

    @BindView(R.id.activity_blood_history_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.pager)
    ViewPager mPager;
    private ArrayList<Fragment> fragments;
    private static final String[] visitStatusTexts = {"未就诊", "已就诊"};

    @Override
    public int getLayoutId() {
        return R.layout.act_vis_rec;
    }

    @Override
    public void initData() {
        setTitleText("复诊查询");
        mTabLayout.setShadow(true);
        fragments = new ArrayList<>();
        // The loop makes two passes, matching the two labels in visitStatusTexts. i becomes the
        // "type", so the first tab gets 0 and the second gets 1.
        for (int i = 0; i < 2; i++) {
            Fragment fragment = new MineVisitChildFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mTabLayout.setViewPager(mPager, visitStatusTexts, this, fragments);
    }
}
