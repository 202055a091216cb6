/*
 * Shows a fixed status screen once identity images have been submitted; tapping the lin_to_details
 * row just closes it.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

/**
 * 上传身份证状态
 */

public class UpCardStstusActivity extends BaseActivity {
    @BindView(R.id.lin_to_details)
    LinearLayout linToDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_card_ststus;
    }

    /**
     * Nothing to load, because the layout alone shows the status.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.lin_to_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_to_details:
                finish();
                break;
        }
    }
}
