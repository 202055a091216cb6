/*
 * Shows the chronic disease summary screen; its content comes from the layout and the activity
 * only sets the title.
 */
package raldenor.linkon.com.raldenor.relation.act;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class NcdDigestActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_ncd_digest;
    }

    @Override
    public void initView() {
        setTitleText("慢病摘要");
    }
}
