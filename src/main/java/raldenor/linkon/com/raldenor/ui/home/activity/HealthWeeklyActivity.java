/*
 * Requests the weekly report for the stored card number and shows it as five pages in a vertical
 * pager. On success the response is kept in the public weeklyBean before the pages are built. On
 * failure, only the exact no-data message still builds the same five pages; any other failure text
 * is shown as a message instead.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ContentFragmentAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.HealthWeeklyBean;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodPressureTrendFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodSugarTrendFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.GlucoseTargetRateFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.HealthWeeklyHomeFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.ReachMarkBloodPressureFragment;
import raldenor.linkon.com.raldenor.utils.JsonUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.VerticalViewPager;

public class HealthWeeklyActivity extends BaseActivity{

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    /**
     * Holds an empty bean from initViews, the response on success, and whatever JsonUtils parses
     * from the failure text on failure.
     */
    public HealthWeeklyBean weeklyBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_health_weekly;
    }

    @Override
    public void initViews() {

        // Set before the request so the field is non-null while the report is loading.
        weeklyBean = new HealthWeeklyBean();

        loadWeeklyReport();
    }

    public void loadWeeklyReport(){

        showLoading();
        Map<String, Object> params = new HashMap<>();
        // Same endpoint and "kh" parameter as HealthMangerActivity.loadWeeklyReport.
        params.put("kh", SPUtils.getString(this, "login_kh"));

        ApiRequest.getInstance().postBody("weeklyihealthreport/report", params, HealthWeeklyBean.class, new ResultCallback<HealthWeeklyBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showToast(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String response) {
                hideLoading();
                // response is the errMsg text, so weeklyBean is null and the pages show no data.
                weeklyBean = JsonUtils.fromJson(response, HealthWeeklyBean.class);
                String errMsg = response;

                // With no blood pressure/sugar data the report pages are still shown
                if (errMsg != null &&errMsg.equals("未查询到该用户的血压/血糖信息！")){
                    mVerticalViewPager.setAdapter(new ContentFragmentAdapter.Builder(getSupportFragmentManager())
                            .addFragment(new HealthWeeklyHomeFragment())
                            .addFragment(new ReachMarkBloodPressureFragment())
                            .addFragment(new BloodPressureTrendFragment())
                            .addFragment(new GlucoseTargetRateFragment())
                            .addFragment(new BloodSugarTrendFragment())
                            .build());

                    // OVER_SCROLL_NEVER stops the edge glow when scrolling past the first or last
                    // page.
                    mVerticalViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

                }else {
                    showMessage(errMsg);
                }

            }

            @Override
            public void onSuccess(HealthWeeklyBean data) {
                hideLoading();
                weeklyBean = data;
                // A new adapter with new fragment instances is built on each success, with pages
                // in the order they are added.
                mVerticalViewPager.setAdapter(new ContentFragmentAdapter.Builder(getSupportFragmentManager())
                        .addFragment(new HealthWeeklyHomeFragment())
                        .addFragment(new ReachMarkBloodPressureFragment())
                        .addFragment(new BloodPressureTrendFragment())
                        .addFragment(new GlucoseTargetRateFragment())
                        .addFragment(new BloodSugarTrendFragment())
                        .build());

                mVerticalViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

            }
        });

    }
}
