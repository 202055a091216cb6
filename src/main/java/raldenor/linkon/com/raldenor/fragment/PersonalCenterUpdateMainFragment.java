/*
 * Drives the personal-center screen: it inflates the layout, wires each menu row to its target
 * activity, and fetches the profile from patientInfo/queryByUserid to show the nickname, avatar
 * and phone. The same response caches login_phone, login_kh and login_type in SPUtils. The
 * health-record and doctor entries first re-run that query through queryAndOpen, then
 * checkLoginTypeAndOpen uses login_type to open the screen, refuse it, or fall back to
 * checkSignedAndBind. Logout clears the stored session strings, resumes push, blanks the push
 * alias and only then returns to LoginActivity. The EventBus registration, held from onCreate to
 * onDestroy, feeds NameBean updates into the name and avatar views.
 */
package raldenor.linkon.com.raldenor.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.Model.ChangeNumBean;
import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.RequestCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.bean.CheckSubmit;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_DoctorFragment;
import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.ForgetPwdActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.InfoExamineIngActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpUserNameActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.mine.activity.AboutUsActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.CurrentBindPhoneActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.HealthRecordActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineDoctorActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyEquipmentActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.NameBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;
import raldenor.linkon.com.raldenor.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single onClick serves every menu row that initListeners registers; the logout button and the
 * push switch use their own anonymous listeners instead.
 */
public class PersonalCenterUpdateMainFragment extends BaseFragment implements View.OnClickListener  {

    private LinearLayout topLayout;
    private CircleImageView headImage;
    private RelativeLayout changePwdLayout;

    private RelativeLayout aboutUsLayout;

    private RelativeLayout changePhoneLayout;

    private RelativeLayout userInfoLayout;
    private RelativeLayout jpushLayout;

    private TextView usernameView;
    private TextView phoneView;
    private TextView titleView;
    private TextView healthView;
    private TextView orderView;
    private TextView doctorView;
    private TextView equipmentView;



