/*
 * Lists the logged-in card's follow-up visits, finished or unfinished depending on the "type"
 * argument. Clicking a visit's change button opens ReasonActivity. onCreateView reads listType,
 * and loadVisits picks the endpoint from it. On success, showVisits builds a VisitAdapter with the
 * same listType, so the button shows only for unfinished visits, and registers this fragment as
 * the child-click listener.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.adapter.VisitAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.PlanBean;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 本人的复诊记录（argument "type" 1 为已就诊，其余为未就诊）。未就诊的复诊可以点 "变更" 申请改期
 * （先选原因，ReasonActivity 901）。
 */
public class Mine_NotTreatFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    /** Own card: the same entry type the record screens use for oneself. */
    private static final int OWN_CARD = 1001;

    private RecyclerView recyclerView;
    private View emptyView;
    private int listType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_not_treat_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.not_treat_list);
        emptyView = view.findViewById(R.id.not_treat_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // If there are no arguments or no "type" key, listType is 0, the unfinished list.
        listType = getArguments() == null ? 0 : getArguments().getInt("type", 0);
        loadVisits();
        return view;
    }

    private void loadVisits() {
        Map<String, String> query = new HashMap<>();
        // Asks for the first page of 10 with fzlx "0"; no later pages are requested here.
        query.put("kh", SPUtils.getString(getContext(), "login_kh"));
        query.put("page", "1");
        query.put("pageSize", "10");
        query.put("fzlx", "0");
        String path = listType == 1 ? "followup/finish" : "followup/unfinished";
        ApiRequest.getInstance().getWithQuery(path, query, PlanBean.class, new ResultCallback<PlanBean>() {
            @Override
            public void onSuccess(PlanBean result) {
                // isAdded guards every callback, so a reply after detach touches no views.
                if (isAdded()) {
                    showVisits(result);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (isAdded()) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetworkUnavailable() {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showVisits(PlanBean plans) {
        List<PlanBean.HzlbBean.FzlbBean> visits = null;
        // Only the first hzlb entry is shown. A null result, a null hzlb or an empty hzlb leaves
        // visits null.
        if (plans != null && plans.getHzlb() != null && !plans.getHzlb().isEmpty()) {
            visits = plans.getHzlb().get(0).getFzlb();
        }
        boolean empty = visits == null || visits.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // When the list is empty, the RecyclerView gets no adapter and only the hint shows.
        if (!empty) {
            VisitAdapter adapter = new VisitAdapter(R.layout.query_examining_update_item, visits, listType);
            adapter.setOnItemChildClickListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), ReasonActivity.class);
        // The row's visit is passed as "bean", together with reason_type and this card's entry
        // type, for ReasonActivity to read.
        intent.putExtra("bean", (PlanBean.HzlbBean.FzlbBean) adapter.getItem(position));
        intent.putExtra("reason_type", 901);
        intent.putExtra("type", OWN_CARD);
        startActivity(intent);
    }
}
