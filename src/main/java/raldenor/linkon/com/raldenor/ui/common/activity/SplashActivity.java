/*
 * After a one-second delay, the splash screen picks the next screen from stored preferences. On
 * first launch it goes to navigation, and when the stored flag, token, "login_kh" or "exist"
 * checks fail it goes to login. Otherwise it asks the server for the patient record. A successful
 * reply is copied into preferences, with "login_type" derived from qyzt. onUserInfoLoaded then
 * opens ChooseSexActivity or saves a User to DbManager and opens MainActivity. initData must run
 * first, because it creates currentUser, which onUserInfoLoaded fills in. Each branch starts one
 * activity and finishes this one.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.linkonworks.greendaogenerate.User;
import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import raldenor.linkon.com.raldenor.activity.ChooseSexActivity;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;
import raldenor.linkon.com.raldenor.utils.ToastUtils;

/**
 * 启动页面
 */

public class SplashActivity extends BaseActivity{

    /**
     * Built without a looper argument, so it is bound to the looper of the thread that creates the
     * activity; showToast compares against that looper.
     */
    private Handler mainHandler = new Handler();
    String lastMessage = "";
    private UserApi progressHelper;
    private User currentUser;
    private SharedPrefsUtils sharedPrefs;
    /**
     * 开屏跳转
     */
    private void routeFromSplash() {
        // "isback" is read through SPUtils, while "first_lanch" is read through SharedPrefsUtils
        // with a default of true, so a missing key counts as a first launch.
        boolean isback = SPUtils.getBoolean(this, "isback");
        if (SharedPrefsUtils.getBoolean(this, "first_lanch", true)) {
            startActivity(new Intent(this, NavigationActivity.class));
            finish();
        } else if (isback == true) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // An empty or missing token always leads to login, whatever else is stored.
            if (TextUtils.isEmpty(SPUtils.getString(this, "token"))) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (SPUtils.getString(this, "login_kh") != null){
                String exist = SPUtils.getString(this, "exist");
                // Only the exact value "1" leads to the server lookup; any other value, or none,
                // goes to login.
                if(!TextUtils.isEmpty(exist) && "1".equals(exist)){
                    loadPatientInfo();
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }else{
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * When the mandatory data is present, the record is persisted as the current user and the
     * session flags are written before MainActivity opens.
     */
    private void onUserInfoLoaded(UserInfoByUserIdBean userInfoByUserIdBean) {
        // 是否完善个人资料
        boolean isMandatoryDataUnprovided = TextUtils.isEmpty(userInfoByUserIdBean.getAge())
                && (TextUtils.isEmpty(userInfoByUserIdBean.getSftg())
                || !TextUtils.isEmpty(userInfoByUserIdBean.getSftg()) && "0".equals(userInfoByUserIdBean.getSftg()));
        // The user must fill in details when age is empty and sftg is empty or "0". For example,
        // age "" with sftg "0" goes to ChooseSexActivity, while age "35" goes to main whatever
        // sftg holds.
        if (isMandatoryDataUnprovided) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, ChooseSexActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Account and phone are both set from the username, and the token comes from
            // preferences, so the saved User matches the stored session.
            currentUser.setAccount(userInfoByUserIdBean.getUsername());
            currentUser.setPhone(userInfoByUserIdBean.getUsername());
            currentUser.setToken(SPUtils.getString(this, "token"));
            currentUser.setSign(false);
            DbManager.getInstance().saveUser(currentUser);
            AppLog.log("登录"+DbManager.getInstance().getCurrentUser().getPersons().toString(),new Object[0]);
            SPUtils.putString(this, "age", userInfoByUserIdBean.getAge());
            SPUtils.putString(this, "login_xm", userInfoByUserIdBean.getNickname());
            // Clearing the flag keeps the next launch from being sent to login by the isback
            // branch.
            SPUtils.putBoolean(this, "isback", false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
    /**
     * Registers a push alias; the callback only logs the status code and message.
     */
    private void initJPush() {
        JPushInterface.setAlias(getApplicationContext(),"",new TagAliasCallback(){

            @Override
            public void gotResult(int status, String message, Set<String> set) {
                AppLog.log("jiguang SplashActivity", status+"." + message);
            }
        });
    }
    /**
     * Shows the toast directly on the handler's thread; from any other thread it posts the toast
     * to that handler.
     */
    public void showToast(final String message) {
        if (Looper.myLooper() == mainHandler.getLooper()) {
            ToastUtils.showText(message);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showText(message);
                }
            });
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        initJPush();
        currentUser = new User();
        progressHelper = new UserApi(this);
        sharedPrefs = new SharedPrefsUtils(this);
        // Routing waits 1000 ms on a handler of the current thread's looper, so the splash layout
        // stays visible for that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                routeFromSplash();
            }
        }, 1000);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    /**
     * Posts the stored "user_id". A missing network or a failure (which also shows its message)
     * goes to login, and success hands the record on.
     */
    public void loadPatientInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPUtils.getString(this, "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", map, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }


            @Override
            public void onFailure(String message) {
                showToast(message);
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean result) {
                SPUtils.putString(SplashActivity.this, "login_phone", result.getUsername());
                SPUtils.putString(SplashActivity.this, "login_mblx", result.getMblx());
                // The stored "login_kh" is overwritten only by a non-empty value, so an earlier
                // card value survives an empty reply.
                if (!TextUtils.isEmpty(result.getKh())) {
                    SPUtils.putString(SplashActivity.this, "login_kh", result.getKh());
                }
                // Empty qyzt or "0" stores 2, "1" to "4" and "7" to "9" store 1, and "5" stores 3.
                // Any other value, such as "6", leaves the previously stored "login_type"
                // unchanged.
                if (TextUtils.isEmpty(result.getQyzt())) {
                    SPUtils.putInt(SplashActivity.this, "login_type", 2);
                } else {
                    switch (result.getQyzt()) {
                        case "0":
                            SPUtils.putInt(SplashActivity.this, "login_type", 2);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(SplashActivity.this, "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(SplashActivity.this, "login_type", 3);
                            break;
                        default:
                            break;
                    }
                }
                onUserInfoLoaded(result);

            }
        });
    }
}
