/*
 * Menu screen with eight clickable views, each opening one query screen. It sets its title and
 * back label from string resources. onClick builds one Intent with the extra "type" set to 1001,
 * picks the target Activity class from the clicked view's id, and starts it; PriceQueryActivity
 * and PersonalMedicineCostActivity are two of the targets.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.relation.act.DetectionReportActivity;
import raldenor.linkon.com.raldenor.relation.act.NcdDigestActivity;
import raldenor.linkon.com.raldenor.relation.act.PersonalMedicinesAcitivity;
import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.act.ResponseEvaluationActivity;
import raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 信息查询
 */

public class QueryInfoMationActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_query_info_mation;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.fragment_home_function_tv_information_search));
        setBackTitle(getString(R.string.back_title_home));
    }

    @Override
    protected boolean isBackTitleShown() {
        return true;
    }


    @OnClick({R.id.iv_personal_medicines, R.id.iv_inspection_report, R.id.iv_ncd_digest, R.id.iv_evaluation, R.id.iv_return_the_query, R.id.iv_referral_queries, R.id.iv_price_query, R.id.iv_cost_detail})
    public void onClick(View view) {
        // Every target receives the same "type" extra of 1001. An id outside the switch would
        // build this intent without starting anything, but the annotation registers only the eight
        // ids handled below.
        Intent intent = new Intent();
        intent.putExtra("type", 1001);
        switch (view.getId()) {
            case R.id.iv_personal_medicines://个人用药
                intent.setClass(QueryInfoMationActivity.this, PersonalMedicinesAcitivity.class);
                startActivity(intent);
                break;
            case R.id.iv_inspection_report://检验报告
                intent.setClass(QueryInfoMationActivity.this, DetectionReportActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_ncd_digest://慢病摘要
                intent.setClass(QueryInfoMationActivity.this, NcdDigestActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_evaluation://评价反馈
                intent.setClass(QueryInfoMationActivity.this, ResponseEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_return_the_query://复诊查询
                intent.setClass(QueryInfoMationActivity.this, VisitRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_referral_queries://转诊查询
                intent.setClass(QueryInfoMationActivity.this, ReferralRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_price_query://价格查询
                intent.setClass(QueryInfoMationActivity.this, PriceQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_cost_detail://费用详情
                intent.setClass(QueryInfoMationActivity.this, PersonalMedicineCostActivity.class);
                startActivity(intent);
                break;
        }
    }
}
