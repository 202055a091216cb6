/*
 * Shows and edits the signed-in user's profile on a personal-center screen. initViews sets up the
 * shared state and starts loadAccountInfo, which posts the stored login_kh username; on success it
 * caches the real name and ID card and passes the first returned record to fillUserInfo. Each row
 * click in onClick opens a picker or an activity, and picker callbacks update the label, put one
 * field into the shared updateParams map and call updateAccountInfo, which posts the whole map.
 * While patientInfoLocked is set, the name, sex, birthday and real-name rows show a toast instead
 * of opening. The logout row asks for confirmation, calls the logout API, then opens the login
 * screen and changes the push alias.
 */
package raldenor.linkon.com.raldenor.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.linkonworks.patientmanager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.View.ReportDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.RequestCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.bean.ReportBean;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.mine.activity.InputTextActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.RealNameAuthenticationActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UserInfoBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.CircleImageView;
import raldenor.linkon.com.raldenor.widget.ValuePicker;

/**
 * 我的(个人中心)
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_name)
    RelativeLayout relName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.rel_height)
    RelativeLayout relHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rel_weight)
    RelativeLayout relWeight;
    @BindView(R.id.rel_realname)
    RelativeLayout relRealname;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    private ReportDialog genderPicker;
    private TimePickerView birthdayPicker;
    private PatientDataApi accountHelper;
    /**
     * Request code that ties the name-editing activity's result back in onActivityResult; results
     * with any other request code are ignored there.
     */
    private int nameRequestCode = 300;
    /**
     * Gender choices in the order ReportDialog lists them; each id is the value sent as "sex":
     * "1", "2" or "0".
     */
    private List<ReportBean> genderOptions;
    ValuePicker weightPicker;
    ValuePicker heightPicker;
    com.flyco.animation.BounceEnter.BounceTopEnter dialogInAnim;
    com.flyco.animation.SlideExit.SlideBottomExit dialogOutAnim;
    /**
     * Created once in initViews and never cleared, so fields accumulate: after choosing sex and
     * then height, the height request also resends sex, plus the username that updateAccountInfo
     * adds each time.
     */
    HashMap<String, String> updateParams;
    /**
     * Read once in initViews, so a later change to the stored login_type has no effect until the
     * fragment is recreated.
     */
    private boolean patientInfoLocked;
    /**
     * Filled from the first record of the account-info response and passed unchanged to the
     * real-name screen; holds "" until that response arrives.
     */
    private String realName = "";
    private String idCard = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Uses the same four-digit-year, hyphen-separated pattern that initBirthdayPicker parses, so a
     * label written here can be read back as the picker's starting date.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 初始化生日选择器
     */
    private void initBirthdayPicker() {
        // Starts at today; it is replaced by the label's date only when the label is non-empty and
        // parses with the same pattern.
        Calendar selectedDate = Calendar.getInstance();

        if (!TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(tvBirthday.getText().toString().trim());
                selectedDate.setTime(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        Calendar beginDate = Calendar.getInstance();
        beginDate.set(1900, 1, 1);

        // The current time is the upper bound, so no future birthday can be selected.
        Calendar endDate = Calendar.getInstance();

        // 时间选择器（自定义选中时间）
        birthdayPicker = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The selection updates the label and sends the birthday at once; there is no
                // separate save step.
                tvBirthday.setText(formatDate(date));
                updateParams.put("birthday", formatDate(date));
                updateAccountInfo(updateParams);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(beginDate, endDate)
                .build();
    }

    @Override
    protected void initViews() {

        setTitle("个人中心");

        // The list and map are created here, before any click or response callback can use them.
        genderOptions = new ArrayList<>();

        accountHelper = new PatientDataApi(getContext());

        updateParams = new HashMap<>();

        // login_type 1 is a signed patient, whose information the screens do not let change.
        patientInfoLocked = SPUtils.getInt(getActivity(), "login_type") == 1;

        // Starts the account-info request that fills the fields.
        loadAccountInfo();
        genderOptions.add(new ReportBean("1", "男"));
        genderOptions.add(new ReportBean("2", "女"));
        genderOptions.add(new ReportBean("0", "未知"));

        // Height and weight use the same ValuePicker class; in onClick they differ only by the
        // first argument passed to show, 1 for height and 2 for weight.
        weightPicker = new ValuePicker(getActivity());
        heightPicker = new ValuePicker(getActivity());

        // Built once here, so its starting date reflects whatever the birthday label holds when
        // initViews runs; the picker is not rebuilt when fillUserInfo later changes the label.
        initBirthdayPicker();

    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    @OnClick({R.id.rel_name, R.id.rel_sex, R.id.rel_birthday, R.id.rel_height, R.id.rel_weight, R.id.rel_realname, R.id.act_bind_btn})
    public void onClick(View view) {
        // The name, sex, birthday and real-name rows return early with a toast while
        // patientInfoLocked is set; the height, weight and logout rows always run.
        switch (view.getId()) {
            case R.id.rel_name:
                if (patientInfoLocked) {
                    showShortToast("患者信息不可修改");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this.getActivity(), InputTextActivity.class);
                // InputTextActivity receives type 3 and the current name; the edited text comes
                // back as the "content" extra handled in onActivityResult.
                intent.putExtra("type", 3);
                intent.putExtra("str", tvName.getText().toString().trim());
                startActivityForResult(intent, nameRequestCode);

                break;
            case R.id.rel_sex:
                if (patientInfoLocked) {
                    showShortToast("患者信息不可修改");
                    return;
                }
                // The dialog is built on the first tap and reused, so its title, options and
                // listener stay fixed from then on.
                if(genderPicker == null) {
                    genderPicker = new ReportDialog(getActivity(), "请选择性别", genderOptions, new ReportDialog.ReportItemListener() {
                        @Override
                        public void onItemSelected(int position) {
                            Log.e("position", "性别" + genderOptions.get(position).getId());
                            updateParams.put("sex", genderOptions.get(position).getId());
                            tvSex.setText(genderOptions.get(position).getName());
                            updateAccountInfo(updateParams);
                        }
                    });
                }
                genderPicker.show();
                break;
            case R.id.rel_birthday:
                if (patientInfoLocked) {
                    showShortToast("患者信息不可修改");
                    return;
                }
                birthdayPicker.show();
                break;
            case R.id.rel_height:
                // Height and weight are sent like sex and birthday; the lock is not checked.
                heightPicker.show(1, tvHeight.getText().toString().trim(), new ValuePicker.ValuePickerListener() {
                    @Override
                    public void onValueSelected(Object value) {
                        // The label gets a unit suffix, but the request carries the bare value:
                        // selecting 170 shows "170cm" and sends height "170".
                        tvHeight.setText(value.toString() + "cm");
                        updateParams.put("height", value.toString());
                        updateAccountInfo(updateParams);
                    }

                    @Override
                    public void onValueCancelled(Object value) {

                    }
                });
                break;
            case R.id.rel_weight:
                weightPicker.show(2, tvWeight.getText().toString().trim(), new ValuePicker.ValuePickerListener() {
                    @Override
                    public void onValueSelected(Object value) {
                        // As with height, only the label carries the unit: selecting 60 shows
                        // "60kg" and sends weight "60".
                        tvWeight.setText(value.toString() + "kg");
                        updateParams.put("weight", value.toString());
                        updateAccountInfo(updateParams);
                    }

                    @Override
                    public void onValueCancelled(Object value) {

                    }
                });
                break;
            case R.id.rel_realname:
                if (patientInfoLocked) {
                    showShortToast("患者信息不能修改");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), RealNameAuthenticationActivity.class);
                // Passes the values cached by loadAccountInfo; before that response arrives, both
                // are still empty strings.
                intent1.putExtra("real_name", realName);
                intent1.putExtra("idcard", idCard);
                startActivity(intent1);
                break;
            case R.id.act_bind_btn:
                logout();
                break;
        }
    }

    private void logout() {
        dialogInAnim = new com.flyco.animation.BounceEnter.BounceTopEnter();
        dialogOutAnim = new com.flyco.animation.SlideExit.SlideBottomExit();
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(getActivity());
        dialog.content("是否确定注销当前账户")
                .show();
        // The first listener only closes the dialog, and the second starts the logout request.
        dialog.setOnBtnClickL(
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        UserApi userApi = new UserApi(getActivity());
                        // The loading dialog stays up until onFailure or the push alias callback
                        // below dismisses it.
                        LoadingDialogUtils.showLoading(getActivity(), "正在注销...");
                        userApi.logout(getActivity(), new RequestCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // The result is cast to String, so this callback relies on UserApi
                                // delivering the raw response text.
                                String response = (String) result;
                                onLogoutSuccess(response);
                            }

                            @Override
                            public void onFailure(String msg) {
                                // On failure only the loading indicator closes; the user stays on
                                // this screen, still signed in, with no message.
                                LoadingDialogUtils.dismissLoading();
                            }


                            /**
                             * 注销登录成功
                             */
                            public void onLogoutSuccess(String response) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);

                                // LoginActivity is started first, and the hosting activity is
                                // finished only once the alias call reports back.
                                startActivity(intent);

                                SPUtils.putBoolean(getContext(), "isback", false);
                                if (JPushInterface.isPushStopped(LKApplication.appContext)) {
                                    JPushInterface.resumePush(LKApplication.appContext);
                                }
                                // gotResult runs with any result code and does not check it, so
                                // the activity is finished whether or not the alias change
                                // succeeded.
                                JPushInterface.setAlias(LKApplication.appContext, "", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int code, String alias, Set<String> tags) {
                                        LoadingDialogUtils.dismissLoading();
                                        getActivity().finish();
                                    }
                                });

                            }
                        });
                        // Closes the confirmation right after the request is sent, before any
                        // response.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A result that carries no Intent is ignored, whatever its request code.
        if (resultData == null) return;
        if (requestCode == nameRequestCode) {
            // Only the label changes here; this method sends no update request.
            tvName.setText(resultData.getStringExtra("content"));

        }
    }

    /**
     * Each value is applied only when it is non-empty and not the literal text "null", so a
     * missing field keeps whatever its label already shows. Height and weight are not parameters,
     * so those labels are never filled here.
     */
    public void fillUserInfo(String userName, String headshot, String nickName, String sex, String birthday) {
        if (!TextUtils.isEmpty(userName) && !"null".equals(userName) && !"".equals(userName)) {
            tvName.setText(nickName);
        }
        if (!TextUtils.isEmpty(sex) && !"null".equals(sex) && !"".equals(sex)) {
            // The sex code, such as "1", is turned into display text by CodeTextUtils rather than
            // shown raw.
            tvSex.setText(CodeTextUtils.getGenderText(sex));
        }

        if (!TextUtils.isEmpty(birthday) && !"null".equals(birthday) && !"".equals(birthday)) {
            tvBirthday.setText(birthday);
        }
        if (!TextUtils.isEmpty(headshot) && !"null".equals(headshot) && !"".equals(headshot)) {
            // Glide shows img_loading while the head image loads and img_load_error if the load
            // fails.
            Glide.with(getActivity()).load(headshot).placeholder(R.drawable.img_loading).error(R.drawable.img_load_error).into(imgHead);
        }

    }

    /**
     * 更改用户信息
     */
    public void updateAccountInfo(HashMap<String, String> params) {

        // Each picker selection triggers one request, and hideLoading runs in each of the three
        // callback outcomes.
        showLoading();

        // The username is overwritten on every call from the stored login_kh value, and the entire
        // accumulated map is posted, not just the field that changed.
        params.put("username", SPUtils.getString(getActivity(), "login_kh"));
        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", params, UpdateUserSuccessBean.class, new ResultCallback<UpdateUserSuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showShortToast(getString(R.string.net_error));

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                AppLog.log("position", "errMsg" + msg);
                showShortToast(msg);
            }

            @Override
            public void onSuccess(UpdateUserSuccessBean content) {
                hideLoading();
                // The server's errMsg text is shown as a toast on success as well.
                showShortToast(content.getErrMsg());
                AppLog.log("position", "onSuccess" + content.toString());
            }
        });
    }

    /**
     * Fetches the profile for the stored login_kh username; in this class it is called only from
     * initViews.
     */
    public void loadAccountInfo() {
        showLoading();

        HashMap<String, String> paramss = new HashMap<>();

        paramss.put("username", SPUtils.getString(getActivity(), "login_kh"));
        ApiRequest.getInstance().postBody("accountinfo/getmyaccountinfo", paramss, UserInfoBean.class, new ResultCallback<UserInfoBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showShortToast(getString(R.string.net_error));

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // Unlike the network-unavailable case, this failure is only logged, with no toast.
                AppLog.log("position", "errMsg" + msg.toString());
            }

            @Override
            public void onSuccess(UserInfoBean content) {
                hideLoading();
                AppLog.log("position", "errMsg" + content.toString());
                // Only the first record of getLists() is read, so the response must contain at
                // least one entry.
                realName = content.getLists().get(0).getTruename();
                idCard = content.getLists().get(0).getIdcard();
                fillUserInfo(content.getLists().get(0).getUsername(),
                        content.getLists().get(0).getHeadshot(),
                        content.getLists().get(0).getNickname(),
                        content.getLists().get(0).getSex(),
                        content.getLists().get(0).getBirthday());
            }
        });
    }

}
