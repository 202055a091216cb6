/*
 * Runs the one-tap prescription renewal screen from a ContinueMedicineBean passed in the intent.
 * It shows the planned renewal date and how many days early or late it is, drug entries with
 * prices, the weekly dose, the delivery address and the cost split. The add and reduce buttons
 * change doseCount first and then post to the cost-calculate endpoint; a success merges the
 * returned prices into medicineBean and redraws, and a dose that differs from initialDose opens a
 * reason picker. ChooseAddressActivity returns a new addressIndex, and commit builds the post bean
 * from medicineBean, addressIndex, doseCount and the chosen reasons.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ContinueMedicineBottleAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBean;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBoxBean;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicinePostBean;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineResultBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DrugBoxPostBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DrugboxBean;
import raldenor.linkon.com.raldenor.ui.home.bean.PriceListDetailBean;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * Relies on BaseActivity for the getLayoutId and initView hooks and for the showToast,
 * showLoading, hideLoading and openActivity helpers used below; all screen state lives in the
 * fields of this instance.
 */
public class ContinueDrugsHomeActivity extends BaseActivity {// 一键续药 bean从上个页面传递的

    @BindView(R.id.tv_time_status)
    TextView mTvTimeStatus;
    @BindView(R.id.tv_planned_time)
    TextView mTvPlannedTime;
    @BindView(R.id.rv_medicine)
    RecyclerView mRvMedicine;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.rl_about_time)
    RelativeLayout mRlAboutTime;
    @BindView(R.id.rl_medicine)
    RelativeLayout mRlMedicine;
    @BindView(R.id.rl_dose)
    RelativeLayout mRlDose;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.rl_cost_type_style)
    RelativeLayout mRlCostTypeStyle;
    @BindView(R.id.tv_zfy)
    TextView mTvZfy;
    @BindView(R.id.tv_tczf)
    TextView mTvTczf;
    @BindView(R.id.tv_grzhzf)
    TextView mTvGrzhzf;
    @BindView(R.id.v_grzhzf)
    View mVGrzhzf;
    @BindView(R.id.tv_grzf)
    TextView mTvGrzf;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_detailed_address)
    TextView mTvDetailedAddress;
    @BindView(R.id.tv_dose_week)
    TextView mTvDoseWeek;
    @BindView(R.id.tv_choose_reason_title)
    TextView mTvChooseReasonTitle;
    @BindView(R.id.ll_picker_view)
    FrameLayout mLlPickerView;
    private ContinueMedicineBottleAdapter bottleAdapter;
    /**
     * Bounds on doseCount in weeks, checked after each add or reduce press; with these defaults a
     * press can never leave the count above 4 or below 1.
     */
    private int maxDose = 4;
    private int minDose = 1;
    private int addressIndex = 0;   //记录选择地址的index 默认选择列表第一个
    private int doseCount;   //记录药的数量
    private int initialDose;   //记录拉取数据后药的初始数量
    private ArrayList<String> addReasons;   //所有的增加药量原因
    private ArrayList<String> reduceReasons;    //所有减少药量的原因
    private ContinueMedicineBean medicineBean;    // 包含所有要传输的bean
    private String changeDateReason;    //获取上个页面更改日期的原因
    /**
     * Rebuilt each time the dose moves away from initialDose and null before that, which is why
     * commit checks it before calling returnData.
     */
    private OptionsPickerView pickerView;
    /**
     * Same list as medicineBean.getDrugbox(), assigned at the end of initView; adjustDose sends no
     * request while it is null or empty.
     */
    private List<DrugboxBean> drugBoxes;
    /**
     * Written only by the picker's select listener, so it stays null if the user never confirms a
     * reason.
     */
    private String changeNumberReason;  //所选择增加/减少的原因

    @Override
    public int getLayoutId() {
        return R.layout.activity_continue_drugs_home;
    }

    @Override
    public void initView() {
        setTitleText("一键续药");
        setRightText("确定");
        // Both extras come from the previous screen; without a "bean" extra nothing is drawn and
        // later actions that read medicineBean cannot work.
        Intent intent = getIntent();
        if (intent != null) {
            changeDateReason = intent.getStringExtra("reason"); // 获取更改日期的原因
            medicineBean = (ContinueMedicineBean) intent.getSerializableExtra("bean");
            if (medicineBean != null) {
                // showMedicine sets initialDose and doseCount and fills the reason lists, so it
                // must run before any dose button is pressed.
                setShadows();
                setupDrugList(medicineBean);
                showMedicine(medicineBean);
                drugBoxes = medicineBean.getDrugbox();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 301 matches the request code used when opening ChooseAddressActivity in onClick, and 302
        // is the result code expected back from it; "location_mark" defaults to the first address.
        if (requestCode == 301 && resultCode == 302) {
            addressIndex = data.getIntExtra("location_mark", 0);
            showLocation();
        }
    }

    /**
     * 显示地址
     */
    private void showLocation() {
        List<ContinueMedicineBean.AllAddressBean> allAddress = medicineBean.getAllAddress();
        // The size check keeps the index in range: for example, addressIndex 2 needs at least
        // three addresses, and otherwise the address views keep their old text.
        if (allAddress != null && !allAddress.isEmpty() && allAddress.size() >= addressIndex + 1) {
            ContinueMedicineBean.AllAddressBean addressBean = allAddress.get(addressIndex);  //默认取0，即其addressIndex值
            mTvLocation.setText(addressBean.getYljgmc());
            mTvDetailedAddress.setText(addressBean.getXxdz());
        }
    }

    /**
     * ⽤药瓶形象的图片展示处⽅列表，并显示药瓶药品名称，下⽅显示药瓶费⽤
     */
    private void setupDrugList(ContinueMedicineBean bean) {
        List<MultiItemEntity> prescriptionBoxEntities = new ArrayList<>();
        // Both the drug list and the price list must be non-empty; otherwise the adapter is still
        // set, but with no entries.
        if (bean.getDrugbox() != null && !bean.getDrugbox().isEmpty() && bean.getPriceList() != null && !bean.getPriceList().isEmpty()) {
            List<DrugboxBean> drugboxBeans = bean.getDrugbox();
            List<ContinueMedicineBean.PriceListBean> priceListBeans = bean.getPriceList();
            for (int i = 0; i < drugboxBeans.size(); i++) {
                for (int j = 0; j < priceListBeans.size(); j++) {
                    // A drug entry matches a price entry when sdrugid equals ypbm; each match adds
                    // one entry, so a drug with two matching prices appears twice and a drug with
                    // none is left out.
                    if (!TextUtils.isEmpty(drugboxBeans.get(i).getSdrugid()) && drugboxBeans.get(i).getSdrugid().equals(priceListBeans.get(j).getYpbm())) {
                        DrugboxBean drugboxBean = drugboxBeans.get(i);
                        ContinueMedicineBean.PriceListBean priceListBean = priceListBeans.get(j);
                        // The entry title joins the common name and the per-item price with "&",
                        // and the drug itself is added as the entry's only sub-item.
                        ContinueMedicineBoxBean prescriptionBoxEntity = new ContinueMedicineBoxBean(drugboxBean.getSdrugcommonname() + "&" + priceListBean.getEveryPrice());
                        prescriptionBoxEntity.addSubItem(drugboxBean);
                        prescriptionBoxEntities.add(prescriptionBoxEntity);
                    }
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置方向
        // A new adapter is made on every call, so applyPriceList can rebuild the whole list after
        // prices change.
        bottleAdapter = new ContinueMedicineBottleAdapter(prescriptionBoxEntities);
        mRvMedicine.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling by itself.
        mRvMedicine.setNestedScrollingEnabled(false);     //不滑动
        mRvMedicine.setAdapter(bottleAdapter);
    }

    private void setShadows() {
        LKUtils.setShadow(mRlAboutTime, 8.0F);
        LKUtils.setShadow(mRlMedicine, 8.0F);
        LKUtils.setShadow(mRlDose, 8.0F);
        LKUtils.setShadow(mRlLocation, 8.0F);
        LKUtils.setShadow(mRlCostTypeStyle, 8.0F);
    }

    /**
     * 显示药品定价的各项目数据
     */
    private void showPrices(ContinueMedicineBean bean) {
        mTvZfy.setText(bean.getTotalPrice());
        mTvTczf.setText(bean.getTc());
        mTvGrzhzf.setText(bean.getGrzh());
        mTvGrzf.setText(bean.getGr());
    }

    /**
     * 计算药品价格----------
     */
    private void adjustDose(final boolean isAdd) {
        // onClick has already changed doseCount, so these checks undo an out-of-range press: with
        // maxDose 4, a press at 4 makes it 5, this step puts it back to 4 and shows a toast, and
        // no request is sent.
        if (doseCount > maxDose) {
            doseCount--;
            showToast("已是最大药量，无法继续增加");
            return;
        }
        if (doseCount < minDose) {
            doseCount++;
            showToast("已是最小药量，无法继续减少");
            return;
        }
        // With no drugs, the method returns without a request or a view refresh.
        if (drugBoxes == null || drugBoxes.isEmpty()) {
            return;
        }
        // Every drug entry is sent with the same qysl, the new doseCount, together with its own
        // id, frequency, dosage and price.
        List<DrugBoxPostBean> keys = new ArrayList<>();
        for (int i = 0; i < drugBoxes.size(); i++) {
            DrugBoxPostBean drugBoxPostBean = new DrugBoxPostBean();
            drugBoxPostBean.setMxfylb(drugBoxes.get(i).getSdrugid());
            drugBoxPostBean.setYypc(drugBoxes.get(i).getYypd());
            drugBoxPostBean.setYyjl(drugBoxes.get(i).getYyjl());
            drugBoxPostBean.setPrice(drugBoxes.get(i).getPrice());
            drugBoxPostBean.setQysl(doseCount);
            keys.add(drugBoxPostBean);
        }
        Map<String, Object> params = new HashMap<>();
        // The card number saved under "login_kh" identifies the patient; the path map is empty and
        // everything goes in the body.
        params.put("kh", SPUtils.getString(this, "login_kh"));
        params.put("yplb", keys);
        showLoading();
        ApiRequest.getInstance().postPathQueryBody("continuation/cost/calculate", new HashMap<String, String>(), params, PriceListDetailBean.class, new ResultCallback<PriceListDetailBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                if (isAdd) {
                    doseCount--;
                } else {
                    doseCount++;
                }
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                showToast(error);
                if (isAdd) {
                    doseCount--;
                } else {
                    doseCount++;
                }
            }

            @Override
            public void onSuccess(PriceListDetailBean response) {
                hideLoading();
                // The dose text and reason picker update before the price check, so they change
                // even when the response has no price list.
                refreshDoseView();
                if (response.getPriceList() == null || response.getPriceList().isEmpty()) {
                    return;
                }
                applyPriceList(response);
            }
        });
    }

    /**
     * 把两个bean整合到同一个bean，再次装配
     */
    private void applyPriceList(PriceListDetailBean response) {
        // For each stored price entry with the same ypbm as a returned entry, the new per-item
        // price and cost split are copied into medicineBean in place.
        for (int i = 0; i < medicineBean.getPriceList().size(); i++) {
            for (int j = 0; j < response.getPriceList().size(); j++) {
                ContinueMedicineBean.PriceListBean bean1 = medicineBean.getPriceList().get(i);
                PriceListDetailBean.PriceListBean bean2 = response.getPriceList().get(j);
                if (bean1.getYpbm().equals(bean2.getYpbm())) {
                    bean1.setEveryPrice(bean2.getEveryPrice());
                    bean1.setGr(bean2.getGr());
                    bean1.setGrzh(bean2.getGrzh());
                    bean1.setTc(bean2.getTc());
                    bean1.setYpbm(bean2.getYpbm());
                }
            }
        }
        // The totals are replaced as a whole, then the drug list and the cost views are redrawn
        // from the updated bean.
        medicineBean.setTotalPrice(response.getTotalPrice());
        medicineBean.setTc(response.getTc());
        medicineBean.setGrzh(response.getGrzh());
        medicineBean.setGr(response.getGr());
        setupDrugList(medicineBean);
        showPrices(medicineBean);

    }

    private void refreshDoseView() {
        // This is a three-way choice against initialDose: with an initial 2, a count of 3 opens
        // the add-reason picker, 1 opens the reduce-reason picker, and 2 hides the title and the
        // picker.
        if (doseCount > initialDose) {
            // This repeats the bound check from adjustDose, which has already kept doseCount in
            // range before the request.
            if (doseCount > maxDose) {
                doseCount--;
                showToast("已是最大药量，无法继续增加");
            } else {
                mTvChooseReasonTitle.setText("请选择-增加药量-的原因");
            }
            mTvDoseWeek.setText(getDoseText());
            mTvChooseReasonTitle.setVisibility(View.VISIBLE);
            showReasonPicker(addReasons);
            mLlPickerView.setVisibility(View.VISIBLE);
        } else if (doseCount < initialDose) {
            if (doseCount < minDose) {
                doseCount++;
                showToast("已是最小药量，无法继续减少");
            } else {
                mTvChooseReasonTitle.setText("请选择-减少药量-的原因");
            }
            mTvDoseWeek.setText(getDoseText());
            mTvChooseReasonTitle.setVisibility(View.VISIBLE);
            showReasonPicker(reduceReasons);
            mLlPickerView.setVisibility(View.VISIBLE);
        } else {
            mTvDoseWeek.setText(getDoseText());
            mTvChooseReasonTitle.setVisibility(View.GONE);
            mLlPickerView.setVisibility(View.GONE);
        }
    }

    private String getDoseText() {
        // For example, a doseCount of 3 is shown as "3周".
        return doseCount + "周";
    }

    /**
     * Builds a new wheel picker inside mLlPickerView each time; the select listener turns the
     * first-level index into a reason string from the given list.
     */
    public void showReasonPicker(final ArrayList<String> reasoans) {
        //原因选择器
        pickerView = new OptionsPickerView.Builder(ContinueDrugsHomeActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (reasoans != null) {
                    changeNumberReason = reasoans.get(options1);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        })
                .setDividerColor(Color.DKGRAY)
                .setDividerType(WheelView.DividerType.RECT)//设置分割线的类型
                .setDecorView(mLlPickerView)
                .setOutSideColor(Color.WHITE)
                .setOutSideCancelable(false)
            .setContentTextSize(24) //设置字体大小
                .setLineSpacingMultiplier(5.0f)
                .setBgColor(getResources().getColor(R.color.white))
                .build();
        //三级选择器  设置数据源
        pickerView.setNPicker(reasoans, null, null);
        pickerView.setKeyBackCancelable(false);
        pickerView.setCyclic(false);
        pickerView.show(false);
    }

    @OnClick({R.id.iv_btn_add, R.id.iv_btn_reduce, R.id.rl_location, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_add:
                // The count changes before adjustDose so the request carries the new value;
                // adjustDose undoes it on a rejected or failed request.
                doseCount++;
                adjustDose(true);
                break;
            case R.id.iv_btn_reduce:
                doseCount--;
                adjustDose(false);
                break;
            case R.id.rl_location:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                // Passes the current index so the address screen can open on the selected entry.
                intent.putExtra("address_mark", addressIndex);  //实现从当前项跳转
                intent.putExtra("bean", medicineBean);
                startActivityForResult(intent, 301);
                break;
            case R.id.btn_commit:
                if (pickerView != null) {
                    // Makes the picker report its current wheel position to the select listener,
                    // which sets changeNumberReason before the post bean reads it.
                    pickerView.returnData();
                }
                submitPrescription();
                break;
        }


    }

    private void submitPrescription() {
        ContinueMedicinePostBean bean = new ContinueMedicinePostBean();
        bean.setKh(SPUtils.getString(this, "login_kh"));
        bean.setDateState(medicineBean.getState());      //拉取数据后就有
        bean.setChangeDateReason(changeDateReason);   //上个页面的
        // Compares the final count with the count first loaded: for example, with an initial 2, a
        // final 3 sends "0", a final 1 sends "2", and a final 2 sends "1".
        if (doseCount > initialDose) {
            bean.setNumberState("0"); //0为增加
        } else if (doseCount < initialDose) {
            bean.setNumberState("2"); //2为减少
        } else {
            bean.setNumberState("1"); //1为未改变
        }
        bean.setChangeNumberReason(changeNumberReason); //点击确定按钮所选择的原因
        bean.setDzlx("2");
        List<ContinueMedicineBean.AllAddressBean> allAddress = medicineBean.getAllAddress();
        // The submission stops here if there is no address at addressIndex, so nothing is posted.
        if (allAddress == null || allAddress.size() <= addressIndex) {
            showToast("暂无可用地址");
            return;
        }
        ContinueMedicineBean.AllAddressBean addressBean = allAddress.get(addressIndex);
        bean.setXxdzbm(addressBean.getClinddressid());
        bean.setShengdm(addressBean.getShengbm());
        bean.setShengmc(addressBean.getSheng());
        bean.setShidm(addressBean.getShibm());
        bean.setShimc(addressBean.getShi());
        bean.setXiandm(addressBean.getXianbm());
        bean.setXianmc(addressBean.getXian());
        bean.setXxdz(addressBean.getXxdz());
        bean.setZqjgdm(addressBean.getYljgdm());
        bean.setLxr(addressBean.getQyysxm());
        // The contact phone is the first non-empty value among qyyssjhm, qyysdhhm and yljglxdh; if
        // all three are empty, the fixed literal is sent.
        if (!TextUtils.isEmpty(addressBean.getQyyssjhm())) {
            bean.setLxrTelephone(addressBean.getQyyssjhm());
        } else if (!TextUtils.isEmpty(addressBean.getQyysdhhm())) {
            bean.setLxrTelephone(addressBean.getQyysdhhm());
        } else if (!TextUtils.isEmpty(addressBean.getYljglxdh())) {
            bean.setLxrTelephone(addressBean.getYljglxdh());
        } else {
            bean.setLxrTelephone("00000000000");
        }
        bean.setIllustrate("");
        bean.setYb(addressBean.getYb());
        List<ContinueMedicinePostBean.YplbBean> yplb = new ArrayList<>();
        // Each drug is posted with only its id and the current doseCount, sent as a string.
        for (int i = 0; i < medicineBean.getDrugbox().size(); i++) {
            DrugboxBean drugboxBean = medicineBean.getDrugbox().get(i);
            ContinueMedicinePostBean.YplbBean ypBean = new ContinueMedicinePostBean.YplbBean();
            ypBean.setMxfylb(drugboxBean.getSdrugid());    //拉取数据后就有
            ypBean.setQysl(String.valueOf(doseCount));     //最新的数目

            yplb.add(ypBean);
        }
        bean.setYplb(yplb);
        postMedicine(bean);
    }

    /**
     * On success, opens the success screen and closes both this screen and
     * ReasonForMedicineActivity, so pressing back does not return to either; on failure the user
     * stays here with the same state.
     */
    private void postMedicine(ContinueMedicinePostBean bean) {
        showLoading();
        ApiRequest.getInstance().postBody("slowDiseaseManagements/addmedicine", bean, ContinueMedicineResultBean.class, new ResultCallback<ContinueMedicineResultBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                showToast(error);
            }

            @Override
            public void onSuccess(ContinueMedicineResultBean response) {
                hideLoading();
                openActivity(ContinueMedicineSuccessActivity.class);
                finish();
                ActivityStackManager.getInstance().finishActivity(ReasonForMedicineActivity.class);
            }
        });

    }

    private void showMedicine(ContinueMedicineBean bean) {
        //计划开药日期
        if (!TextUtils.isEmpty(bean.getYjxysj())) {
            mTvPlannedTime.setText("计划续药日期 " + bean.getYjxysj());
        }
        if (!TextUtils.isEmpty(bean.getYjxysj())) {
            // Passes one day in milliseconds (86,400,000) as the unit; a positive result shows
            // "推迟", zero or below shows "提前", and the absolute value is shown in both cases.
            long differenceDay = DateUtils.getDiffFromNow(bean.getYjxysj(), 1000 * 60 * 60 * 24);   //毫秒
            if (differenceDay > 0) {
                mTvTimeStatus.setText("推迟");
                mTvDay.setText(String.valueOf(Math.abs(differenceDay)));
            } else {
                mTvTimeStatus.setText("提前");
                mTvDay.setText(String.valueOf(Math.abs(differenceDay)));
            }
        }
        showPrices(bean);
        showLocation();
        // Both counters start at takeMedicine, so an untouched dose is submitted with numberState
        // "1" and keeps the reason picker hidden.
        initialDose = doseCount = bean.getTakeMedicine();
        mTvDoseWeek.setText(getDoseText());
        // A reason list stays null when the bean has no entries, and showReasonPicker then gets
        // null for that direction.
        if (bean.getAddcount() != null && !bean.getAddcount().isEmpty()) {
            addReasons = new ArrayList<>();
            for (int i = 0; i < bean.getAddcount().size(); i++) {
                addReasons.add(bean.getAddcount().get(i).getCnname());
            }
        }
        if (bean.getReducecount() != null && !bean.getReducecount().isEmpty()) {
            reduceReasons = new ArrayList<>();
            for (int i = 0; i < bean.getReducecount().size(); i++) {
                reduceReasons.add(bean.getReducecount().get(i).getCnname());
            }
        }
    }
}
