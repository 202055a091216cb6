/*
 * Shows the formatted bound phone number and opens SafeVerifyActivity to start changing it. The
 * layout, title and button click come from the base activity contract and the generated binding.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class CurrentBindPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone) // 手机号
            TextView mTvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_bind_phone;
    }

    @Override
    public void initViews() {
        // LKUtils formats the phone number for display using this activity as the context.
        String phone = LKUtils.getFormatPhone(CurrentBindPhoneActivity.this);
        mTvPhone.setText(phone);

        setTitleText("绑定手机号");
    }


    @OnClick(R.id.btn_change_phone)
    public void onClick() {
        openActivity(SafeVerifyActivity.class);
    }
}
