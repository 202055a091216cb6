/*
 * Shows the user's orders in two swipeable tabs, each a MyOrderListFragment told which order type
 * to list. A date-range picker opens from the title bar's right icon. A picked range goes out as a
 * "choose_timr" broadcast carrying "start_time" and "end_time" strings, so listening list
 * fragments can filter by it. The activity keeps no range of its own, so the broadcast is the only
 * path from the picker to the lists.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.View.DateSelectDialog;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.fragment.MyOrderListFragment;
import raldenor.linkon.com.raldenor.utils.AppLog;

public class MedicateRecordActivity extends BaseActivity {

    @BindView(R.id.activity_blood_history_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.activity_blood_history_view_pager)
    ViewPager mViewPager;
    private DateSelectDialog timeRangeDialog;
    /**
     * Order type codes by tab position: the first tab gets 202 and the second 201. setupTabs
     * indexes this array by title position, so it needs one entry for each title in
     * R.array.order_title.
     */
    private Integer[] orderTypes = {202, 201};

    private void setupTabs() {
        mTabLayout.setShadow(true);
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.order_title);
        for (int i = 0; i < titles.length; i++) {
            // Each fragment learns its order type only through the "type" argument set here.
            MyOrderListFragment reportListFragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", orderTypes[i]);
            reportListFragment.setArguments(bundle);
            fragments.add(reportListFragment);
        }
        // Titles and fragments are paired by position, so title i shows the fragment built with
        // orderTypes[i].
        mTabLayout.setViewPager(mViewPager, titles, this, fragments);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_medicate_record;
    }

    @Override
    public void initView() {
        setTitleText("我的订单");
        setBackText("个人中心");
        setRightIcon(R.drawable.classificate_icon);
        setupTabs();
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 时间筛选器
                if (timeRangeDialog == null) {
                    // The dialog is built on the first tap and reused afterwards, so its listener
                    // is created only once.
                    timeRangeDialog = new DateSelectDialog(MedicateRecordActivity.this, new
                            DateSelectDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String s, String s1, String s2, String s3) {
                            AppLog.log("position", s + s1 + s2 + s3);
                            MyOrderListFragment fragment = new MyOrderListFragment();
                            fragment.startTime = s + "-" + s1;
                            fragment.endTime = s2 + "-" + s3;
                            // The four picked parts are paired, so start is "s-s1" and end is
                            // "s2-s3". For parts "a", "b", "c", "d" the extras are "a-b" and
                            // "c-d".
                            sendBroadcast(new Intent("choose_timr").putExtra("start_time", s + "-" + s1).putExtra("end_time", s2 + "-" + s3));
                        }
                    });
                }
                timeRangeDialog.show();
            }
        });
    }
}
