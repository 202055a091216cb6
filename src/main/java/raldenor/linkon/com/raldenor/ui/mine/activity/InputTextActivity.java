/*
 * Lets the user edit one text value picked by the integer "type" extra, prefilled from the "str"
 * extra: 1 is a real name, 2 an ID card number, 3 a nickname. The title bar's right text acts as
 * the save button. For types 1 and 2, the trimmed and validated value goes back to the caller as
 * the "content" extra with RESULT_OK. For type 3, submitAccountInfo instead posts it to the
 * account-info endpoint, then returns it and broadcasts it on the EventBus.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.NameBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.PasswordValidator;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class InputTextActivity extends BaseActivity {
    @BindView(R.id.ed_text)
    EditText edText;
    /**
     * Read once from the intent in initViews and checked again on every save tap; 0 (the default
     * when the extra is absent) or any other unlisted value keeps the default title, and save then
     * does nothing.
     */
    private int inputType;
    /**
     * Request body for the nickname update, created once, so repeated save taps overwrite the same
     * "nickname" and "username" keys rather than adding new ones.
     */
    private HashMap<String, String> pendingParams;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_text;
    }

    @Override
    public void initViews() {
        setRightText(getString(R.string.save));
        edText.setText(getIntent().getStringExtra("str"));

        pendingParams = new HashMap<>();
        inputType = getIntent().getIntExtra("type", 0);
        switch (inputType) {
            case 1:
                setTitleText(getString(R.string.auth_name));
                setBackText(getString(R.string.user_realname));
                edText.setHint("请输入姓名");
                break;
            case 2:
                setTitleText(getString(R.string.auth_id_caed));
                setBackText(getString(R.string.user_realname));
                edText.setHint("请输入身份证号码");
                break;
            case 3:
                setTitleText(getString(R.string.user_name));
                setBackText(getString(R.string.essential_information));
                edText.setHint("请输入昵称");
                break;
        }

        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and is rejected with a
                // toast below.
                String value = edText.getText().toString().trim();
                switch (inputType) {
                    case 1:
                        if (TextUtils.isEmpty(value)) {
                            showToast("姓名不能为空");
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra("content", value));
                            finish();
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(value)) {
                            showToast("身份证号码不能为空");
                        } else if (!PasswordValidator.isValidIdCard(value)) {
                            showLongToast("请输入有效的身份证号码");
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra("content", value));
                            finish();
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(value)) {
                            showToast("昵称不能为空");
                        } else {
                            // The nickname key is filled here and "username" is added inside
                            // submitAccountInfo, so both are present before the request is posted.
                            pendingParams.put("nickname", edText.getText().toString().trim());
                            submitAccountInfo(pendingParams, value);
                        }
                }
            }
        });
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }


    public void submitAccountInfo(HashMap<String, String> params, final String title) {
        showProgressDialog();
        // The account is identified by the stored "login_kh" value, unlike MineActivity's save,
        // which sends "login_phone" as the username.
        params.put("username", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", params, UpdateUserSuccessBean.class, new ResultCallback<UpdateUserSuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                dismissProgressDialog();
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onFailure(String errMsg) {
                dismissProgressDialog();
                AppLog.log("position", "errMsg" + errMsg);
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UpdateUserSuccessBean response) {
                dismissProgressDialog();
                AppLog.log("position", "onSuccess" + response.toString());
                // Only a status code of "1" closes the screen with the result; any other code
                // leaves it open, with the progress dialog dismissed and no toast shown.
                if ("1".equals(response.getStatusCode())) {

                    setResult(RESULT_OK, new Intent().putExtra("content", title));
                    finish();
                }
                // This event is posted on every success callback whatever the status code, so
                // listeners receive the new nickname even when the screen stays open.
                NameBean nameBean = new NameBean();
                nameBean.setName(title);
                EventBus.getDefault().post(nameBean);
            }
        });
    }

}
