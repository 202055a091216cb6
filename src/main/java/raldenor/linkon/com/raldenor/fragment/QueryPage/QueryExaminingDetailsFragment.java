/*
 * Loads one check report through PatientDataApi and shows the patient details, numbered check
 * parts, descriptions and results in the views bound in onCreateView. onCreate takes the source
 * type and patient card number from the activity intent. checkLoginAndInit applies shadows, reads
 * the request keys and display values from getArguments(), creates the API and calls
 * loadCheckDetail. The success callback writes all fields at once, while a failure only closes the
 * loading dialog. On resume and on show, the title string is posted to the default EventBus
 * wrapped in a TypeBean.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.Model.CheckDetailEntity;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one check report. It is fetched with the card, hospital code, visit serial and report
 * number, which checkLoginAndInit takes from getArguments().
 */
public class QueryExaminingDetailsFragment extends BaseFragment {
    private TextView nameView;
    private TextView sexView;
    private TextView departmentView;
    private TextView ageView;
    private TextView doctorView;
    private TextView checkResultView;
    private TextView checkPartView;
    private TextView checkDepictView;
    private TextView dateView;
    private TextView reportTitleView;

    private RelativeLayout reportLayout;
    private RelativeLayout checkNameLayout;
    private RelativeLayout checkDepictLayout;
    private RelativeLayout checkResultLayout;
    private RelativeLayout dateLayout;

    /**
     * Set in onCreate from the intent's "type" extra, which is 0 when absent; any value other than
     * 1001 or 1002 leaves the request card as an empty string.
     */
    private int sourceType;
    private String patientCardNo;

    /**
     * Created in checkLoginAndInit and null until then.
     */
    private PatientDataApi checkReportApi;

    /**
     * These "" defaults are replaced in checkLoginAndInit by whatever getArguments() holds, which may be
     * null.
     */
    String hospitalCode = "";
    String visitSerial = "";
    String reportNo = "";

    /**
     * These values are only displayed: checkDate fills the date view, hospitalName the report
     * heading, and title goes into the EventBus posts.
     */
    String checkDate = "";
    String hospitalName = "";
    String title = "";

