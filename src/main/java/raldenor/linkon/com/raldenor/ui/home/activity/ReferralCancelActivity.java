/*
 * Shows the referral and reason passed in. On confirm it fills an UpdateTransferTreatReqModel and
 * sends it through PatientDataApi.updateTransferTreat. On success it passes the same type and
 * patient_kh on to the result screen and closes itself. On failure it hides the loading view and
 * shows the server message. The screen can be drawn with either extra missing, but submitCancel
 * refuses to send without both.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.Model.UpdateTransferTreatReqModel;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.bean.ReasonListBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ReferralListBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 取消转诊：显示要取消的转诊（extra "bean"）和选好的原因（"reason_bean"），确认后提交取消，成功进入
 * 结果页（ChangeVisitSuccessActivity，reason_type 902）。卡号按 "type"：1001 本人、1002 "patient_kh"。
 */
public class ReferralCancelActivity extends BaseActivity {
    private ReferralListBean.JllbBean referral;
    private ReasonListBean.ConstantsBean reason;
    /**
     * 0 when there is no "type" extra. Every value except 1002 takes the card number from the
     * signed-in account.
     */
    private int entryType;
    /**
     * Read only when entryType is 1002, yet forwarded to the result screen in every case.
     */
    private String patientKh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_cancel;
    }

    @Override
    public void initView() {
        setTitleText("取消转诊");
        Intent intent = getIntent();
        referral = (ReferralListBean.JllbBean) intent.getSerializableExtra("bean");
        reason = (ReasonListBean.ConstantsBean) intent.getSerializableExtra("reason_bean");
        entryType = intent.getIntExtra("type", 0);
        patientKh = intent.getStringExtra("patient_kh");
        // Without a referral, these labels keep the text the layout gives them.
        if (referral != null) {
            // The hyrq value is preferred. If it is empty, zzrq is shown, and if both are empty
            // orDash turns the date into "--".
            String date = !TextUtils.isEmpty(referral.getHyrq()) ? referral.getHyrq() : referral.getZzrq();
            setText(R.id.referral_cancel_hospital, orDash(referral.getZryljgmc()));
            setText(R.id.referral_cancel_department, "科室：" + orDash(referral.getZryyksmc()));
            setText(R.id.referral_cancel_doctor, "医生：" + orDash(referral.getZrysmc()));
            setText(R.id.referral_cancel_purpose, "转诊目的：" + orDash(referral.getZzmd()));
            setText(R.id.referral_cancel_date, "就诊日期：" + orDash(date));
        }
        setText(R.id.referral_cancel_reason, reason == null ? "" : reason.getCnname());
        findViewById(R.id.referral_cancel_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCancel();
            }
        });
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void submitCancel() {
        // initView accepted missing extras, so the check has to happen here before any field is
        // read.
        if (referral == null || reason == null) {
            showToast("转诊信息不完整，请返回重新选择");
            return;
        }
        UpdateTransferTreatReqModel model = new UpdateTransferTreatReqModel();
        // For type 1001, or no type at all, the saved "login_kh" is sent.
        model.setPatientCardNo(entryType == 1002 ? patientKh : SPUtils.getString(this, "login_kh"));
        model.setId(referral.getZzid());
        model.setHyNum(referral.getHybm());
        // The reason's display text is sent as the reason, not any id.
        model.setResion(reason.getCnname());
        // zzjg "2": the referral ends as cancelled.
        model.setRemark("2");
        // Both callbacks hide the loading view, so it never stays up after a reply.
        showLoading();
        new PatientDataApi(this).updateTransferTreat(model, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                Intent intent = new Intent(ReferralCancelActivity.this, ChangeVisitSuccessActivity.class);
                // Passing type and patient_kh along lets the next screen make the same
                // self-or-patient choice.
                intent.putExtra("type", entryType);
                intent.putExtra("patient_kh", patientKh);
                intent.putExtra("reason_type", 902);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                // An empty error message hides the loading view without any toast.
                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);
                }
            }
        });
    }

    /**
     * The literal text "null" counts as empty, so both it and "" show as "--".
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "--" : text;
    }
}
