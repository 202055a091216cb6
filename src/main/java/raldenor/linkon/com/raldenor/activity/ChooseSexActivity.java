/*
 * Registration step where a new user picks a sex on a wheel picker, then either continues to the
 * birthday step or skips straight to login. "Next" reads the picker into sex (1 or 2) and forwards
 * telephone, password and sex to ChooseBirthdayActivity. "Skip" runs a chain of requests:
 * requestLogin (only when both credentials came in the intent), then checkAccountSftg, then
 * queryPatientInfo, then navigateAfterLogin, which opens the main screen and closes this flow.
 * Each step passes state to the next only through SPUtils keys such as login_kh and user_id, so
 * the order of the chain matters.
 */
package raldenor.linkon.com.raldenor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.LoginBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.DeviceInfo;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;
import raldenor.linkon.com.raldenor.utils.StatusBarUtils;

public class ChooseSexActivity extends BaseActivity{

    /**
     * Built in initView and read again by the Next button, so it must exist before any click
     * arrives.
     */
    private com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * Created lazily on the first successful login rather than in initView.
     */
    private SharedPrefsUtils sharedPrefsUtils;

    /**
     * Container the picker is drawn into through setDecorView, so the wheel sits inside this
     * layout instead of over the whole window.
     */
    @BindView(R.id.ll_picker_view)
    FrameLayout tabMan;

    private String telephone;
    private String password;
    /**
     * Defaults to 1, so pressing Next without touching the wheel still sends a value.
     */
    private int sex=1; //1 表示男  2 表示女

    @Override
    public int getLayoutId() {
        return R.layout.choose_sex;
    }

    @Override
    public void initView() {

        StatusBarUtils.setTranslucent(this);

        // Both extras are null when the screen is opened without them; the skip branch of onClick
        // checks for that.
        Intent intent = getIntent();
        telephone = intent.getStringExtra("telephone");
        password = intent.getStringExtra("password");

        //性别选择器
        ArrayList<String> sexList = new ArrayList<>();
        // The listener below matches these exact strings, so a changed label needs its case
        // changed too.
        sexList.add("男的");
        sexList.add("女的");
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(ChooseSexActivity.this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into sexList, e.g. 0 gives "男的" and sets sex to 1, and 1
                // gives "女的" and sets sex to 2.
                String sexName = sexList.get(options1);
                switch (sexName) {
                    case "男的":
                        sex = 1;
                        break;
                    case "女的":
                        sex = 2;
                        break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setDividerColor(Color.DKGRAY).setDividerType(WheelView.DividerType.RECT).setDecorView(tabMan).setOutSideColor(Color.WHITE).setOutSideCancelable(false).setContentTextSize(24)
                .setLineSpacingMultiplier(5.0f).setBgColor(getResources().getColor(R.color.white)).build();
        // Only the first wheel is filled; the other two levels are null, so options2 and options3
        // carry nothing useful.
        pickerView.setNPicker(sexList, null, null);
        // With back-key and outside-touch cancelling both off, the picker stays shown for the life
        // of the screen.
        pickerView.setKeyBackCancelable(false);
        pickerView.setCyclic(false);
        pickerView.show(false);

    }

    /**
     * Logs in with the registration credentials. On success it saves the token to both
     * SharedPrefsUtils and SPUtils, stores telephone under et_account, login_kh and login_phone,
     * keeps user_id for queryPatientInfo, and continues with checkAccountSftg. Network loss does
     * nothing, so the chain simply stops.
     */
    private void requestLogin(final String userName, String password){
        String deviceInfo = DeviceInfo.getDeviceInfo();
        Map<String, String> params = new HashMap<>();
        params.put("visitor_type", "android");
        params.put("opsname", deviceInfo);
        params.put("account", userName);
        params.put("password", password);
        ApiRequest.getInstance().sendVerificationCode("uac/userLogin", params, LoginBean.class, new ResultCallback<LoginBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(LoginBean response) {
                if (sharedPrefsUtils == null) {
                    sharedPrefsUtils = new SharedPrefsUtils(ChooseSexActivity.this);
                }
                sharedPrefsUtils.saveToken(response.getToken()); //缓存访问token
                SPUtils.putString(ChooseSexActivity.this,"et_account",telephone);
                SPUtils.putString(ChooseSexActivity.this,"token",response.getToken());
                SPUtils.putString(ChooseSexActivity.this,"login_kh",telephone);
                SPUtils.putString(ChooseSexActivity.this,"login_phone",telephone);
                SPUtils.putString(ChooseSexActivity.this,"user_id",response.getUserid());
                // 2 is only a starting value; queryPatientInfo replaces it according to qyzt.
                SPUtils.putInt(ChooseSexActivity.this,"login_type",2);
                checkAccountSftg();
            }
        });
    }


    /**
     * Last step of the skip chain: stores age and nickname, sets isback to false, passes the
     * username to LKUtils.setAlis, opens MainActivity and closes this flow.
     */
    private void navigateAfterLogin(UserInfoByUserIdBean infoByUserIdBean) {
        SPUtils.putString(this, "age", infoByUserIdBean.getAge());
        SPUtils.putString(this, "login_xm", infoByUserIdBean.getNickname());
        SPUtils.putBoolean(this, "isback", false);
        LKUtils.setAlis(this,infoByUserIdBean.getUsername());
        openActivity(MainActivity.class);
        // startActivity is asynchronous, so this closes every tracked activity except this one,
        // and finish() then closes this one as well.
        ActivityStackManager.getInstance().finishAllExcept(ChooseSexActivity.class);
        finish();
    }

    /**
     * 提交账号的 sftg 标记，成功后查询患者信息
     */
    private void checkAccountSftg() {
        // Reads login_kh from SPUtils, so on the path without credentials it uses whatever account
        // an earlier screen stored.
        Map<String, String> paramsSftg = new HashMap<>();
        paramsSftg.put("username", SPUtils.getString(ChooseSexActivity.this, "login_kh"));
        paramsSftg.put("sftg", "1");
        // On success the loading indicator stays up through queryPatientInfo; only that request's
        // callbacks hide it.
        showLoading();
        ApiRequest.getInstance().postBody("accountinfo/sftg", paramsSftg, LoginBean.class, new ResultCallback() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onSuccess(Object o) {
                queryPatientInfo();
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                hideLoading();
            }
        });
    }

