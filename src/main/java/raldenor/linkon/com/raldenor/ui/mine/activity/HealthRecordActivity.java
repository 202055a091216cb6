/*
 * Shows the health record screen, setting its title and subtitle from string resources and turning
 * on the base toolbar.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 我的健康档案界面
 */

public class HealthRecordActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_health_file));
        setSubtitle(getString(R.string.title_mine));
    }

    /**
     * Returning true makes the base activity show its toolbar, where the title and subtitle from
     * initViews appear.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
