/*
 * Collects a phone number, asks the server to send an SMS code, and moves on to UpdatePwdActivity
 * only once the typed phone and code match what the last successful request returned. initView
 * wires the two buttons. requestCode fills sentCode, sentPhone and buscode, and checkAndGoOn reads
 * them later, so the next step cannot pass until a send has succeeded at least once. In
 * change-password mode the phone field is filled from the saved login phone and locked, so the
 * code goes to the bound number.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.bean.SendCodeBean;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 忘记密码 / 修改密码（从 "我的" 进入时 type = 101）：输入手机号并获取短信验证码，验证码正确后进入
 * UpdatePwdActivity 设置新密码（带 code、buscode、phone、accountName）。
 */
public class ForgetPwdActivity extends BaseActivity {
    /** "type" extra of the change-password entry in the mine tab. */
    private static final int TYPE_CHANGE_PWD = 101;

    private EditText phoneInput;
    private EditText codeInput;
    private Button getCodeButton;
    /** The code the server sent, compared with the typed one before going on. */
    private String sentCode;
    /** The phone the code was sent to. */
    private String sentPhone;
    /**
     * -1 until the first code request. Each tap of the get-code button replaces it before the
     * request goes out, and the current value is what gets forwarded to UpdatePwdActivity.
     */
    private int buscode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, and it and any value other than 101 give the forgot-password
        // flow.
        boolean changePwd = getIntent().getIntExtra("type", 0) == TYPE_CHANGE_PWD;
        setTitleText(changePwd ? "修改密码" : "忘记密码");
        phoneInput = (EditText) findViewById(R.id.et_forget_phone);
        codeInput = (EditText) findViewById(R.id.et_forget_code);
        getCodeButton = (Button) findViewById(R.id.btn_forget_get_code);
        if (changePwd) {
            // Changing the password of the signed-in account: the phone is the bound one.
            String phone = SPUtils.getString(this, "login_phone");
            // With no saved phone the field stays editable, so the user can still type one.
            if (!TextUtils.isEmpty(phone)) {
                phoneInput.setText(phone);
                phoneInput.setEnabled(false);
            }
        }
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                // Only the length is checked here: "1380013800" (10 digits) is refused, but any 11
                // characters pass on to the request.
                if (phone.length() != 11) {
                    showToast("请输入您的11位手机号码");
                    return;
                }
                requestCode(phone);
            }
        });
        findViewById(R.id.btn_forget_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndGoOn();
            }
        });
    }

    private void requestCode(final String phone) {
        // Math.random() is below 1, so the result lies in 0 to 999999999 and fits in an int. For
        // example, 0.123456789 gives 123456789.
        buscode = (int) (Math.random() * Math.pow(10, 9));
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("buscode", String.valueOf(buscode));
        showLoading();
        ApiRequest.getInstance().sendVerificationCode("uac/sendMessage", params, SendCodeBean.class, new LoadingCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean result) {
                hideLoading();
                showToast("验证码发送成功，请注意查收");
                LKUtils.startTimer(getCodeButton, ForgetPwdActivity.this);
                // These are set only on success, so a failed request leaves the previous pair, or
                // null, in place.
                sentCode = result.getCode();
                sentPhone = phone;
            }
        });
    }

    private void checkAndGoOn() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // The checks run in this order and only the first failing one shows a toast. A user who
        // never requested a code is told to get one before being told the code is malformed.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
        } else if (phone.length() != 11) {
            showToast("请输入您的11位手机号码");
        } else if (sentCode == null) {
            showToast("请先获取验证码");
        } else if (code.length() != 6) {
            showToast("请输入有效的6位数验证码");
        } else if (!phone.equals(sentPhone) || !code.equals(sentCode)) {
            showToast("验证码错误，请校验后输入");
        } else {
            Intent intent = new Intent(this, UpdatePwdActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("buscode", buscode);
            intent.putExtra("phone", phone);
            intent.putExtra("accountName", phone);
            startActivity(intent);
            // Finishing removes this screen, so going back from UpdatePwdActivity does not land
            // here.
            finish();
        }
    }
}
