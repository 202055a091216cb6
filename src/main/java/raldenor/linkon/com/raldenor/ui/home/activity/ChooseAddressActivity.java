/*
 * Lets the user pick one address from the list carried in the "bean" extra and return its index.
 * addressMark starts from the "address_mark" extra, or -1 if that is absent. Each row tap updates
 * it and passes it to the adapter as the selected position. The toolbar's confirm title returns
 * the mark to the caller under "location_mark" with result code 302.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.AddressListAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBean;

/**
 * Function: 选择地址
 */

public class ChooseAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_address_list)
    RecyclerView mRv;
    private AddressListAdapter addressAdapter;
    private List<ContinueMedicineBean.AllAddressBean> addressList;
    private int addressMark;
    private ContinueMedicineBean continueMedicineBean;

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Built only once. With a null or empty address list it is never created, so no row taps
        // can occur.
        if (addressAdapter == null) {
            addressAdapter = new AddressListAdapter(R.layout.item_address_list, addressList, addressMark);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRv.setLayoutManager(layoutManager);
            mRv.setAdapter(addressAdapter);
            addressAdapter.setOnItemClickListener(this);
            addressAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void initData() {
        setToolbarTitle("地址管理");
        setToolbarRightTitle("确认");
        Intent it = getIntent();
        if (it != null) {
            addressMark = it.getIntExtra("address_mark", -1);
            continueMedicineBean = (ContinueMedicineBean) it.getSerializableExtra("bean");
            addressList = continueMedicineBean.getAllAddress();
            if (addressList != null && !addressList.isEmpty()) initAdapter();
        }
    }

    @OnClick(R.id.toolbar_right_title)
    public void onClick() {
        Intent it = new Intent();
        it.putExtra("location_mark", addressMark);
        // The caller gets 302 even when no row was tapped, and location_mark then holds the
        // initial mark, for example -1.
        setResult(302, it);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        ContinueMedicineBean.AllAddressBean item = (ContinueMedicineBean.AllAddressBean) addressAdapter.getItem(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The mark is the row index in addressList, so it matches an address only while that list
        // keeps its order.
        addressMark = position;
        addressAdapter.setSelectedPosition(addressMark);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }
}
