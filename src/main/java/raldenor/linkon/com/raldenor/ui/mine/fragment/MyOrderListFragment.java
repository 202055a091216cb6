/*
 * Shows one list of orders fetched from continuation/orderlist and opens the detail screen for a
 * tapped order. initViews reads the tab's order type from the fragment arguments, and the viewer
 * type and patient card from the host activity's Intent. It then builds the adapter and makes the
 * first load. Every later refresh goes through loadOrders, triggered either by the month-range
 * broadcast or by a SuccessBean on the EventBus; both are registered in onCreate and released in
 * onDestroy. Each successful response replaces the whole list and toggles the empty view.
 */
package raldenor.linkon.com.raldenor.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyOrderDetailActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.MineOrderListBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * "我的订单" 的一个标签页：argument "type" 202 进行中的订单、201 已结束的订单。订单属于本人（宿主
 * Intent 的 type 为 1001）或所看的患者（1002，patient_kh）。可按月份区间筛选（广播 "choose_timr"，
 * start_time / end_time 形如 yyyy-M）；支付或取消后收到 SuccessBean 时刷新。点订单进入订单详情。
 */
public class MyOrderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The receiver only hears broadcasts whose action equals this exact string, so senders of the
     * month filter must use the same spelling.
     */
    private static final String ACTION_CHOOSE_TIME = "choose_timr";

    /** Lower bound of the month filter ("yyyy-M"), empty for none. */
    public String startTime;
    /** Upper bound of the month filter ("yyyy-M"), empty for none. */
    public String endTime;

    private RecyclerView recyclerView;
    private View emptyView;
    private OrderAdapter adapter;
    /**
     * orderType is the tab sent as "type" to the server; entryType is the host Intent's "type",
     * which decides whose card is queried and is passed on to the detail screen.
     */
    private int orderType;
    private int entryType;
    /**
     * Card number of the patient being viewed; cardNo only reads it when entryType is 1002, and it
     * is null when the host Intent lacks it.
     */
    private String patientKh;

    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both bounds are replaced together; a missing extra becomes null, which loadOrders
            // sends as an empty string, so a broadcast without extras clears the filter.
            startTime = intent.getStringExtra("start_time");
            endTime = intent.getStringExtra("end_time");
            loadOrders();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before initViews builds the adapter, so a broadcast or event
        // arriving that early reaches loadOrders while adapter is still null and is dropped by its
        // guard.
        getActivity().registerReceiver(timeReceiver, new IntentFilter(ACTION_CHOOSE_TIME));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Both registrations must stay paired with onCreate; the receiver is registered on the
        // activity and would outlive this fragment without this call.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(timeReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void initViews() {
        // Missing arguments or a missing "type" key both fall back to 202, the in-progress tab.
        orderType = getArguments() == null ? 202 : getArguments().getInt("type", 202);
        Intent host = getActivity().getIntent();
        if (host != null) {
            // A host Intent without "type" gives 0, which cardNo treats like 1001 and so uses the
            // logged-in card.
            entryType = host.getIntExtra("type", 0);
            patientKh = host.getStringExtra("patient_kh");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_order_list);
        emptyView = rootView.findViewById(R.id.my_order_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; loadOrders fills it with setNewData.
        adapter = new OrderAdapter(new ArrayList<MineOrderListBean.JzlistBean>());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    /**
     * The patient being looked at: one's own card (1001), a bound patient's card (1002).
     */
    private String cardNo() {
        // Any entryType other than 1002, including 0, reads the stored login card; with 1002 and
        // no patient_kh the request carries a null kh.
        return entryType == 1002 ? patientKh : SPUtils.getString(getContext(), "login_kh");
    }

    private void loadOrders() {
        // Guards calls from the receiver or EventBus that arrive before initViews has created the
        // adapter and views.
        if (adapter == null) {
            return;
        }
        // kssj and jssj carry the month bounds; unset bounds go out as empty strings, never as
        // null.
        Map<String, String> params = new HashMap<>();
        params.put("kh", cardNo());
        params.put("type", String.valueOf(orderType));
        params.put("kssj", startTime == null ? "" : startTime);
        params.put("jssj", endTime == null ? "" : endTime);
        showLoading();
        ApiRequest.getInstance().postBody("continuation/orderlist", params, MineOrderListBean.class, new ResultCallback<MineOrderListBean>() {
            @Override
            public void onSuccess(MineOrderListBean result) {
                hideLoading();
                // A null body or a null jzlist becomes an empty list, so setNewData and the
                // isEmpty check below never see null.
                List<MineOrderListBean.JzlistBean> orders = result == null || result.getJzlist() == null
                        ? new ArrayList<MineOrderListBean.JzlistBean>() : result.getJzlist();
                adapter.setNewData(orders);
                // The empty view only changes after a successful load; on failure or with no
                // network the previous rows and empty state stay as they were.
                emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String errMsg) {
                // Each callback path hides the loading indicator that loadOrders showed before the
                // request.
                hideLoading();
                showShortToast(errMsg);
            }

            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showShortToastRes(R.string.toast_network_error);
            }
        });
    }

    /**
     * An order was paid or cancelled somewhere else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChanged(SuccessBean event) {
        // The event's contents are ignored: any SuccessBean posted reloads every registered
        // instance of this fragment. MAIN is needed because loadOrders touches views.
        loadOrders();
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The detail screen receives the tapped bean plus entryType and patient_kh, so it works on
        // the same patient as this list.
        Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
        intent.putExtra("bean", adapter.getItem(position));
        intent.putExtra("type", entryType);
        intent.putExtra("patient_kh", patientKh);
        startActivity(intent);
    }

    /**
     * Static, so it keeps no reference to the fragment; each row is built only from its
     * JzlistBean.
     */
    private static class OrderAdapter extends BaseQuickAdapter<MineOrderListBean.JzlistBean> {

        OrderAdapter(List<MineOrderListBean.JzlistBean> data) {
            super(R.layout.my_order_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineOrderListBean.JzlistBean item) {
            // Prefers yljgmc and falls back to yymc only when yljgmc is null or empty.
            String hospital = !TextUtils.isEmpty(item.getYljgmc()) ? item.getYljgmc() : item.getYymc();
            // ddlx "0" is a refill order and any other value, null included, is a visit order; the
            // price gets the ￥ prefix only when it is non-empty, otherwise the cell is blank.
            helper.setText(R.id.my_order_item_type, "0".equals(item.getDdlx()) ? "续药订单" : "就诊订单")
                    .setText(R.id.my_order_item_state, stateText(item))
                    .setText(R.id.my_order_item_number, "订单号：" + orEmpty(item.getDdbsf()))
                    .setText(R.id.my_order_item_hospital, orEmpty(hospital) + "  " + orEmpty(item.getYsxm()))
                    .setText(R.id.my_order_item_date, orEmpty(item.getJzrq()))
                    .setText(R.id.my_order_item_price, TextUtils.isEmpty(item.getTotalPrice()) ? "" : "￥ " + item.getTotalPrice());
        }

        /**
         * xybz: "0" submitted, "1" under review, "12" approved (then paid or not), "2" cancelled;
         * anything else is finished.
         */
        private static String stateText(MineOrderListBean.JzlistBean item) {
            // Approved orders split on zfzt: "0" shows 待支付 and any other value, null included,
            // shows 已支付. A null or unlisted xybz, for example "3", falls through to 已完成.
            String xybz = item.getXybz();
            if ("0".equals(xybz)) {
                return "待审核";
            } else if ("1".equals(xybz)) {
                return "审核中";
            } else if ("12".equals(xybz)) {
                return "0".equals(item.getZfzt()) ? "待支付" : "已支付";
            } else if ("2".equals(xybz)) {
                return "已取消";
            }
            return "已完成";
        }

        private static String orEmpty(String text) {
            return text == null ? "" : text;
        }
    }
}
