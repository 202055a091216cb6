/*
 * Checks the user's stored login phone with an SMS code before allowing a change of bound phone.
 * Tapping get-code reads the cached phone, sends it with a new random busCode, and stores the code
 * the server returns in verifyCode. Tapping commit first checks the input locally against
 * verifyCode. It then asks the server to validate the phone, code and busCode, and on success
 * opens ChangeBindPhoneActivity with the returned userid. busCode and verifyCode are shared
 * between the two requests, so commit can only pass after a successful send in the same activity
 * instance.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.SendCodeBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.VerifyPhoneBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 安全验证页面
 */
public class SafeVerifyActivity extends BaseActivity {

    @BindView(R.id.tv_safe_verify_phone)
    TextView mPhone;
    @BindView(R.id.et_safe_verify_code)
    EditText mEtCode;
    @BindView(R.id.btn_safe_verify_get_code)
    Button mBtnGetCode;

    /**
     * Code returned by the send request; it stays null until a send succeeds, so any commit before
     * that fails the equality check.
     */
    private String verifyCode;
    /**
     * Random number sent with the code request and sent again in the validation request, so both
     * calls refer to the same send; a new get-code click replaces it.
     */
    private int busCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_verify;
    }

    @Override
    public void initView() {
        setTitleText("安全验证");

        String formatPhone = LKUtils.getFormatPhone(this);
        mPhone.setText(formatPhone);
    }

    //--------------------------------------------------获取验证码---------------------------------------------------

    /**
     * 发送验证码
     */
    private void sendVerifyCode(String phone) {

        // Math.random() is in [0,1), so the result ranges from 0 to 999,999,999, which fits in an
        // int; for example, 0.1234567891 gives 123456789.
        busCode = (int) (Math.random() * Math.pow(10, 9));
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone );
        params.put("buscode", String.valueOf(busCode));

        showLoading();
        ApiRequest.getInstance().sendVerificationCode("uac/sendMessage", params, SendCodeBean.class, new ResultCallback<SendCodeBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                hideLoading();
            }

            @Override
            public void onSuccess(SendCodeBean response) {
                hideLoading();
                showToast("验证码发送成功，请注意查收");
                // The countdown on the get-code button starts only after a successful send, and
                // verifyCode is stored only then.
                LKUtils.startTimer(mBtnGetCode, SafeVerifyActivity.this);
                verifyCode = response.getCode();
            }
        });
    }


    //--------------------------------------------------校验验证码---------------------------------------------------

    /**
     * 检测验证码
     */
    private void checkVerifyCode() {

        String code = mEtCode.getText().toString().trim();

        // Checks run in order: empty, length other than 6, then mismatch with verifyCode, and only
        // input that passes all three reaches the server; for example, "12345" stops at the length
        // check.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入您的验证码");
            setInputFocus(mEtCode, code);
        } else if (code.length() != 6) {
            showToast("请输入有效的6位数验证码");
            setInputFocus(mEtCode, code);
        } else if (!code.equals(verifyCode)) {
            showToast("验证码错误，请校验后输入");
        } else {
            verifyPhone();
        }
    }


    /**
     * 校验当前手机号，通过后进入更换绑定手机页面
     */
    private void verifyPhone() {

        Map<String, String> map = new HashMap<>();
        // The phone comes from the cached login phone, the same value the get-code branch sent,
        // not from the formatted text shown on screen.
        map.put("phone", SPUtils.getString(this, "login_phone"));
        map.put("code", mEtCode.getText().toString().trim());
        map.put("buscode", String.valueOf(busCode));

        showLoading();
        ApiRequest.getInstance().sendVerificationCode("uac/validateContactInfo", map, VerifyPhoneBean.class, new ResultCallback<VerifyPhoneBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
                hideLoading();
            }

            @Override
            public void onSuccess(VerifyPhoneBean response) {
                hideLoading();
                // On success the next screen opens, CurrentBindPhoneActivity is finished through
                // the stack manager and this page finishes, so going back skips the verification
                // screens.
                Intent intent = new Intent(SafeVerifyActivity.this, ChangeBindPhoneActivity.class);
                intent.putExtra("userid", response.getUserid());
                startActivity(intent);
                ActivityStackManager.getInstance().finishActivity(CurrentBindPhoneActivity.class);
                finish();
            }
        });
    }


    @OnClick({R.id.btn_safe_verify_get_code, R.id.btn_commit_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_safe_verify_get_code://获取验证码
                // Without a cached login phone, a toast is shown and no request is sent.
                String cache = SPUtils.getString(this, "login_phone");
                if (TextUtils.isEmpty(cache)) {
                    showToast("您当前还没有绑定手机号码");
                    return;
                }
                sendVerifyCode(cache);
                break;
            case R.id.btn_commit_verify://提交验证
                checkVerifyCode();
                break;
        }
    }
}
