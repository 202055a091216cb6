/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. initData
 * reads the category from the "type" extra, sets the title and fires the first request.
 * requestMessages posts the category code and page, and showMessages appends the matching server
 * list to messageList, which the adapter displays directly. messageType, pageNumber and hasMore
 * are shared by the refresh, load-more and failure paths. Pressing back returns a non-null result
 * Intent so the opening screen can reload.
 */
package raldenor.linkon.com.raldenor.ui.message.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import raldenor.linkon.com.raldenor.ui.message.adapter.MessageAdapter;
import raldenor.linkon.com.raldenor.ui.message.bean.MessageBean;
import raldenor.linkon.com.raldenor.ui.message.bean.MessageReturnBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 消息分类列表
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swipeRefresfLayout)
    SwipeRefreshLayout swipeRefresfLayout;
    /**
     * Backing list handed to the adapter by reference, so appends and clears made here appear
     * after notifyDataSetChanged.
     */
    List<MessageBean> messageList;
    /**
     * Created by the first successful reply, so the refresh and failure paths must check it for
     * null.
     */
    MessageAdapter messageAdapter;
    /**
     * Category index 0–4 from the "type" extra; it also picks the server code in requestMessages
     * and the response list in showMessages.
     */
    private int messageType = 0;
    /**
     * 1-based page sent to the server. It is reset to 1 on refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNumber = 1;

    private int pageSize = 20;
    /**
     * Recomputed from each reply's total page count and checked before any further page is
     * requested.
     */
    private boolean hasMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        setLeftText(getString(R.string.notice_text));
        Intent intent = getIntent();
        // A missing extra falls back to 0, the service notice category.
        messageType = intent.getIntExtra("type", 0);
        switch (messageType) {
            case 0:
                setTitleText("悦宁服务通知");
                break;
            case 1:
                setTitleText("随访消息");
                break;
            case 2:
                setTitleText("订单消息");
                break;
            case 3:
                setTitleText("评估消息");
                break;
            case 4:
                setTitleText("服药监测");
                break;
            default:
                setTitleText("悦宁服务通知");
                break;

        }
        // Must exist before the first request, since showMessages appends to it.
        messageList = new ArrayList<>();
        initRefreshListener();
        requestMessages(messageType);
    }

    private void initRefreshListener() {
        swipeRefresfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing before the page-1 request keeps the old rows from staying on screen and
                // being duplicated when the reply is appended.
                messageList.clear();
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                pageNumber = 1;
                requestMessages(messageType);
            }
        });
    }


    /**
     * Registered once, only after the adapter exists, because the listener is set on the adapter.
     */
    private void initLoadMoreListener() {
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("position", "进入到加载更多的方法里边" + hasMore);

                // Example: after page 2 of 3, hasMore is true, so page 3 is requested. After page
                // 3 it is false and the footer shows the end state instead.
                if (hasMore) {
                    pageNumber++;
                    requestMessages(messageType);
                } else {
                    messageAdapter.loadMoreEnd();
                }
            }
        }, recycleview);
    }


    public void showMessages(MessageReturnBean messageReturnBean, int page) {
        // Example: page 3 with totalPages 3 gives false, and page 2 gives true. A totalPages of 0
        // also gives false on page 1.
        if (page >= messageReturnBean.getTotalPages()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // Each case reads a different list of the response but maps it the same way, passing xxid,
        // xxnr and xxrq plus two empty strings. A messageType outside 0–4 appends nothing.
        switch (messageType) {
            case 0: //服务通知
                List<MessageReturnBean.LkzsBean> lkzs = messageReturnBean.getLkzs();
                if (lkzs != null && !lkzs.isEmpty()) {
                    for (int i = 0; i < lkzs.size(); i++) {
                        messageList.add(new MessageBean(lkzs.get(i).getXxid(), lkzs.get(i).getXxnr(), "",
                                lkzs.get(i).getXxrq(), ""));
                    }
                }
                break;

            case 1: //随访消息
                List<MessageReturnBean.LkzsBean> sfxx = messageReturnBean.getSfxx();
                if (sfxx != null && !sfxx.isEmpty()) {
                    for (int i = 0; i < sfxx.size(); i++) {
                        messageList.add(new MessageBean(sfxx.get(i).getXxid(), sfxx.get(i).getXxnr(), "",
                                sfxx.get(i).getXxrq(), ""));
                    }
                }
                break;

            case 2: //订单消息
                List<MessageReturnBean.LkzsBean> ddxx = messageReturnBean.getDdxx();
                if (ddxx != null && !ddxx.isEmpty()) {
                    for (int i = 0; i < ddxx.size(); i++) {
                        messageList.add(new MessageBean(ddxx.get(i).getXxid(), ddxx.get(i).getXxnr(), "",
                                ddxx.get(i).getXxrq(), ""));
                    }
                }
                break;

            case 3: //评估消息
                List<MessageReturnBean.LkzsBean> pgxx = messageReturnBean.getPgxx();
                if (pgxx != null && !pgxx.isEmpty()) {
                    for (int i = 0; i < pgxx.size(); i++) {
                        messageList.add(new MessageBean(pgxx.get(i).getXxid(), pgxx.get(i).getXxnr(), "",
                                pgxx.get(i).getXxrq(), ""));
                    }
                }
                break;
            case 4: //服药监测
                List<MessageReturnBean.LkzsBean> fyjc = messageReturnBean.getFyjc();
                if (fyjc != null && !fyjc.isEmpty()) {
                    for (int i = 0; i < fyjc.size(); i++) {
                        messageList.add(new MessageBean(fyjc.get(i).getXxid(), fyjc.get(i).getXxnr(), "",
                                fyjc.get(i).getXxrq(), ""));
                    }
                }
                break;
        }

        // First reply: build the adapter over messageList and attach the layout manager, then
        // register load-more, which needs the adapter.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(R.layout.message_item, messageList);
            messageAdapter.setEnableLoadMore(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recycleview.setLayoutManager(linearLayoutManager);
            recycleview.setAdapter(messageAdapter);
            initLoadMoreListener();
            // Stops the spinner in case the first reply answered a pull-to-refresh.
            swipeRefresfLayout.setRefreshing(false);
            // 点开一条消息：详情页把 "messageId" 的内容当作正文显示，所以传消息正文
            messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                    intent.putExtra("messageId", messageList.get(position).getTitle());
                    startActivity(intent);
                }
            });
        } else {
            // Later replies: a refresh reply re-sets the data and stops the spinner. Otherwise the
            // reply was a load-more page, so the footer is marked complete.
            if (swipeRefresfLayout.isRefreshing()) {
                messageAdapter.setNewData(messageList);
                swipeRefresfLayout.setRefreshing(false);
                messageAdapter.notifyDataSetChanged();
            } else {
                messageAdapter.loadMoreComplete();
                messageAdapter.notifyDataSetChanged();

            }
        }
    }


    @Override
    public void onBackPressed() {
        // NoticationActivity's onActivityResult checks for this non-null Intent before reloading
        // its summary.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    /**
     * A failed refresh only stops the spinner. A failed load-more undoes the page increment, so a
     * retry asks for the same page: a failed request for page 3 drops pageNumber back to 2, and
     * the retry requests 3 again.
     */
    private void onRequestFailed() {
        if (swipeRefresfLayout.isRefreshing()) {
            swipeRefresfLayout.setRefreshing(false);
        } else if (messageAdapter != null) {
            if (pageNumber > 1) {
                pageNumber--;
            }
            messageAdapter.loadMoreFail();
        }
    }

    public void requestMessages(int messageType) {
        // Every call shows the loading indicator, and each callback below hides it.
        showLoading();
        HashMap<String, String> regMap = new HashMap<>();
        regMap.put("kh", SPUtils.getString(this, "login_kh"));
        // Categories 1 and 2 do not send their own index: follow-up (1) sends "3" and order (2)
        // sends "2". Types 0, 3 and 4 send "1", "4" and "5", and unknown types send "1".
        if (messageType == 0) {
            regMap.put("xxlx", "1");
        } else if (messageType == 1) {
            regMap.put("xxlx", "3");
        } else if (messageType == 2) {
            regMap.put("xxlx", "2");
        } else if (messageType == 3) {
            regMap.put("xxlx", "4");
        } else if (messageType == 4) {
            regMap.put("xxlx", "5");
        } else {
            regMap.put("xxlx", "1");
        }
        HashMap<String, String> getMap = new HashMap<>();
        // pageNumber is read when the request is built, so it must already be updated by refresh
        // or load-more before this call.
        getMap.put("page", String.valueOf(pageNumber));
        getMap.put("pageSize", String.valueOf(pageSize));

        ApiRequest.getInstance().postQueryBody("messageclassify/getxxfl", getMap, regMap, MessageReturnBean.class, new ResultCallback<MessageReturnBean>() {
            // Both failure callbacks go through onRequestFailed before the toast, so paging state
            // is rolled back whatever the cause.
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                onRequestFailed();
                showToastRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                onRequestFailed();
                showToast(error);
            }

            @Override
            public void onSuccess(MessageReturnBean response) {
                hideLoading();
                Log.e("position", response.toString());
                // The same pageNumber that was requested decides hasMore.
                showMessages(response, pageNumber);
            }
        });
    }
}
