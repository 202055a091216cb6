/*
 * Lets the user pick one cancel reason and submit it. initView reads the card and order ids from
 * the intent and calls loadReasons, which fetches the reason constants and builds the adapter. The
 * ok button calls cancelOrder, which reads the chosen index from that adapter, takes the matching
 * entry from the same list and sends the update. On success it posts the refresh event and closes
 * both this screen and the order detail.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.bean.ReasonListBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ReasonListAdapter;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;

/**
 * 取消订单：从原因列表（orderChangeReason_cancel）里选一个原因，确认后取消订单 "ddbsf"（extras "kh"、
 * "ddbsf"），发出 SuccessBean 让订单列表刷新，并关闭订单详情。
 */
public class CancelOrderReasonActivity extends BaseActivity {
    private static final String REASON_GROUP = "orderChangeReason_cancel";

    private RecyclerView reasonListView;
    private ReasonListAdapter adapter;
    /**
     * The same list instance that the adapter shows, so cancelOrder can use the adapter's selected
     * index on it directly.
     */
    private List<ReasonListBean.ConstantsBean> reasons;
    private String kh;
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_order_reason;
    }

    @Override
    public void initView() {
        setTitleText("取消订单");
        kh = getIntent().getStringExtra("kh");
        orderNo = getIntent().getStringExtra("ddbsf");
        reasonListView = (RecyclerView) findViewById(R.id.cancel_order_reason_list);
        reasonListView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.cancel_order_reason_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });
        loadReasons();
    }

    private void loadReasons() {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", REASON_GROUP);
        showLoading();
        ApiRequest.getInstance().postBody("constants/constant", params, ReasonListBean.class, new LoadingCallback<ReasonListBean>() {
            @Override
            public void onSuccess(ReasonListBean result) {
                hideLoading();
                reasons = result.getConstants();
                adapter = new ReasonListAdapter(R.layout.item_reason_list, reasons);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        // Uses the outer field, which is the same adapter, because
                        // setSelectedPosition exists on ReasonListAdapter and not on the base
                        // type.
                        adapter.setSelectedPosition(position);
                    }
                });
                reasonListView.setAdapter(adapter);
            }
        });
    }

    private void cancelOrder() {
        // adapter stays null until the reason list has loaded, and -1 means no row is chosen.
        // Tapping ok too early or with no choice only shows a toast.
        if (adapter == null || adapter.getSelectedPosition() == -1) {
            showToast("请选择一个原因");
            return;
        }
        ReasonListBean.ConstantsBean reason = reasons.get(adapter.getSelectedPosition());
        Map<String, Object> body = new HashMap<>();
        body.put("ddbsf", orderNo);
        body.put("kh", kh);
        // The status value and the reason's display text go together in one PUT body. The order is
        // identified by the ddbsf and kh taken from the intent.
        body.put("ddzt", "5");
        body.put("qxyy", reason.getCnname());
        showLoading();
        ApiRequest.getInstance().putBody("slowDiseaseManagements/updateOrders", body, SuccessBean.class, new LoadingCallback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean result) {
                hideLoading();
                showToast("订单已取消");
                EventBus.getDefault().post(new SuccessBean());
                // The detail screen is closed through the activity stack, so it is not left open
                // behind this screen showing the order from before the cancel.
                ActivityStackManager.getInstance().finishActivity(MyOrderDetailActivity.class);
                finish();
            }
        });
    }
}
