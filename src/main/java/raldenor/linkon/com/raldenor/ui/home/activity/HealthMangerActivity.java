/*
 * Shows a health-management menu: initViews registers two broadcast receivers and requests the
 * weekly report, and only that request's success callback requests patient info, so the two calls
 * always run in that order. The report's start value is compared with the one kept in SPUtils
 * under "health_weekly_time" to show or hide the tvDesc hint, and the hint is hidden again when
 * the report row is clicked. Patient info stores "login_type", which later decides which medicine
 * screen a click on lin_medica opens. Both receivers registered in initViews are unregistered in
 * onDestroy.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.service.TenTimeReceiver;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.home.bean.HealthWeeklyBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.CircleImageView;

public class HealthMangerActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView lkToolbarTvTitle;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.lin_pre)
    LinearLayout linPre;
    @BindView(R.id.lin_blood)
    LinearLayout linBlood;
    @BindView(R.id.lin_medica)
    LinearLayout linMedica;
    @BindView(R.id.lin_health_weekly)
    LinearLayout linHealthWeekly;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.weekly_time)
    TextView mWeeklyTime;
    /**
     * Created with the activity, registered in initViews for TIME_TICK and unregistered in
     * onDestroy, so the null check there always passes for it.
     */
    TenTimeReceiver tenTimeReceiver = new TenTimeReceiver();
    @BindView(R.id.signing_apply)
    ImageView mSigningApply;

    /**
     * Filter and receiver for the app's own "get_date_change" action; receiving it only ever makes
     * tvDesc visible.
     */
    private IntentFilter dateChangeFilter;
    private BroadcastReceiver dateChangeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_manger;
    }


    @Override
    public void initViews() {


        setTitle(R.string.health_manger);

        setBackTitle(R.string.back_title_home);

        IntentFilter intentFilter = new IntentFilter();

        // TIME_TICK is sent by the system once a minute and is only delivered to receivers
        // registered in code, as here, not declared in the manifest.
        intentFilter.addAction("android.intent.action.TIME_TICK");
        registerReceiver(tenTimeReceiver,intentFilter);


        // The action string must match the one compared in BroadcastListner.onReceive, or the hint
        // is never shown by broadcast.
        dateChangeFilter = new IntentFilter("get_date_change");


        dateChangeReceiver = new BroadcastListner();
        registerReceiver(dateChangeReceiver,dateChangeFilter);

        // Starts the load chain: weekly report first, then patient info from its success callback.
        reloadData();
        
    }

    /*
    * 广播接收
    * */
    private class BroadcastListner extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String getDateChangeAction = intent.getAction();
            // Only this action changes anything, and it can only show the hint; hiding it happens
            // on click or in showWeeklyReport.
            if (getDateChangeAction.equals("get_date_change")){
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }







    /**
     * Delegates to loadWeeklyReport, which in turn triggers loadPatientInfo.
     */
    private void reloadData() {
        loadWeeklyReport();
    }

    /**
     * img_head is bound to this handler but has no case below, so clicks on it reach default and
     * do nothing.
     */
    @OnClick({R.id.img_head, R.id.lin_pre, R.id.lin_health_weekly, R.id.lin_medica, R.id.lin_blood, R.id.signing_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signing_apply:
                openActivity(LkIntroduceActivity.class);
                break;
            case R.id.lin_medica:

                // login_type is written by loadPatientInfo: 1 opens MedicinePlateMangerActivity, 2
                // or 3 open TheMedicineManagementActivity, and any other stored value opens
                // nothing.
                switch (SPUtils.getInt(this, "login_type")) {

                    case 1:
                        openActivity(MedicinePlateMangerActivity.class);
                        break;
                    case 2:
                    case 3:
                        openActivity(TheMedicineManagementActivity.class);
                        break;

                    default:
                        break;
                }

                break;
            case R.id.lin_pre:
                openActivity(BloodPressureManagerActivity.class);
                break;
            case R.id.lin_blood:
                openActivity(BloodSugarMangerActivity.class);
                break;
            case R.id.lin_health_weekly:
                openActivity(HealthWeeklyActivity.class);//健康周报跳转
                // Records that the report was opened and hides the hint at once, without waiting
                // for the next load to compare dates.
                SPUtils.putString(this, "is_click_weekly", "1");
                tvDesc.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tenTimeReceiver is always set by its field initializer; dateChangeReceiver is only set
        // once initViews has run.
        if (tenTimeReceiver !=null){
            unregisterReceiver(tenTimeReceiver);
        }

        if (dateChangeReceiver!=null){

            unregisterReceiver(dateChangeReceiver);
        }
    }



    /**
     * Posts the stored user_id to patientInfo/queryByUserid; on success it stores login_phone,
     * login_kh and login_type, then sets the name and the signed-status label. Each callback hides
     * the loading indicator that loadWeeklyReport showed before this call.
     */
    public void loadPatientInfo()  {


        Map<String, Object> params = new HashMap<>();

        params.put("userid",SPUtils.getString(this, "user_id"));

        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {


            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }


            @Override
            public void onFailure(String response) {
                hideLoading();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean data) {
                hideLoading();

                SPUtils.putString(HealthMangerActivity.this, "login_phone", data.getUsername());

                // An empty kh in the response leaves any previously stored login_kh in place.
                if (!TextUtils.isEmpty(data.getKh())) {
                    SPUtils.putString(HealthMangerActivity.this, "login_kh", data.getKh());
                }
                // A null or empty qyzt is handled like "0": type 2, the unsigned label in the
                // muted colour, and the signing_apply button shown.
                if (TextUtils.isEmpty(data.getQyzt())) {
                    SPUtils.putInt(HealthMangerActivity.this, "login_type", 2);
                    tvType.setTextColor(getResources().getColor(R.color.act_relation_main_view_bg));
                    tvType.setText("非签约患者");
                    mSigningApply.setVisibility(View.VISIBLE);

                } else {
                    // Mapping example: "1" to "4", "7", "8" and "9" give type 1, the signed label
                    // and a hidden button; "0" gives type 2; "5" gives type 3 with the same label
                    // and button as "0"; any other value such as "6" leaves login_type and the
                    // label unchanged.
                    switch (data.getQyzt()) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9":
                            SPUtils.putInt(HealthMangerActivity.this, "login_type", 1);
                            tvType.setTextColor(getResources().getColor(R.color.tv_type));
                            tvType.setText("签约患者");
                            mSigningApply.setVisibility(View.GONE);

                            break;
                        case "0":
                            SPUtils.putInt(HealthMangerActivity.this, "login_type", 2);
                            tvType.setTextColor(getResources().getColor(R.color.act_relation_main_view_bg));
                            tvType.setText("非签约患者");
                            mSigningApply.setVisibility(View.VISIBLE);
                            break;

                        case "5":
                            SPUtils.putInt(HealthMangerActivity.this, "login_type", 3);
                            tvType.setTextColor(getResources().getColor(R.color.act_relation_main_view_bg));
                            tvType.setText("非签约患者");
                            mSigningApply.setVisibility(View.VISIBLE);

                        default:
                            break;
                    }
                }
                tvName.setText(data.getNickname());

            }

        });
    }

    /**
     * Posts the stored login_kh as "kh"; if this fails or the network is down, loadPatientInfo is
     * never called, so name, type and login_type are not refreshed on this visit.
     */
    public void loadWeeklyReport(){

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("kh",SPUtils.getString(this, "login_kh"));

        ApiRequest.getInstance().postBody("weeklyihealthreport/report", params, HealthWeeklyBean.class, new ResultCallback<HealthWeeklyBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showToast(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String response) {
                hideLoading();
            }

            @Override
            public void onSuccess(HealthWeeklyBean data) {
                hideLoading();
                showWeeklyReport(data);
                loadPatientInfo();
            }
        });

    }

    /**
     * Example: stored start "A" and report start "B" make the hint visible and store "B", so the
     * next load returning "B" hides it; a null report start is never stored.
     */
    public void showWeeklyReport(HealthWeeklyBean data){


        String healthWeeklyTime = SPUtils.getString(this, "health_weekly_time");


        AppLog.log("position", "这是本地的那个时间"+healthWeeklyTime+"，这个是返回的时间"+data.getStart());

            if ((healthWeeklyTime).equals(data.getStart())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
            }

        if (data.getStart() != null && !data.getStart().equals(healthWeeklyTime)) {
            SPUtils.putString(this, "health_weekly_time", data.getStart());
        }

        // Seeds is_click_weekly with "0" only when nothing is stored; clicking the report row sets
        // "1".
        if (TextUtils.isEmpty(SPUtils.getString(this, "is_click_weekly"))) {
            SPUtils.putString(HealthMangerActivity.this, "is_click_weekly", "0");
        }

        // The range is shown as start + "-" + end only when both are non-empty; otherwise the
        // previous text stays.
        if (!TextUtils.isEmpty(data.getStart()) && !TextUtils.isEmpty(data.getEnd())) {
            mWeeklyTime.setText(data.getStart().concat("-").concat(data.getEnd()));

        }

    }
}
