/*
 * Shows the confirmation after a visit or referral change. The "reason_type" extra, 901 or 902,
 * decides the title, text, icon, button label and which hint line is visible. The jump button and
 * the back key take the same path. onBackPressed opens the visit or referral record list with
 * FLAG_ACTIVITY_CLEAR_TOP, passes on type and patient number, and finishes this screen.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class ChangeVisitSuccessActivity extends BaseActivity {
    @BindView(R.id.sub_ll)
    RelativeLayout mSubLl;
    @BindView(R.id.img_success_icon)
    ImageView mImgSuccessIcon;
    @BindView(R.id.tx_sub_success)
    TextView mTxSubSuccess;
    @BindView(R.id.btn_jump)
    Button mBtnJump;
    @BindView(R.id.tx_visit)
    TextView mTxVisit;
    @BindView(R.id.tx_referral)
    TextView mTxReferral;
    private int visitType;
    private String patientKh;
    /**
     * 原因类型
     * <p>
     * 901:复诊变更
     * 902:转诊变更
     */
    private int reasonType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_visit_success;
    }

    @Override
    public void initData() {
        // The shadow is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(mSubLl, 8.0F);
        }
        Intent it = getIntent();
        if (it != null) {
            visitType = it.getIntExtra("type", 0);
            patientKh = it.getStringExtra("patient_kh");
            reasonType = it.getIntExtra("reason_type", 0);
        }
        // For any other reason type, including 0 from a missing extra, the layout's default texts
        // stay and no hint line is made visible.
        if (reasonType == 901) {
            setToolbarTitle("复诊变更");
            mTxSubSuccess.setText("复诊变更");
            mImgSuccessIcon.setImageResource(R.drawable.revisit_png);
            mBtnJump.setText("我的复诊");
            mTxVisit.setVisibility(View.VISIBLE);
        } else if (reasonType == 902) {
            setToolbarTitle("转诊成功");
            mTxSubSuccess.setText("转诊变更");
            mImgSuccessIcon.setImageResource(R.drawable.revisit_png);
            mBtnJump.setText("我的转诊");
            mTxReferral.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // When reasonType is neither 901 nor 902, back does nothing and the screen stays open.
        if (reasonType == 901) {
            Intent it = new Intent(this, VisitRecordActivity.class);
            // CLEAR_TOP closes any screens above an existing record list in the task, so the
            // change screens are not left stacked behind it.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("type", visitType);
            it.putExtra("patient_kh", patientKh);
            startActivity(it);
            finish();
        } else if (reasonType == 902) {
            Intent it = new Intent(this, ReferralRecordActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("type", visitType);
            it.putExtra("patient_kh", patientKh);
            startActivity(it);
            finish();
        }
    }

    @OnClick(R.id.btn_jump)
    public void onViewClicked() {
        onBackPressed();
    }
}
