/*
 * Shows one follow-up record (argument "fz") read-only and lets the user ask to move it to a new
 * date, sending the request through UpdateFollowUpApi. onCreateView fills the text views from the
 * arguments and wires the date picker, and onActivityCreated wires the OK button to submitUpdate.
 * The chosen date lives only as text in visitDateText: applySelectedDate writes it there and
 * submitUpdate reads it back. When the server answers "1", a SuccessFragment is stacked over this
 * one with this fragment as its target under request code 100, which onActivityResult then
 * handles. The card number sent depends on the "type" extra read in onCreate.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.linkonworks.patientmanager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ReferralListModel;
import raldenor.linkon.com.raldenor.Model.UpdateFollowUpReqModel;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.api2.UpdateFollowUpApi;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.SublimePickerFragment;
import raldenor.linkon.com.raldenor.fragment.SuccessFragment;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The arguments must hold a Serializable ReferralListModel under "fz" and may hold "reason",
 * "fzid" and "title"; without arguments onCreateView throws.
 */
public class Mine_Visit_Detail_Fragment extends BaseFragment {
    private TextView visitDateText;
    private TextView hospitalText;
    private TextView departmentText;
    private TextView doctorText;
    private TextView sicknessText;
    private TextView checkText;
    private TextView dateText;
    private TextView titleText;
    private List<String> optionList;


    /**
     * Year, zero-based month and day, set in onCreateView to tomorrow and updated by
     * dateSetListener.
     */
    private int pickYear;
    private int pickMonth;
    private int pickDay;
    private Button okButton;
    /**
     * Comes from the activity intent in onCreate; 0 when the extra is missing.
     */
    private int patientType;
    private String patientKh;
    private UpdateFollowUpApi followUpRequest;
    private String reason;
    private ReferralListModel referral;
    private String referralId;
    /**
     * Created on the first successful submit and reused afterwards, so a later success shows the
     * same instance again instead of adding a new one.
     */
    private Fragment resultFragment;

    /**
     * Created lazily on the first tap of the date text and then reused for each later tap.
     */
    private SublimePickerFragment picker;
    SelectedDate selectedDate;
    Calendar calendar = Calendar.getInstance();

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Stores the dialog's values as they come, with the month still zero-based as Calendar
            // uses it.
            pickYear = year;
            pickMonth = monthOfYear;
            pickDay = dayOfMonth;

