/*
 * Loads a patient's case summary and indicator chart data under one loading dialog. onCreate reads
 * the source type and card number from the host activity's intent. onActivityCreated builds
 * PatientDataApi, shows the dialog, and starts both requests. Each callback sets its own loaded
 * flag on success or failure, and hideLoadingIfDone closes the dialog only when both flags are
 * set. The summary fills three text views, and tapping the details area opens
 * MedicalHistoryDetailsActivity with the current summary.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.Calendar;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.CaseSummaryReqModel;
import raldenor.linkon.com.raldenor.Model.CaseSummaryResModel;
import raldenor.linkon.com.raldenor.Model.ChartListModel;
import raldenor.linkon.com.raldenor.Model.NormchartReqModel;
import raldenor.linkon.com.raldenor.View.TabPageIndicator;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicalHistoryDetailsActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class PersonalMedicalHistoryFragment extends BaseFragment {

    private RelativeLayout docLayout;
    private RelativeLayout timeLayout;
    private RelativeLayout diagnosisLayout;

    private TextView institutionText;
    private TextView lastTimeText;
    private TextView diagnosisText;

    private TextView hospitalText;
    private TextView lastTimeSubText;
    private TextView mainSubText;
    private TextView historyText;
    private TextView homeHistoryText;

    private TextView countText;
    private TextView aboText;
    private TextView rhText;
    private TextView presentIllnessText;
    private TextView pastHistoryText;
    private TextView infectiousHistoryText;
    private TextView vaccinationText;
    private TextView surgeryText;
    private TextView transfusionText;
    private TextView allergyText;
    private TextView personalHistoryText;
    private TextView marriageText;
    private TextView pregnancyText;
    private TextView medicationText;


    private ViewPager viewPager;
    public TabPageIndicator tabIndicator;
    private String[] tabTitles = null;

    /**
     * Each flag is set to true by its request's callback on success or failure and is never reset
     * in this class.
     */
    private Boolean chartsLoaded = false;
    private Boolean summaryLoaded = false;
    private LinearLayout contentLayout;

    private PatientDataApi service;

    /**
     * Replaced by a successful non-null response; until then it holds the empty model created in
     * onCreateView, which is what an early tap on the details area sends.
     */
    private CaseSummaryResModel summary;

    /**
     * 病例摘要的详情
     */
    private LinearLayout detailsLayout;

    //判断是个人还是家人，1001为个人，1002为家人
    private int sourceType;
    /**
     * Card number from the intent's "patient_kh" extra, used only when sourceType is 1002.
     */
    private String patientCardNo;

    private void loadCaseSummary() {
        CaseSummaryReqModel csModel=new CaseSummaryReqModel();
        // Any other sourceType, including the default 0 when the intent has no "type" extra,
        // leaves the card number unset on the request.
        if(sourceType==1002){
            csModel.setPatientCardNo(patientCardNo);

        }else if(sourceType==1001){
            csModel.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }
        service.requestCaseSummary(csModel, new ResultCallback<CaseSummaryResModel>() {
            @Override
            public void onFailure(String resp) {
                // A failed request hides the content but still counts as finished, so the shared
                // dialog can still close.
                summaryLoaded = true;
                hideLoadingIfDone();
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CaseSummaryResModel caseSummaryResModel) {

                // A null success response is handled like a failure for display: the content is
                // hidden, though the flag is still set.
                if (caseSummaryResModel != null) {
                    AppLog.log("position","caseSummaryResModel"+caseSummaryResModel.toString());

                    summary = caseSummaryResModel;
                    // 此刻开始展现信息
                    institutionText.setText(caseSummaryResModel.getDocMerCode());
                    lastTimeText.setText(caseSummaryResModel.getDate());
                    diagnosisText.setText(caseSummaryResModel.getShczd());
                } else {
                    contentLayout.setVisibility(View.GONE);
                }

                summaryLoaded = true;
                hideLoadingIfDone();

            }
        });

    }

    /**
     * Turns the tab position into a time window for a new chart request.
     */
    private BundleIndexCallback chartTabListener = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle b, int position) {
            loadCharts(position);
        }
    };

    /**
     * Builds a chart request with isNorm "1", isCompliance, isEvalute and normType "0", and a date
     * range that ends now and starts group-dependent time ago.
     */
    private void loadCharts(int group) {
        NormchartReqModel rmReModel=new NormchartReqModel();
        rmReModel.setIsCompliance("0");
        rmReModel.setIsEvalute("0");
        rmReModel.setIsNorm("1");

        if(sourceType==1002){
            rmReModel.setPatientCardNo(patientCardNo);

        }else if(sourceType==1001){
            rmReModel.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }
        rmReModel.setNormType("0");
        rmReModel.setStartDate("");

        // Group 1, for example, moves the calendar back six months, so the range covers the last
        // six months; any group above 2 falls into the three-year branch.
        Calendar cal = Calendar.getInstance();
//        group：0 近三个月，1 近六个月，2 近一年，其他 近三年
        if (group == 0) {
            cal.add(Calendar.MONTH, -3);//日期减-3个月
        }else if (group == 1) {
            cal.add(Calendar.MONTH, -6);//日期减-6个月
        } else if(group==2){
            cal.add(Calendar.YEAR, -1);//日期减一年
        }else {
            cal.add(Calendar.YEAR, -3);//日期减三年
        }

        // Start and end dates use the same DateUtils.dateFormat pattern, so the server gets both
        // in one format.
        rmReModel.setStartDate(DateUtils.format(cal.getTime(), DateUtils.dateFormat));
        rmReModel.setEndDate(DateUtils.formatNow(DateUtils.dateFormat));
        service.getNormChart(rmReModel, new ResultCallback<List<ChartListModel>>() {
            @Override
            public void onFailure(String resp) {
                chartsLoaded = true;
                hideLoadingIfDone();
            }

            @Override
            public void onSuccess(List<ChartListModel> data) {
                chartsLoaded = true;
                hideLoadingIfDone();
            }
        });
    }

    /**
     * Whichever of the two callbacks finishes second closes the dialog; the order in which they
     * arrive does not matter.
     */
    private void hideLoadingIfDone() {
        if (chartsLoaded && summaryLoaded) {
            LoadingDialogUtils.dismissLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.query_medical_history_fragment, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.pager);
        contentLayout = (LinearLayout) v.findViewById(R.id.content);

        docLayout = (RelativeLayout) v.findViewById(R.id.rl_doc);
        timeLayout = (RelativeLayout) v.findViewById(R.id.rl_time);
        diagnosisLayout = (RelativeLayout) v.findViewById(R.id.rl_zhenduan);
        tabIndicator = (TabPageIndicator) v.findViewById(R.id.indicator);

        hospitalText = (TextView) v.findViewById(R.id.item_hos);
        lastTimeSubText = (TextView) v.findViewById(R.id.item_last_time);
        mainSubText = (TextView) v.findViewById(R.id.item_main_sub);
        historyText = (TextView) v.findViewById(R.id.item_history);
        homeHistoryText = (TextView) v.findViewById(R.id.item_home_history);

        countText = (TextView) v.findViewById(R.id.item_count);
        aboText = (TextView) v.findViewById(R.id.item_aboxx);
        rhText = (TextView) v.findViewById(R.id.item_rhxx);
        presentIllnessText = (TextView) v.findViewById(R.id.item_xbs);
        pastHistoryText = (TextView) v.findViewById(R.id.item_jws);
        infectiousHistoryText = (TextView) v.findViewById(R.id.item_crbs);
        vaccinationText = (TextView) v.findViewById(R.id.item_yfjzhs);
        surgeryText = (TextView) v.findViewById(R.id.item_shshs);
        transfusionText = (TextView) v.findViewById(R.id.item_shxs);
        allergyText = (TextView) v.findViewById(R.id.item_gms);
        personalHistoryText = (TextView) v.findViewById(R.id.item_grs);
        marriageText = (TextView) v.findViewById(R.id.item_hys);
        pregnancyText = (TextView) v.findViewById(R.id.item_yjs);
        medicationText = (TextView) v.findViewById(R.id.item_yys);
        //病例摘要的信息
        institutionText=(TextView)v.findViewById(R.id.tv_medical_institution);
        lastTimeText=(TextView)v.findViewById(R.id.tv_last_time);
        diagnosisText=(TextView)v.findViewById(R.id.tv_diagnosis);

        detailsLayout=(LinearLayout)v.findViewById(R.id.lin_to_details);

        // Starts with an empty model so that a tap before the summary loads still passes a
        // non-null bean.
        summary=new CaseSummaryResModel();

        /**
         * 病历摘要详情页的点击事件
         */
        detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), MedicalHistoryDetailsActivity.class);
                // This putExtra overload only compiles because CaseSummaryResModel is Serializable
                // or Parcelable.
                intent.putExtra("bean", summary);
                startActivity(intent);
            }
        });
        // Shadows are applied only on API 21 and above; older devices skip these calls entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(docLayout, 10);
            LKUtils.setShadow(timeLayout, 10);
            LKUtils.setShadow(diagnosisLayout, 10);
        }

        /** 病例摘要的信息结束   */
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads from the host activity's intent, not from fragment arguments; type defaults to 0
        // when the extra is absent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("type", 0);
            patientCardNo = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        service = new PatientDataApi(getActivity());
        // The service must exist and the dialog be shown before both requests start, since either
        // callback may dismiss it.
        LoadingDialogUtils.showLoading(getActivity(),"正在查询数据");
        loadCaseSummary();
        // The first chart load uses group 0, the three-month window.
        loadCharts(0);

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
