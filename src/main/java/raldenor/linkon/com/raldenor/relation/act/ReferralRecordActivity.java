/*
 * Lists referral records in two swipeable tabs, one for not yet visited and one for already
 * visited. Each tab is a MineReferralChildFragment told its tab index through the "type" argument.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.fragment.MinePage.MineReferralChildFragment;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class ReferralRecordActivity extends BaseActivity {
	@BindView(R.id.activity_blood_history_tab_layout)
	SlidingTabLayout mTabLayout;

	@BindView(R.id.pager)
	ViewPager mPager;

	/**
	 * The order of these titles fixes the type each fragment receives: 0 for the first title, 1
	 * for the second.
	 */
	private static final String[] tabTitles = new String[] { "未就诊", "已就诊" };
	private ArrayList<Fragment> fragments;

	@Override
	public int getLayoutId() {
		return R.layout.act_vis_rec;
	}

	@Override
	public void initView() {
		setTitleText("转诊查询");

		mTabLayout.setShadow(true);
		fragments = new ArrayList<>();
		for (int i = 0; i < tabTitles.length; i++) {
			Fragment fragment = new MineReferralChildFragment();
			Bundle data = new Bundle();
			// The type here is the tab index, 0 or 1, not a server code like the order screen's
			// 202 and 201.
			data.putInt("type", i);
			fragment.setArguments(data);
			fragments.add(fragment);
		}
		// Titles and fragments are paired by position.
		mTabLayout.setViewPager(mPager, tabTitles, this, fragments);
	}
}
