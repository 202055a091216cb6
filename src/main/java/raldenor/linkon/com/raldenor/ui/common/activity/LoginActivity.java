/*
 * Runs the login screen, which offers two modes picked by a radio group: phone plus SMS code, or
 * account plus password. Requesting a code sends the phone and a random busCode, then keeps the
 * code the server returns. A code login is only sent when the typed code matches that stored code,
 * and it resends the same busCode. A successful login saves the token and account data to SPUtils
 * and DbManager, then either opens UpdatePwdActivity or fetches the user's profile. The profile
 * decides login_type and whether the user goes to ChooseSexActivity or MainActivity.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.greendaogenerate.User;
import com.linkonworks.patientmanager.R;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.activity.ChooseSexActivity;
import raldenor.linkon.com.raldenor.activity.RegisterActivity;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.LoginBean;
import raldenor.linkon.com.raldenor.bean.SendCodeBean;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.DeviceInfo;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * Registers itself as the radio group listener in initView, so switching modes swaps which input
 * panel is shown.
 */
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_login_way)
    RadioGroup mRgLoginWay;
    @BindView(R.id.et_login_phone)
    EditText mEtPhone;
    @BindView(R.id.et_login_identifying_code)
    EditText mEtIdentifyingCode;
    @BindView(R.id.ll_login_for_identifying_code)
    RelativeLayout mLlIdentifyingCode;
    @BindView(R.id.et_login_account)
    EditText mEtAccount;
    @BindView(R.id.et_login_psd)
    EditText mEtPsd;
    @BindView(R.id.ll_login_for_account)
    RelativeLayout mLlAccount;
    @BindView(R.id.tv_forget_psd)
    TextView mTvForgetPsd;
    @BindView(R.id.btn_get_identifying_code)
    Button mBtnGetCode;
    /**
     * Set by checkPhoneLogin or checkAccountLogin just before requestLogin and read later in the
     * login callback, so it holds the phone in code mode and the typed account in password mode.
     */
    private String inputAccount;
    /**
     * Created lazily on the first successful login and reused after that.
     */
    private SharedPrefsUtils sharedPrefsUtils;
    private String cardId;
    /**
     * Filled in by the login callback and filled again by navigateAfterLogin, and it is saved to
     * DbManager both times.
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mRgLoginWay.setOnCheckedChangeListener(this);
        // Prefills the account typed on the last successful login, which the login callback stores
        // under "et_account".
        mEtAccount.setText(SPUtils.getString(this, "et_account"));
        focusInput(mEtAccount, mEtAccount.getText().toString().trim());

        // Must exist before any login callback runs, because those callbacks call setters on it
        // without a null check.
        user = new User();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // INVISIBLE keeps each hidden panel's space in the layout, so the two panels do not shift
        // when the mode changes.
        switch (checkedId) {
            case R.id.rb_login_for_identifying_code:
                mLlIdentifyingCode.setVisibility(View.VISIBLE);
                mLlAccount.setVisibility(View.INVISIBLE);
                mTvForgetPsd.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_login_for_account:
                mLlIdentifyingCode.setVisibility(View.INVISIBLE);
                mLlAccount.setVisibility(View.VISIBLE);
                mTvForgetPsd.setVisibility(View.VISIBLE);
                break;

        }
    }


    @OnClick({R.id.btn_get_identifying_code, R.id.btn_register, R.id.btn_login, R.id.tv_forget_psd})
    public void onClick(View view) {
        // The button ids are bound through the @OnClick annotation above, so any new button needs
        // its id added there as well as a case here.
        switch (view.getId()) {
            case R.id.btn_get_identifying_code:
                sendVerifyCode();
                break;
            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_forget_psd:
                openActivity(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refills the account field from "login_kh", which holds the card id if the server sent
        // one, otherwise the typed account, and not from "et_account" as in initView.
        mEtAccount.setText(SPUtils.getString(this, "login_kh"));
    }


    //进行验证，验证之后发起请求
    public void sendVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        // Checks are done in order and stop at the first failure, e.g. an empty field gives the
        // first toast and a 10-digit number gives the second; only an 11-character input sends a
        // request.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号码");
            focusInput(mEtPhone, phone);
        } else if (phone.length() != 11) {
            showToast("请输入您的11位手机号码");
            focusInput(mEtPhone, phone);
        } else {
            requestVerifyCode(phone);
        }
    }

    /**
     * Random value from the latest code request, 0 to 999999999. requestLogin sends it with the
     * code, so a new request replaces the value the previous code was paired with.
     */
    private int busCode;
    /**
     * Stays null until a code request succeeds, so checkPhoneLogin rejects every code before then;
     * each later request overwrites it.
     */
    private String identifyingCode;

    /*
     * 请求验证码
     */
    private void requestVerifyCode(String phone) {
        //生成随机busCode
        busCode = new SecureRandom().nextInt(1000000000);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("buscode", String.valueOf(busCode));
        showLoading();
        // The same ApiRequest method is used for both the code request and the login request
        // below.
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
            public void onSuccess(SendCodeBean bean) {
                hideLoading();
                showToast("验证码发送成功，请注意查收");
                LKUtils.startTimer(mBtnGetCode, LoginActivity.this);
                // Stored so checkPhoneLogin can compare the typed code locally before any login
                // request is sent.
                identifyingCode = bean.getCode();
            }
        });
    }

    private void submitLogin() {
        // loginByPassword is set before validation so requestLogin knows which parameter names to
        // use; if neither radio button is checked, nothing happens.
        switch (mRgLoginWay.getCheckedRadioButtonId()) {
            case R.id.rb_login_for_identifying_code:
                loginByPassword = false;
                checkPhoneLogin();
                break;
            case R.id.rb_login_for_account:
                loginByPassword = true;
                checkAccountLogin();
                break;
        }
    }

    /*
     *手机号验证码登录
     */

    private boolean loginByPassword;

    /**
     * Each check runs only if the one before it passed: 11-character phone, non-empty code,
     * exactly 6 characters, then equal to the stored identifyingCode. For example, "12345" fails
     * the length check and never reaches the comparison.
     */
    private void checkPhoneLogin() {
        inputAccount = mEtPhone.getText().toString().trim();//代替手机号
        String inputCode = mEtIdentifyingCode.getText().toString().trim();//验证码
        if (TextUtils.isEmpty(inputAccount)) {
            showToast("请输入您的手机号码");
            focusInput(mEtPhone, inputAccount);
        } else if (inputAccount.length() != 11) {
            showToast("请输入您的11位手机号码");
            focusInput(mEtPhone, inputAccount);
        } else if (TextUtils.isEmpty(inputCode)) {
            showToast("请输入您的验证码");
            focusInput(mEtIdentifyingCode, inputCode);
        } else if (inputCode.length() != 6) {
            showToast("请输入有效的6位数验证码");
            focusInput(mEtIdentifyingCode, inputCode);
        } else if (!inputCode.equals(identifyingCode)) {
            showToast("验证码错误，请校验后输入");
            focusInput(mEtIdentifyingCode, inputCode);
        } else {
            // The SMS code goes through the password parameter, and requestLogin sends it as
            // "code" because loginByPassword is false.
            requestLogin(inputAccount, inputCode);
        }
    }

    /*
     * 个人账号密码登录
     */
    private void checkAccountLogin() {
        // Only emptiness is checked in this mode; there is no rule on length or format.
        inputAccount = mEtAccount.getText().toString().trim();//户号
        String password = mEtPsd.getText().toString().trim();//密码
        if (TextUtils.isEmpty(inputAccount)) {
            showToast("请输入您的账号");
            focusInput(mEtAccount, inputAccount);
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入您的密码");
            focusInput(mEtPsd, password);
        } else {
            requestLogin(inputAccount, password);
        }
    }

    /* 请求登录
    *@param  kh:    户号
    */
    private void requestLogin(String kh, String password) {
        // Code mode sends "code" plus the busCode from the last code request, while password mode
        // sends "password" instead.
        String opsName = DeviceInfo.getDeviceInfo();
        Map<String, String> params = new HashMap<>();
        params.put("visitor_type", "android");
        params.put("opsname", opsName);
        params.put("account", kh);
        if (loginByPassword) {
            params.put("password", password);
        } else {
            params.put("code", password);
            params.put("buscode", String.valueOf(busCode));
        }
        showLoading();
        ApiRequest.getInstance().sendVerificationCode("uac/userLogin", params, LoginBean.class, new ResultCallback<LoginBean>() {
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
            public void onSuccess(LoginBean bean) {
                // sharedPrefsUtils is created here on first use rather than in initView.
                if (null == sharedPrefsUtils) {
                    sharedPrefsUtils = new SharedPrefsUtils(LoginActivity.this);
                }
                sharedPrefsUtils.saveToken(bean.getToken());
                cardId = bean.getCardid();
                SPUtils.putString(LoginActivity.this, "et_account", inputAccount);
                SPUtils.putString(LoginActivity.this, "token", bean.getToken());

                // The stored account is the card id when the server returns one, otherwise the
                // typed input.
                if (bean.getCardid() != null) {
                    user.setAccount(cardId);
                    SPUtils.putString(LoginActivity.this, "login_kh", bean.getCardid());
                } else {
                    user.setAccount(inputAccount);
                    SPUtils.putString(LoginActivity.this, "login_kh", inputAccount);
                }
                // If the server returns no phone, the fallback is inputAccount, which in password
                // mode is the account string rather than a phone number.
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    user.setPhone(bean.getPhone());
                    SPUtils.putString(LoginActivity.this, "login_phone", bean.getPhone());
                } else {
                    user.setPhone(inputAccount);
                    SPUtils.putString(LoginActivity.this, "login_phone", inputAccount);
                }
                SPUtils.putString(LoginActivity.this, "user_id", bean.getUserid());
                user.setToken(bean.getToken());
                DbManager.getInstance().saveUser(user);
                SPUtils.putString(LoginActivity.this, "exist", bean.getExist());
                // An exist value of "0" opens UpdatePwdActivity without finishing this screen, and
                // both extras carry inputAccount. Loading is hidden only in this branch; otherwise
                // it stays on until the queryUserInfo callback.
                if ("0".equals(bean.getExist())) {
                    hideLoading();

                    Intent intent = new Intent(LoginActivity.this, UpdatePwdActivity.class);
                    intent.putExtra("accountName", inputAccount);
                    intent.putExtra("phone", inputAccount);
                    startActivity(intent);
                } else {
                    //登陆成功后走用户基本信息跳转
                    queryUserInfo(bean);
                }
            }
        });
    }

    /**
     * Called only from the login callback while loading is still shown, so each branch of this
     * callback hides it.
     */
    public void queryUserInfo(LoginBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", bean.getUserid());

        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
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
            public void onSuccess(UserInfoByUserIdBean bean) {
                hideLoading();
                // Overwrites the login_phone saved during login with the profile's username.
                SPUtils.putString(LoginActivity.this, "login_phone", bean.getUsername());
                SPUtils.putString(LoginActivity.this, "login_mblx", bean.getMblx());
                if (!TextUtils.isEmpty(bean.getKh())) {
                    SPUtils.putString(LoginActivity.this, "login_kh", bean.getKh());
                }
                // qyzt maps to login_type as follows: empty or "0" gives 2, "5" gives 3, and the
                // listed codes give 1. Any unlisted value, e.g. "6", writes nothing and leaves the
                // previous login_type in place.
                if (TextUtils.isEmpty(bean.getQyzt())) {
                    SPUtils.putInt(LoginActivity.this, "login_type", 2);
                } else {
                    switch (bean.getQyzt()) {
                        case "0":
                            SPUtils.putInt(LoginActivity.this, "login_type", 2);
                            break;
                        case "5":
                            SPUtils.putInt(LoginActivity.this, "login_type", 3);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(LoginActivity.this, "login_type", 1);
                            break;
                    }
                }
                // Navigation runs after the preferences are written, so the next screen can read
                // them.
                navigateAfterLogin(bean);
            }
        });
    }

    private void navigateAfterLogin(UserInfoByUserIdBean bean) {
        // The inner check reduces to sftg equal to "0". For example, an empty age with sftg "" or
        // "0" opens ChooseSexActivity, while an empty age with sftg "1", or any non-empty age,
        // goes to MainActivity.
        boolean isBulidingUser = TextUtils.isEmpty(bean.getAge())
                && (TextUtils.isEmpty(bean.getSftg())
                || (!TextUtils.isEmpty(bean.getSftg()) && "0".equals(bean.getSftg())));
        if (isBulidingUser) {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, ChooseSexActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Replaces the account and phone set during login with the profile username and takes
            // the token back from SPUtils, so the saved user reflects the profile.
            user.setAccount(bean.getUsername());
            user.setPhone(bean.getUsername());
            user.setToken(SPUtils.getString(LoginActivity.this, "token"));
            user.setSign(false);
            DbManager.getInstance().saveUser(user);
            AppLog.log("登录" + DbManager.getInstance().getCurrentUser().getPersons().toString());
            SPUtils.putString(LoginActivity.this, "age", bean.getAge());
            SPUtils.putString(LoginActivity.this, "login_xm", bean.getNickname());
            // Both branches finish this activity, so it is removed from the back stack after
            // navigation.
            SPUtils.putBoolean(LoginActivity.this, "isback", false);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }
}
