/*
 * Shows the termination-reason layout with that title; its left text is the my-doctor title, and
 * title-bar visibility is left to the base class default.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class MineDisapplyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_disapply;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_termination_reason));
        setLeftText(getString(R.string.title_my_doctor));
    }
}
