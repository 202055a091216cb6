/*
 * Lets the user request a new date for a follow-up visit. initData reads the plan item, reason
 * item, type and patient number from the launching Intent and shows the plan's details. Tapping
 * the count field opens a date-only picker. Its callback stores selectedDate and, through
 * applySelectedDate, writes the formatted date into mItemCount if it is not in the past. The ok
 * button posts that text with the plan and reason values to "followup/updatefollowup" and, on
 * success, opens ChangeVisitSuccessActivity with reason type 901. The text of mItemCount is the
 * only hand-off between picking a date and submitting it.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.linkonworks.patientmanager.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.PlanBean;
import raldenor.linkon.com.raldenor.bean.ReasonListBean;
import raldenor.linkon.com.raldenor.bean.SuccessBean;
import raldenor.linkon.com.raldenor.fragment.SublimePickerFragment;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * Function: 变更复诊日期
 */

public class ChangeVisitDateActivity extends BaseActivity {
    /**
     * Passed to the picker fragment through setCallback; cancelling leaves the previous selection
     * and the field text untouched.
     */
    SublimePickerFragment.DateTimeCallback dateChangeListener = new SublimePickerFragment
            .DateTimeCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            // The stored date always follows the latest pick, even when applySelectedDate rejects
            // it and the field keeps its old text.
            ChangeVisitDateActivity.this.selectedDate = selectedDate;
            applySelectedDate();
        }
    };
    @BindView(R.id.item_hos)
    TextView mItemHos;
    @BindView(R.id.item_department)
    TextView mItemDepartment;
    @BindView(R.id.item_doc)
    TextView mItemDoc;
    @BindView(R.id.item_sickness)
    TextView mItemSickness;
    @BindView(R.id.item_check)
    TextView mItemCheck;
    @BindView(R.id.item_date)
    TextView mItemDate;
    @BindView(R.id.item_count)
    TextView mItemCount;
    SelectedDate selectedDate;
    private PlanBean.HzlbBean.FzlbBean planItem;
    private ReasonListBean.ConstantsBean reasonItem;
    private SublimePickerFragment datePicker;
    /**
     * Read from the "type" extra and 0 when absent; only the values 1001 and 1002 decide where the
     * "kh" value comes from.
     */
    private int visitType;
    private String patientKh;

    /**
     * 提交变更请求
     */
    private void submitChangeDate() {
        // Within this class only applySelectedDate sets this text, so an empty field means no
        // acceptable date has been picked yet.
        String requestDate = mItemCount.getText().toString().trim();
        if ("".equals(requestDate)) {
            showToast("请填写变更日期");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // For any other type no "kh" entry is added, and the request is sent without it.
        if (visitType == 1001) {
            map.put("kh", SPUtils.getString(ChangeVisitDateActivity.this, "login_kh"));
        } else if (visitType == 1002) {
            map.put("kh", patientKh);
        }
        map.put("fzbz", "1");
        map.put("sqbgyy", reasonItem.getCnname());
        map.put("fzid", planItem.getFzid());
        map.put("sqbgsj", requestDate);
        // Each of the three callback paths calls hideLoading, so the indicator started here is
        // dismissed on network loss, on failure and on success.
        showLoading();
        ApiRequest.getInstance().postBody("followup/updatefollowup", map, SuccessBean.class, new ResultCallback<SuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
            }

            @Override
            public void onFailure(String errorMessage) {
                showToast(errorMessage);
                hideLoading();
            }

            @Override
            public void onSuccess(SuccessBean response) {
                hideLoading();
                // The success screen gets type and patient number so it can go back to the
                // matching record list; reason type 901 selects its follow-up variant.
                Intent it = new Intent(ChangeVisitDateActivity.this, ChangeVisitSuccessActivity.class);
                it.putExtra("type", visitType);
                it.putExtra("patient_kh", patientKh);
                it.putExtra("reason_type", 901);
                startActivity(it);
            }
        });
    }

    /**
     * The fragment is built once and then reused, so later taps reopen the same picker instance
     * with the same options.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new SublimePickerFragment();
            datePicker.setCallback(dateChangeListener);
            Pair<Boolean, SublimeOptions> p = createPickerOptions();
            if (!p.first) {
                showToast("No pickers activated");
                return;
            }
            Bundle bundle = new Bundle();
            // The options reach the fragment as a Parcelable argument under this key.
            bundle.putParcelable("SUBLIME_OPTIONS", p.second);
            datePicker.setArguments(bundle);
            datePicker.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        }
        datePicker.show(getSupportFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * 应用选择的日期
     */
    private void applySelectedDate() {
        if (selectedDate != null) {
            StringBuilder builder = new StringBuilder();
            // Calendar months are zero-based, hence the + 1 below, and no part is zero-padded: a
            // start date with MONTH 2 and DAY_OF_MONTH 5 yields "…-3-5".
            builder.append(selectedDate.getStartDate().get(Calendar.YEAR));
            builder.append("-");
            builder.append((selectedDate.getStartDate().get(Calendar.MONTH)) + 1);
            builder.append("-");
            builder.append(selectedDate.getStartDate().get(Calendar.DAY_OF_MONTH));
            String dateStr = builder.toString();
            AppLog.log(DateUtils.getCurrentDate("yyyy-MM-dd"));
            // The string parses back to midnight of the chosen day. Picking today therefore gives
            // a time earlier than now and is rejected, so only a later day is accepted.
            long dateMills = DateUtils.parseToMillis(dateStr, "yyyy-MM-dd");
            // 判断用户选择的时间是否早于当前时间，早于的话提示用户重新选择变更时间
            if (dateMills < System.currentTimeMillis()) {
                showToast("变更后的时间不能早于当前时间，请重新选择时间");
            } else {
                mItemCount.setText(dateStr);
            }

        }
    }

    /**
     * planItem must already be read from the Intent, as initData does before calling this.
     */
    private void fillPlanInfo() {
        mItemHos.setText(planItem.getFzjgmc());
        mItemDepartment.setText(planItem.getJzksmc());
        mItemDoc.setText(planItem.getJzysmc());
        mItemSickness.setText(planItem.getJzzdmc());
        mItemCheck.setText(planItem.getBcfzrw());
        mItemDate.setText(planItem.getFzrq());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_visit_dete;
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        setToolbarTitle("变更");
        if (it != null) {
            planItem = (PlanBean.HzlbBean.FzlbBean) it.getSerializableExtra("bean");
            reasonItem = (ReasonListBean.ConstantsBean) it.getSerializableExtra("reason_bean");
            visitType = it.getIntExtra("type", 0);
            patientKh = it.getStringExtra("patient_kh");
            fillPlanInfo();
        }
    }

    @OnClick({R.id.item_count, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_count:
                showDatePicker();
                break;
            case R.id.ok:
                submitChangeDate();
                break;
        }
    }

    /**
     * Always returns true, with options that show only the date picker.
     */
    Pair<Boolean, SublimeOptions> createPickerOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(1);

        return new Pair<>(true, options);
    }
}
