/*
 * A screen that only inflates activity_write_info; initData is empty, so it loads and binds no
 * data.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 填写信息
 */
public class WriteInfoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_write_info;
    }

    @Override
    public void initData() {

    }
}
