/*
 * Declares the reset-password screen's layout for BaseActivity and leaves view setup empty.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import com.linkonworks.patientmanager.R;

/**
 * 重置密码界面
 */
public class ResetPwdActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initViews() {
    }
}
