/*
 * Shows the cost breakdown of one clinic visit. initViews reads the CostDisposeBean passed under
 * the "bean" extra, then loadCostDetails requests "visiting/cost/detail" using the card number
 * saved at login and the bean's institution and visit identifiers. On success bindCostDetails
 * fills the visit summary and every fee field. Tapping the arrow image hides or shows the fee list
 * with a half-turn animation.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.CostDisposeBean;
import raldenor.linkon.com.raldenor.ui.home.bean.CostParticularsBean;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 费用详情
 */
public class CostDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_zyf)
    TextView mTvZyf;
    @BindView(R.id.tv_zlf)
    TextView mTvZlf;
    @BindView(R.id.tv_zenlf)
    TextView mTvZenlf;
    @BindView(R.id.tv_hlf)
    TextView mTvHlf;
    @BindView(R.id.tv_jcf)
    TextView mTvJcf;
    @BindView(R.id.tv_hyf)
    TextView mTvHyf;
    @BindView(R.id.tv_spf)
    TextView mTvSpf;
    @BindView(R.id.tv_tsf)
    TextView mTvTsf;
    @BindView(R.id.tv_sxf)
    TextView mTvSxf;
    @BindView(R.id.tv_syf)
    TextView mTvSyf;
    @BindView(R.id.tv_xyf)
    TextView mTvXyf;
    @BindView(R.id.tv_zcyf)
    TextView mTvZcyf;
    @BindView(R.id.tv_zcenyf)
    TextView mTvZcenyf;
    @BindView(R.id.tv_ssclf)
    TextView mTvSsclf;
    @BindView(R.id.tv_bsl)
    TextView mTvBsl;
    @BindView(R.id.rl_cost_list)
    RelativeLayout mRlCostList;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_zfy)
    TextView mTvZfy;
    @BindView(R.id.tv_tczf)
    TextView mTvTczf;
    @BindView(R.id.tv_grzhzf)
    TextView mTvGrzhzf;
    @BindView(R.id.tv_grzf)
    TextView mTvGrzf;
    @BindView(R.id.tv_all)
    TextView mCostAll;
    @BindView(R.id.seek_medical_advice_type_content)
    TextView mSeekMedicalAdviceType;
    @BindView(R.id.clinic_department_content)
    TextView mClinicDepartment;
    @BindView(R.id.clinic_time_content)
    TextView mClinicTime;
    @BindView(R.id.clinic_location_content)
    TextView mClinicLocation;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.rl_clinic_department)
    RelativeLayout mRlClinicDepartment;
    @BindView(R.id.rl_clinic_time)
    RelativeLayout mRlClinicTime;
    @BindView(R.id.rl_clinic_location)
    RelativeLayout mRlClinicLocation;
    @BindView(R.id.rl_expenditure_pattern)
    RelativeLayout mRlExpenditurePattern;
    @BindView(R.id.rl_cost_type_style)
    RelativeLayout mRlCostTypeStyle;

    /**
     * Set once in initViews from the launching intent; both the request parameters and two of the
     * summary rows read its t object, so it must be present before loadCostDetails runs.
     */
    private CostDisposeBean costDisposeBean;
    /**
     * The fee list starts visible, so the first tap on the arrow collapses it.
     */
    private boolean isExpanded = true;
    /**
     * Suffix appended to every amount; changing it alters all fee rows at once.
     */
    private String unit = "元";

    /**
     * Called only from the success callback. Visit department and date come from the bean passed
     * in the intent, while the visit type, institution and all amounts come from the server
     * response.
     */
    private void bindCostDetails(CostParticularsBean beanDate) {
        mSeekMedicalAdviceType.setText(CodeTextUtils.getVisitTypeText(beanDate.getJzlx()));//就诊类型
        mClinicLocation.setText(beanDate.getYljgmc());//诊断地址
        mClinicDepartment.setText(costDisposeBean.t.getJzksmc());//就诊科室
        mClinicTime.setText(costDisposeBean.t.getJzksrq());//就诊时间
        // Each amount is joined to the unit by string concatenation, so the value is shown as the
        // getter returns it with no number formatting; a null getter result would display as
        // "null元".
        mTvZyf.setText(beanDate.getZyf() + unit);
        mTvZenlf.setText(beanDate.getZhf() + unit);
        mTvZlf.setText(beanDate.getZlf() + unit);
        mTvHlf.setText(beanDate.getHlf() + unit);
        mTvJcf.setText(beanDate.getJcf() + unit);
        mTvHyf.setText(beanDate.getHyf() + unit);
        mTvSpf.setText(beanDate.getCpf() + unit);
        mTvTsf.setText(beanDate.getTsf() + unit);
        mTvSxf.setText(beanDate.getSxf() + unit);
        mTvSyf.setText(beanDate.getSyf() + unit);
        mTvXyf.setText(beanDate.getXyf() + unit);
        mTvZcyf.setText(beanDate.getZcaf() + unit);
        mTvZcenyf.setText(beanDate.getZcyf() + unit);
        mTvSsclf.setText(beanDate.getShcf() + unit);
        mTvBsl.setText(beanDate.getQt() + unit);
        // The total fee fills two views: the header total and the total row inside the payment
        // section.
        mCostAll.setText(beanDate.getZfy() + unit);//总费用
        mTvZfy.setText(beanDate.getZfy() + unit);//总费用
        mTvTczf.setText(beanDate.getYbfwzf() + unit);//统筹支付
        mTvGrzhzf.setText(beanDate.getYbzfbf() + unit);
        mTvGrzf.setText(beanDate.getGrzf() + unit);//个人支付
    }

    /**
     * The map holds query parameters for the path request; a missing "login_kh" in
     * SharedPreferences is passed through as whatever SPUtils.getString returns.
     */
    private void loadCostDetails() {
        HashMap<String, String> pathQueryMap = new HashMap<>();
        pathQueryMap.put("kh", SPUtils.getString(this, "login_kh"));
        pathQueryMap.put("yljgdm", costDisposeBean.t.getYljgdm());
        pathQueryMap.put("jzlsh", costDisposeBean.t.getJzlsh());
        // The loading indicator is shown before the request and hidden in each of the three
        // callbacks, so none of them leaves it on screen.
        showLoading();
        ApiRequest.getInstance().getPathQuery("visiting/cost/detail", pathQueryMap, CostParticularsBean.class, new ResultCallback<CostParticularsBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                showError(msg);
                hideLoading();
            }

            @Override
            public void onSuccess(CostParticularsBean bean) {
                hideLoading();
                bindCostDetails(bean);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    public void initViews() {
        setTitle("费用详细");
        // Must run before loadCostDetails, which dereferences costDisposeBean.t to build the
        // request.
        costDisposeBean = (CostDisposeBean) getIntent().getSerializableExtra("bean");
        loadCostDetails();
        LKUtils.setShadow(mRlType, 8f);
        LKUtils.setShadow(mRlClinicDepartment, 8f);
        LKUtils.setShadow(mRlClinicTime, 8f);
        LKUtils.setShadow(mRlClinicLocation, 8f);
        LKUtils.setShadow(mRlExpenditurePattern, 8f);
        LKUtils.setShadow(mRlCostTypeStyle, 8f);
    }

    /**
     * Toggles the fee list. Each branch rotates the arrow by half a turn and flips isExpanded, so
     * the arrow direction and the list visibility change together.
     */
    @OnClick(R.id.iv_switch)
    public void onClick() {
        if (isExpanded) {
            // The pivot is given in pixels from the view's top-left corner; integer division
            // centres it, for example a 45-pixel-wide image pivots at x = 22.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 180, mIvSwitch.getWidth() / 2, mIvSwitch.getHeight() / 2);
            rotateAnimation.setDuration(200);
            // Fill-after keeps the image at its final angle, since a view animation otherwise
            // snaps back when it ends.
            rotateAnimation.setFillAfter(true);
            mIvSwitch.startAnimation(rotateAnimation);
            isExpanded = false;
            mRlCostList.setVisibility(View.GONE);
        } else {
            // Rotating from 180 to 360 continues in the same direction, so repeated taps keep
            // spinning one way rather than reversing.
            RotateAnimation rotateAnimation = new RotateAnimation(180, 360, mIvSwitch.getWidth() / 2, mIvSwitch.getHeight() / 2);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mIvSwitch.startAnimation(rotateAnimation);
            isExpanded = true;
            mRlCostList.setVisibility(View.VISIBLE);
        }
    }
}
