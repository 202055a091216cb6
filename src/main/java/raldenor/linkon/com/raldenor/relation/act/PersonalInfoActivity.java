/*
 * Displays one patient's basic details. initView reads the disease type from the intent, then
 * loadPatientInfo queries "patient/norminfo" with the card number and token stored in SPUtils. On
 * success, showPatientInfo fills name, age, phone and gender and shows one or two disease labels.
 * The card number is read from SPUtils rather than the intent, so the caller must store it first,
 * as RelationMainActivity does before starting this screen.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.Model.PatientInfo;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class PersonalInfoActivity extends BaseActivity {
	@BindView(R.id.act_per_info_tv_ncd1)
	TextView mNcd1;
	@BindView(R.id.act_per_info_tv_ncd2)
	TextView mNcd2;
	@BindView(R.id.act_per_info_tv_name)
	TextView mName;
	@BindView(R.id.act_per_info_tv_sex)
	TextView mSex;
	@BindView(R.id.act_per_info_tv_age)
	TextView mAge;
	@BindView(R.id.act_per_info_tv_phone)
	TextView mPhone;

	/**
	 * Disease type code from the "patient_mblx" extra. It is set in initView before the request
	 * starts, so it is ready when showPatientInfo runs.
	 */
	private String patientType;

	private void loadPatientInfo() {
		HashMap<String, String> map = new HashMap<>();
		map.put("kh", SPUtils.getString(this, "patient_kh"));
		map.put("token", SPUtils.getString(this, "token"));
		// Each of the three callbacks below ends by calling LoadingDialogUtils.dismissLoading.
		showLoading();
		ApiRequest.getInstance().getWithQuery("patient/norminfo", map, PatientInfo.class, new ResultCallback<PatientInfo>() {
			@Override
			public void onNetworkUnavailable() {
				LoadingDialogUtils.dismissLoading();
			}

			@Override
			public void onFailure(String errorMessage) {
				showToast(errorMessage);
				LoadingDialogUtils.dismissLoading();
			}

			@Override
			public void onSuccess(PatientInfo entity) {
				LoadingDialogUtils.dismissLoading();
				if (entity != null) {
					showPatientInfo(entity);
				} else {
					showToast("病人信息为空");
				}
			}
		});
	}

	public void showPatientInfo(PatientInfo patientInfo) {
		mName.setText(patientInfo.xm);
		mAge.setText(patientInfo.age);
		mPhone.setText(patientInfo.sjhm);
		// Gender arrives as a code and CodeTextUtils turns it into display text.
		mSex.setText(CodeTextUtils.getGenderText(patientInfo.xb));

		// Type "3" shows both labels with fixed texts. Any other non-null type shows only the
		// first label, with text from CodeTextUtils. A null type leaves both labels as the layout
		// set them.
		if (patientType!= null && patientType.equals("3")) {
			mNcd1.setVisibility(View.VISIBLE);
			mNcd2.setVisibility(View.VISIBLE);
			mNcd1.setText("高血压");
			mNcd2.setText("糖尿病");
		} else if (patientType != null){
			mNcd1.setVisibility(View.VISIBLE);
			mNcd1.setText(CodeTextUtils.getDiseaseText(patientType));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_personal_info;
	}

	@Override
	public void initView() {
		patientType = getIntent().getStringExtra("patient_mblx");
		setTitleText("个人信息");
		setBackText("患者管理");
		loadPatientInfo();
	}
}
