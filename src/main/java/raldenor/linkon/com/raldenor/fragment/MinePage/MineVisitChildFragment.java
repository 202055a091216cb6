/*
 * Fetches follow-up plans for a card number and lists the follow-up entries of the first patient
 * record returned. initViews reads the user type and card number from the host intent and the
 * "type" argument, which picks the finished or unfinished endpoint. requestPlans shows a loading
 * indicator, sends a GET and hands the result to showPlans. Tapping an item's child view opens
 * ReasonActivity with that entry.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.adapter.VisitAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.PlanBean;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class MineVisitChildFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.nottreat_list)
    RecyclerView mRecyclerView;

    private VisitAdapter adapter;

    int listType=0;

    /**
     * These values are not changed here, so only page 1 of 10 is ever requested.
     */
    private int pageIndex=1;
    private int pageSize=10;

    private int userType;

    private String patientKh;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_notapply_fragment;
    }

    /**
     * Only hzlb index 0 is shown, so with three patient records the entries of the second and
     * third are ignored. A null or empty hzlb, or a null fzlb, leaves the previous list on screen.
     */
    public void showPlans(PlanBean plans) {

        if (plans.getHzlb() != null && !plans.getHzlb().isEmpty()) {
            if (plans.getHzlb().get(0).getFzlb() != null) {
                adapter = new VisitAdapter(R.layout.query_examining_update_item, plans.getHzlb().get(0).getFzlb(),listType);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemChildClickListener(this);
            }
        }
    }

    @Override
    protected void initViews() {
        Intent intent=getActivity().getIntent();
        if(intent!=null) {
            userType = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
        listType=getArguments().getInt("type");
        // listType 1 gives "followup/finish", and 0 or any other value gives
        // "followup/unfinished".
        String reqType = listType==1?"followup/finish":"followup/unfinished";
        requestPlans(reqType);
    }


    private void requestPlans(String reqType) {
        // Because this starts empty, user types other than 1001 and 1002 still send kh, as an
        // empty string.
        String kh = "";
        if(userType == 1001){
            kh = SPUtils.getString(getContext(), "login_kh");
        }else if(userType==1002) {
            kh = patientKh;
        }
        Map<String,String> query = new HashMap<>();
        query.put("kh", kh);
        query.put("page", String.valueOf(pageIndex));
        query.put("pageSize", String.valueOf(pageSize));
        query.put("fzlx", "0");

        // Every callback path calls hideLoading, so the indicator closes on success, on failure
        // and when there is no network.
        showLoading();
        ApiRequest.getInstance().getWithQuery(reqType, query, PlanBean.class,new ResultCallback<PlanBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String err) {
                showLongToast(err);
                hideLoading();
            }

            @Override
            public void onSuccess(PlanBean result) {
                hideLoading();
                showPlans(result);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PlanBean.HzlbBean.FzlbBean o = (PlanBean.HzlbBean.FzlbBean) adapter.getItem(position);
        Intent intent=new Intent(getContext(),ReasonActivity.class);
        intent.putExtra("bean",o);
        // 901 marks a follow-up entry, where the referral list uses 902.
        intent.putExtra("reason_type",901);
        intent.putExtra("type",userType);
        intent.putExtra("patient_kh",patientKh);
        startActivity(intent);
    }


}