            showDate();
        }
    };
    /**
     * 设置好日期后，更新视图
     */
    private void showDate() {
        // The month is shifted by one and nothing is zero-padded, so a month of 0 and a day of 5
        // end in "-1-5".
        String showDate = pickYear+"-"+(pickMonth+1)+"-"+pickDay;
        visitDateText.setText(showDate);

    }

    SublimePickerFragment.DateTimeCallback pickerCallback = new SublimePickerFragment.DateTimeCallback() {
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay,
                                            int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // Keeps the picked range on the fragment so applySelectedDate can read it; only its
            // start date is used.
            Mine_Visit_Detail_Fragment.this.selectedDate = selectedDate;
            applySelectedDate();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * A null selection leaves the text as it was. The date text is built from the start date
     * without zero-padding, so a start in month index 2, day 7, becomes "…-3-7" before it is
     * parsed with the "yyyy-MM-dd" pattern.
     */
    private void applySelectedDate() {
        if(selectedDate != null) {

            String result = "";
            StringBuilder sb = new StringBuilder();

            sb.append("");
            sb.append(selectedDate.getStartDate().get(Calendar.YEAR))
                    .append("-")
                    .append(selectedDate.getStartDate().get(Calendar.MONTH)+1)
                    .append("-")
                    .append(selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH));

            result = sb.toString();


            // Only logs today's date; it has no effect on the check below.
            AppLog.log(DateUtils.formatCurrentTime("yyyy-MM-dd"), new Object[0]);

            // A date whose parsed time is earlier than the current time is rejected with a toast,
            // and visitDateText keeps its previous value.
            if(DateUtils.toMillis(result,"yyyy-MM-dd")< System.currentTimeMillis()){
                showToast("变更后的时间不能早于当前时间，请重新选择时间");
                return;
            }

            visitDateText.setText(result);
        }
    }

    /**
     * Builds the change request from the fields filled in onCreate and onCreateView and sends it,
     * but only when visitDateText is not empty. Nothing is sent while the date text is empty; a
     * toast asks for a date instead.
     */
    private void submitUpdate(){
        UpdateFollowUpReqModel updateFollowUpReqModel = new UpdateFollowUpReqModel();
        // For type 1001 the card number comes from saved preferences under "login_kh", for 1002
        // from the intent's patient_kh; any other type leaves the card number unset.
        if (patientType == 1001){
            updateFollowUpReqModel.setCardNo(SPUtils.getString(getContext(),"login_kh"));
        }else if (patientType == 1002){
            updateFollowUpReqModel.setCardNo(patientKh);
        }
        updateFollowUpReqModel.setFzbz("1");
        updateFollowUpReqModel.setSqbgyy(reason);
        updateFollowUpReqModel.setFzid(referralId);

        if (visitDateText.getText().toString().equals("")){
            Toast.makeText(getActivity(),"请填写变更日期",Toast.LENGTH_SHORT).show();
        }else {
            // The date is sent exactly as it is shown, so it carries the unpadded form written by
            // applySelectedDate.
            updateFollowUpReqModel.setSqbgsj(visitDateText.getText().toString());

            followUpRequest.updateFollowUp(updateFollowUpReqModel, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // Expects the API to deliver a String; any other result type makes this cast
                    // throw.
                    handleSubmitResult((String)result);
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                }

                public void handleSubmitResult(String result){
                    // Only the result "1" moves on; any other result leaves the screen as it is
                    // with no message.
                    if("1".equals(result)){
                        /* -----------------------申请成功-------------- */
                        if (resultFragment == null) {

                            resultFragment = new SuccessFragment();
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title","复诊变更");
                        bundle.putInt("type",2);
                        // Request code 100 is what onActivityResult checks when the success page
                        // reports back.
                        resultFragment.setTargetFragment(Mine_Visit_Detail_Fragment.this, 100);
                        resultFragment.setArguments(bundle);
                        if (!resultFragment.isAdded()) {
                            // The container and back-stack name depend on the hosting activity:
                            // VisitRecordActivity uses fg_vis_rec, and every other activity uses
                            // content.
                            if (Mine_Visit_Detail_Fragment.this.getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity"))
                                Mine_Visit_Detail_Fragment.this.getFragmentManager().beginTransaction().add(R.id.fg_vis_rec, resultFragment).hide(Mine_Visit_Detail_Fragment.this).addToBackStack("relation").commit();
                            else
                                Mine_Visit_Detail_Fragment.this.getFragmentManager().beginTransaction().add(R.id.content, resultFragment,"success").hide(Mine_Visit_Detail_Fragment.this).addToBackStack(getClass().getSimpleName()).commit();
                        } else {
                            // A success page that is already added is only shown again, while this
                            // fragment is hidden.
                            Mine_Visit_Detail_Fragment.this.getFragmentManager().beginTransaction().hide(Mine_Visit_Detail_Fragment.this).show(resultFragment).addToBackStack(getClass().getSimpleName()).commit();
                        }

                    }

                }
            });
        }

    }


    /**
     * Returns a pair whose first value says whether a picker is enabled; here it is always TRUE,
     * with only the date picker turned on.
     */
    Pair<Boolean, SublimeOptions> createPickerOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        // display options: date picker only
        options.setDisplayOptions(1);
        return new Pair<>(Boolean.TRUE,options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mine_visit_detail_fragment,container,false);
        // The title view belongs to the activity layout, not to this fragment, so it is null when
        // the activity has no R.id.title; onResume and onHiddenChanged allow for that.
        titleText = (TextView) getActivity().findViewById(R.id.title);
        visitDateText = (TextView) v.findViewById(R.id.item_count);
        hospitalText = (TextView) v.findViewById(R.id.item_hos);
        departmentText = (TextView) v.findViewById(R.id.item_department);
        doctorText = (TextView) v.findViewById(R.id.item_doc);
        sicknessText = (TextView) v.findViewById(R.id.item_sickness);
        checkText = (TextView) v.findViewById(R.id.item_check);
        dateText = (TextView) v.findViewById(R.id.item_date);
        if (referral == null)
            referral = new ReferralListModel();
        okButton = (Button) v.findViewById(R.id.ok);
        followUpRequest = new UpdateFollowUpApi(getActivity());
        /* 接受数据 */
        reason = getArguments().getString("reason");
        // Replaces the default model made just above, so a missing "fz" argument leaves referral
        // null and the setText calls below throw.
        referral = (ReferralListModel) getArguments().getSerializable("fz");
        referralId = getArguments().getString("fzid");

        hospitalText.setText(referral.getFzjgmc());
        departmentText.setText(referral.getJzksmc());
        doctorText.setText(referral.getJzysmc());
        sicknessText.setText(referral.getJzzdmc());
        checkText.setText(referral.getBcfzrw());
        dateText.setText(referral.getFzrq());
        referral.getFzrq();



        /* 转化日期初始化 */

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting today as "yyyy-MM-dd" and parsing it back cuts off the time of day, so the
        // calendar is at midnight before one day is added, giving tomorrow.
        String current = sdf.format(new Date(System.currentTimeMillis()));
        Date date2;
        try {
            date2 = sdf.parse(current);
            calendar.setTime(date2);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These seed values are used only by showDate through dateSetListener; the picker callback
        // path reads selectedDate instead.
        pickYear = calendar.get(Calendar.YEAR);
        pickMonth = calendar.get(Calendar.MONTH);
        pickDay = calendar.get(Calendar.DAY_OF_MONTH);



        visitDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options bundle is set only when the picker is first built; later taps show
                // the same dialog fragment again.
                if(picker == null) {

                    picker = new SublimePickerFragment();
                    picker.setCallback(pickerCallback);
                    Pair<Boolean, SublimeOptions> p = createPickerOptions();

                    if (!p.first) {
                        Toast.makeText(getContext(), "No pickers activated",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }


                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SUBLIME_OPTIONS", p.second);
                    picker.setArguments(bundle);
                    picker.setStyle(1,0);
                }

                // Uses the child fragment manager so the dialog is tied to this fragment, and its
                // result comes back through pickerCallback.
                picker.show(getChildFragmentManager(), "SUBLIME_PICKER");

            }
        });
        return v;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result from the SuccessFragment registered with code 100: it pops the back
        // stack and passes the same result on to this fragment's own target, if one was set.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (getTargetFragment()!=null) {
                getFragmentManager().popBackStack();
                getTargetFragment().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the host activity's intent, not the fragment arguments, so type and patient_kh
        // belong to the whole activity.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            patientType = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This is the same title logic as in onResume(). When there are no arguments, no "title", or
            // the title view was not found, a TypeBean of 3 goes to EventBus instead.
            if (getArguments() != null && getArguments().getString("title") != null && titleText != null) {
                titleText.setText(getArguments().getString("title"));
            }else {
                EventBus.getDefault().post(new TypeBean(3));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The button listener is set here, after onCreateView has found okButton; before this
        // point a tap does nothing.
        super.onActivityCreated(savedInstanceState);

        /* ----------------------提交变更事件---------------------- */
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitUpdate();
            }
        });

        optionList = new ArrayList<>();
        // Fills six labels, numbered 0 to 5.
        for (int i=0;i<6;i++){
            String str = "第"+i+"个选项";
            optionList.add(str);
        }
    }

    @Override
    public void onResume() {
        // The activity's title view shows the "title" argument when there is one; otherwise a
        // TypeBean of 3 is posted so another subscriber can set the header.
        if (getArguments() != null && getArguments().getString("title") != null && titleText != null) {
            titleText.setText(getArguments().getString("title"));
        }else {
            EventBus.getDefault().post(new TypeBean(3));
        }
        super.onResume();
    }
}
