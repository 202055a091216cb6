/*
 * Takes the user's real name and ID number, checks that both are non-empty, and posts them with
 * the stored login_kh to initiateBindMobile/validate. The bsf value in the reply picks the next
 * step: "0" shows a status dialog, "1" opens UpIdCardActivity to upload card photos, and "2" opens
 * InfoExamineIngActivity with the file ids already on record. The dialog is created once and
 * reused for later "0" replies.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.View.ContractStatusDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.UpNameBean;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 上传用户名称
 */

public class UpUserNameActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.lin_to_details)
    LinearLayout linToDetails;
    private ContractStatusDialog infoDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_user_name;
    }

    public void validateIdentity(String phone, String name, String idCard) {
        // The loading dialog is shown before the request, and every callback dismisses it first,
        // so it does not stay up after any reply.
        LoadingDialogUtils.showLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idCard);
        map.put("sjh", phone);
        ApiRequest.getInstance().postBody("initiateBindMobile/validate", map, UpNameBean.class, new ResultCallback<UpNameBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
                showMessageRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String message) {
                LoadingDialogUtils.dismissLoading();
                showMessage(message);
            }

            @Override
            public void onSuccess(UpNameBean result) {
                LoadingDialogUtils.dismissLoading();
                // The bsf values are checked one by one; any value other than "0", "1" or "2" only
                // closes the loading dialog and leaves the screen as it is.
                if ("0".equals(result.getBsf())) {
                    if (infoDialog == null) {
                        infoDialog = new ContractStatusDialog(UpUserNameActivity.this);
                    }
                    infoDialog.show();
                }
                if ("1".equals(result.getBsf())) {
                    Intent intent = new Intent();
                    intent.setClass(UpUserNameActivity.this, UpIdCardActivity.class);
                    // Reads the fields again rather than using the validated arguments, so any
                    // edit made while the request was pending is what gets passed on.
                    intent.putExtra("name", edName.getText().toString().trim());
                    intent.putExtra("idcard", edIdcard.getText().toString().trim());
                    startActivity(intent);
                    finish();
                }
                if ("2".equals(result.getBsf())) {
                    Intent intent = new Intent();
                    intent.setClass(UpUserNameActivity.this, InfoExamineIngActivity.class);

                    intent.putExtra("name", edName.getText().toString().trim());
                    intent.putExtra("idcard", edIdcard.getText().toString().trim());
                    intent.putExtra("frontfileid", result.getFrontfileid());
                    intent.putExtra("thebackfileid",result.getThebackfileid());
                    // Unlike the "1" branch, this screen is not finished here, so pressing back
                    // returns to it.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleText("上传身份信息");

    }

    @OnClick({R.id.lin_to_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_to_details:
                String name = edName.getText().toString().trim();
                String idcard = edIdcard.getText().toString().trim();
                // The name is checked before the ID number, and input that is only whitespace
                // counts as empty after the trim.
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idcard)) {
                    showMessage("请输入身份证号");
                    return;
                }
                validateIdentity(SPUtils.getString(this, "login_kh"), name, idcard);
                break;
        }
    }
}
