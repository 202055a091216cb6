/*
 * Title-bar screen for changing the password; its title is a literal string, and its left text
 * reuses the "mine" title string resource.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class MineChangePwdActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_change_pwd;
    }

    @Override
    public void initViews() {
        setTitleText("密码修改");
        setLeftText(getString(R.string.title_mine));
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }
}
