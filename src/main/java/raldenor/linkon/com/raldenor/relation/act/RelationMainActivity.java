/*
 * Acts as the management hub for one patient. initView reads name, disease type, a numeric type
 * and card number from the starting intent, fills the header and builds an eight-entry grid.
 * Tapping an entry opens its screen, and tapping the header opens personal info. It also asks for
 * the first unfinished follow-up of two kinds and shows their dates, and asks again when the visit
 * record screen returns. Back sets result 102 and finishes.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import raldenor.linkon.com.raldenor.View.MyGridView;
import raldenor.linkon.com.raldenor.adapter.CheckInfoAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.CheckInfoBean;
import raldenor.linkon.com.raldenor.bean.PlanBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class RelationMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@BindView(R.id.act_relation_main_mgv)
	MyGridView mGv;
	@BindView(R.id.act_relation_main_tv_name)
	TextView mName;
	@BindView(R.id.act_relation_main_tv_ncd)
	TextView mNcd;
	@BindView(R.id.act_relation_main_tv_sv)
	TextView mVisitTime;
	@BindView(R.id.act_relation_main_tv_fu)
	TextView mFollowUpTime;

	/**
	 * Disease type code from the intent. It drives the header text and is passed on to personal
	 * info.
	 */
	private String patientType;
	/**
	 * Patient card number from the intent. It is used in both follow-up queries and passed to
	 * every grid screen.
	 */
	private String patientKh;

	/**
	 * Numeric "type" extra, defaulting to 0. It is passed through unchanged to every screen the
	 * grid opens.
	 */
	private int mainType;

	private void setupGrid() {
		// Entry order is the contract with onItemClick: position i here is case i there, so adding
		// or reordering entries means changing both.
		List<CheckInfoBean> data = new ArrayList<>();
		data.add(new CheckInfoBean(R.mipmap.icon_medical_history, getString(R.string.act_relation_main_ncd_digest)));
		data.add(new CheckInfoBean(R.mipmap.icon_query_self_bottle, getString(R.string.act_relation_main_personal_medicines)));
		data.add(new CheckInfoBean(R.mipmap.icon_query_respense_evaluation, getString(R.string.act_relation_main_response_evaluation)));
		data.add(new CheckInfoBean(R.mipmap.icon_treatment_recording, getString(R.string.act_relation_main_medical_records)));
		data.add(new CheckInfoBean(R.mipmap.icon_visit_recording, getString(R.string.act_relation_main_visit_record)));
		data.add(new CheckInfoBean(R.mipmap.icon_transfer_treatment_recording, getString(R.string.act_relation_main_referral_record)));
		data.add(new CheckInfoBean(R.mipmap.icon_query_medicinal_price, getString(R.string.act_relation_main_detection_report)));
		data.add(new CheckInfoBean(R.mipmap.icon_medicine_record, getString(R.string.act_relation_main_medicate_record)));
		CheckInfoAdapter checkInfoAdapter = new CheckInfoAdapter(this, data);
		mGv.setAdapter(checkInfoAdapter);
		// The dates load right after the grid is built, so every initView issues both follow-up
		// requests.
		loadFollowUpInfo();
	}

	private void loadFollowUpInfo() {
		// One map serves both requests; only fzlx changes between them.
		HashMap<String, String> map = new HashMap<>();
		map.put("kh", patientKh);
		// Page 1 with page size 1 asks for only the first matching record.
		map.put("page", "1");
		map.put("pageSize", "1");
		map.put("token", SPUtils.getString(this, "token"));

		// The fzlx 0 result fills mVisitTime and the fzlx 1 result fills mFollowUpTime.
		map.put("fzlx", "0");
		ApiRequest.getInstance().getWithQuery("followup/unfinished", map, PlanBean.class, new ResultCallback<PlanBean>() {
			@Override
			public void onNetworkUnavailable() {
				dismissLoading();
			}

			@Override
			public void onFailure(String errorMessage) {
				dismissLoading();
			}

			@Override
			public void onSuccess(PlanBean planBean) {
				dismissLoading();
				// Only the first patient's first date is shown. A null or empty patient list
				// leaves the earlier text in place.
				if (planBean.getHzlb() != null && !planBean.getHzlb().isEmpty()) {
					mVisitTime.setText(planBean.getHzlb().get(0)
							.getFzlb().get(0).getFzrq());
				}
			}
		});

		map.put("fzlx", "1");
		ApiRequest.getInstance().getWithQuery("followup/unfinished", map, PlanBean.class, new ResultCallback<PlanBean>() {
			@Override
			public void onNetworkUnavailable() {
				dismissLoading();
			}

			@Override
			public void onFailure(String errorMessage) {
				dismissLoading();
			}

			@Override
			public void onSuccess(PlanBean planBean) {
				// Same rule as the visit date, applied to the follow-up date view.
				if (planBean.getHzlb() != null && !planBean.getHzlb().isEmpty()) {
					mFollowUpTime.setText(planBean.getHzlb().get(0)
							.getFzlb().get(0).getFzrq());
				}
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_relation_main;
	}

	@Override
	public void initView() {
		setTitleText(getString(R.string.patient_manger));
		setBackText("绑定");
		Intent intent = getIntent();
		String patientName = intent.getStringExtra("patient_name");
		patientType = intent.getStringExtra("patient_mblx");
		mainType = intent.getIntExtra("type", 0);
		patientKh = intent.getStringExtra("patient_kh");
		mName.setText(patientName);
		mNcd.setText(CodeTextUtils.getDiseaseText(patientType));
		setupGrid();
		mGv.setOnItemClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the visit record screen is started with request 100. Any return from it refreshes
		// both dates.
		if (requestCode == 100) {
			loadFollowUpInfo();
		}
	}

	@Override
	public void onBackPressed() {
		// Result code 102 tells a caller that started this screen for a result that it closed
		// through back.
		setResult(102);
		finish();
	}

	@OnClick(R.id.act_relation_main_rl)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.act_relation_main_rl:
				// The card number goes to SPUtils instead of the intent because
				// PersonalInfoActivity reads it from there.
				Intent intent = new Intent(this, PersonalInfoActivity.class);
				intent.putExtra("patient_mblx", patientType);
				SPUtils.putString(this, "patient_kh", patientKh);
				startActivity(intent);
				break;
			default:
				showToast("没有你要执行的操作");
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Every target gets the type and card number. Positions 0, 1, 2 and 6 also get
		// relation=true, which the screens that read it use to choose their back label.
		Intent intent = new Intent();
		intent.putExtra("type", mainType);
		intent.putExtra("patient_kh", patientKh);
		switch (i) {
			case 0:
				intent.setClass(this, NcdDigestActivity.class);
				intent.putExtra("relation", true);
				startActivity(intent);
				break;
			case 1:
				intent.setClass(this, PersonalMedicinesAcitivity.class);
				intent.putExtra("relation", true);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(this, ResponseEvaluationActivity.class);
				intent.putExtra("relation", true);
				startActivity(intent);
				break;
			case 3:
				intent.setClass(this, MedicalRecordsActivity.class);
				startActivity(intent);
				break;
			case 4:
				intent.setClass(this, VisitRecordActivity.class);
				// Only this entry starts with request code 100, which onActivityResult answers by
				// reloading the dates.
				startActivityForResult(intent, 100);
				break;
			case 5:
				intent.setClass(this, ReferralRecordActivity.class);
				startActivity(intent);
				break;
			case 6:
				intent.setClass(this, DetectionReportActivity.class);
				intent.putExtra("relation", true);
				startActivity(intent);
				break;
			case 7:
				intent.setClass(this, MedicateRecordActivity.class);
				startActivity(intent);
				break;
			// A position outside the eight grid entries shows a toast.
			default:
				showToast("没有你要执行的操作");
				break;
		}
	}
}
