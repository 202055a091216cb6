/*
 * Title-bar screen that uses its own layout and sets the change-application title, with the "mine"
 * title as left text pointing back to where it was opened.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class MineChangeApplyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_change_apply;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.title_changes_to_the_application));
        setLeftText(getString(R.string.title_mine));
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }
}
