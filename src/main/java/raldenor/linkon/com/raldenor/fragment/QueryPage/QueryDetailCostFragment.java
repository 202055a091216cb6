/*
 * Fetches and displays the cost breakdown of one visit record. onCreate reads the source type and
 * patient card number from the activity intent, and onCreateView binds the label views.
 * checkLoginAndInit calls requestCostDetail, which builds the request from those values and from
 * the "data" record in getArguments(). On success the response is stored in costDetail and
 * showCostDetail fills every fee view from it; on failure a toast is shown and the no-content
 * layout replaces the content. A TypeBean(3) is posted to the default EventBus on resume and on
 * show.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.text.DecimalFormat;

import raldenor.linkon.com.raldenor.Model.VisitCostDetailResModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailReqModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryResListModel;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class QueryDetailCostFragment extends BaseFragment {
    private TextView serialNumberView;
    private TextView hospitalView;
    private TextView cardNoView;
    private TextView hospitalFeeView;
    private TextView treatmentFeeView;
    private TextView examFeeView;
    private TextView nursingFeeView;
    private TextView bedFeeView;
    private TextView examinationFeeView;

    private TextView labFeeView;
    private TextView patentDrugFeeView;
    private TextView specialFeeView;
    private TextView surgeryFeeView;

    private TextView oxygenFeeView;
    private TextView westernMedicineFeeView;
    private TextView chineseMedicineFeeView;
    private TextView herbalFeeView;

    private TextView otherFeeView;
    private TextView totalFeeView;
    private TextView insuranceCoveredView;
    private TextView insurancePaidView;
    private TextView personalPaidView;

    /**
     * Taken from getArguments() in requestCostDetail, then read again by showCostDetail for the
     * record type and department name.
     */
    private VisitHistoryResListModel visitRecord;
    /**
     * Null until the request succeeds; showCostDetail reads it, so it may only be called from
     * onSuccess.
     */
    private VisitCostDetailResModel costDetail;

    /**
     * contentLayout holds the fee rows and noContentLayout the empty state; onFailure swaps which
     * one is visible.
     */
    private LinearLayout contentLayout;
    private LinearLayout noContentLayout;
    private RelativeLayout serialNumberLayout;

    /**
     * Set in onCreate from the intent's "type" extra, which is 0 when absent; only 1001 and 1002
     * select a card number.
     */
    private int sourceType;
    /**
     * The intent's "patient_kh" extra, null when absent; it is used only when sourceType is 1002.
     */
    private String patientCardNo;


    private void showCostDetail() {
        Log.e("position", "initData------------");
        // The serial number view shows the CodeTextUtils text for the record type, and cardNoView
        // shows the department name, both from visitRecord; only the hospital name comes from the
        // response.
        serialNumberView.setText(CodeTextUtils.getDepartmentText(visitRecord.getType()));
        hospitalView.setText(costDetail.getYljgmc());
        cardNoView.setText(visitRecord.getDepart_name());

        // The pattern has no grouping and exactly two decimals, so 1234.5 shows as "1234.50" and
        // 0.456 as "0.46". Each fee string must be a parseable number, because parseDouble throws
        // on null or non-numeric text.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        double zyfData = 0;
        zyfData = Double.parseDouble(costDetail.getZyf());
        hospitalFeeView.setText(decimalFormat.format(zyfData) + "元");
        Log.e("position", "输出测试");
        // The remaining fees follow the same parse, format and "元" suffix, each getter feeding the
        // view bound to the matching item_ id in onCreateView.
        treatmentFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getZlf())) + "元");
        examFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getZhf())) + "元");
        nursingFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getHlf())) + "元");
        bedFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getShcf())) + "元");
        labFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getHyf())) + "元");
        examinationFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getJcf())) + "元");
        patentDrugFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getCpf())) + "元");
        specialFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getTsf())) + "元");
        surgeryFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getSxf())) + "元");
        oxygenFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getSyf())) + "元");
        westernMedicineFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getXyf())) + "元");
        chineseMedicineFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getZcyf())) + "元");
        herbalFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getZcaf())) + "元");
        otherFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getQt())) + "元");
        totalFeeView.setText(decimalFormat.format(Double.parseDouble(costDetail.getZfy())) + "元");
        insuranceCoveredView.setText(decimalFormat.format(Double.parseDouble(costDetail.getYbfwzf())) + "元");
        insurancePaidView.setText(decimalFormat.format(Double.parseDouble(costDetail.getYbzfbf())) + "元");
        personalPaidView.setText((decimalFormat.format(Double.parseDouble(costDetail.getGrzf())) + "元"));
    }

    /**
     * 费用明细
     */
    private void requestCostDetail() {
        // visitRecord must be present in getArguments() under "data", because it is dereferenced below.
        visitRecord = this.getArguments().getParcelable("data");
        // When sourceType is neither 1002 nor 1001, no card number is set on the request.
        VisitHistoryDetailReqModel visitHistoryDetailModel = new VisitHistoryDetailReqModel();
        // 1002: card number passed in with the intent, 1001: card of the logged-in user
        if (sourceType == 1002) {
            visitHistoryDetailModel.setCard_no(patientCardNo);
        } else if (sourceType == 1001) {
            visitHistoryDetailModel.setCard_no(SPUtils.getString(this.getContext(), "login_kh"));
        }
        // The hospital code and serial come from the visit record, so the request identifies that
        // single visit.
        visitHistoryDetailModel.setHos_code(visitRecord.getMer_code());
        visitHistoryDetailModel.setSer_code(visitRecord.getSerial_number());

        // The dialog opened here is closed in both callbacks, onFailure and onSuccess.
        LoadingDialogUtils.showLoading(this.getActivity(), "正在查询明细");
        Log.e("position", "请求参数" + visitHistoryDetailModel.toString());
        this.patientDataApi.getVisitCostDetail(visitHistoryDetailModel, new ResultCallback<VisitCostDetailResModel>() {
            @Override
            public void onFailure(String errorMsg) {
                CodeTextUtils.showToast(getActivity(), errorMsg, 1);
                LoadingDialogUtils.dismissLoading();
                // On failure the content is hidden and only the empty-state layout remains
                // visible.
                contentLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(VisitCostDetailResModel costDetail) {
                // The parameter shadows the field, so the outer instance is named explicitly. It
                // must be stored before showCostDetail reads it.
                QueryDetailCostFragment.this.costDetail = costDetail;
                noContentLayout.setVisibility(View.INVISIBLE);
                showCostDetail();
                LoadingDialogUtils.dismissLoading();

            }
        });
    }

    /**
     * Binds every view that showCostDetail and the callbacks write to; these must be bound before
     * the response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_cost_detail_frgment, container, false);

        serialNumberView = (TextView) view.findViewById(R.id.item_serial_number);
        hospitalView = (TextView) view.findViewById(R.id.item_hos);
        cardNoView = (TextView) view.findViewById(R.id.item_card_no);
        contentLayout = (LinearLayout) view.findViewById(R.id.content);
        noContentLayout = (LinearLayout) view.findViewById(R.id.no_content);
        serialNumberLayout = (RelativeLayout) view.findViewById(R.id.rl_serial_number);
        hospitalFeeView = (TextView) view.findViewById(R.id.item_zyf);
        treatmentFeeView = (TextView) view.findViewById(R.id.item_zlf);
        examFeeView = (TextView) view.findViewById(R.id.item_zhf);
        nursingFeeView = (TextView) view.findViewById(R.id.item_hlf);
        bedFeeView = (TextView) view.findViewById(R.id.item_shcf);
        examinationFeeView = (TextView) view.findViewById(R.id.item_jcf);
        labFeeView = (TextView) view.findViewById(R.id.item_hyf);
        patentDrugFeeView = (TextView) view.findViewById(R.id.item_cpf);
        specialFeeView = (TextView) view.findViewById(R.id.item_tsf);
        surgeryFeeView = (TextView) view.findViewById(R.id.item_sxf);
        oxygenFeeView = (TextView) view.findViewById(R.id.item_syf);
        westernMedicineFeeView = (TextView) view.findViewById(R.id.item_xyf);
        chineseMedicineFeeView = (TextView) view.findViewById(R.id.item_zcyf);
        herbalFeeView = (TextView) view.findViewById(R.id.item_zcaf);
        otherFeeView = (TextView) view.findViewById(R.id.item_qt);
        totalFeeView = (TextView) view.findViewById(R.id.item_zfy);
        insuranceCoveredView = (TextView) view.findViewById(R.id.item_ybfwzf);
        insurancePaidView = (TextView) view.findViewById(R.id.item_ybzfbf);
        personalPaidView = (TextView) view.findViewById(R.id.item_grzf);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card number's source comes from the host activity's intent, not from the fragment
        // arguments that carry the visit record.
        Intent intent = this.getActivity().getIntent();
        if (intent != null) {
            sourceType = intent.getIntExtra("type", 0);
            patientCardNo = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A TypeBean(3) goes through post() both on show and in onResume, since showing a hidden
            // fragment does not call onResume.
            EventBus.getDefault().post(new TypeBean(3));
        }

    }


    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);

        // Each call sends a new request and overwrites visitRecord and costDetail.
        requestCostDetail();
    }

    @Override
    public void onResume() {
        // Posts the same event as on show, before super.onResume() runs.
        EventBus.getDefault().post(new TypeBean(3));

        super.onResume();
    }
}
