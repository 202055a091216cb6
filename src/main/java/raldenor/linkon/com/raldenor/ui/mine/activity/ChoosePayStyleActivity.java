/*
 * Reads an order id from the "ddbsf" extra in initView. When the pay row is tapped, it sends that
 * id with fixed field values to "slowDiseaseManagements/updateOrders" through ApiRequest.putBody.
 * A loading indicator stays up until one of the three callbacks clears it, and success opens
 * ChoosePaySuccessActivity.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;

public class ChoosePayStyleActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.choose_pay_style;
    }

    @Override
    public void initView() {
        setTitleText("支付方式");
        setSubtitle("订单详情");
        // If the extra is missing, orderId stays null and that null is put into the request map
        // unchanged.
        orderId = getIntent().getStringExtra("ddbsf");
    }

    private String orderId;

    @OnClick(R.id.underline_pay_rl)
    public void onClick() {
        // Only "ddbsf" varies between requests; "ddzt", "zffs" and "zfzt" carry the same literal
        // values on every tap.
        HashMap<String,Object> map = new HashMap<>();
        map.put("ddbsf",orderId);
        map.put("ddzt","4");
        map.put("zffs","1");
        map.put("zfzt","0");
        showLoading();
        // Each callback calls hideLoading first, so the indicator from showLoading is cleared on
        // success, failure and no network alike.
        ApiRequest.getInstance().putBody("slowDiseaseManagements/updateOrders", map, SuccessBean.class, new ResultCallback<SuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String throwable) {
                hideLoading();
                showErrorMessage(throwable);
            }

            @Override
            public void onSuccess(SuccessBean result) {
                hideLoading();
                openActivity(ChoosePaySuccessActivity.class);
            }
        });
    }
}
