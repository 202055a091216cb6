/*
 * Shows the cover of the health weekly report. It sets the title and back title, then copies the
 * patient name and the reporting range from the bean held by the host HealthWeeklyActivity. When
 * that bean is null, only the titles are set.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.HealthWeeklyBean;

/**
 * 健康周报
 */
public class HealthWeeklyHomeFragment extends BaseFragment {

    @BindView(com.linkonworks.patientmanager.R.id.tv_user_name) TextView tvUserName;
    @BindView(com.linkonworks.patientmanager.R.id.tv_time) TextView tvTime;

    private HealthWeeklyBean healthWeeklyBean;
    private HealthWeeklyActivity healthWeeklyActivity;

    @Override protected int getLayoutId() {
        return R.layout.fragment_health_weekly_home;
    }

    @Override protected void initViews() {
        setTitleRes(R.string.health_report);
      setBackTitleRes(R.string.health_manger);

        // The cast requires the host activity to be a HealthWeeklyActivity.
        healthWeeklyActivity = (HealthWeeklyActivity) getActivity();
        healthWeeklyBean = healthWeeklyActivity.weeklyBean;
        if (healthWeeklyBean != null) {
            tvUserName.setText(healthWeeklyBean.getHzxm());
            // The range line is written only when both ends are non-empty, as "数据来源：" followed by
            // start, "~" and end, for example "数据来源：a~b". Otherwise tvTime keeps the text from the
            // layout.
            if (!TextUtils.isEmpty(healthWeeklyBean.getStart()) && !TextUtils.isEmpty(healthWeeklyBean.getEnd())) {
                tvTime.setText("数据来源："+healthWeeklyBean.getStart()+"~"+healthWeeklyBean.getEnd());
            }
        }
    }
}
