/*
 * Collects a real name and ID card number and saves them for the logged-in account. initData
 * pre-fills both fields from the launching Intent and locks them when either is present. Tapping
 * the toolbar's right title validates the input; if it passes, submitRealName posts it and closes
 * the screen with result code 302 on success. Values returned under request codes 100 and 200
 * replace the field text.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.PasswordValidator;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 实名认证
 */
public class RealNameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.rel_name)
    RelativeLayout relName;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.lin_idcard)
    RelativeLayout linIdcard;
    private InputMethodManager systemService;
    /**
     * Used as case labels in onActivityResult, so both must stay constant initializers.
     */
    public final int requestCodeName = 100;
    public final int requestCodeIdcard = 200;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }


    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.user_realname));
        setLeftTitle(getString(R.string.essential_information));
        setRightTitle(getString(R.string.save));
        String realName = getIntent().getStringExtra("real_name");
        tvName.setText(realName);
        String idcard = getIntent().getStringExtra("idcard");
        tvIdcard.setText(idcard);
        // A non-empty name or ID number makes both fields non-focusable, so they are shown but
        // can't be typed into.
        if (!TextUtils.isEmpty(realName) || !TextUtils.isEmpty(idcard)) {
            tvName.setFocusable(false);
            tvIdcard.setFocusable(false);
        }
        systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @OnClick({R.id.toolbar_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_title:
                // Checks run in order and stop at the first failure: empty name, empty ID number,
                // then an ID number rejected by PasswordValidator.isValidIdCard. Each failure
                // shows a toast and moves focus to the field concerned.
                if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
                    showToast("姓名不能为空");
                    focusAndShowKeyboard(tvName, tvName.getText().toString().trim());
                } else if (TextUtils.isEmpty(tvIdcard.getText().toString().trim())) {
                    showToast("身份证号不能为空");
                    focusAndShowKeyboard(tvIdcard, tvIdcard.getText().toString().trim());

                } else if (!PasswordValidator.isValidIdCard(tvIdcard.getText().toString().trim())) {
                    showToast("请输入有效的身份证号码");
                    focusAndShowKeyboard(tvIdcard, tvIdcard.getText().toString().trim());
                } else {
                    submitRealName();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the stored "login_kh" value as username, together with the trimmed ID number and name.
     */
    public void submitRealName() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("username", SPUtils.getString(this, "login_kh"));
        map.put("idcard", tvIdcard.getText().toString().trim());
        map.put("truename", tvName.getText().toString().trim());
        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", map,
                UpdateUserSuccessBean.class, new ResultCallback<UpdateUserSuccessBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                        showErrorMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                        AppLog.log("position", "errMsg" + errMsg);
                        showErrorMessage(errMsg);
                    }

                    @Override
                    public void onSuccess(UpdateUserSuccessBean object) {
                        hideLoading();
                        // Result 302 reports success to the calling screen. Failures leave this
                        // screen open and show an error message.
                        setResult(302);
                        finish();
                    }
                });
    }


    @Override
    public void focusAndShowKeyboard(EditText editText, String text) {
        editText.requestFocus();
        editText.setSelection(text.length());
        systemService.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public boolean isIdcardEditable() {
        // True only when the launching Intent carried no "idcard" extra or an empty one.
        return TextUtils.isEmpty(getIntent().getStringExtra("idcard"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is applied regardless of resultCode. Its "content" extra replaces
        // the name for request code 100 or the ID number for 200; other codes are ignored.
        if (data != null) {
            switch (requestCode) {
                case requestCodeName:
                    tvName.setText(data.getStringExtra("content"));
                    break;
                case requestCodeIdcard:
                    tvIdcard.setText(data.getStringExtra("content"));
                    break;
                default:
                    break;
            }
        }
    }
}
