/*
 * Home screen for a logged-in user. It lists the patients bound to that user and lets them open
 * relation screens, add or remove bindings, and log out. loadBindList posts family/querypa with
 * the stored login_kh, and showPatients filters the result into a new BindListAdapter that calls
 * back into onItemCheck and onItemUnbind. The self card and each approved entry both fetch
 * patient/norminfo and start RelationMainActivity with type 1002. Adding goes through
 * AddBindActivity with request code 100, and either a returned 101 or a successful unbind reloads
 * the list. Back must be pressed twice within two seconds to close all activities.
 */
package raldenor.linkon.com.raldenor.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.Model.BindListBean;
import raldenor.linkon.com.raldenor.Model.PatientInfo;
import raldenor.linkon.com.raldenor.View.HuListView;
import raldenor.linkon.com.raldenor.adapter.BindListAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.RequestCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.bean.UnBindBean;
import raldenor.linkon.com.raldenor.relation.act.RelationMainActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * @Title 绑定界面
 */
public class BindActivity extends BaseActivity implements BindListAdapter.OnItemCheckListener, BindListAdapter.OnItemUnbindListener {

    @BindView(R.id.act_bind_lv)
    HuListView mLv;
    @BindView(R.id.act_bind_btn)
    Button mBtnLoginOut;
    @BindView(R.id.act_bind_sv)
    ScrollView mSv;
    @BindView(R.id.act_bind_srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.item_act_bind_cv_add)
    CardView mCv;

    /**
     * Rebuilt on every successful load, so positions passed to the callbacks refer to the most
     * recently shown list.
     */
    private BindListAdapter patientAdapter;
    /**
     * Entries whose ischeck equals this value are dropped before display.
     */
    private String checkedFlag = "2";
    /**
     * Set in onItemCheck from the tapped entry's mblx and read in the success callback of
     * openPatientRelation as the patient_mblx extra.
     */
    private String patientType;
    /**
     * Starting at 0 means the first back press always shows the toast, because the current time is
     * far more than two seconds later.
     */
    private long lastBackPressTime = 0;
    com.flyco.animation.BounceEnter.BounceTopEnter dialogInAnim ;
    com.flyco.animation.SlideExit.SlideBottomExit dialogOutAnim;

    @Override
    public int getLayoutResId() {
        return R.layout.act_bind;
    }

