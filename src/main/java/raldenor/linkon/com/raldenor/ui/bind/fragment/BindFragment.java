/*
 * Shows the logged-in user's list of bound patients and lets them open a patient's record, unbind
 * a patient, add a binding, open their own record, or log out. initViews and swipe-to-refresh both
 * call loadPatients. On success, loadPatients drops rows whose ischeck is "2" and rebuilds the
 * adapter and its row listeners. Tapping an approved row stores its mblx, fetches patient info,
 * and launches RelationMainActivity with request code 100; onActivityResult reloads the list on
 * result 101 or 102. Adding a binding first rewrites login_type in SPUtils from the server's qyzt,
 * then navigateByLoginType either opens the target screen or falls back to checkSignContract.
 * bindAdapter and patientMblx are shared between the list callbacks, cancelBind and
 * openRelationForPatient.
 */
package raldenor.linkon.com.raldenor.ui.bind.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.Model.BindListBean;
import raldenor.linkon.com.raldenor.Model.PatientInfo;
import raldenor.linkon.com.raldenor.View.HuListView;
import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.activity.AddBindActivity;
import raldenor.linkon.com.raldenor.adapter.BindListAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.ApiCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.bean.CheckSubmit;
import raldenor.linkon.com.raldenor.bean.UnBindBean;
import raldenor.linkon.com.raldenor.relation.act.RelationMainActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.InfoExamineIngActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpUserNameActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 绑定
 */

public class BindFragment extends BaseFragment {

    /**
     * Card that starts the add-binding flow through onClick; this field and the other bound views
     * are filled in by BindFragment_ViewBinding.
     */
    @BindView(R.id.item_act_bind_cv_add)
    CardView mCv;

    @BindView(R.id.act_bind_lv)
    HuListView mLv;

    @BindView(R.id.act_bind_btn)
    Button mBtnLoginOut;
    com.flyco.animation.BounceEnter.BounceTopEnter dialogInAnim;
    com.flyco.animation.SlideExit.SlideBottomExit dialogOutAnim;
    @BindView(R.id.act_bind_sv)
    ScrollView mSv;

    @BindView(R.id.act_bind_srl)
    SwipeRefreshLayout mSrl;


    /**
     * Replaced with a new instance on each successful load with a non-null list, and null until
     * the first one. cancelBind reads the row's bindid and bindtype by position from it, so it
     * must be the adapter currently shown.
     */
    private BindListAdapter bindAdapter;
    /**
     * Set when an approved patient in the list is tapped, and sent as patient_mblx when that
     * patient's record opens; the user's own record sends the login's own type.
     */
    private String patientMblx;

    /**
     * 列表中不显示 ischeck 为该值的患者
     */
    private String excludedCheckState = "2";

    /**
     * 过滤掉 ischeck == "2" 的项目
     */
    private List<BindListBean.PatientsBean> filterUncheckedPatients(List<BindListBean.PatientsBean> list) {
        // Builds a new list so the bean's own list is left untouched, and keeps the original
        // order; for example, rows with ischeck "1", "2", "0" leave "1" and "0".
        List<BindListBean.PatientsBean> patients = new ArrayList<>();
        for (BindListBean.PatientsBean bean : list) {
            if (!bean.getIscheck().equals(excludedCheckState)) {
                patients.add(bean);
            }
        }
        return patients;
    }

