/*
 * Shows a five-row summary, one row per message category, and opens the matching category list on
 * tap. loadNotications posts the stored "login_kh" value, and showNotications rebuilds the rows
 * and a new adapter from each reply. A row's position doubles as the "type" extra for
 * MessageActivity, so row order must stay aligned with that activity's 0–4 categories. Returning
 * from MessageActivity with a result Intent reloads the summary.
 */
package raldenor.linkon.com.raldenor.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.message.adapter.NoticationAdapter;
import raldenor.linkon.com.raldenor.ui.message.bean.NoticationBean;
import raldenor.linkon.com.raldenor.ui.message.bean.NoticationReturnBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 消息中心
 */

public class NoticationActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    List<NoticationBean> noticationList;
    NoticationAdapter noticationAdapter;
    /**
     * Tags the MessageActivity launch so onActivityResult reloads only for that return.
     */
    private int requestCode = 200;

    private List<NoticationReturnBean> returnBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notication;
    }

    @Override
    public void initData() {
        setTitleText(getString(R.string.notice_text));
        setLeftText("消息中心");
        returnBeans = new ArrayList<>();
        loadNotications();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. A return with no result Intent
        // leaves the summary as it is.
        if (data != null && requestCode == this.requestCode) {
            loadNotications();
        }
    }

    /**
     * Builds a new list and adapter on every reply, so a reload replaces the rows rather than
     * adding to them.
     */
    public void showNotications(NoticationReturnBean noticationReturnBean) {
        noticationList = new ArrayList<>();
        // The flag is true only when the latest-content field holds real text. A null value, an
        // empty string or the literal string "null" all give false, and any other text gives true;
        // the same test is repeated for each row.
        if (TextUtils.isEmpty(noticationReturnBean.getLkzsone()) || "null".equals(noticationReturnBean.getLkzsone()) || "".equals(noticationReturnBean.getLkzsone())) {
            // This row must stay at index 0, since onItemClick sends the index as
            // MessageActivity's type and 0 is the service notice there.
            noticationList.add(new NoticationBean("悦宁服务通知", noticationReturnBean.getLkzsxxsj(),
                    noticationReturnBean.getLkzsone(), R.drawable.lkassistant_icon, false));
        } else {
            noticationList.add(new NoticationBean("悦宁服务通知", noticationReturnBean.getLkzsxxsj(),
                    noticationReturnBean.getLkzsone(), R.drawable.lkassistant_icon, true));
        }

        if (TextUtils.isEmpty(noticationReturnBean.getSfxxone()) || "null".equals(noticationReturnBean.getSfxxone()) || "".equals(noticationReturnBean.getSfxxone())) {
            noticationList.add(new NoticationBean("随访消息", noticationReturnBean.getSfxxxxsj(),
                    noticationReturnBean.getSfxxone(), R.drawable.flup_icon, false));
        } else {
            noticationList.add(new NoticationBean("随访消息", noticationReturnBean.getSfxxxxsj(),
                    noticationReturnBean.getSfxxone(), R.drawable.flup_icon, true));
        }

        if (TextUtils.isEmpty(noticationReturnBean.getDdxxone()) || "null".equals(noticationReturnBean.getDdxxone()) || "".equals(noticationReturnBean.getDdxxone())) {
            noticationList.add(new NoticationBean("订单消息", noticationReturnBean.getDdxxxxsj(),
                    noticationReturnBean.getDdxxone(), R.drawable.orderform_icon, false));
        } else {
            noticationList.add(new NoticationBean("订单消息", noticationReturnBean.getDdxxxxsj(),
                    noticationReturnBean.getDdxxone(), R.drawable.orderform_icon, true));
        }

        if (TextUtils.isEmpty(noticationReturnBean.getPgxxone()) || "null".equals(noticationReturnBean.getPgxxone()) || "".equals(noticationReturnBean.getPgxxone())) {
            noticationList.add(new NoticationBean("评估消息", noticationReturnBean.getPgxxxxsj(),
                    noticationReturnBean.getPgxxone(), R.drawable.appraisal_icon, false));
        } else {
            noticationList.add(new NoticationBean("评估消息", noticationReturnBean.getPgxxxxsj(),
                    noticationReturnBean.getPgxxone(), R.drawable.appraisal_icon, true));
        }

        if (TextUtils.isEmpty(noticationReturnBean.getFyjcone()) || "null".equals(noticationReturnBean.getFyjcone()) || "".equals(noticationReturnBean.getFyjcone())) {
            noticationList.add(new NoticationBean("服药监测", noticationReturnBean.getFyjcxxsj(),
                    noticationReturnBean.getFyjcone(), R.drawable.monitoring_icon, false));
        } else {
            noticationList.add(new NoticationBean("服药监测", noticationReturnBean.getFyjcxxsj(),
                    noticationReturnBean.getFyjcone(), R.drawable.monitoring_icon, true));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws index 0 last on screen, but adapter positions stay the list indices
        // that onItemClick relies on.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setHasFixedSize(true);
        noticationAdapter = new NoticationAdapter(R.layout.notication_item, noticationList);
        noticationAdapter.setOnItemClickListener(this);
        recycleview.setAdapter(noticationAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(this, MessageActivity.class);
        // The position is the list index, not the on-screen order, so the follow-up row at index 1
        // opens type 1.
        intent.putExtra("type", position);
        startActivityForResult(intent, requestCode);
    }

    public void loadNotications() {
        showLoading();
        HashMap<String, String> regMap = new HashMap<>();
        regMap.put("kh", SPUtils.getString(this, "login_kh"));
        // Failures only hide loading and show a toast, leaving any earlier rows on screen.
        ApiRequest.getInstance().postBody("messageclassify/getzxx", regMap, NoticationReturnBean.class, new ResultCallback<NoticationReturnBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showToastRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                showToast(error.toString());
            }

            @Override
            public void onSuccess(NoticationReturnBean response) {
                hideLoading();
                returnBeans.add(response);
                showNotications(response);
            }
        });
    }
}
