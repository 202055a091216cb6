/*
 * Shows a list of reasons fetched from the server and forwards the chosen one to a follow-up
 * screen. initData reads reason_type and picks a constant group id and the titles; loadReasonList
 * posts that group id to constants/constant; on success, setupRecyclerView builds the adapter from
 * the returned list. Item taps only record a position in the adapter. The ok button reads that
 * position back and, for reason types 901 and 902, starts ChangeVisitDateActivity or
 * ReferralCancelActivity. It passes the incoming bean, the chosen reason bean, type and
 * patient_kh.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.ReasonListBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ReasonListAdapter;

public class ReasonActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.choose_title)
    TextView mTitle;
    @BindView(R.id.onekey_listView)
    RecyclerView mRecyclerView;

    private ReasonListAdapter adapter;
    /**
     * Defaults to 0 when the extra is absent; only 901 and 902 set a group id or lead to another
     * screen.
     */
    private int reasonType;
    /**
     * Stays null for any other reason type, and that null is still sent as groupid in the request.
     */
    private String groupId;
    private List<ReasonListBean.ConstantsBean> reasonList;
    private Serializable serializableBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reason_list;
    }

    @Override
    public void initData() {
        // With no intent, neither the titles nor the list request are set up, so adapter stays
        // null and the ok button only shows the prompt toast.
        Intent extras = getIntent();
        if (extras != null) {
            reasonType = extras.getIntExtra("reason_type", 0);

            serializableBean = extras.getSerializableExtra("bean");

            if (reasonType == 901) {//变更复诊日期
                groupId = "furtherConsultationChangeReason_change";
                mTitle.setText("请选择变更原因");
                setToolbarTitle("复诊变更原因");
            } else if (reasonType == 902) {//转诊取消
                groupId = "transferTreatmentChangeReason_cancl";
                mTitle.setText("请选择变更原因");
                setToolbarTitle("请选择取消原因");
            }
            loadReasonList();
        }
    }

    private void loadReasonList() {
        // Every callback branch calls hideLoading, so the indicator is dismissed on success, on
        // failure and when no network is available.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("groupid", groupId);
        ApiRequest.getInstance().postBody("constants/constant",
                params, ReasonListBean.class, new ResultCallback<ReasonListBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ReasonActivity.this.showToast(errorMsg);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ReasonListBean response) {
                        hideLoading();
                        // The list is replaced as a whole and a new adapter is built from it. The
                        // positions the adapter reports index this same list in onViewClicked.
                        reasonList = response.getConstants();
                        setupRecyclerView();
                    }
                });
    }

    private void setupRecyclerView() {
        // The adapter and reasonList refer to the same list object, so a selected position maps
        // straight to reasonList.get(position).
        adapter = new ReasonListAdapter(R.layout.item_reason_list, reasonList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not take part in a scrolling parent's nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field rather than the parameter; both are the same adapter, since only
        // setupRecyclerView registers this listener.
        this.adapter.setSelectedPosition(position);
    }

    @OnClick(R.id.ok)
    public void onViewClicked() {
        // -1 is treated as "no choice". A null adapter, as when ok is tapped before the list has
        // loaded, also maps to -1, so the toast appears instead of a crash.
        int selectedPosition = adapter == null ? -1 : adapter.getSelectedPosition();
        if (selectedPosition == -1) {
            showToast("请选择一个原因");
            return;
        }

        // For any reason type other than 901 or 902, the button does nothing after the selection
        // check.
        if (reasonType == 901) {//变更复诊日期
            // The bean extra is passed on unchanged from the incoming intent.
            Serializable serializableEXtra = getIntent().getSerializableExtra("bean");
            ReasonListBean.ConstantsBean bean = reasonList.get(selectedPosition);
            Intent intent = new Intent(this, ChangeVisitDateActivity.class);
            intent.putExtra("bean", serializableEXtra);
            intent.putExtra("reason_bean", bean);
            Intent extras = getIntent();
            if (extras != null) {
                // type falls back to 0, and patient_kh to null, when they are absent from the
                // incoming intent.
                intent.putExtra("type", extras.getIntExtra("type", 0));
                intent.putExtra("patient_kh", extras.getStringExtra("patient_kh"));
            }
            startActivity(intent);

        } else if (reasonType == 902) {//转诊取消
            Serializable serializableEXtra = getIntent().getSerializableExtra("bean");
            ReasonListBean.ConstantsBean bean = reasonList.get(selectedPosition);
            Intent intent = new Intent(this, ReferralCancelActivity.class);
            intent.putExtra("bean", serializableEXtra);
            intent.putExtra("reason_bean", bean);
            Intent extras = getIntent();
            if (extras != null) {
                intent.putExtra("type", extras.getIntExtra("type", 0));
                intent.putExtra("patient_kh", extras.getStringExtra("patient_kh"));
            }
            startActivity(intent);
        }
    }
}