    private void loadCheckDetail() {
        LoadingDialogUtils.showLoading(getActivity());
        String card = "";
        // 1001: card of the logged-in user, 1002: card number passed in with the intent
        if (sourceType == 1001) {
            card = SPUtils.getString(getContext(), "login_kh");
        } else if (sourceType == 1002) {
            card = patientCardNo;
        }

        // The result arrives through the callback. Only onSuccess touches the views, so after a
        // failure they keep their layout defaults.
        checkReportApi.getCheckDetail(card, hospitalCode, visitSerial, reportNo, new ResultCallback<CheckDetailEntity>() {
            @Override
            public void onFailure(String errorMsg) {
                LoadingDialogUtils.dismissLoading();

            }

            @Override
            public void onSuccess(CheckDetailEntity list) {
                LoadingDialogUtils.dismissLoading();
                // A null or empty hospital name falls back to the plain report heading with no
                // prefix.
                if (!TextUtils.isEmpty(hospitalName)) {
                    reportTitleView.setText(hospitalName + "报告单");
                } else {
                    reportTitleView.setText("报告单");
                }
                nameView.setText(list.xm);
                // A null code leaves the sex view untouched, and codes outside "0" to "5" get the
                // same label as "0".
                if (list.xb != null) {
                    switch (list.xb) {
                        case "1":
                            sexView.setText("男");
                            break;
                        case "0":
                            sexView.setText("未知");
                            break;
                        case "2":
                            sexView.setText("女");
                            break;
                        case "3":
                            sexView.setText("女变男");
                            break;
                        case "4":
                            sexView.setText("男变女");
                            break;
                        case "5":
                            sexView.setText("未说明的性别");
                            break;
                        default:
                            sexView.setText("未知");
                            break;
                    }
                }
                departmentView.setText(list.jcksmc);
                ageView.setText(list.nl);
                doctorView.setText(list.jcysxm);
                // Each builder starts empty and collects one numbered line for each entry whose
                // field is not empty.
                StringBuilder checkNameBuilder = new StringBuilder("");
                StringBuilder checkDepict = new StringBuilder();
                StringBuilder checkResultdepict = new StringBuilder();
                // Each of the three sections keeps its own counter, so numbering skips entries
                // whose field is empty. For example, entries whose jcbw values are "A", "" and "B"
                // give the lines "1.A" and "2.B" for the check part, while the other sections
                // number on their own.
                if (list.jcxqlb != null && !list.jcxqlb.isEmpty() && list.jcxqlb.size() > 0) {
                    int i, j, k;
                    i = j = k = 1;
                    for (int a = 0; a < list.jcxqlb.size(); a++) {
                        if (!TextUtils.isEmpty(list.jcxqlb.get(a).jcbw)) {
                            checkNameBuilder.append( i++ + "." + list.jcxqlb.get(a).jcbw + "\n");
                        }
                        if (!TextUtils.isEmpty(list.jcxqlb.get(a).xqms)) {
                            checkDepict.append( j++ + "." + list.jcxqlb.get(a).xqms + "\n");
                        }
                        if (!TextUtils.isEmpty(list.jcxqlb.get(a).jcjg)) {
                            checkResultdepict.append( k++ + "." + list.jcxqlb.get(a).jcjg+"\n");
                        }
                    }
                    checkPartView.setText(checkNameBuilder.toString());
                    checkDepictView.setText(checkDepict.toString());
                    checkResultView.setText(checkResultdepict.toString());
                }
                // Setting the three views again here means a null or empty entry list clears them
                // to empty text instead of leaving earlier content.
                checkPartView.setText(checkNameBuilder.toString());
                checkDepictView.setText(checkDepict.toString());
                checkResultView.setText(checkResultdepict.toString());
                // Concatenating with "" turns a null checkDate into the text "null".
                dateView.setText("" + checkDate);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_examining_details_frgment, container, false);
        reportTitleView = (TextView) view.findViewById(R.id.test_order_name);
        nameView = (TextView) view.findViewById(R.id.item_name);
        sexView = (TextView) view.findViewById(R.id.item_sex);
        departmentView = (TextView) view.findViewById(R.id.item_department);
        ageView = (TextView) view.findViewById(R.id.item_age);
        doctorView = (TextView) view.findViewById(R.id.item_doc);
        checkResultView = (TextView) view.findViewById(R.id.check_result);
        checkPartView = (TextView) view.findViewById(R.id.check_part);
        checkDepictView = (TextView) view.findViewById(R.id.check_depict);
        dateView = (TextView) view.findViewById(R.id.item_date1);
        reportLayout = (RelativeLayout) view.findViewById(R.id.rl_report);
        checkNameLayout = (RelativeLayout) view.findViewById(R.id.rl_check_name);
        checkDepictLayout = (RelativeLayout) view.findViewById(R.id.rl_check_depict);
        checkResultLayout = (RelativeLayout) view.findViewById(R.id.rl_check_result);
        dateLayout = (RelativeLayout) view.findViewById(R.id.rl_item_date1);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card source comes from the host activity's intent, while the report keys come from
        // the fragment's arguments.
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
            EventBus.getDefault().post(new TypeBean(""+title));
        }

    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);

        // Shadows are applied only on API 21 and later, to the layouts bound in onCreateView, so
        // the view must already exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(dateLayout, 8);
            LKUtils.setShadow(reportLayout, 8);
            LKUtils.setShadow(checkDepictLayout, 8);
            LKUtils.setShadow(checkResultLayout, 8);
            LKUtils.setShadow(checkNameLayout, 8);
        }

        // These three keys are the request parameters for getCheckDetail; the three read after
        // them are only displayed.
        hospitalCode = getArguments().getString("yljgdm");
        visitSerial = getArguments().getString("jzlsh");
        reportNo = getArguments().getString("jcbgdh");
        checkDate = getArguments().getString("jcsj");
        hospitalName = getArguments().getString("yljgmc");
        title = getArguments().getString("title");
        // Only the text before the first space is kept, so a date-time value shows just its date
        // part; a value with no space is kept whole.
        if (!TextUtils.isEmpty(checkDate)) {
            checkDate = checkDate.split(" ")[0];
        }

        // The API must exist before loadCheckDetail uses it.
        checkReportApi = new PatientDataApi(getActivity());
        loadCheckDetail();
    }

    @Override
    public void onResume() {
        // This goes through post() both here and on show, since showing a hidden fragment does not
        // call onResume. A null title becomes "null".
        EventBus.getDefault().post(new TypeBean(""+title));
        super.onResume();
    }
}
