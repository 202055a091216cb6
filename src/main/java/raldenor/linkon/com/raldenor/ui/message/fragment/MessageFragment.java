/*
 * Shows the message-center summary list and keeps it current. initViews, showing the tab again and
 * closing MessageActivity all call loadNotications, which posts the stored card number from
 * SPUtils to the server. On success, showNotications builds five fixed rows through row and sets a
 * fresh adapter in place of the old one. Tapping a row starts MessageActivity for a result, so its
 * closing triggers another reload.
 */
package raldenor.linkon.com.raldenor.ui.message.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.message.activity.MessageActivity;
import raldenor.linkon.com.raldenor.ui.message.adapter.NoticationAdapter;
import raldenor.linkon.com.raldenor.ui.message.bean.NoticationBean;
import raldenor.linkon.com.raldenor.ui.message.bean.NoticationReturnBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 首页 "消息" 标签：消息中心的五类消息（服务通知、随访、订单、评估、服药监测），每类显示最新一条及时间；
 * 点开进入该类的消息列表（MessageActivity，type 为行号），返回或切回本标签时刷新。
 */
public class MessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code for MessageActivity. onActivityResult reloads on it whatever the resultCode, so
     * any way of leaving that screen refreshes the summaries.
     */
    private static final int REQUEST_MESSAGES = 200;

    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        setTitle("消息中心");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.message_fragment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadNotications();
    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // recyclerView is null until initViews has run, so a visibility change before the view
        // exists does not start a load into a missing list.
        if (!hidden && recyclerView != null) {
            loadNotications();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MESSAGES) {
            loadNotications();
        }
    }

    private void loadNotications() {
        // Each of the three callback paths below calls hideLoading, so every outcome of the
        // request removes the indicator again.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("kh", SPUtils.getString(getContext(), "login_kh"));
        ApiRequest.getInstance().postBody("messageclassify/getzxx", params, NoticationReturnBean.class, new ResultCallback<NoticationReturnBean>() {
            @Override
            public void onSuccess(NoticationReturnBean result) {
                hideLoading();
                // The reply is dropped if the fragment is no longer added to its activity, so no
                // rows are built for a detached fragment.
                if (result != null && isAdded()) {
                    showNotications(result);
                }
            }

            @Override
            public void onFailure(String errMsg) {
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
     * Rows go in MessageActivity's type order: 0 服务通知, 1 随访, 2 订单, 3 评估, 4 服药监测.
     */
    private void showNotications(NoticationReturnBean bean) {
        // Every row is added even when its category has no messages. Positions therefore always
        // run 0 to 4 and match the type sent on click.
        List<NoticationBean> rows = new ArrayList<>();
        rows.add(row("悦宁服务通知", bean.getLkzsxxsj(), bean.getLkzsone(), R.drawable.lkassistant_icon));
        rows.add(row("随访消息", bean.getSfxxxxsj(), bean.getSfxxone(), R.drawable.flup_icon));
        rows.add(row("订单消息", bean.getDdxxxxsj(), bean.getDdxxone(), R.drawable.orderform_icon));
        rows.add(row("评估消息", bean.getPgxxxxsj(), bean.getPgxxone(), R.drawable.appraisal_icon));
        rows.add(row("服药监测", bean.getFyjcxxsj(), bean.getFyjcone(), R.drawable.monitoring_icon));
        NoticationAdapter adapter = new NoticationAdapter(R.layout.notication_item, rows);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The last flag tells the row whether there is a latest message ("null" text counts as none).
     */
    private static NoticationBean row(String title, String time, String latest, int icon) {
        // Example: a latest value of null, "" or the text "null" gives false. Any other text, even
        // a single space, gives true.
        boolean hasMessage = !TextUtils.isEmpty(latest) && !"null".equals(latest);
        return new NoticationBean(title, time, latest, icon, hasMessage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // The adapter position is passed unchanged as the message type, so reordering the rows in
        // showNotications would open the wrong category.
        intent.putExtra("type", position);
        startActivityForResult(intent, REQUEST_MESSAGES);
    }
}
