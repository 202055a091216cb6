/*
 * Collects a birthday from a DatePicker and runs a chain of requests, each started from the
 * previous request's onSuccess: an optional login, the profile save, the sftg flag and then the
 * patient query. Login writes the token and ids to shared preferences, and the later steps read
 * them back, so the order of the chain matters. The final success stores the patient's profile
 * values, opens MainActivity and closes this screen.
 */
package raldenor.linkon.com.raldenor.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.linkonworks.patientmanager.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.bean.LoginBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.DeviceInfo;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * 完善资料第二步：选择出生日期（上一步选的性别在 extra "sex" 中，1 男 2 女）。完成时（刚注册的用户
 * 先用 extras "telephone" / "password" 登录）保存性别和生日，标记已完成引导，再查询患者信息后进入首页。
 * "跳过" 只保存性别。
 */
public class ChooseBirthdayActivity extends BaseActivity {
    private DatePicker datePicker;
    private String telephone;
    private String password;
    private int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_birthday;
    }

    @Override
    public void initView() {
        setTitleText("完善资料");
        telephone = getIntent().getStringExtra("telephone");
        password = getIntent().getStringExtra("password");
        // Defaults to 1 when no "sex" extra was passed.
        sex = getIntent().getIntExtra("sex", 1);
        datePicker = (DatePicker) findViewById(R.id.choose_birthday_picker);
        // Future dates cannot be picked; the picker then opens on 1 January 1960.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.updateDate(1960, Calendar.JANUARY, 1);
        findViewById(R.id.choose_birthday_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(formatBirthday());
            }
        });
        findViewById(R.id.choose_birthday_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(null);
            }
        });
    }

    private String formatBirthday() {
        // DatePicker months are zero-based, hence the +1; 5 January 1960 formats as "1960-01-05",
        // and the fixed locale keeps this format independent of the device's locale.
        return String.format(java.util.Locale.CHINA, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }

    /**
     * A freshly registered user logs in first; one who is already logged in goes straight on.
     */
    private void start(String birthday) {
        // Login runs only when both extras are non-empty; otherwise saveProfile relies on the
        // values already stored in preferences.
        if (!TextUtils.isEmpty(telephone) && !TextUtils.isEmpty(password)) {
            login(birthday);
        } else {
            saveProfile(birthday);
        }
    }

    private void login(final String birthday) {
        Map<String, String> params = new HashMap<>();
        params.put("visitor_type", "android");
        params.put("opsname", DeviceInfo.getDeviceInfo());
        params.put("account", telephone);
        params.put("password", password);
        showLoading();
        // The result of this request supplies the token and the ids that the later steps read from
        // preferences.
        ApiRequest.getInstance().sendVerificationCode("uac/userLogin", params, LoginBean.class, new LoadingCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                new SharedPrefsUtils(ChooseBirthdayActivity.this).saveToken(result.getToken());
                SPUtils.putString(ChooseBirthdayActivity.this, "token", result.getToken());
                SPUtils.putString(ChooseBirthdayActivity.this, "et_account", telephone);
                // login_kh becomes the card id when the server returns one, otherwise the phone
                // number; saveProfile and markGuideDone send it as username.
                SPUtils.putString(ChooseBirthdayActivity.this, "login_kh",
                        TextUtils.isEmpty(result.getCardid()) ? telephone : result.getCardid());
                SPUtils.putString(ChooseBirthdayActivity.this, "login_phone", telephone);
                SPUtils.putString(ChooseBirthdayActivity.this, "user_id", result.getUserid());
                // The birthday is passed through, so a skip that triggers a login still saves only
                // the sex.
                saveProfile(birthday);
            }
        });
    }

    private void saveProfile(String birthday) {
        Map<String, String> params = new HashMap<>();
        params.put("username", SPUtils.getString(this, "login_kh"));
        params.put("sex", String.valueOf(sex));
        // A skip passes null, so the birthday key is left out and only username and sex are sent.
        if (birthday != null) {
            params.put("birthday", birthday);
        }
        // No loading indicator is shown for the next two requests; the only explicit hideLoading
        // call in the chain is in queryPatientInfo's success.
        showLoading();
        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", params, UpdateUserSuccessBean.class, new LoadingCallback<UpdateUserSuccessBean>() {
            @Override
            public void onSuccess(UpdateUserSuccessBean result) {
                markGuideDone();
            }
        });
    }

    private void markGuideDone() {
        Map<String, String> params = new HashMap<>();
        params.put("username", SPUtils.getString(this, "login_kh"));
        params.put("sftg", "1");
        ApiRequest.getInstance().postBody("accountinfo/sftg", params, LoginBean.class, new LoadingCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                queryPatientInfo();
            }
        });
    }

    private void queryPatientInfo() {
        Map<String, String> params = new HashMap<>();
        // Reads user_id, which login stores on the fresh-registration path.
        params.put("userid", SPUtils.getString(this, "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new LoadingCallback<UserInfoByUserIdBean>() {
            @Override
            public void onSuccess(UserInfoByUserIdBean result) {
                hideLoading();
                SPUtils.putString(ChooseBirthdayActivity.this, "login_phone", result.getUsername());
                // An empty kh keeps the login_kh value that is already stored.
                if (!TextUtils.isEmpty(result.getKh())) {
                    SPUtils.putString(ChooseBirthdayActivity.this, "login_kh", result.getKh());
                }
                SPUtils.putInt(ChooseBirthdayActivity.this, "login_type", loginType(result.getQyzt()));
                SPUtils.putString(ChooseBirthdayActivity.this, "age", result.getAge());
                SPUtils.putString(ChooseBirthdayActivity.this, "login_xm", result.getNickname());
                SPUtils.putBoolean(ChooseBirthdayActivity.this, "isback", false);
                LKUtils.setAlis(ChooseBirthdayActivity.this, result.getUsername());
                openActivity(MainActivity.class);
                // Runs after MainActivity is started; finishAllExcept spares this class, which
                // finish() then closes.
                ActivityStackManager.getInstance().finishAllExcept(ChooseBirthdayActivity.class);
                finish();
            }
        });
    }

    /**
     * Signing state qyzt to the app's login type: "" / "0" not signed (2), "5" card without a
     * contract (3), other codes signed (1).
     */
    private static int loginType(String qyzt) {
        // For example, null gives 2, "5" gives 3 and "7" gives 1.
        if (TextUtils.isEmpty(qyzt) || "0".equals(qyzt)) {
            return 2;
        }
        if ("5".equals(qyzt)) {
            return 3;
        }
        return 1;
    }
}
