/*
 * Shows an evaluation screen for one patient card number. The card number comes from the stored
 * login value or from an intent extra, depending on entryType. On start it requests chart data for
 * a paged chart view and requests the patient's list of evaluation records. It then loads the
 * detail of the first record, which fills the level texts and three indicator lists. The date
 * popup uses the same positions as dateList and efficacyList, so picking a date reloads the detail
 * for that record. initView must set entryType and patientKh before either loader runs, because
 * both read them.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.Model.ContractDetailResMode;
import raldenor.linkon.com.raldenor.Model.ContractDetailValueResMode;
import raldenor.linkon.com.raldenor.Model.EfficacyevalQueryResModel;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.DataCallback;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ChartPagerAdapter;
import raldenor.linkon.com.raldenor.ui.home.adapter.PersonalResponseAdapter;
import raldenor.linkon.com.raldenor.ui.home.adapter.PersonalResponseCommonAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.ChartBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.View.TimeSelectPopup;

/**
 * 应答评估
 *
 */
public class ResponseEvaluationActivity extends BaseActivity {
    @BindView(R.id.rl_wxfj)
    RelativeLayout rlWxfj;
    @BindView(R.id.rl_yczb)
    RelativeLayout rlYczb;
    @BindView(R.id.rl_zdzb)
    RelativeLayout rlZdzb;
    @BindView(R.id.recy_yczb)
    RecyclerView recyYczb;
    @BindView(R.id.recy_zdzb)
    RecyclerView recyZdzb;
    @BindView(R.id.rl_gtglmb)
    RelativeLayout rlGtglmb;
    @BindView(R.id.recy_gtglmb)
    RecyclerView recyGtglmb;
    @BindView(R.id.tx_sickness_level)
    TextView txSicknessLevel;//病情等级
    @BindView(R.id.tx_risk_level)
    TextView txRiskLevel;//危险等级
    @BindView(R.id.tx_dependence_level)
    TextView txDependenceLevel;//依赖等级
    @BindView(R.id.lin_choose_time)
    LinearLayout linChooseTime;//评估时间下拉
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_content)
    LinearLayout lin_content;
    @BindView(R.id.lin_yichang)
    LinearLayout lin_yichang;
    @BindView(R.id.tv_mb_name)
    TextView tvMbName;//当前使用模板名称
    /**
     * Built lazily on the first click and reused after that, so it keeps the dateList reference it
     * was given at that moment.
     */
    private TimeSelectPopup timePopup;
    /**
     * Filled together with dateList from the same records in the same order, and left null until
     * the records request returns a non-empty list.
     */
    String[] timeStrings = null;
    List<String> dateList = null;
    /**
     * Records from the evaluation list request; a position chosen in the popup indexes directly
     * into this list.
     */
    private List<EfficacyevalQueryResModel> efficacyList;
    /**
     * Replaced on every successful detail load, so it always holds the record that the level texts
     * currently show.
     */
    private ContractDetailResMode contractDetail;
    /**
     * Rebuilt by showChart; setupChartPager reads it to fill the adapter, and onPageSelected reads
     * its size to find the last page.
     */
    private List<ChartBean.ChartListBean> chartPages;//图表列表
    /**
     * Stays 0 when the intent has no "type" extra, and then both loaders send an empty card
     * number.
     */
    private int entryType;//进入类型：1001 本人，1002 扫码
    @BindView(R.id.iv_right_arrows)
    ImageView mIvRightArrows;
    @BindView(R.id.iv_left_arrows)
    ImageView mIvLeftArrows;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Read only when entryType is 1002.
     */
    private String patientKh;//患者卡号
    protected PatientDataApi contractService;
    protected UserApi dataService;
    /**
     * Set to -1 at the start of each core-list build; both insert steps require it to be something
     * other than -1.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.act_res_eva;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.title_response_evaluation));
        // Both services must exist before the loaders below run, because loadEvaluationDates calls
        // contractService straight away.
        contractService = new PatientDataApi(this);
        dataService = new UserApi(this);
        Intent intent = getIntent();
        // Without an intent the fields keep their defaults, 0 and null, and the loaders fall
        // through to an empty card number.
        if (intent != null) {
            entryType = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
        //初始化图表
        loadChart();
        //初始化数据
        loadEvaluationDates(0);
        // Shadows are applied only on API 21 and above; on older devices the four cards are shown
        // without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //异常指标
            LKUtils.setShadow(rlWxfj, 10f);
            LKUtils.setShadow(rlYczb, 10f);
            //重点指标
            LKUtils.setShadow(rlZdzb, 10f);
            //管理目标
            LKUtils.setShadow(rlGtglmb, 10f);
        }
    }

    /**
     * 加载时间
     *
     * @param position
     */
    public void loadEvaluationDates(final int position) {
        // Card number rule shared with loadChart: 1001 uses the stored login value, 1002 uses the
        // intent extra, and any other type sends an empty string.
        String kh = "";
        if (entryType == 1001) {
            //本人进入
            kh = SPUtils.getString(this, "login_kh");
        } else if (entryType == 1002) {
            //扫码进入
            kh = patientKh;
        }
        contractService.getEfficacyEvalList(kh, new DataCallback<List<EfficacyevalQueryResModel>>() {
            @Override
            public void onSuccess(List<EfficacyevalQueryResModel> result) {
                // An empty or null result hides the whole content block and leaves dateList,
                // efficacyList and timeStrings untouched.
                if (result == null || result.isEmpty()) {
                    lin_content.setVisibility(View.GONE);
                } else {
                    // A fresh list is made on each success, so earlier dates are never mixed with
                    // new ones.
                    dateList = new ArrayList<>();
                    efficacyList = result;
                    timeStrings = new String[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        // Every time is kept, and times longer than 10 characters are cut to their first 10.
                        // The time popup uses one position for both dateList and efficacyList, so
                        // every entry adds exactly one date.
                        String time = result.get(i).getLxpgsj();
                        if (time.length() > 10) {
                            time = time.substring(0, 10);
                        }
                        dateList.add(time);
                        timeStrings[i] = time;
                    }
                    // Index 0 is shown first and its detail is loaded, so the label and the detail
                    // start out on the same record.
                    tvTime.setText(timeStrings[0]);
                    // A detail is keyed by the record's kh, jzlsh and yljgdm together, not by the
                    // card number alone.
                    loadContractDetail(result.get(0).getKh(), result.get(0).getJzlsh(), result.get(0).getYljgdm());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 加载合同轨迹详情数据
     *
     * @param kh
     */
    private void loadContractDetail(String kh, String jzlsh, String yljgdm) {
        // Called for the first record after the list loads and again for each date picked in the
        // popup. Each success rebuilds the adapters of every section that has data, replacing what
        // the previous record showed. A null result hides the content block.
        contractService.getContractDetail(kh, jzlsh, yljgdm,new DataCallback<ContractDetailResMode>() {
            @Override
            public void onSuccess(ContractDetailResMode result) {
                if (result == null) {
                    lin_content.setVisibility(View.GONE);
                } else {
                    contractDetail = result;
                    List<ListMode> list = new ArrayList<>();
                    // Reads entry 0 of efficalevaList when the list is not empty.
                    // Concatenating "" makes a null name show as the text null.
                    boolean hasEva = !result.getEfficalevaList().isEmpty();
                    tvMbName.setText(hasEva ? result.getEfficalevaList().get(0).getMbmc() + "" : "");//当前使用模板名称
                    txSicknessLevel.setText(hasEva ? contractDetail.getEfficalevaList().get(0).getDiseaselevel() : "");
                    //危险等级
                    String dangerLevel = hasEva ? contractDetail.getEfficalevaList().get(0).getDangerlevel() : null;
                    // Codes 1, 2 and 3 map to low, medium and high risk, and any other value,
                    // including null, shows 未知.
                    if ("1".equals(dangerLevel)) {
                        txRiskLevel.setText("低危");
                    } else if ("2".equals(dangerLevel)) {
                        txRiskLevel.setText("中危");
                    } else if ("3".equals(dangerLevel)) {
                        txRiskLevel.setText("高危");
                    } else {
                        txRiskLevel.setText("未知");
                    }
                    // Taken from the detail itself and not from the first evaluation entry, so it
                    // is set even when hasEva is false.
                    txDependenceLevel.setText(contractDetail.getResultgrading());
                    //重点指标列表
                    if (result.getCoreIndicatorsList().size() > 0) {
                        rlZdzb.setVisibility(View.VISIBLE);
                        ListMode listMode = new ResponseEvaluationActivity.ListMode();
                        listMode.setName("重点指标");
                        List<ContractDetailValueResMode> coreList = new ArrayList<>();
                        ContractDetailValueResMode targetIndex = new ContractDetailValueResMode();
                        selectedIndex = -1;
                        for (int i = 0; i < result.getCoreIndicatorsList().size(); i++) {
                            coreList.add(result.getCoreIndicatorsList().get(i));
                        }
                        if (!TextUtils.isEmpty(targetIndex.getNormvalue()) && selectedIndex != -1) {
                            coreList.add(selectedIndex, targetIndex);
                        }
                        listMode.setItemList(coreList);
                        list.add(listMode);
                        LinearLayoutManager manager0 = new LinearLayoutManager(ResponseEvaluationActivity.this);
                        recyZdzb.setLayoutManager(manager0);
                        // Uses the same item layout and adapter type as the abnormal list below,
                        // so both sections render rows alike.
                        PersonalResponseAdapter zdzb = new PersonalResponseAdapter(R.layout.contract_detail_item, coreList);
                        // Disabling nested scrolling lets the enclosing scroll container scroll
                        // the list rows together with the rest of the page.
                        recyZdzb.setNestedScrollingEnabled(false);
                        recyZdzb.setAdapter(zdzb);
                    } else {
                        rlZdzb.setVisibility(View.GONE);
                    }
                    //异常指标列表
                    if (result.getPatientnormList().size() > 0) {
                        rlYczb.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(ResponseEvaluationActivity.this);
                        recyYczb.setLayoutManager(manager);
                        PersonalResponseAdapter yczb = new PersonalResponseAdapter(R.layout.contract_detail_item, result.getPatientnormList());
                        recyYczb.setNestedScrollingEnabled(false);
                        recyYczb.setAdapter(yczb);
                    } else {
                        rlYczb.setVisibility(View.GONE);
                    }
                    //目标指标列表
                    if (result.getTargetindexList().size() > 0) {
                        rlGtglmb.setVisibility(View.VISIBLE);
                        List<ListMode> list0 = new ArrayList<>();
                        ListMode listMode0 = new ListMode();
                        listMode0.setName("目标指标列表");
                        List<ContractDetailValueResMode> gsList = new ArrayList<>();
                        ContractDetailValueResMode targetIndex = new ContractDetailValueResMode();
                        for (int i = 0; i < result.getTargetindexList().size(); i++) {
                            gsList.add(result.getTargetindexList().get(i));
                        }
                        if (!TextUtils.isEmpty(targetIndex.getTargetvalue()) && selectedIndex != -1) {
                            gsList.add(selectedIndex, targetIndex);
                        }
                        LinearLayoutManager manager0 = new LinearLayoutManager(ResponseEvaluationActivity.this);
                        recyGtglmb.setLayoutManager(manager0);
                        PersonalResponseCommonAdapter zdzb = new PersonalResponseCommonAdapter(R.layout.contract_common_item, gsList);
                        recyGtglmb.setNestedScrollingEnabled(false);
                        recyGtglmb.setAdapter(zdzb);
                    } else {
                        rlGtglmb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //显示图表
    private void showChart(ChartBean result) {
        // Merges the systolic and diastolic entries into one combined blood-pressure page, placed
        // first, and passes every other entry through in server order. For example, a server list
        // of [heart rate, diastolic, systolic] becomes [blood pressure {systolic, diastolic},
        // heart rate]. Systolic is inserted at index 0 and diastolic is appended, so the pair is
        // always ordered systolic then diastolic.
        final List<ChartBean.ChartListBean> chartList = result.getChartList();
        chartPages = new ArrayList<>();
        ChartBean.ChartListBean chartBeanEventList = new ChartBean.ChartListBean();//血压合并格式
        List<ChartBean.ChartListBean.FinalChartBean> chartBeanEventList0 = new ArrayList<>();//血压合并格式
        // Here the pager is given an adapter with no pages; loadChart checks the size before
        // calling this method, so this branch is reached only when that list is null or empty.
        if (chartList == null || chartList.isEmpty()) {
            setupChartPager();
            return;
        }
        for (int i = 0; i < chartList.size(); i++) {
            if (chartList.get(i).getNormName().equals("收缩压")) {
                ChartBean.ChartListBean.FinalChartBean chartBeans = new ChartBean.ChartListBean.FinalChartBean();
                chartBeans.setNormName(chartList.get(i).getNormName());
                chartBeans.setNormunit(chartList.get(i).getNormunit());
                chartBeans.setNormalValue(chartList.get(i).getNormalValue());
                chartBeans.setNormtList(chartList.get(i).getNormtList());
                // Inserting at the front keeps systolic ahead of any diastolic entry that was
                // already added.
                chartBeanEventList0.add(0, chartBeans);
            } else if (chartList.get(i).getNormName().equals("舒张压")) {
                ChartBean.ChartListBean.FinalChartBean chartBeans = new ChartBean.ChartListBean.FinalChartBean();
                chartBeans.setNormName(chartList.get(i).getNormName());
                chartBeans.setNormunit(chartList.get(i).getNormunit());
                chartBeans.setNormalValue(chartList.get(i).getNormalValue());
                chartBeans.setNormtList(chartList.get(i).getNormtList());
                chartBeanEventList0.add(chartBeans);
            } else {
                chartPages.add(chartList.get(i));
            }
        }
        // The combined page is added only when at least one pressure entry was found, so a list
        // without pressure entries gets no empty blood-pressure page.
        if (!chartBeanEventList0.isEmpty()) {
            chartBeanEventList.setNormName("血压");
            chartBeanEventList.setFinalChartBean(chartBeanEventList0);
            chartPages.add(0, chartBeanEventList);
        }
        setupChartPager();
    }


    /**
     * 指标数据列表
     */
    public class ListMode {
        private String name;//列表名称，如重点指标
        private List<ContractDetailValueResMode> itemList;//列表项

        public void setName(String name) {
            this.name = name;
        }


        public void setItemList(List<ContractDetailValueResMode> itemList) {
            this.itemList = itemList;
        }

        @Override
        public String toString() {
            return "ListMode{" +
                    "itemList=" + itemList +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * 加载图表
     */
    private void loadChart() {
        // Same card-number choice as loadEvaluationDates, so the charts and the evaluation records
        // describe the same patient.
        String kh = "";
        if (entryType == 1001) {
            //本人进入
            kh = SPUtils.getString(this, "login_kh");
        } else if (entryType == 1002) {
            //扫码进入
            kh = patientKh;
        }
        // Every filter is sent as a string, and endDate is put with a null value so the key is
        // still present in the map.
        Map map = new HashMap<>();
        map.put("kh", kh);
        map.put("startDate", "1970-0-0");
        map.put("endDate", null);
        map.put("normType", "0");
        map.put("isNorm", "1");
        map.put("isEvalute", "1");
        map.put("isCompliance", "0");
        // Posts the map as the request body to the relative path and parses the response as a
        // ChartBean.
        ApiRequest.getInstance().postBody("slowDiseaseManagements/normchart", map, ChartBean.class, new ResultCallback<ChartBean>() {

            @Override
            public void onNetworkUnavailable() {
                // Both arrows are hidden when there is no network, because no pages will exist.
                mIvLeftArrows.setVisibility(View.INVISIBLE);
                mIvRightArrows.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(ChartBean result) {
                // Matches the page-0 state that onPageSelected sets: left arrow hidden, right
                // arrow shown.
                mIvLeftArrows.setVisibility(View.INVISIBLE);
                mIvRightArrows.setVisibility(View.VISIBLE);
                // An empty chart list hides the whole content block rather than showing an empty
                // pager.
                if (result.getChartList().size() > 0) {
                    showChart(result);
                } else {
                    lin_content.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String msg) {
                mIvLeftArrows.setVisibility(View.INVISIBLE);
                mIvRightArrows.setVisibility(View.INVISIBLE);
                showToast(msg);
                // Only a failure message that contains this text hides the content; any other
                // failure just shows the toast.
                if (msg.contains("此人没有")) {
                    lin_content.setVisibility(View.GONE);
                }
            }
        });
        // The listener is attached as soon as the request is sent, not in the callback, so it is
        // already in place when the pages arrive; each call to loadChart adds one more listener.
        bindPageListener();
    }

    private void setupChartPager() {
        // A new adapter is created on each call, so the pager never keeps pages from an earlier
        // result.
        ChartPagerAdapter adapter = new ChartPagerAdapter(this);
        for (int i = 0; i < chartPages.size(); i++) {
            adapter.addChart(chartPages.get(i));
        }
        mViewPager.setAdapter(adapter);
    }

    private void bindPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages: position 0 shows only the right arrow, 2 shows only the left
                // arrow, and 1 shows both. Because position 0 is checked first, a single page is
                // treated as the first page.
                int over = chartPages.size() - 1;
                if (position == 0) {
                    mIvLeftArrows.setVisibility(View.INVISIBLE);
                    mIvRightArrows.setVisibility(View.VISIBLE);
                } else if (position == over) {
                    mIvLeftArrows.setVisibility(View.VISIBLE);
                    mIvRightArrows.setVisibility(View.INVISIBLE);
                } else {
                    mIvLeftArrows.setVisibility(View.VISIBLE);
                    mIvRightArrows.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.lin_choose_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_choose_time:
                // Rotates the arrow 180 degrees about its centre over 500 ms, and fillAfter keeps
                // it flipped while the popup is open.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, +180f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);//设置动画持续时间
                rotateAnimation.setRepeatCount(0);//设置重复次数
                rotateAnimation.setFillAfter(true);
                imgJiantou.startAnimation(rotateAnimation);
                // Only the first click builds the popup, so the initial text and list passed here
                // are the ones present at that click.
                if (timePopup == null) {
                    timePopup = new TimeSelectPopup(this, imgJiantou, tvTime.getText().toString().trim(),
                            dateList, new TimeSelectPopup.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(int position) {
                            AppLog.log("position", "-----" + position);
                            tvTime.setText(dateList.get(position).toString());
                            // A 360-degree turn that ends where it started replaces the held
                            // 180-degree state, so the arrow returns to its closed orientation
                            // almost at once.
                            RotateAnimation rotateAnimation = new RotateAnimation(0f, +360f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(10);//设置动画持续时间
                            rotateAnimation.setRepeatCount(0);//设置重复次数
                            rotateAnimation.setFillAfter(true);
                            imgJiantou.startAnimation(rotateAnimation);
                            // Reloads the detail for the chosen record, using the same position
                            // that was just used for the date label.
                            loadContractDetail(efficacyList.get(position).getKh(), efficacyList.get(position).getJzlsh(), efficacyList.get(position).getYljgdm());
                        }
                    });
                }
                timePopup.show();
                break;
        }
    }


}
