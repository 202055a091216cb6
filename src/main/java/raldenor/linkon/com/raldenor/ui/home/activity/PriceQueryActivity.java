/*
 * Searches charge prices by a term the user types and lists the matches. Tapping the search view
 * builds a request map, adds the stored login_kh and posts it. The term goes into fymc when its
 * first character is Chinese, otherwise into pybm. Each successful reply replaces the list shown
 * by a single MedicineListAdapter, which is created on the first reply.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.MedicineListAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.MedicinePriceBean;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 价格查询
 */

public class PriceQueryActivity extends BaseActivity {
    @BindView(R.id.et_medicine_name)
    EditText mEtMedicineName;
    @BindView(R.id.rv_medicine_list)
    RecyclerView mRvMedicineList;

    private MedicineListAdapter medicineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_query;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.price_inquiry));
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        Map<String, String> map = new HashMap<>();

        String key = mEtMedicineName.getText().toString().trim();
        // An empty or whitespace-only entry only shows a toast. Trimming first also makes sure the
        // key has at least one character for substring(0, 1).
        if (TextUtils.isEmpty(key)) showToast("请输入搜索内容");
        else {
            // Only the first character decides the field: a term starting with a Chinese character
            // goes to fymc, while "asp" or any term starting with a Latin letter goes to pybm. The
            // other field is sent empty, and type is "1" in both cases.
            if (CodeTextUtils.containsChinese(key.substring(0, 1))) {
                map.put("pybm", "");
                map.put("type", "1");
                map.put("fymc", key);
            } else {
                map.put("pybm", key);
                map.put("type", "1");
                map.put("fymc", "");
            }
            map.put("kh", SPUtils.getString(this, "login_kh"));
            queryPrice(map);
        }
    }

    /**
     * 查询药品价格
     */
    private void queryPrice(Map<String, String> map) {
        ApiRequest.getInstance().postBody("cost/chargingstandard", map, MedicinePriceBean.class, new ResultCallback<MedicinePriceBean>() {
            // No feedback is given when the network is unavailable; only onFailure shows a
            // message.
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(MedicinePriceBean data) {
                showPrices(data);
            }
        });
    }

    private void showPrices(MedicinePriceBean data) {
        // The adapter and layout manager are set up on the first reply only; later searches just
        // swap in the new fylb list.
        if (medicineAdapter == null) {
            medicineAdapter = new MedicineListAdapter(R.layout.item_medicine_price, data.getFylb());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvMedicineList.setLayoutManager(linearLayoutManager);
            mRvMedicineList.setAdapter(medicineAdapter);
        } else {
            medicineAdapter.setNewData(data.getFylb());
        }
    }


}
