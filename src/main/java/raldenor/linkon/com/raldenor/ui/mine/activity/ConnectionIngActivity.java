/*
 * Returns 0 from getLayoutId and does nothing in initView.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class ConnectionIngActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