    private SwitchButton jpushSwitch;
    private Button logoutButton;
    /**
     * Built lazily in checkSignedAndBind the first time bsf is "0", then reused, so its confirm
     * action is fixed when it is first created.
     */
    private ContractDialog unsignedDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mine_update_fragment, container, false);
        usernameView = (TextView)rootView.findViewById(R.id.username_tv);
        phoneView = (TextView)rootView.findViewById(R.id.phone_tv);
        changePhoneLayout = (RelativeLayout) rootView.findViewById(R.id.change_phone_rl);
        userInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rel_userinfo);
        aboutUsLayout = (RelativeLayout)rootView.findViewById(R.id.rel_about_us);
        jpushLayout = (RelativeLayout)rootView.findViewById(R.id.change_jpush_rl);

        // Looked up in the host activity's view tree, not in rootView, so it resolves only if the
        // activity layout has an R.id.title view.
        titleView = (TextView)getActivity().findViewById(R.id.title);

        healthView = (TextView) rootView.findViewById(R.id.tv_health);
        orderView = (TextView) rootView.findViewById(R.id.tv_order);
        doctorView = (TextView) rootView.findViewById(R.id.tv_doc);
        equipmentView = (TextView) rootView.findViewById(R.id.tv_equicp);

        changePwdLayout = (RelativeLayout)rootView.findViewById(R.id.change_pwd_rl);
        jpushSwitch = (SwitchButton)rootView.findViewById(R.id.fg_mine_doctorinfo_sb);

        logoutButton = (Button)rootView.findViewById(R.id.btn_ok);

        topLayout = (LinearLayout) rootView.findViewById(R.id.lin_top);
        headImage = (CircleImageView)rootView.findViewById(R.id.img_head);
        patients = new ArrayList<>();

        // setShadow is only called on Lollipop (API 21) and later; older devices keep the layout
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(topLayout, 8);
            LKUtils.setShadow(changePwdLayout, 8);
            LKUtils.setShadow(changePhoneLayout, 8);
            LKUtils.setShadow(aboutUsLayout, 8);
            LKUtils.setShadow(jpushLayout, 8);
        }

        // Logout needs two steps: a confirmation dialog whose first button only dismisses it, and
        // whose second button sends the logout request behind a loading dialog.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(getContext());
                dialog.content("是否确定注销当前账户").show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        UserApi api = new UserApi(getActivity());
                        LoadingDialogUtils.showLoading(getActivity(), "正在注销");
                        // The loading dialog is dismissed in onFailure, or on success only later,
                        // inside the alias callback, so it stays up for the whole push cleanup.
                        api.logout(getActivity(), new RequestCallback() {
                            @Override
                            public void onSuccess(Object s) {
                                handleLogout((String) s);
                            }

                            @Override
                            public void onFailure(String s) {
                                showToast(s);
                                LoadingDialogUtils.dismissLoading();
                            }

                            // Stored values are overwritten with empty strings rather than
                            // removed, and isback is set to true, before any push calls run.
                            public  void handleLogout(String resultData){
                                MobclickAgent.onProfileSignOff();

                                SPUtils.putString(getContext(), "ypbm", "");
                                SPUtils.putString(getContext(), "first_scan_time", "");
                                SPUtils.putString(getContext(), "login_xm", "");
                                SPUtils.putString(getContext(), "age", "");
                                SPUtils.putString(getContext(), "health_weekly_time", "");
                                SPUtils.putString(getContext(), "is_click_weekly", "");
                                SPUtils.putString(getContext(), "user_id", "");
                                SPUtils.putString(getContext(), "token", "");
                                SPUtils.putBoolean(getContext(), "isback", true);

                                // If the push switch had stopped push, it is resumed here, so the
                                // next login starts with push running.
                                boolean status = JPushInterface.isPushStopped(LKApplication.context);
                                if (status) {
                                    JPushInterface.resumePush(LKApplication.context);
                                }
                                //别名 置空
                                String alias = "";
                                // Navigation to LoginActivity happens only inside this callback,
                                // whatever result code i the push service reports, so the screen
                                // changes only after the alias call completes.
                                JPushInterface.setAlias(LKApplication.context, alias, new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        LoadingDialogUtils.dismissLoading();
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        // Runs after LoginActivity is started, so the activities
                                        // finished here are the ones that were open before logout,
                                        // with MainActivity excluded.
                                        ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);

                                    }
                                });
                            }
                        });
                        // Dismissed right after the logout request is sent, without waiting for
                        // its result; the loading dialog covers the wait.
                        dialog.dismiss();
                    }
                });
            }
        });

        // initListeners sets the switch's checked state before it attaches the change listener, so
        // restoring the saved state does not call JPush or show a toast.
        initListeners();
        // Shown before the profile request starts. Each of the three callbacks in
        // loadUserInfo dismisses it.
        LoadingDialogUtils.showLoading(getContext());
        loadUserInfo();
        return rootView;

    }
    /**
     * Registers this fragment as click handler for the eight entry views and restores the push
     * switch from jpush_status.
     */
    private void initListeners(){
        changePwdLayout.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        healthView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        doctorView.setOnClickListener(this);
        equipmentView.setOnClickListener(this);

        jpushSwitch.setThumbColor(getResources().getColorStateList(R.color.switch_button));
        jpushSwitch.setThumbMargin(-5, -5, -5, -5);
        // When jpush_status has never been saved the default is true, so a fresh install shows
        // push as on.
        boolean isJpushOpen = SharedPrefsUtils.getBoolean(getContext(), "jpush_status", true);
        if(isJpushOpen){
            jpushSwitch.setChecked(true);
        }else{
            jpushSwitch.setChecked(false);
        }

        // Each toggle both calls JPush and persists jpush_status, which is what lets the next
        // onCreateView restore the same switch position.
        jpushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The back color is changed only here, on a user toggle; the initial state keeps
                // whatever the layout defines.
                if (isChecked) {
                    jpushSwitch.setBackColor(getResources().getColorStateList(R.color.switch_button_on));
                        JPushInterface.resumePush(LKApplication.context);
                        SharedPrefsUtils.putBoolean(getContext(), "jpush_status", true);
                        showToast("你开启了消息通知!");
                } else {
                    jpushSwitch.setBackColor(getResources().getColorStateList(R.color.switch_button_off));
                    JPushInterface.stopPush(LKApplication.context);
                    SharedPrefsUtils.putBoolean(getContext(), "jpush_status", false);
                    showToast("你关闭了消息通知!");
                }
            }
        });
    }
    List<ChangeNumBean.PatientsBean> patients;
    /**
     * Sends the stored user_id and, on success, fills the header views and refreshes the cached
     * login values. It is called once per onCreateView, so a recreated view reloads the profile.
     */
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", SPUtils.getString(getContext(), "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean userInfoByUserIdBean) {
                LoadingDialogUtils.dismissLoading();
                usernameView.setText(userInfoByUserIdBean.getNickname());
                // The avatar URL is the image path plus the headshot id, with the stored token
                // appended as a token query parameter; Glide shows img_loading while fetching and
                // img_load_error if the load fails.
                Glide.with(getActivity())
                        .load("https://api.images.example/ihealth/v1/upload/images/"+userInfoByUserIdBean.getHeadshot()+"?token" +"="+SPUtils.getString(getActivity(), "token"))
                        .centerCrop().dontAnimate()
                        .placeholder(R.drawable.img_loading)
                        .error(R.drawable.img_load_error)
                        .into(headImage);

                // The phone is taken from the username field; checkSignedAndBind later sends this
                // stored login_phone as sjh.
                SPUtils.putString(getContext(), "login_phone", userInfoByUserIdBean.getUsername());
                phoneView.setText(LKUtils.getFormatPhone(getContext()));
                // login_kh is only overwritten when the response has a value, so an earlier card
                // number survives an empty one.
                if (!TextUtils.isEmpty(userInfoByUserIdBean.getKh())) {
                    SPUtils.putString(getContext(), "login_kh", userInfoByUserIdBean.getKh());
                }
                // Maps qyzt to login_type: empty or "0" gives 2, "1"–"4" and "7"–"9" give 1, "5"
                // gives 3. Any other value, such as "6", leaves the previous login_type untouched.
                // For example, qyzt "7" stores 1, and checkLoginTypeAndOpen then opens either
                // screen directly.
                if (TextUtils.isEmpty(userInfoByUserIdBean.getQyzt()) ) {
                    SPUtils.putInt(getContext(), "login_type", 2);
                } else {
                    switch (userInfoByUserIdBean.getQyzt()) {
                        case "0":
                            SPUtils.putInt(getContext(), "login_type", 2);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(getContext(), "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(getContext(), "login_type", 3);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            Bundle bundle = new Bundle();
            String title = "我的医生";
            if (doctorFragment == null) {
                doctorFragment = new Mine_DoctorFragment();
            }
            bundle.putString("title", title);
            bundle.putInt("type", 0);
            // Passes this fragment as target with request code 100, so the doctor fragment can
            // address its results back here.
            doctorFragment.setTargetFragment(this, 100);
            doctorFragment.setArguments(bundle);

            // The first time, the doctor fragment is added and this fragment hidden; later it is
            // only shown again. Both paths push a back-stack entry named after this class, so Back
            // returns to this screen.
            if (!doctorFragment.isAdded()) {
                getFragmentManager().beginTransaction().add(R.id.content, doctorFragment).hide(PersonalCenterUpdateMainFragment.this).addToBackStack(getClass().getSimpleName()).commit();
            } else {
                getFragmentManager().beginTransaction().hide(PersonalCenterUpdateMainFragment.this).show(doctorFragment).addToBackStack(getClass().getSimpleName()).commit();
            }
        }
    }


    /**
     * Kept across results so later request-200 results reuse the same Mine_DoctorFragment instead
     * of adding another.
     */
    Fragment doctorFragment;

    /**
     * Refreshes login_type from the server before gating, so the decision uses the current signing
     * state rather than a cached one. The caller in onClick shows the loading dialog and every
     * callback here dismisses it; on failure or no network nothing opens and no message appears.
     */
    public void queryAndOpen(final Intent intent, final boolean isDoctor) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", SPUtils.getString(getContext(), "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean userInfoByUserIdBean) {
                LoadingDialogUtils.dismissLoading();
                SPUtils.putString(getContext(), "login_phone", userInfoByUserIdBean.getUsername());
                if (!TextUtils.isEmpty(userInfoByUserIdBean.getKh())) {
                    SPUtils.putString(getContext(), "login_kh", userInfoByUserIdBean.getKh());
                }
                // Must stay identical to the mapping in loadUserInfo. checkLoginTypeAndOpen
                // reads the value written here right after this step.
                if (TextUtils.isEmpty(userInfoByUserIdBean.getQyzt()) ) {
                    SPUtils.putInt(getContext(), "login_type", 2);
                } else {
                    switch (userInfoByUserIdBean.getQyzt()) {
                        case "0":
                            SPUtils.putInt(getContext(), "login_type", 2);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(getContext(), "login_type", 1);
                            break;
                        case "5":
                            SPUtils.putInt(getContext(), "login_type", 3);
                            break;
                        default:
                            break;
                    }
                }
                // onClick tags only the health-record intent with the "AboutUsActivity" action, so
                // only that screen receives the profile bean as its "bean" extra.
                if ("AboutUsActivity".equals(intent.getAction())) {
                    intent.putExtra("bean", userInfoByUserIdBean);
                }
                checkLoginTypeAndOpen(intent, isDoctor);
            }
        });
    }
    /**
     * Looks up binding state by the stored login_phone. It shows its own loading dialog because it
     * is reached after queryAndOpen has already dismissed the first one.
     */
    public void checkSignedAndBind() {
        LoadingDialogUtils.showLoading(getActivity());

        Map<String, String> params = new HashMap<>();
        params.put("sjh", SPUtils.getString(getActivity(), "login_phone"));
        ApiRequest.getInstance().postBody("initiateBindMobile/queryInfo", params, CheckSubmit.class, new ResultCallback<CheckSubmit>() {

            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
                showToast("网络已断开,请链接网络后重试");
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(final CheckSubmit resultBean) {
                LoadingDialogUtils.dismissLoading();

                // bsf "0" shows the contract dialog, whose confirm opens UpUserNameActivity; any
                // other bsf shows the non-signed toast. bsf "1" additionally opens
                // InfoExamineIngActivity with the name, id card and both file ids. For example,
                // bsf "1" gives the toast and then that screen.
                if ("0".equals(resultBean.getBsf())) {
                    if (unsignedDialog == null) {
                        unsignedDialog = new ContractDialog(getActivity(), new ContractDialog.ContractListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getActivity(), UpUserNameActivity.class));
                            }
                        });
                    }
                    unsignedDialog.show();
                } else {
                    showToast("您是非签约用户，无法使用此功能");
                }

                if ("1".equals(resultBean.getBsf())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), InfoExamineIngActivity.class);
                    intent.putExtra("name", resultBean.getName());
                    intent.putExtra("idcard", resultBean.getIdcard());
                    intent.putExtra("frontfileid", resultBean.getFrontfileid());
                    intent.putExtra("thebackfileid", resultBean.getThebackfileid());
                    startActivity(intent);
                }
            }


        });
    }


    /**
     * Gating table: for the doctor entry, login_type 1 or 3 opens the intent and 2 runs the bind
     * check. For the other entries, 1 opens, 2 runs the bind check and 3 shows a refusal toast.
     * Any other value does nothing.
     */
    private void checkLoginTypeAndOpen(Intent intent, boolean isDoctor) {
        if (isDoctor) {
            switch (SPUtils.getInt(getContext(), "login_type")) {
                case 1:
                case 3:
                    startActivity(intent);
                    break;
                case 2:
                    checkSignedAndBind();
                    break;
            }
        } else {
            switch (SPUtils.getInt(getContext(), "login_type")) {
                case 1:
                    startActivity(intent);
                    break;
                case 2:
                    checkSignedAndBind();
                    break;
                case 3:
                    showToast("您是非签约用户，无法使用此功能。");
                    break;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's whole life, not just its view, and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean value) {
        super.onHiddenChanged(value);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onClick(View v) {
        // A new intent is built per click, so an action or extras set for one entry never leak
        // into another.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rel_userinfo:
                intent.setClass(getContext(), MineActivity.class);
                startActivity(intent);
                break;
            case R.id.change_pwd_rl:
                intent.setClass(getContext(), ForgetPwdActivity.class);
                intent.putExtra("type", 101);
                startActivity(intent);
                break;
            case R.id.change_phone_rl:
                intent.setClass(getContext(), CurrentBindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_about_us:

                intent.setClass(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_health:
                intent.setClass(getContext(), HealthRecordActivity.class);
                // The action is only a marker that queryAndOpen checks before attaching the
                // profile bean.
                intent.setAction("AboutUsActivity");
                // Shown here because queryAndOpen does not show a loading dialog itself but
                // dismisses it in each callback.
                LoadingDialogUtils.showLoading(getContext());
                queryAndOpen(intent, false);
                break;
            case R.id.tv_order:
                intent.setClass(getContext(), MedicateRecordActivity.class);
                intent.putExtra("type", 1001);
                startActivity(intent);
                break;
            case R.id.tv_doc:
                // The doctor path passes isDoctor true, which lets login_type 3 open
                // MineDoctorActivity instead of being refused.
                LoadingDialogUtils.showLoading(getContext());
                intent.setClass(getContext(), MineDoctorActivity.class);
                queryAndOpen(intent, true);
                break;

            case R.id.tv_equicp:
                intent.setClass(getContext(), MyEquipmentActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Runs on the main thread for each posted NameBean. The name is always replaced, while the
     * avatar is reloaded only when img_url is non-empty, using the same URL form and token as
     * loadUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uPdateName(NameBean object){
        usernameView.setText(object.getName());
        if(!TextUtils.isEmpty(object.getImg_url()) && object.getImg_url().length()>0 ) {
            Glide.with(getActivity())
                    .load("https://api.images.example/ihealth/v1/upload/images/"+object.getImg_url()+"?token" +"="+SPUtils.getString(getActivity(), "token"))
                    .centerCrop().dontAnimate()
                    .placeholder(R.drawable.img_loading)
                    .error(R.drawable.img_load_error)
                    .into(headImage);
        }
    }
}