    @Override
    public void initView() {
        setTitleText("晴禾");

        // The first load shows the loading dialog, while pull-to-refresh loads without it and
        // relies on the swipe spinner, which hideRefreshing stops.
        showLoading();
        loadBindList();

        Intent intent = getIntent();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBindList();
            }
        });
    }

    /**
     * 添加绑定返回后刷新列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 100, from the add card, and result 101, from the add screen's
        // success dialog, triggers a reload.
        if (requestCode == 100 && resultCode == 101) {
            showLoading();
            loadBindList();
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Example: lastBackPressTime is 10000 and back is pressed at 11500, a gap of 1500 ms, so
        // the app exits. At 12500 the gap is 2500 ms, so a toast shows and 12500 becomes the new
        // reference time.
        if (currentTime - lastBackPressTime > 2 * 1000) {
            showToast(R.string.activity_main_back_app);
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
            // Besides this activity, every activity tracked by ActivityStackManager is finished so
            // the whole app closes.
            ActivityStackManager.getInstance().finishAll();
        }

    }

    @OnClick({R.id.item_act_bind_mine_cv, R.id.item_act_bind_cv_add, R.id.act_bind_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_act_bind_mine_cv:
                openSelfRelation();
                break;
            case R.id.item_act_bind_cv_add:
                // Request code 100 must match the check in onActivityResult for the list to reload
                // after a bind.
                openActivityForResult(AddBindActivity.class, 100);
                break;
            case R.id.act_bind_btn:
                showLogoutDialog();
                break;
            default:
                showToast("没有你要执行的操作");
                break;
        }
    }

    public void hideRefreshing() {
        // Guarded so this can be called from every load path, including ones not started by a
        // pull.
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }

    }

    /**
     * 打开自己的关心关系
     */
    private void openSelfRelation() {
        // This uses the logged-in user's own kh and disease type.
        HashMap<String, String> param = new HashMap<>();
        // The mblx extra for this screen comes from the stored login_mblx, not from patientType.
        param.put("kh", SPUtils.getString(this, "login_kh"));
        // 获取token
        String token = SPUtils.getString(this, "token");
        param.put("token", token);

        showLoading();
        ApiRequest.getInstance().getWithQuery("patient/norminfo", param,
                PatientInfo.class, new ResultCallback<PatientInfo>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast("登陆失败"+error);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(PatientInfo o) {
                        LoadingDialogUtils.dismissLoading();
                        // A null body counts as missing patient data and shows a toast instead of
                        // opening the screen.
                        if (o != null) {
                            Intent intent = new Intent(BindActivity.this, RelationMainActivity.class);
                            intent.putExtra("type", 1002);
                            intent.putExtra("patient_kh", o.kh);
                            intent.putExtra("patient_name", o.xm);
                            intent.putExtra("patient_mblx", SPUtils.getString(BindActivity.this, "login_mblx"));
                            startActivity(intent);
                        } else {
                            showToast("病人信息为空");
                        }
                    }
                });
    }

    /**
     * 过滤掉审核状态等于 checkedFlag 的患者
     */
    private List<BindListBean.PatientsBean> filterUnchecked(List<BindListBean.PatientsBean> originList) {
        // Keeps the original order. For example, entries with ischeck "1", "0" and "2" become "1"
        // and "0"; onItemCheck then opens only "1" and shows the review toast for "0".
        List<BindListBean.PatientsBean> filteredList = new ArrayList<>();
        for (BindListBean.PatientsBean patientsBean : originList) {
            if (!patientsBean.getIscheck().equals(checkedFlag)) {
                filteredList.add(patientsBean);
            }
        }
        return filteredList;
    }

    /**
     * 更新绑定列表
     */
    private void showPatients(BindListBean bindListBean) {
        // 所有被监护人名单
        List<BindListBean.PatientsBean> patients = filterUnchecked(bindListBean.getPatients());
        // A new adapter is built on every load, so both listeners are registered again each time.
        patientAdapter = new BindListAdapter(this, patients);
        mLv.setAdapter(patientAdapter);
        // 跳转到初始位置
        mSv.smoothScrollTo(0, 0);
        // 停止下拉刷新
        hideRefreshing();

        // 设置条目点击监听
        patientAdapter.setOnItemCheckListener(this);

        // 设置解绑监听
        patientAdapter.setOnItemUnbindListener(this);
    }

    /**
     * 打开关心关系表界面
     *
     * @param patientKh 病人卡号
     */
    private void openPatientRelation(String patientKh) {

        HashMap<String, String> param = new HashMap<>();
        param.put("kh", patientKh);
        // 获取token
        String token = SPUtils.getString(this, "token");
        param.put("token", token);

        showLoading();
        ApiRequest.getInstance().getWithQuery("patient/norminfo", param,
                PatientInfo.class, new ResultCallback<PatientInfo>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(PatientInfo o) {
                        LoadingDialogUtils.dismissLoading();
                        if (o != null) {
                            Intent intent = new Intent(BindActivity.this, RelationMainActivity.class);
                            intent.putExtra("type", 1002);
                            intent.putExtra("patient_kh", o.kh);
                            intent.putExtra("patient_name", o.xm);
                            intent.putExtra("patient_mblx", patientType);
                            startActivity(intent);
                        } else {
                            showToast("病人信息为空");
                        }
                    }
                });
    }

    /**
     * 解绑患者
     */
    private void unbindPatient(int position) {
        HashMap<String, String> param = new HashMap<>();
        // 获取当前登录的用户信息
        String loginId = SPUtils.getString(this, "login_kh");
        param.put("loginid", loginId);
        // Unlike bindFamily on the add screen, this sends the stored login type unchanged. For
        // example, type 3 goes out as "3" here but as "2" when binding.
        String type = String.valueOf(SPUtils.getInt(this, "login_type"));

        param.put("flag", type);

        // Both bindid and bindType are read from the entry at position in the current adapter, so
        // position must still be valid when the confirm button is pressed.
        String id = patientAdapter.getPatient(position).getBindid();
        // 需要解绑患者的ID
        param.put("bindid", id);
        String bindtype = patientAdapter.getPatient(position).getBindType();

        // 绑定类型
        param.put("bindtype", bindtype);

        showLoading();

        ApiRequest.getInstance().postBody("family/cancelbind", param, UnBindBean.class,
                new ResultCallback<UnBindBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        showToast(R.string.toast_network_error);
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(UnBindBean o) {
                        // Loading is not dismissed here; the reload that follows dismisses it in
                        // each of its callbacks.
                        showToast(o.getErrMsg());
                        loadBindList();
                    }
                });
    }


    private void showLogoutDialog(){
        dialogInAnim = new com.flyco.animation.BounceEnter.BounceTopEnter();
        dialogOutAnim = new com.flyco.animation.SlideExit.SlideBottomExit();
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(BindActivity.this);
                // The first listener only closes the dialog, while the second logs out and then
                // closes it.
                dialog.content("是否确定注销当前账户")
                .show();
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        logout();
                        dialog.dismiss();
                    }
                });

    }


    /**
     * Shows a loading dialog and calls the logout API. A failure only removes the loading dialog
     * and keeps the user on this screen. A success opens LoginActivity, stores isback as false,
     * resumes push if it was stopped and clears the alias. The loading dialog is dismissed and
     * this activity finished only inside the alias callback.
     */
    private void logout(){
        final UserApi userApi  = new UserApi(BindActivity.this);
        LoadingDialogUtils.showLoading(BindActivity.this, "正在注销...");

        userApi.logout(BindActivity.this, new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                handleLogout((String) o);
            }

            @Override
            public void onFailure(String message) {
                LoadingDialogUtils.dismissLoading();
            }

            public void handleLogout(String response){
                //显示登录页面
                Intent intent = new Intent();
                intent.setClass(BindActivity.this, LoginActivity.class);
                startActivity(intent);
                SPUtils.putBoolean(BindActivity.this,"isback",false);

                if (JPushInterface.isPushStopped(LKApplication.context)) {
                    JPushInterface.resumePush(LKApplication.context);
                }
                //清除jpush中设定的别名
                JPushInterface.setAlias(LKApplication.context, "", new TagAliasCallback(){
                    @Override
                    public void gotResult(int resultCode, String alias, Set<String> tags) {
                        LoadingDialogUtils.dismissLoading();
                        finish();
                    }
                });
            }
        });
    }


    /**
     * 请求绑定的患者列表
     */
    private void loadBindList() {
        Map<String, String> param = new HashMap<>();
        // Only the stored login_kh is sent, under the key dlkh, with no token.
        param.put("dlkh", SPUtils.getString(this, "login_kh"));

        ApiRequest.getInstance().postBody("family/querypa", param, BindListBean.class,
                new ResultCallback<BindListBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        showToast(getString(R.string.toast_network_error));
                        dismissLoading();
                        // 撤销加载progressbar
                        hideRefreshing();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        dismissLoading();
                        // 撤销加载progressbar
                        hideRefreshing();
                    }

                    @Override
                    public void onSuccess(BindListBean bindListBean) {
                        // Dismissed on every success path; hideRefreshing runs either inside
                        // showPatients or in the else branch.
                        dismissLoading();
                        // A null list keeps the previous adapter on screen and only stops the
                        // refresh spinner; an empty one clears the rows.
                        if (bindListBean.getPatients() != null) {
                            showPatients(bindListBean);
                        } else {
                            hideRefreshing();
                        }
                    }
                });
    }

    @Override
    public void onItemCheck(int pos) {
        // Only ischeck "1" opens the relation screen. The entry's bindid is sent as the kh for
        // patient/norminfo.
        if (patientAdapter.getPatient(pos).getIscheck().equals("1")) {
            openPatientRelation(patientAdapter.getPatient(pos).getBindid());
            // 将病人类型传到病人关心表中
            patientType = patientAdapter.getPatient(pos).getMblx();
        } else {
            showToast("您当前绑定的患者还在审核中!");
        }


    }

    @Override
    public void onItemUnbind(final int position) {
        // The dialog cannot be cancelled, so the user must choose one of its two buttons; only the
        // second one unbinds.
        final com.flyco.dialog.widget.NormalDialog dialog =new com.flyco.dialog.widget.NormalDialog(BindActivity.this);
           dialog.content("您确定要和该患者解绑吗？")
                .btnText(getString(R.string.soft_update_cancel), getString(R.string.act_register_dialog_btntext))
                .show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                             @Override
                             public void onBtnClick() {
                                 dialog.dismiss();
                             }
                         },
                        new com.flyco.dialog.listener.OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                unbindPatient(position);
                            }
                        });
    }
}
