/*
 * Shows the result of a device connection attempt, passed in through the "code" intent extra, and
 * lets the user finish or retry. initViews reads the code once into statusCode, and the click
 * handler reads that field again later. On success the handler broadcasts "connection_success". On
 * failure it sets a result for the caller. Both paths then finish the screen, while the toolbar
 * back button broadcasts "finish_activity" first.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 描述:连接状态
 */


public class ConnetStatusActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.lin_to_details)
    LinearLayout lin_to_details;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbar_back;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * The default of 3 is overwritten in initViews, and because only 0 means success, any other
     * value, including a missing extra, takes the failure path.
     */
    private int statusCode = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_connet_status;
    }

    @Override
    public void initViews() {
        setTitleText("设备连接");

        // A missing "code" extra yields 3, so the failure image, the error block and the "重新连接"
        // label are shown.
        statusCode = getIntent().getIntExtra("code", 3);
        if (statusCode == 0) {
            img.setImageResource(R.drawable.conectright_png);
            linError.setVisibility(View.GONE);
            tvStatus.setText("设备连接成功");
            tv_next.setText("完成");
        } else {
            img.setImageResource(R.drawable.wrong_png);
            linError.setVisibility(View.VISIBLE);
            tvStatus.setText("设备连接失败");
            tv_next.setText("重新连接");
        }

        // The "finish_activity" broadcast goes out before onBackPressed, so receivers are notified
        // while this screen is still closing.
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBroadcast(new Intent("finish_activity"));
                onBackPressed();
            }
        });
    }


    @OnClick(R.id.lin_to_details)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_to_details:
                // On failure, RESULT_OK is returned with an intent naming
                // ConnectionIngUpdateActivity, for the caller's onActivityResult to act on.
                if (statusCode != 0) {
                    setResult(RESULT_OK, new Intent(this, ConnectionIngUpdateActivity.class));
                } else {
                    Intent intent = new Intent("connection_success");
                    sendBroadcast(intent);
                }
                finish();
                break;
        }
    }
}
