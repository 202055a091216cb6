/*
 * Sets a new password for one of two cases: a recovered account, known by a verification code
 * passed in the intent, or a signed-in user, known by the stored token. initData reads the intent
 * extras, and the commit button runs submitPasswordForm. Only when both fields pass its checks
 * does submitNewPassword post them to uac/updateNoLoginPwd, with a loading view shown until a
 * callback arrives.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;
import raldenor.linkon.com.raldenor.utils.DeviceInfo;
import raldenor.linkon.com.raldenor.utils.PasswordValidator;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 设置密码，可用于 找回密码、重置密码
 */
public class UpdatePwdActivity extends BaseActivity {

  @BindView(R.id.common_title) TextView mCommonTitle;
  @BindView(R.id.et_update_pwd_first) EditText mEtUpdatePwdFirst;
  @BindView(R.id.et_update_pwd_last) EditText mEtUpdatePwdLast;
  @BindView(R.id.iv_forget_pwd_back) ImageView mIvBack;

  private String code;//找回密码返回的校验码；如果是无，说明是重置密码
  /**
   * Set to -1 when the intent has no "buscode"; that value keeps the parameter out of the request.
   */
  private int buscode;
  private String phone;
  private String accountName;

  @Override public int getLayoutId() {
    return R.layout.activity_update_pwd;
  }

  @Override public void initData() {
    Intent intent = getIntent();
    code = intent.getStringExtra("code");
    buscode = intent.getIntExtra("buscode", -1);
    phone = intent.getStringExtra("phone");
    accountName = intent.getStringExtra("accountName");
  }

  @OnClick({ R.id.iv_forget_pwd_back, R.id.btn_commit }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_forget_pwd_back:
        finish();
        break;
      case R.id.btn_commit:
        submitPasswordForm();
        break;
    }
  }

  /**
   * 校验输入后提交新密码
   */
  private void submitPasswordForm() {
    String pwdFirst = mEtUpdatePwdFirst.getText().toString().trim();
    String pwdLast = mEtUpdatePwdLast.getText().toString().trim();

    // Checks run in order and stop at the first failure, so only one toast shows. For example, an
    // empty first field with a filled second one reports the first field. Inputs are trimmed
    // first, so a field holding only spaces counts as empty.
    if (TextUtils.isEmpty(pwdFirst)) {
      showToast("请设置您的密码");
      focusEditText(mEtUpdatePwdFirst, pwdFirst);
    } else if (!TextUtils.isEmpty(pwdFirst) && !PasswordValidator.isValid(pwdFirst)) {
      showToastRes(R.string.act_register_toast_auth_psd);
      focusEditText(mEtUpdatePwdFirst, pwdFirst);
    } else if (TextUtils.isEmpty(pwdLast)) {
      showToast("请再次确认登陆密码");
      focusEditText(mEtUpdatePwdLast, pwdLast);
    } else if (!pwdFirst.equals(pwdLast)) {
      showToast("两次输入的密码不一致，请核对后重新输入");
      focusEditText(mEtUpdatePwdLast, pwdLast);
    } else {
      submitNewPassword(pwdLast);
    }
  }

  /**
   * 提交新密码
   */
  private void submitNewPassword(String pwd) {
    String deviceId = DeviceInfo.getDeviceInfo();
    HashMap<String, String> params = new HashMap<>();
    params.put("accountName", accountName);
    // The code and the token are alternatives: a request carries the code when one was passed in,
    // and the saved token otherwise.
    if (!TextUtils.isEmpty(code)) {
      params.put("code", code);
    } else {
      params.put("token", SPUtils.getString(this, "token"));
    }
    if (buscode != -1) {
      params.put("buscode", String.valueOf(buscode));
    }
    params.put("phone", phone);
    params.put("visitor_type", "android");
    params.put("opsname", deviceId);
    params.put("newPwd", pwd);
    params.put("userid", SPUtils.getString(this, "user_id"));

    showLoading();

    // Every callback hides the loading view, so a failure or a lost network leaves the screen
    // usable for another try; a lost network shows no message.
    ApiRequest.getInstance().sendVerificationCode("uac/updateNoLoginPwd", params, SuccessBean.class, new ResultCallback<SuccessBean>() {
      @Override public void onNetworkUnavailable() {
        hideLoading();
      }

      @Override public void onFailure(String message) {
        showToast(message);
        hideLoading();
      }

      @Override public void onSuccess(SuccessBean data) {
        hideLoading();
        if (!TextUtils.isEmpty(code)) {//忘记密码的成功回调
          // The phone is saved under login_kh before LoginActivity is opened, and in both branches
          // this screen then finishes.
          SPUtils.putString(UpdatePwdActivity.this, "login_kh", phone);
          openActivity(LoginActivity.class);
        }
        //首次登录设置密码后回到登录页，用新密码登录
        finish();
      }
    });
  }


}