    /**
     * Fetches the patient record for the stored user_id, refreshes login_phone and login_kh, maps
     * qyzt to login_type, then hands the record to navigateAfterLogin. Network loss or failure
     * stops the chain, leaving the user on this screen.
     */
    public void queryPatientInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SPUtils.getString(this, "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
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
            public void onSuccess(UserInfoByUserIdBean response) {
                hideLoading();
                SPUtils.putString(ChooseSexActivity.this, "login_phone", response.getUsername());
                // An empty kh keeps the telephone already stored under login_kh.
                if (!TextUtils.isEmpty(response.getKh())) {
                    SPUtils.putString(ChooseSexActivity.this, "login_kh", response.getKh());
                }
                if (TextUtils.isEmpty(response.getQyzt())) {
                    SPUtils.putInt(ChooseSexActivity.this, "login_type", 2);
                } else {
                    // Example: qyzt "5" stores 3, "8" stores 1 and "0" stores 2; a value with no
                    // case, such as "6", leaves login_type as it was.
                    switch (response.getQyzt()) {
                        case "0":
                            SPUtils.putInt(ChooseSexActivity.this, "login_type", 2);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(ChooseSexActivity.this, "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(ChooseSexActivity.this, "login_type", 3);
                            break;
                    }
                }

                navigateAfterLogin(response);
            }
        });
    }

    @OnClick({R.id.tv_skip, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:  //跳过
                // Both credentials present means a fresh login runs first; otherwise the chain
                // starts at the sftg step with the stored login_kh.
                if(!TextUtils.isEmpty(telephone) && !TextUtils.isEmpty(password)) {
                    requestLogin(telephone, password);
                }else{
                    checkAccountSftg();
                }
                break;

            case R.id.btn_next:   //下一步
                // returnData pushes the wheel's current position through the select listener, so
                // sex is current before it goes into the intent.
                pickerView.returnData();
                Intent intent = new Intent(ChooseSexActivity.this,ChooseBirthdayActivity.class);
                intent.putExtra("telephone",telephone);
                intent.putExtra("password",password);
                intent.putExtra("sex",sex);
                startActivity(intent);

                break;
        }
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, finishAll closes every activity the stack manager
        // tracks, so back leaves the whole flow.
        super.onBackPressed();

        ActivityStackManager.getInstance().finishAll();

    }
}
