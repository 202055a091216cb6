/*
 * Shows the currently bound phone as formatted by LKUtils. It forwards the verified userid to
 * ImportPhoneActivity unchanged.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

/**
 * 更换手机号第二步：当前手机号已验证（extra "userid" 是验证得到的账号 id），说明更换的影响，
 * 点 "更换手机号" 进入输入新手机号（ImportPhoneActivity，带上 userid）。
 */
public class ChangeBindPhoneActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    public void initView() {
        setTitleText("更换手机号");
        // Final so the click listener can capture it. A missing extra becomes null and is passed
        // on as null.
        final String userId = getIntent().getStringExtra("userid");
        ((TextView) findViewById(R.id.change_bind_phone_current)).setText("当前绑定：" + LKUtils.getFormatPhone(this));
        findViewById(R.id.change_bind_phone_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeBindPhoneActivity.this, ImportPhoneActivity.class);
                intent.putExtra("userid", userId);
                startActivity(intent);
                // Finishing here removes this step from the back stack, so backing out of the next
                // screen does not return to it.
                finish();
            }
        });
    }
}
