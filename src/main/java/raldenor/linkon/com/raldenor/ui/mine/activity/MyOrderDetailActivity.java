/*
 * Shows one order's detail screen. initData reads the list item, a card number and an entry type
 * from the launching Intent, then loadOrderDetail posts the order identifier. On success it hands
 * the single MyOrderStateBean response to four fillers in turn: the progress bar, the text fields
 * and time list, the prescription list, and the pay/cancel buttons. The bound views are written
 * only from that success callback. The pay and cancel buttons open follow-up screens and pass
 * orderNo; for cancelling they also pass a card number chosen by entryType.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.adapter.MedicineBottleAdapter;
import raldenor.linkon.com.raldenor.ui.mine.adapter.OrderTimeListAdapter;
import raldenor.linkon.com.raldenor.ui.mine.bean.CflbBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.MedicineBoxBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.MineOrderListBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.MyOrderStateBean;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.HorizontalStateView;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.hospital_name)
    TextView mHospitalName;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.horizontal_state_view)
    HorizontalStateView mHorizontalStateView;
    @BindView(R.id.tv_order_number)
    TextView mOrderNumber;
    @BindView(R.id.tv_continue_dosage)
    TextView mContinueDosage;
    @BindView(R.id.tv_order_type)
    TextView mOrderType;
    @BindView(R.id.tv_zfy)
    TextView mTvZfy;
    @BindView(R.id.tv_tczf)
    TextView mTvTczf;
    @BindView(R.id.tv_grzhzf)
    TextView mTvGrzhzf;
    @BindView(R.id.tv_grzf)
    TextView mTvGrzf;
    @BindView(R.id.tv_cost_state)
    TextView mCostState;
    @BindView(R.id.rv_order_time_list)
    RecyclerView mRvOrderTime;
    @BindView(R.id.rl_order_number)
    RelativeLayout mRlOrderNumber;
    @BindView(R.id.rl_medicine)
    RelativeLayout mRlMedicine;
    @BindView(R.id.rl_dose)
    RelativeLayout mRlDose;
    @BindView(R.id.rl_order_type)
    RelativeLayout mRlOrderType;
    @BindView(R.id.rl_cost_detail)
    RelativeLayout mRlCostDetail;
    @BindView(R.id.rl_pay_state)
    RelativeLayout mRlPayState;
    @BindView(R.id.rl_order_time)
    RelativeLayout mRlOrderTime;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.rv_medicine)
    RecyclerView mRv;
    /**
     * Rebuilt on each successful load and holds one header entry per prescription item.
     */
    private MedicineBottleAdapter medicineAdapter;
    /**
     * 订单号参数
     */
    private String orderNo;
    /**
     * Read from the "type" extra and defaults to 0; the value 1001 makes the cancel flow send the
     * logged-in user's card number instead of patientCardNo.
     */
    private int entryType;
    /**
     * Card number from the "patient_kh" extra, forwarded as "kh" when cancelling unless entryType
     * is 1001.
     */
    private String patientCardNo;
    /**
     * List row passed in as the "bean" extra; only its getDdbsf value is used here, to fill
     * orderNo.
     */
    private MineOrderListBean.JzlistBean orderBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }


    @Override
    public void initData() {
        // Extras are read before loadOrderDetail runs because the request body is built from
        // orderNo.
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = (MineOrderListBean.JzlistBean) intent.getSerializableExtra("bean");
            orderNo = orderBean.getDdbsf();
            entryType = intent.getIntExtra("type", 0);
            patientCardNo = intent.getStringExtra("patient_kh");
        }
        setToolbarTitle("订单详情");
        /**
         * 加载订单详情的网络请求
         */
        loadOrderDetail();

        // The panels get 8.0 and the two buttons 22.5 as the setShadow argument; the state view
        // uses the one-argument overload.
        LKUtils.setShadow(mRlOrderNumber,8.0f);
        LKUtils.setShadow(mRlMedicine,8.0f);
        LKUtils.setShadow(mRlDose,8.0f);
        LKUtils.setShadow(mRlOrderType,8.0f);
        LKUtils.setShadow(mRlCostDetail,8.0f);
        LKUtils.setShadow(mRlPayState,8.0f);
        LKUtils.setShadow(mRlOrderTime,8.0f);
        LKUtils.setShadow(mBtnPay,22.5f);
        LKUtils.setShadow(mBtnCancel,22.5f);
        LKUtils.setShadow(mHorizontalStateView);
    }


    /**
     * Copies the response's plain fields into the text views. Each of the four amount fields gets
     * the currency sign and a space in front, so a total of "35.50" shows as "￥ 35.50".
     */
    private void fillOrderInfo(MyOrderStateBean orderStateBean) {
        mHospitalName.setText(orderStateBean.getYljgmc());
        mDoctorName.setText(orderStateBean.getYsxm());
        mOrderNumber.setText(orderStateBean.getDdbsf());
        mTvZfy.setText("￥ ".concat(orderStateBean.getTotalPrice()));
        mTvTczf.setText("￥ ".concat(orderStateBean.getTc()));
        mTvGrzhzf.setText("￥ ".concat(orderStateBean.getGrzh()));
        mTvGrzf.setText("￥ ".concat(orderStateBean.getGr()));
        //处方列表
        if (orderStateBean.getCflb() != null && !orderStateBean.getCflb().isEmpty()) {
            // Uses only the first prescription entry: its getQysl value divided by 7, followed by
            // the week suffix, so 14 shows as "2周". The view is left untouched when the
            // prescription list is empty.
            mContinueDosage.setText(orderStateBean.getCflb().get(0).getQysl() / 7 + "周");
        }
        //订单类型
        String orderType = orderStateBean.getDdlx();
        if (!TextUtils.isEmpty(orderType)) {
            // Only "0" maps to the first label; any other non-empty code maps to the second.
            mOrderType.setText("0".equals(orderType) ? "续药" : "就诊");
        }
        //支付方式 线上支付、线下支付
        String way = "";
        // way stays empty when the payment method is missing, so the status then shows without a
        // method prefix.
        if (!TextUtils.isEmpty(orderStateBean.getZffs())) {
            way = "0".equals(orderStateBean.getZffs()) ? "线上支付-" : "线下支付-";
        }
        //支付状态
        String payState = orderStateBean.getZfzt();
        if (!TextUtils.isEmpty(payState)) {
            // Joins the method prefix and the paid/unpaid label, e.g. zffs "0" with zfzt "0" gives
            // the online prefix plus unpaid. Any zfzt other than "0" counts as paid. Nothing is
            // set when zfzt is empty, even if a method is known.
            mCostState.setText(way + ("0".equals(payState) ? "未支付" : "已支付"));
        }
        //订单时段列表
        if (orderStateBean.getStatuslist() != null && !orderStateBean.getStatuslist().isEmpty()) {
            // The time list gets a new adapter on each load. With an empty or null status list no
            // adapter is attached, and the list keeps what it showed before.
            OrderTimeListAdapter mAdapter = new OrderTimeListAdapter(R.layout.item_order_list, orderStateBean.getStatuslist());
            LinearLayoutManager oLayoutManager = new LinearLayoutManager(this);
            mRvOrderTime.setNestedScrollingEnabled(false);
            oLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvOrderTime.setLayoutManager(oLayoutManager);
            mRvOrderTime.setAdapter(mAdapter);
        }

    }

    /**
     * 更新取消支付按钮状态
     */
    private void updateButtons(MyOrderStateBean orderStateBean) {
        // Chooses visibility from getXybz. For "12", pay is shown only when no payment method is
        // set, or when the method is "0" and zfzt is "0", and cancel is always hidden. "0" and "1"
        // show cancel only. Any other code hides both buttons.
        switch (orderStateBean.getXybz()) {
            case "12":
                // Cancel is hidden up front, so the "12" branches below only decide the pay
                // button.
                mBtnCancel.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderStateBean.getZffs())) {
                    if ("0".equals(orderStateBean.getZffs())) {
                        if ("0".equals(orderStateBean.getZfzt())) {
                            mBtnPay.setVisibility(View.VISIBLE);
                            mBtnCancel.setVisibility(View.GONE);
                        } else {
                            mBtnPay.setVisibility(View.GONE);
                            mBtnCancel.setVisibility(View.GONE);
                        }
                    } else {
                        mBtnPay.setVisibility(View.GONE);
                        mBtnCancel.setVisibility(View.GONE);
                    }
                } else {
                    mBtnPay.setVisibility(View.VISIBLE);
                    mBtnCancel.setVisibility(View.GONE);
                }
                break;
            case "0":
            case "1":
                mBtnPay.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.VISIBLE);
                break;
            default:
                mBtnPay.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Wraps each prescription item in its own MedicineBoxBean header, titled with getMxfymc and
     * getZj joined by "&", and adds the item as that header's only sub item. For example, two
     * items give two groups with one child each.
     */
    private void showMedicineList(MyOrderStateBean orderStateBean) {
        List<MultiItemEntity> listBoxs = new ArrayList<>();
        if (orderStateBean.getCflb() != null && !orderStateBean.getCflb().isEmpty()) {
            List<CflbBean> cases = orderStateBean.getCflb();
            for (int i = 0; i < cases.size(); i++) {
                CflbBean bean = cases.get(i);
                MedicineBoxBean headEntity = new MedicineBoxBean(bean.getMxfymc() + "&" + bean.getZj());
                headEntity.addSubItem(bean);
                listBoxs.add(headEntity);
            }
        }
        // A new adapter is attached even when there are no items, so an empty prescription list
        // clears the list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        medicineAdapter = new MedicineBottleAdapter(listBoxs);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setNestedScrollingEnabled(false);
        mRv.setAdapter(medicineAdapter);
    }

    /**
     * Posts the order identifier under "ddbsf". The loading indicator shown here is hidden in each
     * of the three callbacks.
     */
    private void loadOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("ddbsf", orderNo);
        showLoading();
        ApiRequest.getInstance().postBody("continuation/orderformal", map,
                MyOrderStateBean.class, new ResultCallback<MyOrderStateBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        // No message is shown when the network is unavailable; the views stay as
                        // laid out.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideLoading();
                        showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(MyOrderStateBean orderStateBean) {
                        hideLoading();
                        if (orderStateBean != null) {
                            // Fills the screen in this order. A null body leaves every view
                            // unchanged.
                            updateStateView(orderStateBean);
                            fillOrderInfo(orderStateBean);
                            showMedicineList(orderStateBean);
                            updateButtons(orderStateBean);
                        }
                    }
                });
    }


    /**
     * Drives the progress view from the last status entry. If its getJdzt is "1", the current
     * point is the list size and the state is UNDER_WAY. Otherwise the point is size minus one,
     * and "0" gives ERROR while "2" gives UNDER_WAY. For example, three entries ending in "0" put
     * point 2 in ERROR. A null or empty list changes nothing.
     */
    public void updateStateView(MyOrderStateBean orderStateBean) {
        List<MyOrderStateBean.StatuslistBean> itemStateBeans = orderStateBean.getStatuslist();
        if (itemStateBeans == null || itemStateBeans.isEmpty()) {
            return;
        }
        String state = itemStateBeans.get(itemStateBeans.size() - 1).getJdzt();
        if (state.equals("1")) {
            mHorizontalStateView.setCurrentPoint(itemStateBeans.size());
            mHorizontalStateView.setState(HorizontalStateView.STATE.UNDER_WAY);
        } else {
            mHorizontalStateView.setCurrentPoint(itemStateBeans.size() - 1);
            switch (itemStateBeans.get(itemStateBeans.size() - 1).getJdzt()) {
                case "0":
                    mHorizontalStateView.setState(HorizontalStateView.STATE.ERROR);
                    break;
                case "1":
                    mHorizontalStateView.setState(HorizontalStateView.STATE.FINISH);
                    break;
                case "2":
                    mHorizontalStateView.setState(HorizontalStateView.STATE.UNDER_WAY);
                    break;
                default:
                    break;
            }
        }
        // Redraws the view so the new point and state appear.
        mHorizontalStateView.invalidate();
    }

    @OnClick({R.id.tv_copy, R.id.btn_pay, R.id.btn_cancel})
    public void onClick(View view) {
        // One Intent is created and retargeted per button with setClass; the copy branch never
        // starts it.
        Intent intent = new Intent(this, CancelOrderReasonActivity.class);
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the displayed order number text rather than orderNo, so it is empty until
                // a load has succeeded.
                LKUtils.copy(mOrderNumber.getText().toString().trim(), this);
                break;
            case R.id.btn_pay:
                intent.setClass(MyOrderDetailActivity.this, ChoosePayStyleActivity.class);
                // The "ddbsf" extra is left out when orderNo is empty, so the next screen then
                // receives no order identifier.
                if (!TextUtils.isEmpty(orderNo)) {
                    intent.putExtra("ddbsf", orderNo);
                }
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                intent.setClass(MyOrderDetailActivity.this, CancelOrderReasonActivity.class);
                // Entry type 1001 sends the stored "login_kh" value; any other entry type sends
                // the card number that came with the launching Intent.
                if (entryType == 1001) {
                    intent.putExtra("kh",
                            SPUtils.getString(this, "login_kh"));
                } else {
                    intent.putExtra("kh", patientCardNo);
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    intent.putExtra("ddbsf", orderNo);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
