/*
 * Registration screen: the user enters a phone number, requests an SMS code, types that code and a
 * password, and submits. requestVerifyCode creates a random buscode and keeps the code the server
 * returns; submitRegister checks the inputs, compares the typed code with the stored one, and only
 * then calls register with the same buscode. A successful register stores login_kh, passes
 * telephone and password to RegisterSuccessActivity and closes every tracked activity except
 * LoginActivity. The agreement text links to ProtocolActivity.
 */
package raldenor.linkon.com.raldenor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.NumberKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.Model.RegisterBean;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.SendCodeBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.DeviceInfo;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.PasswordValidator;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.TextInputUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_identifying_code)
    EditText mEtRegisterCode;

    @BindView(R.id.btn_get_identifying_code)
    Button mBtnGetCode;

    @BindView(R.id.et_register_psd)
    EditText mEtRegisterPsd;

    @BindView(R.id.cb_register_choose_psd_status)
    ImageView mCbChoosePsdStatus;
    /**
     * Null until a code request succeeds, so submitting before that always fails the code
     * comparison.
     */
    private String verifyCode;
    /**
     * Stays 0 until a code is requested; each new request replaces it, so register sends the
     * buscode of the latest request.
     */
    private int buscode;


    /**
     * Sends telephone, password, code, device info and buscode to the register endpoint; the
     * loading indicator is hidden on every outcome.
     */
    private void register(final String telephone, final String code, final String password) {
        final String deviceInfo = DeviceInfo.getDeviceInfo();
        Map<String, String> params = new HashMap<>();
        params.put("telephone", telephone);
        params.put("password", password);
        params.put("visitor_type", "android");
        params.put("opsname", deviceInfo);
        params.put("code", code);
        params.put("buscode", String.valueOf(buscode));
        showLoading();

        ApiRequest.getInstance().sendVerificationCode("uac/userRegister", params, RegisterBean.class, new ResultCallback<RegisterBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                hideLoading();
            }

            @Override
            public void onSuccess(RegisterBean response) {
                hideLoading();
                SPUtils.putString(RegisterActivity.this, "login_kh",telephone);
                Intent intent = new Intent(RegisterActivity.this, RegisterSuccessActivity.class);
                intent.putExtra("password",password);
                intent.putExtra("telephone",telephone);
                startActivity(intent);
                finish();

                // This screen has already finished itself; the stack manager then closes the rest
                // except LoginActivity.
                ActivityStackManager.getInstance().finishAllExcept(LoginActivity.class);

            }
        });
    }

    /**
     * 发送验证码请求
     */
    private void requestVerifyCode(String phone) {
        // Math.random() lies in [0,1), so the value ranges from 0 to 999,999,999, which fits in an
        // int.
        buscode = (int) (Math.random() * Math.pow(10, 9));
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("buscode", String.valueOf(buscode));
        showLoading();
        ApiRequest.getInstance().sendVerificationCode("uac/sendMessage", params, SendCodeBean.class, new ResultCallback<SendCodeBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onSuccess(SendCodeBean response) {
                hideLoading();
                showToast("验证码发送成功，请注意查收");
                /**倒记时**/
                LKUtils.startTimer(mBtnGetCode, RegisterActivity.this);
                // Kept for the local comparison in submitRegister.
                verifyCode = response.getCode();
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                hideLoading();
            }
        });
    }

    /**
     * Colors characters 11 to 18 of the agreement string (end index 19 is exclusive) and makes
     * them clickable to open ProtocolActivity; a resource shorter than 19 characters makes setSpan
     * throw.
     */
    private void setupProtocolText() {
        ForegroundColorSpan protocolSpan = new ForegroundColorSpan(Color.parseColor("#4b66ea"));
        String protocolText = getResources().getString(R.string.act_register_protocol);
        SpannableString spannableString = new SpannableString(protocolText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openActivity(ProtocolActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline so only the color marks the clickable text.
                ds.setUnderlineText(false);
            }
        }, 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(protocolSpan, 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvProtocol.setHighlightColor(Color.WHITE);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvProtocol.setText(spannableString);
    }

    private void submitRegister() {
        String phone = mEtRegisterPhone.getText().toString().trim();
        String code = mEtRegisterCode.getText().toString().trim();  //验证码
        String auth_psd = mEtRegisterPsd.getText().toString().trim(); //登录密码

        // Checks run in order and stop at the first failure, each showing a toast and refocusing
        // its field; e.g. a 10-digit phone stops at the 11-digit message even when the code is
        // also empty.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
            focusEditText(mEtRegisterPhone, phone);
        } else if (phone.length() != 11) {
            showToast("请输入您的11位手机号码");
            focusEditText(mEtRegisterPhone, phone);
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入您的验证码");
            focusEditText(mEtRegisterCode, code);
        } else if (code.length() != 6) {
            showToast("请输入有效的6位数验证码");
            focusEditText(mEtRegisterCode, code);
        } else if (TextUtils.isEmpty(auth_psd) || !PasswordValidator.isValid(auth_psd)) {
            showToast(R.string.act_register_toast_auth_psd);
            focusEditText(mEtRegisterPsd, auth_psd);
        } else {
            //对比验证码是正确
            if(!code.equals(verifyCode)){
                showToast("验证码错误，请校验后输入");
                focusEditText(mEtRegisterCode, code);
            }else {
                //注册请求
                register(phone, code, auth_psd);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initView() {
        setupProtocolText();

        mCbChoosePsdStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisible();
            }
        });
    }

    /**
     * Applies the same phone checks as submitRegister before calling requestVerifyCode.
     */
    public void requestCodeForPhone() { //发验证码
        String phone = mEtRegisterPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
            focusEditText(mEtRegisterPhone, phone);
        } else if (phone.length() != 11) {
            showToast("请输入您的11位手机号码");
            focusEditText(mEtRegisterPhone, phone);
        } else {
            requestVerifyCode(phone);
        }
    }

    /**
     * Flips the password field between hidden and visible text and swaps the eye icon to match.
     */
    public void togglePasswordVisible() {
        // Limits typed characters to those in the act_register_et_password_digits string;
        // getInputType returns the field's current type, so installing the listener keeps the type
        // chosen below.
        NumberKeyListener numberPasswordListener = new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return getString(R.string.act_register_et_password_digits).toCharArray();
            }

            @Override
            public int getInputType() {
                return mEtRegisterPsd.getInputType();
            }
        };
        if (TextInputUtils.isPasswordInput(mEtRegisterPsd)) {
            mEtRegisterPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mCbChoosePsdStatus.setImageResource(R.drawable.visible_psd_icon);
        } else {
            mEtRegisterPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mCbChoosePsdStatus.setImageResource(R.drawable.invisible_psd_icon);
        }
        // Set after setInputType because setInputType installs its own key listener, so this
        // reapplies the character limit in both states.
        mEtRegisterPsd.setKeyListener(numberPasswordListener);
        focusEditText(mEtRegisterPsd, mEtRegisterPsd.getText().toString().trim());
    }

    @OnClick({R.id.iv_forget_pwd_back, R.id.btn_get_identifying_code, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_forget_pwd_back:
                finish();
                break;

            case R.id.btn_get_identifying_code: //获取验证码
                requestCodeForPhone();
                break;

            case R.id.btn_register:  //注册
                submitRegister();
                break;
        }
    }
}