    /**
     * 处理加载到的所有病人信息
     */
    private void showPatientList(BindListBean bindListBean) {
        // Only reached with a non-null patients list; loadPatients checks this first.
        List<BindListBean.PatientsBean> beanList = filterUncheckedPatients(bindListBean.getPatients());
        // A fresh adapter is built on every load instead of updating the old one, which is why
        // both row listeners are attached again below.
        bindAdapter = new BindListAdapter(getActivity(), beanList);
        mLv.setAdapter(bindAdapter);
        // The list sits inside mSv, so after the rows are replaced the scroll view is moved back
        // to the top.
        mSv.smoothScrollTo(0, 0);
        bindAdapter.setOnItemCheckListener(new BindListAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position) {
                // Only rows with ischeck "1" open a record; any other remaining value, such as
                // "0", only shows a toast.
                if (bindAdapter.getItem(position).getIscheck().equals("1")) {//如果是通过的病人 就可以点击
                    // The row's bindid is sent as kh to patient/norminfo; the row's mblx is kept
                    // in patientMblx, which openRelationForPatient later passes on as the
                    // patient_mblx extra.
                    openRelationForPatient(bindAdapter.getItem(position).getBindid());
                    patientMblx = bindAdapter.getItem(position).getMblx();
                } else {
                    showLongToast("\u60a8\u5f53\u524d\u7ed1\u5b9a\u7684\u60a3\u8005\u8fd8\u5728\u5ba1\u6838\u4e2d!");
                }
            }
        });
        bindAdapter.setOnItemUnbindListener(new BindListAdapter.OnItemUnbindListener() {
            @Override
            public void onItemUnbind(final int position) {
                // Asks for confirmation before unbinding: the first button only dismisses, and the
                // second dismisses and calls cancelBind with the same row position.
                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(getActivity());
                dialog.content("\u60a8\u786e\u5b9a\u8981\u548c\u8be5\u60a3\u8005\u89e3\u7ed1\u5417\uff1f").btnText(getString(R.string.soft_update_cancel),
                        getString(R.string.act_register_dialog_btntext)).show();
                // Both outside taps and back presses are disabled, so the dialog closes only
                // through one of its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();

                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {

                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        cancelBind(position);
                    }
                });
            }
        });

    }

    /**
     * 确认注销登录 即弹窗提示
     */
    private void confirmLogout() {
        dialogInAnim = new com.flyco.animation.BounceEnter.BounceTopEnter();
        dialogOutAnim = new com.flyco.animation.SlideExit.SlideBottomExit();
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(getActivity());
        // The first button only dismisses the dialog, and the second starts the logout request.
        dialog.content("\u662f\u5426\u786e\u5b9a\u6ce8\u9500\u5f53\u524d\u8d26\u6237").show();

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();

            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                UserApi userApi = new UserApi(getActivity());
                // The loading dialog is dismissed on failure, but on success only when the JPush
                // alias callback fires, so it stays up until the alias has been cleared.
                LoadingDialogUtils.showLoading(getActivity(), "\u6b63\u5728\u6ce8\u9500...");
                userApi.logout(getActivity(), new ApiCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        handleLogout((String) result);
                    }

                    @Override
                    public void onFailure(String data) {
                        LoadingDialogUtils.dismissLoading();
                    }

                    // On success, opens LoginActivity, sets "isback" to false, resumes JPush if it
                    // was stopped, and sets the alias to an empty string; the status argument is
                    // not read.
                    public void handleLogout(String status) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        SPUtils.putBoolean(getContext(), "isback", false);
                        if (JPushInterface.isPushStopped(LKApplication.context)) {
                            JPushInterface.resumePush(LKApplication.context);
                        }
                        // 清空推送别名
                        JPushInterface.setAlias(LKApplication.context, "", new TagAliasCallback() {

                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                LoadingDialogUtils.dismissLoading();
                            }
                        });
                    }
                });
                // The confirmation dialog closes as soon as the request is sent, without waiting
                // for the logout result.
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载所有绑定病人的接口
     */
    private void loadPatients() {
        // Sends the stored login_kh as dlkh. Every callback hides the loading dialog and stops the
        // refresh indicator, so the same cleanup serves the first load from initViews, a swipe
        // refresh, a reload after unbinding and a reload after onActivityResult.
        Map<String, String> body = new HashMap<String, String>();
        body.put("dlkh", SPUtils.getString(getActivity(), "login_kh"));
        ApiRequest.getInstance().postBody("family/querypa", body,
                BindListBean.class, new ResultCallback<BindListBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        showLongToast(getString(R.string.toast_network_error));
                        hideLoading();
                        stopRefreshing();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        showLongToast(errMsg);
                        hideLoading();
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(BindListBean bindListBean) {
                        hideLoading();
                        stopRefreshing();
                        // A null list leaves the current adapter and its rows as they are; an
                        // empty one clears them.
                        if (bindListBean.getPatients() != null) {
                            showPatientList(bindListBean);
                        }
                    }
                }
        );
    }


    /**
     * Opens the user's own record using login_kh and the token. Unlike openRelationForPatient, it
     * starts the screen without a request code, so coming back does not reload the list. It sends
     * login_mblx instead of patientMblx. Network and server failures only hide the loading dialog,
     * with no toast.
     */
    private void openMinePatient() {
        HashMap<String, String> param = new HashMap<>();
        param.put("kh", SPUtils.getString(getActivity(), "login_kh"));
        param.put("token", SPUtils.getString(getActivity(), "token"));
        showLoading();
        ApiRequest.getInstance().getWithQuery("patient/norminfo", param,
                PatientInfo.class, new ResultCallback<PatientInfo>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(PatientInfo patientInfo) {
                        hideLoading();
                        if (patientInfo != null) {
                            Intent it = new Intent(getActivity(), RelationMainActivity.class);
                            it.putExtra("patient_name", patientInfo.xm);
                            it.putExtra("patient_mblx", SPUtils.getString(getActivity(), "login_mblx"));
                            it.putExtra("type", 1002);
                            it.putExtra("patient_kh", patientInfo.kh);
                            startActivity(it);
                        } else {
                            showLongToast("\u75c5\u4eba\u4fe1\u606f\u4e3a\u7a7a");
                        }
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in openRelationForPatient and for AddBindActivity; result
        // 102 from the relation screen or 101 from a bind reloads the list.
        if (requestCode == 100
                && (resultCode == 101 || resultCode == 102)) {
            showLoading();
            loadPatients();
        }
    }

    /**
     * 查询签约状态并修改登录类型，再按登录类型跳转
     */
    public void queryUserTypeThenNavigate(final Class targetClass, final boolean fromLogin) {
        // Posts the stored user_id, rewrites login_type from the returned qyzt, and then calls
        // navigateByLoginType. On a network or server failure it only hides the loading dialog, so
        // nothing is opened.
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("userid", SPUtils.getString(getContext(), "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", param,
                UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(UserInfoByUserIdBean userInfoByIdBean) {
                        hideLoading();
                        // A null or empty qyzt is treated as login_type 2, which sends navigation
                        // to checkSignContract.
                        if(TextUtils.isEmpty(userInfoByIdBean.getQyzt())){
                            SPUtils.putInt(getContext(), "login_type", 2);
                        }else{
                            // A qyzt outside these cases, for example "6", leaves the stored
                            // login_type unchanged, so navigation uses whatever value was stored
                            // before. Worked case: qyzt "5" stores 3; from the add card (fromLogin
                            // true) that opens AddBindActivity for result 100.
                            switch (userInfoByIdBean.getQyzt()) { //0 登录类型改成2，5 登录类型改成3，1，2，3，4，7，8，9 登录类型改成1
                                case "0":
                                    SPUtils.putInt(getContext(), "login_type", 2);
                                    break;
                                case "1":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "2":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "3":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "4":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "5":
                                    SPUtils.putInt(getContext(), "login_type", 3);
                                    break;
                                case "7":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "8":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                                case "9":
                                    SPUtils.putInt(getContext(), "login_type", 1);
                                    break;
                            }
                        }
                        navigateByLoginType(targetClass, fromLogin);
                    }
                });
    }

    /**
     * 按照登录类型启动相应的Activity进行操作
     *
     * @param targetClass 待开启界面
     * @param fromLogin   为true时登录类型3也直接开启界面
     */
    private void navigateByLoginType(Class targetClass, boolean fromLogin) {
        // With fromLogin true, types 1 and 3 open the target for request code 100, so a result of
        // 101 reloads the list. With fromLogin false, only type 1 opens it, without a request
        // code, and types 2 and 3 go to checkSignContract. Any other stored value does nothing.
        if (fromLogin) {
            switch (SPUtils.getInt(getContext(), "login_type")) {
                case 1:
                case 3:
                    startActivityForResult(new Intent(getContext(), targetClass), 100);
                    break;
                case 2:
                    checkSignContract();
                    break;
            }
        } else {
            switch (SPUtils.getInt(getContext(), "login_type")) {

                case 1:
                    startActivity(new Intent(getContext(), targetClass));
                    break;
                case 2:
                    checkSignContract();
                    break;
                case 3:
                    checkSignContract();
                    break;
            }
        }
    }

    /**
     * Loads patient info for a bound patient, where kh is the row's bindid. On a server failure it
     * shows the error message. On success it launches RelationMainActivity for request code 100
     * with the patientMblx stored at tap time, so a result of 102 reloads the list.
     */
    private void openRelationForPatient(String kh) {
        HashMap<String, String> param = new HashMap<>();
        param.put("kh", kh);
        param.put("token", SPUtils.getString(getActivity(), "token"));
        showLoading();
        ApiRequest.getInstance().getWithQuery("patient/norminfo", param,
                PatientInfo.class, new ResultCallback<PatientInfo>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        showLongToast(errMsg);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(PatientInfo patientInfo) {
                        LoadingDialogUtils.dismissLoading();
                        if (patientInfo != null) {
                            Intent it = new Intent(getActivity(), RelationMainActivity.class);
                            it.putExtra("patient_name", patientInfo.xm);
                            it.putExtra("patient_mblx", patientMblx);
                            it.putExtra("type", 1002);
                            it.putExtra("patient_kh", patientInfo.kh);
                            startActivityForResult(it, 100);
                        } else {
                            showLongToast("\u75c5\u4eba\u4fe1\u606f\u4e3a\u7a7a");
                        }
                    }
                }
        );
    }

    /**
     * Sends the login_kh, the current login_type as a string (for example 3 becomes "3"), and the
     * tapped row's bindid and bindtype, read from bindAdapter at the position captured when the
     * row's unbind action fired.
     */
    private void cancelBind(final int position) {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("loginid", SPUtils.getString(getActivity(), "login_kh"));
        body.put("flag", String.valueOf(SPUtils.getInt(getActivity(), "login_type")));
        body.put("bindid", bindAdapter.getItem(position).getBindid());
        body.put("bindtype", bindAdapter.getItem(position).getBindType());
        showLoading();
        ApiRequest.getInstance().postBody("family/cancelbind", body,
                UnBindBean.class, new ResultCallback<UnBindBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                        showLongToast(errMsg);
                    }

                    @Override
                    public void onSuccess(UnBindBean baseResultBean) {
                        // onSuccess leaves the loading dialog up; the following loadPatients hides
                        // it when its own request finishes. The toast shows whatever message the
                        // server returned.
                        showLongToast(baseResultBean.getErrMsg());
                        loadPatients();
                    }
                }
        );
    }

    /**
     * 签约提示弹窗，只创建一次
     */
    private ContractDialog upgradeDialog;

    /**
     * 检查签约状态
     */
    public void checkSignContract() {
        // Queries the contract state by the stored login_phone, sent as sjh.
        LoadingDialogUtils.showLoading(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("sjh", SPUtils.getString(getActivity(), "login_phone"));

        ApiRequest.getInstance().postBody("initiateBindMobile/queryInfo", map, CheckSubmit.class,
                new ResultCallback<CheckSubmit>() {

                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                        showLongToast("\u7f51\u7edc\u5df2\u65ad\u5f00,\u8bf7\u94fe\u63a5\u7f51\u7edc\u540e\u91cd\u8bd5");

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        LoadingDialogUtils.dismissLoading();
                        showLongToast(errMsg);
                    }

                    @Override
                    public void onSuccess(CheckSubmit submit) {
                        LoadingDialogUtils.dismissLoading();

                        // A bsf of "0" shows the contract dialog. It is created on first use and
                        // reused afterwards, and confirming it opens UpUserNameActivity. Any other
                        // bsf shows a toast.
                        if ("0".equals(submit.getBsf())) {
                            if (upgradeDialog == null) {
                                upgradeDialog = new ContractDialog(getActivity(), new ContractDialog.ContractListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(getActivity(), UpUserNameActivity.class));
                                    }
                                });
                            }
                            upgradeDialog.show();
                        } else {
                            showLongToast("\u60a8\u662f\u975e\u7b7e\u7ea6\u7528\u6237\uff0c\u65e0\u6cd5\u4f7f\u7528\u6b64\u529f\u80fd");
                        }

                        // This check is separate from the one above, so for bsf "1" both the toast
                        // from the else branch and InfoExamineIngActivity appear. The intent
                        // carries the name, ID card and both file ids from the response.
                        if ("1".equals(submit.getBsf())) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), InfoExamineIngActivity.class);
                            intent.putExtra("name", submit.getName());
                            intent.putExtra("idcard", submit.getIdcard());
                            intent.putExtra("frontfileid", submit.getFrontfileid());
                            intent.putExtra("thebackfileid", submit.getThebackfileid());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        // The first load shows the loading dialog. Swipe refreshes call loadPatients directly and
        // rely on the refresh indicator, which stopRefreshing clears when any callback runs.
        setTitle("\u7ed1\u5b9a");
        showLoading();
        loadPatients();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPatients();
            }
        });
    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    public void stopRefreshing() {
        // Only clears the indicator when it is showing, so loads that did not start from a swipe
        // leave it alone.
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * All three ids are wired by BindFragment_ViewBinding with debounced listeners. The own-record
     * card has no field, only this click handler.
     */
    @OnClick({R.id.act_bind_btn, R.id.item_act_bind_cv_add, R.id.item_act_bind_mine_cv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_act_bind_mine_cv:
                openMinePatient();
                break;
            case R.id.item_act_bind_cv_add:
                // Passes fromLogin true, so login types 1 and 3 open AddBindActivity for request
                // code 100 and a result of 101 reloads the list.
                queryUserTypeThenNavigate(AddBindActivity.class, true);
                break;
            case R.id.act_bind_btn:
                confirmLogout();
                break;
            default:
                showLongToast("\u6ca1\u6709\u4f60\u8981\u6267\u884c\u7684\u64cd\u4f5c");
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of this fragment is reported
        // under its class name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
