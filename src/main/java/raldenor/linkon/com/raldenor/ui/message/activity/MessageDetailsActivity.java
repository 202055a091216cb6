/*
 * Shows the text passed in the "messageId" extra in a single text view, under a fixed title and
 * back label. When the extra is absent, the text view shows nothing.
 */
package raldenor.linkon.com.raldenor.ui.message.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 消息详情
 */

public class MessageDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData() {
        setTitleText("消息详情");
        setLeftText("返回");
        Intent intent = getIntent();
        String messageId = intent.getStringExtra("messageId");
        tvText.setText(messageId);
    }
}
