/*
 * Confirms a phone change by reading the now-bound number back through LKUtils, so it shows
 * whatever is stored when the screen opens. The done button only finishes.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

/**
 * 更换手机号成功：显示新绑定的手机号（中间打码），"完成" 返回。
 */
public class ChangeBindSuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bind_success;
    }

    @Override
    public void initView() {
        setTitleText("更换成功");
        ((TextView) findViewById(R.id.change_bind_success_phone)).setText("新手机号：" + LKUtils.getFormatPhone(this));
        findViewById(R.id.change_bind_success_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result or broadcast is sent; the screen simply closes.
                finish();
            }
        });
    }
}
