package raldenor.linkon.com.raldenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.MessageListQueryReqModel;
import raldenor.linkon.com.raldenor.Model.MessageQueryResModel;
import raldenor.linkon.com.raldenor.api2.MessageDataHelper;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class MessageDetailActivity extends Activity {
    private ImageView titleBack;
    private TextView titleSettingsText;
    private TextView title;
    private TextView msgContent;
    private TextView msgTime;
    private MessageDataHelper messageDataHelper;
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        Intent intent = getIntent();

        messageDataHelper  = new MessageDataHelper(this);

        messageId = intent.getStringExtra("messageId");

        loadUnreadCount();

        findViews();

        showMessageContent();
    }

    private void showMessageContent() {

        msgContent.setText(messageId);

    }

    private void findViews() {

        titleBack = (ImageView) findViewById(R.id.title_back);

        titleSettingsText = (TextView) findViewById(R.id.title_settings_text_style);

        title = (TextView) findViewById(R.id.title);

        msgContent = (TextView) findViewById(R.id.msg_content);

        msgTime = (TextView) findViewById(R.id.msg_time);

        titleBack.setVisibility(View.GONE);


    }

    private void loadUnreadCount() {

        MessageListQueryReqModel messageListQueryReqModel = new MessageListQueryReqModel();
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("8");
        list.add("10");
        messageListQueryReqModel.setXxlxoneList(list);
        messageListQueryReqModel.setXxzt("0");
        messageListQueryReqModel.setTargetbm(SPUtils.getString(this,"login_kh"));
        messageDataHelper.query(messageListQueryReqModel, new ResultCallback<MessageQueryResModel>() {
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onSuccess(MessageQueryResModel response) {

                if (response.getTotalRecords()==null || "0".equals(response.getTotalRecords())){
                    titleSettingsText.setVisibility(View.GONE);
                }else {
                    titleSettingsText.setVisibility(View.VISIBLE);
                    titleSettingsText.setText(response.getTotalRecords()+"");
                }
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        messageId = intent.getStringExtra("messageId");
        showMessageContent();
        loadUnreadCount();
    }

}
