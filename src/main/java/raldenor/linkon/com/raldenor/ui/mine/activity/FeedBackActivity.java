/*
 * Collects feedback text of up to 200 characters and posts it with the stored user id to
 * feedback/addYjfk. initViews installs a watcher that keeps a remaining-characters counter up to
 * date. Submission validates for non-empty text, calls submitFeedback, and a loading dialog covers
 * the request. On a status code of "1" the screen shows a success message and closes.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.FeedBackBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 描述:意见反馈界面
 */


public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.lin_to_details)
    LinearLayout linToDetails;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_stauts)
    TextView tvStauts;

    /**
     * 提交意见反馈
     */
    public void submitFeedback(String content) {
        // The loading dialog is dismissed in every callback branch, including network-unavailable,
        // so it never stays on screen after the request ends.
        LoadingDialogUtils.showLoading(this);
        Map map = new HashMap();
        // "user_id" is read from shared preferences at submit time, so it reflects whoever is
        // logged in when the user taps submit.
        map.put("userid", SPUtils.getString(this, "user_id"));
        map.put("fknr", content);
        ApiRequest.getInstance().postBody("feedback/addYjfk", map, FeedBackBean.class, new
         ResultCallback<FeedBackBean>() {


            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
                showToast(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(FeedBackBean response) {
                LoadingDialogUtils.dismissLoading();
                // Only status "1" closes the screen. Other status codes just remove the loading
                // dialog and keep the entered text.
                if ("1".equals(response.getStatusCode())) {
                    showMessage("添加反馈成功");
                    finish();
                    return;
                }


            }
        });

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * 初始化控件等信息
     */
    @Override
    public void initViews() {
        setTitleText("意见反馈");
        LKUtils.setShadow(relContent, 8);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counting uses the trimmed text, so leading and trailing spaces do not reduce the
                // remaining count.
                String beizhu = etContent.getText().toString().trim();
                // Over 200 characters, the counter is left at its last value and a message is
                // shown. For 30 characters the counter reads 170/200.
                if (beizhu.length() > 200) {
                    showMessage("不能大于200字");
                } else
                    tvStauts.setText(200 - beizhu.length() + "/200");
            }
        });


    }

    @OnClick({R.id.lin_to_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_to_details:  //提交意见反馈
                String content = etContent.getText().toString().trim();
                // Text that is blank after trimming is rejected before any request, so
                // whitespace-only feedback is never sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容");
                    return;
                }
                submitFeedback(content);
                break;
        }
    }
}
