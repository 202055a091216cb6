/*
 * Lists the signed-in user's medication plans and leads to screens for adding or editing a plan
 * and for managing the medicine box. initData calls loadMedicinePlans, which posts the card number
 * stored under "login_kh" and hands the reply to showPatientList. Both adding (type 201) and
 * tapping a row (type 202) open AddNewTakeMedicinePlanActivity with request code 301. A result of
 * 302 or 303 clears the list and reloads it. The box button first runs queryUserAndNavigate to
 * refresh the stored user fields, then navigateByLoginType picks between opening the target,
 * asking for a user name or showing a notice.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.View.NoticeDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpUserNameActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.home.adapter.PatientWithoutSigningTakeMedicineAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.PatientsWithoutSigningTakeMedicineBean;
import raldenor.linkon.com.raldenor.ui.home.bean.QueryTakeMedicinePlanBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UserInfoBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class TheMedicineManagementActivity extends BaseActivity {


    @BindView(R.id.activity_the_medicine_management_rv)
    RecyclerView mRv;

    /**
     * Holds the list from the latest non-null reply; row clicks index into it, so it has to match
     * the rows the adapter shows.
     */
    private List<PatientsWithoutSigningTakeMedicineBean.ListsBean> patientList;
    private PatientWithoutSigningTakeMedicineAdapter patientAdapter;
    private NoticeDialog noticeDialog;
    private ContractDialog userNameDialog;

    private void showPatientList(PatientsWithoutSigningTakeMedicineBean bean) {
        patientList = bean.getLists();
        // The adapter, layout manager and click listener are set up only on the first reply; later
        // replies only swap the data, so the listener is never attached twice.
        if (patientAdapter == null) {
            // 创建对象
            patientAdapter = new PatientWithoutSigningTakeMedicineAdapter(R.layout.item_patient_without_signing_take_medicine, patientList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(linearLayoutManager);
            mRv.setAdapter(patientAdapter);

            // 管理用药计划
            patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent it = new Intent(TheMedicineManagementActivity.this, AddNewTakeMedicinePlanActivity.class);
                    it.putExtra("type", 202);
                    // The position indexes patientList directly; the row's bean travels as a
                    // Serializable extra, and type 202 (versus 201 from the add button) tells the
                    // target which entry point opened it.
                    it.putExtra("take_medicine_bean", (Serializable) patientList.get(position));
                    // Request code 301 is what onActivityResult checks before reloading.
                    startActivityForResult(it, 301);
                }
            });
        } else {
            // 只是刷新数据了
            patientAdapter.setNewData(patientList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_medicine_management;
    }

    @Override
    public void initData() {

        setTitle(R.string.medication_administration);
        setLeftTitle(R.string.fragment_home_function_tv_health_management);

        loadMedicinePlans();
    }

    private void loadMedicinePlans() {
        AppLog.log("呵呵 数据刷新了");
        // 1)获取了数据
        LoadingDialogUtils.showLoading(this);
        QueryTakeMedicinePlanBean bean = new QueryTakeMedicinePlanBean();
        // The card number comes from shared preferences, which queryUserAndNavigate may have
        // updated from the server.
        bean.setKh(SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("mymedicationplan/getmymedicationplanlist", bean, PatientsWithoutSigningTakeMedicineBean.class, new ResultCallback<PatientsWithoutSigningTakeMedicineBean>() {
            @Override
            public void onNetworkUnavailable() {
                showToast(getString(R.string.toast_network_error));
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                // This exact server message is treated as "no plans": the rows are redrawn from
                // the list already held and no toast is shown. Any other message is shown to the
                // user.
                if (msg.equals("没有查询到数据")) {
                    if (patientList != null) {
                        patientAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(msg);
                }
                // Every callback dismisses the loading dialog, so it never stays up after a reply.
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(PatientsWithoutSigningTakeMedicineBean bean) {
                // A null list refreshes the rows from the list already held, which onActivityResult
                // may have cleared.
                if (bean.getLists() != null) {
                    showPatientList(bean);
                } else if (patientList != null) {
                    patientAdapter.notifyDataSetChanged();
                }
                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    /**
     * 检查用户信息变更
     */
    public void queryUserAndNavigate(final Class targetActivity, final boolean isManage) {
        // The dialog shown here is dismissed by this method's failure callbacks, or on success by
        // navigateByLoginType's callbacks.
        LoadingDialogUtils.showLoading(this);
        Map map = new HashMap();
        map.put("userid", SPUtils.getString(this, "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", map, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean bean) {
                // 更新手机号码
                SPUtils.putString(TheMedicineManagementActivity.this, "login_phone", bean.getUsername());
                // The card number is overwritten only when the server sends a non-empty one; an
                // empty value keeps the stored number.
                if (!TextUtils.isEmpty(bean.getKh())) {
                    // 更新卡号
                    SPUtils.putString(TheMedicineManagementActivity.this, "login_kh", bean.getKh());
                }
                // 根据qyzt判断
                if (TextUtils.isEmpty(bean.getQyzt())) {
                    // A missing qyzt is stored as login_type 2, the same as "0".
                    SPUtils.putInt(TheMedicineManagementActivity.this, "login_type", 2);
                } else {
                    // "1" to "4", "7", "8" and "9" map to type 1, "0" to type 2 and "5" to type 3.
                    // Any other value, such as "6", leaves the stored login_type unchanged.
                    switch (bean.getQyzt()) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(TheMedicineManagementActivity.this, "login_type", 1);
                            break;
                        case "0":
                            SPUtils.putInt(TheMedicineManagementActivity.this, "login_type", 2);
                            break;
                        case "5":
                            SPUtils.putInt(TheMedicineManagementActivity.this, "login_type", 3);
                            break;

                    }
                }

                // Chaining here ensures login_phone and login_type are written before
                // navigateByLoginType reads them.
                navigateByLoginType(targetActivity, isManage);
            }
        });
    }

    /**
     * This method reads login_phone and login_type from preferences, so it relies on
     * queryUserAndNavigate having stored fresh values first.
     */
    public void navigateByLoginType(final Class targetActivity, final boolean isManage) {
        //我的信息-获取昵称
        Map map = new HashMap();
        map.put("username", SPUtils.getString(this, "login_phone"));
        ApiRequest.getInstance().postBody("accountinfo/getmyaccountinfo", map, UserInfoBean.class, new ResultCallback<UserInfoBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String msg) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // This dismisses the loading dialog started in queryUserAndNavigate.
                LoadingDialogUtils.dismissLoading();
                // 昵称
                SPUtils.putString(TheMedicineManagementActivity.this, "login_xm", bean.getLists().get(0).getNickname());

                // With isManage, types 1 and 3 both open the target and type 2 asks for a user
                // name. Without it, type 3 shows the notice instead. Any other stored value does
                // nothing.
                if (isManage) {
                    switch (SPUtils.getInt(TheMedicineManagementActivity.this, "login_type")) {
                        case 1:
                        case 3:
                            startActivity(new Intent(TheMedicineManagementActivity.this, targetActivity));
                            break;
                        case 2:
                            // The user-name dialog is built once and reused by both branches; its
                            // confirm button opens UpUserNameActivity.
                            if (userNameDialog == null) {

                                userNameDialog = new ContractDialog(TheMedicineManagementActivity.this, new ContractDialog.ContractListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(TheMedicineManagementActivity.this, UpUserNameActivity.class));
                                    }
                                });
                            }
                            userNameDialog.show();
                            break;
                    }
                } else {
                    switch (SPUtils.getInt(TheMedicineManagementActivity.this, "login_type")) {
                        case 1:
                            startActivity(new Intent(TheMedicineManagementActivity.this, targetActivity));
                            break;
                        case 2:
                            if (userNameDialog == null) {

                                userNameDialog = new ContractDialog(TheMedicineManagementActivity.this, new ContractDialog.ContractListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(TheMedicineManagementActivity.this, UpUserNameActivity.class));
                                    }
                                });
                            }
                            userNameDialog.show();
                            break;
                        case 3:
                            // The notice dialog is likewise created on first need and reused.
                            if (noticeDialog == null) {

                                noticeDialog = new NoticeDialog(TheMedicineManagementActivity.this);

                            }
                            noticeDialog.show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 药盒管理与添加新的用药计划
     */
    @OnClick({R.id.rel_medinice, R.id.activity_the_medicine_management_add_plan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_medinice:
                // isManage is false here, so a user with login_type 3 sees the notice instead of
                // the medicine box screen.
                queryUserAndNavigate(MedicinePlateMangerActivity.class, false);
                break;
            case R.id.activity_the_medicine_management_add_plan:
                Intent it = new Intent(this, AddNewTakeMedicinePlanActivity.class);
                // Type 201 marks the new-plan entry point; the result comes back under request
                // code 301 like an edit.
                it.putExtra("type", 201);
                startActivityForResult(it, 301);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 302 and 303 are handled the same way: the held list is emptied and the
        // plans are fetched again.
        if (requestCode == 301 && resultCode == 302) {
            // 重新加载一遍
            if (patientList != null) {
                // Emptying the list first means a reply without plans leaves no stale rows behind;
                // a reply with plans replaces the list anyway.
                patientList.clear();
            }
            loadMedicinePlans();
        } else if (requestCode == 301 && resultCode == 303) {
            // 重新加载一遍
            if (patientList != null) {
                patientList.clear();
            }
            loadMedicinePlans();
        }
    }
}
