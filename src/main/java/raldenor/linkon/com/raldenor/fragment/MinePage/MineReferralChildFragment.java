/*
 * Loads one page of referral records for a patient card number and shows them in a vertical list,
 * where a tap on an item's child view opens ReasonActivity for that record. initViews reads the
 * entry type and card number from the host activity's intent, then loadReferrals sends the request
 * and, on success, showReferrals installs a fresh adapter. The fragment argument "type" selects
 * the zzbz filter value and is also handed to the adapter.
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
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.Model.SelectTransferTreatReqModel;
import raldenor.linkon.com.raldenor.adapter.ReferralAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ReferralListBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 转诊转院申请调阅/转诊转院申请列表
 */

public class MineReferralChildFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.nottreat_list)
    RecyclerView mRecyclerView;

    private ReferralAdapter adapter;

    /**
     * Set from the "type" argument in loadReferrals before the request is sent, so the adapter
     * built in the callback already sees it.
     */
    int listType=0;

    /**
     * 1001 takes the card number from the stored login, 1002 takes it from patientKh, and any
     * other value sends no "kh" key.
     */
    private int entryType;

    private String patientKh;

    /**
     * Each call replaces the adapter and layout manager, so a repeated load shows only the newest
     * list, and the click listener is registered again on every new adapter.
     */
    private void showReferrals(List<ReferralListBean.JllbBean> referralList) {
        adapter = new ReferralAdapter(R.layout.mine_transer_fragment_item, referralList,listType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_notapply_fragment;
    }

    @Override
    protected void initViews() {
        Intent intent=getActivity().getIntent();
        if (intent != null) {
            entryType = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
        loadReferrals();
    }

    public void loadReferrals(){
        Map<String, Object> querys = new HashMap<>();
        SelectTransferTreatReqModel req = new SelectTransferTreatReqModel();
        if(entryType==1001){
            querys.put("kh", SPUtils.getString(getContext(), "login_kh"));
        }else if(entryType==1002){
            querys.put("kh", patientKh);
        }
        querys.put("zzlx",  "1");
        // Needs a non-null arguments Bundle. A missing "type" key reads as 0 and gives zzbz "0",
        // and any other value gives "1".
        listType=getArguments().getInt("type");
        if(listType==0){
            querys.put("zzbz", "0");
        }else{
            querys.put("zzbz", "1");
        }

        Map<String,String> query2=new HashMap<>();
        // This is always the first page of ten, and no later pages are requested.
        query2.put("page","1");
        query2.put("pageSize","10");

        ApiRequest.getInstance().postQueryBody("twoWayReferralRest/selecttransfertreat", query2, querys,ReferralListBean.class,new ResultCallback<ReferralListBean>() {
            @Override
            public void onNetworkUnavailable() {

            }

            @Override
            public void onFailure(String err) {
                showLongToast(err);
            }

            @Override
            public void onSuccess(ReferralListBean result) {
                List<ReferralListBean.JllbBean> referralList = result.getJllb();
                // A null list keeps whatever is on screen, while an empty one still installs an
                // empty adapter.
                if(referralList!=null){
                    showReferrals(referralList);
                }
            }
        });

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReferralListBean.JllbBean item = (ReferralListBean.JllbBean) adapter.getItem(position);
        Intent intent=new Intent(getContext(),ReasonActivity.class);
        intent.putExtra("bean",item);
        // Passing the same type and card number lets ReasonActivity resolve the card the way this
        // fragment did.
        intent.putExtra("reason_type",902);
        intent.putExtra("type",entryType);
        intent.putExtra("patient_kh",patientKh);
        startActivity(intent);
    }
}
