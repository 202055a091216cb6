/*
 * Shows the my-doctor layout with the title bar forced visible, the my-doctor title, and the
 * "mine" title as left text.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class MineDoctorActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_doctor;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_my_doctor));
        setLeftText(getString(R.string.title_mine));
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }
}
