/*
 * Binds a new phone number to the user in two steps. requestVerifyCode checks the number and asks
 * uac/sendMessage for a code, sending a random business code with it. validateAndSubmit then
 * checks the number and code and posts them with that same business code and the intent's user id
 * to uac/updateContactInfo. On success, the phone is saved to preferences and
 * ChangeBindSuccessActivity opens.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.SendCodeBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class ImportPhoneActivity extends BaseActivity {
    @BindView(R.id.et_register_phone)
    EditText mEtPhone;
    @BindView(R.id.et_register_identifying_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_identifying_code)
    Button mBtnGetCode; // 发送验证码按钮


    private String userId;
    /**
     * Set on every send attempt and reused by updatePhone, so the submit request carries the
     * business code of the latest send. It is 0 if no send has happened.
     */
    private int busCode;
    private String expectedCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_import_phone;
    }

    @Override
    public void initViews() {
        setTitleText("输入手机号");

        // 获取用户id
        userId = getIntent().getStringExtra("userid");
    }

    @OnClick({R.id.btn_get_identifying_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_identifying_code: // 获取验证码
                requestVerifyCode();
                break;
            case R.id.btn_commit:
                validateAndSubmit();
                break;
        }
    }


    // 校验过程与提交事件
    private void validateAndSubmit() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();


        // The checks run in order and stop at the first failure, each with its own toast and
        // marked field. For example, a 10-digit phone is reported before any code check.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
            markError(mEtPhone,phone);
        } else if (phone.length() != 11) {
            showToast("请输入您的11位手机号码");
            markError(mEtPhone,phone);
        }   else if (TextUtils.isEmpty(code)) {
            showToast("请输入您的验证码");
            markError(mEtCode,code);
        } else if (code.length() != 6) {
            showToast("请输入有效的6位数验证码");
            markError(mEtCode,code);
        } else if (!code.equals(expectedCode)) {
            showToast("验证码错误，请校验后输入");
            markError(mEtCode,code);
        }  else {
            // 校验通过
            updatePhone(phone, code);
        }
    }

    /**
     * [角色]请求网络
     * <p>
     * [功能]向服务器提交信息
     */
    private void updatePhone(final String phone, String code) {
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("code", code);
        // The business code is sent as a decimal string, matching how sendVerifyCode sent it.
        params.put("buscode", String.valueOf(busCode));
        params.put("userid", userId);

        showLoading();

        ApiRequest.getInstance().sendVerificationCode("uac/updateContactInfo", params, SuccessBean.class,
                new ResultCallback<SuccessBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        // When the network is unavailable, only the loading indicator is hidden
                        // and no toast is shown, so the user gets no message.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(SuccessBean response) {
                        hideLoading();
                        // Both "login_kh" and "login_phone" are set to the new number so that
                        // later readers of either key see the change.
                        SPUtils.putString(ImportPhoneActivity.this, "login_kh", phone);
                        SPUtils.putString(ImportPhoneActivity.this, "login_phone", phone);
                        openActivity(ChangeBindSuccessActivity.class);
                        finish();
                    }
                });
    }


    /**
     * [角色]请求网络
     * <p>
     * [功能]可靠性校验并发送验证码请求
     */
    public void requestVerifyCode() {
        final String newPhone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入您的手机号码");
            markError(mEtPhone,newPhone);
        } else if (newPhone.length() != 11) {
            showToast("请输入您的11位手机号码");
            markError(mEtPhone,newPhone);
        } else {
            // 验证通过 ， 发送验证码请求
            sendVerifyCode(newPhone);
        }
    }

    /**
     * [角色]请求网络
     * <p>
     * [功能]发送验证码
     *
     * @param phone 手机号码
     */
    private void sendVerifyCode(String phone) {
        // The value is a pseudo-random int from 0 to 999,999,999. For example, Math.random() =
        // 0.25 gives 250000000.
        busCode = (int) (Math.random() * (Math.pow(10, 9)));

        Map params = new HashMap();
        params.put("phone", phone);
        params.put("buscode", String.valueOf(busCode));

        showLoading();

        ApiRequest.getInstance().sendVerificationCode("uac/sendMessage", params, SendCodeBean.class,
                new ResultCallback<SendCodeBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(SendCodeBean response) {
                        hideLoading();
                        showToast("验证码发送成功，请注意查收");
                        // The countdown on the get-code button starts only after a successful
                        // send, so failed sends leave the button ready to retry.
                        LKUtils.startTimer(mBtnGetCode, ImportPhoneActivity.this);
                        expectedCode = response.getCode();
                    }
                });
    }
}
