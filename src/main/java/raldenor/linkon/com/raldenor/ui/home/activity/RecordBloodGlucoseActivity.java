/*
 * Records a new blood glucose reading, or shows a stored one, depending on whether the intent
 * carries a "bean" record. In new-record mode it fetches the user's glucose bands, then the
 * symptom list, and only after that attaches the ruler and switch listeners. The user must pick a
 * time period before the ruler moves, because the period selects which of two band sets turns the
 * value into a status code and color. Saving checks the chosen times, collects the checked
 * symptoms and posts one record, then notifies other screens through EventBus and finishes with
 * result 302. Stored records are shown read-only with a delete action, and a saved Bluetooth meter
 * can push readings that move the ruler and are classified the same way.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.patientmanager.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureDetailBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DataRangeBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DeleteBean;
import raldenor.linkon.com.raldenor.ui.home.bean.EventTypeBean;
import raldenor.linkon.com.raldenor.ui.home.bean.HistoryBean;
import raldenor.linkon.com.raldenor.ui.home.bean.NormalResultBean;
import raldenor.linkon.com.raldenor.ui.home.bean.QuerySymptomResultBean;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyEquipmentActivity;
import raldenor.linkon.com.raldenor.utils.BleUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.KeyboardUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.ToastHelper;
import raldenor.linkon.com.raldenor.widget.BaseScaleView;
import raldenor.linkon.com.raldenor.widget.HorizontalScaleScrollView;
import raldenor.linkon.com.raldenor.widget.PopupView;

/**
 * Screen state lives in fields that the pickers, network callbacks and Bluetooth callbacks all
 * read and write, so the order in which those fire decides what the limits, period and status hold
 * at save time.
 */
public class RecordBloodGlucoseActivity extends BaseActivity {
    /**
     * Shows the current reading as text. That text, not the ruler, is what saveRecord stores and
     * what updateRangeByTimeFrame and initViews parse back into a float.
     */
    @BindView(R.id.tv_blood_glucose_value)
    TextView mBloodGlucoseValue;
    /**
     * The ruler's scale counts tenths of a unit: a reading of 5.6 is scale position 56.
     */
    @BindView(R.id.horizontal_scale_scroll_view)
    HorizontalScaleScrollView mScaleView;
    /**
     * Shows either the status code from checkBloodGlucoseLevel or the stored record's status.
     */
    @BindView(R.id.popup_view)
    PopupView mPopupView;
    @BindView(R.id.blood_glucose_time_frame)
    TextView mTimeFrame;
    @BindView(R.id.blood_glucose_time_frame_left)
    TextView mTimeFrameLeft;
    @BindView(R.id.add_blood_glucose_remark)
    EditText mRemark;
    @BindView(R.id.measure_time)
    TextView mMeasureTime;
    /**
     * Each child is an inflated item_test layout whose first child is the symptom CheckBox, and
     * saveRecord's casts depend on that shape.
     */
    @BindView(R.id.symptom)
    FlexboxLayout mSymptom;
    @BindView(R.id.symptom_title)
    RelativeLayout mSymptomTitle;
    @BindView(R.id.tv_is_take_medicine)
    TextView isTakeMedicine;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchButton;
    @BindView(R.id.btn_delete_take_medicine)
    TextView mBtnDelete;
    @BindView(R.id.btn_recode_by_equmient)
    Button btn_recode_by_equmient;
    private float rangeLoaded;//有轻到重的分界
    /**
     * These fields hold the glucose_*_2 bands from applyRangeData, which updateRangeByTimeFrame
     * copies into the active limits for every period except "2".
     */
    private float minRangeNormalPd;
    private float minRangeNormalZc;
    private float maxRangeNormalZc;
    private float minRangeNormalPg;
    private float maxRangeNormalPg;
    private float minRangeNormalYz;
    /**
     * Active limits read by checkBloodGlucoseLevel. updateRangeByTimeFrame fills them from one of
     * the two stored sets, and they stay 0 until a period is picked.
     */
    private float lowLimit;//偏低
    private float normalMinLimit;//正常
    private float normalMaxLimit;
    private float higherMinLimit;//偏高
    private float higherMaxLimit;
    private float seriousLimit;//重度


    private TimePickerView measureTimePicker;
    /**
     * 1-based period position as a string. It is null until the period picker is used, and
     * scrolling, touching the ruler and saving are all refused while it is null.
     */
    private String timeFrameIndex;
    /**
     * Set only by the measure time picker, together with the shown text.
     */
    private Date measureDate;
    /**
     * These fields hold the glucose_*_1 bands, which are used together with rangeLoaded when the
     * period is "2".
     */
    private float maxRangePd;
    private float minRangeZc;
    private float maxRangeZc;
    private float minRangePg;
    private float maxRangePg;

    /**
     * Set when the band request fails or the network is unreachable; onClick then refuses to save.
     */
    private boolean rangeLoadFailed;
    /**
     * Status codes: 1 low, 2 normal, 4 higher, 5 serious, -1 for no matching band, and -2 after a
     * failed band request. It starts as normal.
     */
    private int bloodGlucoseStatus = 2;

    /**
     * A null value means new-record mode; otherwise the screen shows this stored record read-only.
     */
    private HistoryBean.ListBean historyRecord;
    private OptionsPickerView timeFramePicker;
    /**
     * Null on devices without Bluetooth, and onClick checks for that before any connection
     * attempt.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BleUtils bleDataHandler;

    /**
     * Calls connectBluetoothDevice once the adapter reaches STATE_ON, so switching Bluetooth on
     * after the prompt starts the connection without another tap. The other states are only
     * logged.
     */
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0, which matches no case and is ignored.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_OFF:
                            AppLog.log("BluetoothAdapter.STATE_OFF");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            AppLog.log("BluetoothAdapter.STATE_ON");
                            connectBluetoothDevice();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            AppLog.log("BluetoothAdapter.STATE_TURNING_OFF");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            AppLog.log("BluetoothAdapter.STATE_TURNING_ON");
                            break;
                        default:
                    }
                    break;
            }
        }
    };

    /**
     * Fetches the glucose bands for index type "2" and the logged-in patient key. The loading
     * dialog stays up through the chained symptom request, which is what dismisses it on success.
     */
    private void loadRangeData() {
        LoadingDialogUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("kh", SPUtils.getString(this, "login_kh"));

        ApiRequest.getInstance().postBody("myindexinfo/getMyGlucoseHypertensionBaseInfo", params, DataRangeBean.class, new ResultCallback<DataRangeBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
                // This path blocks saving; onClick checks the flag before saveRecord.
                rangeLoadFailed = true;
            }

            @Override
            public void onFailure(String result) {
                // This path also sets rangeLoadFailed, so saving is blocked. The status
                // stays -2 until a reading is classified again.
                rangeLoadFailed = true;
                bloodGlucoseStatus = -2;
                showToast(result);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(DataRangeBean dataRangeBean) {
                // Listeners are attached only on this path, so after a failed band load, scrolling
                // the ruler changes neither the shown value nor the status.
                loadSymptoms();
                setListeners();
                // Stores both band sets. The active limits stay unset until the user picks a
                // period, because only that picker calls updateRangeByTimeFrame.
                applyRangeData(dataRangeBean);
            }
        });


    }

    /**
     * Builds the period picker from the blood_glucose_time_frame array, with the first entry
     * preselected.
     */
    private void initTimeFramePicker() {
        final List<String> timeFrames = new ArrayList<>();
        Collections.addAll(timeFrames, getResources().getStringArray(R.array.blood_glucose_time_frame));

        timeFramePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTimeFrame.setText(timeFrames.get(options1));
                // Stored 1-based, so the first entry gives "1". fillRecordDetail subtracts 1 to
                // map a stored value back to an array index.
                timeFrameIndex = String.valueOf(options1 + 1);
                // Reclassifies the value already shown, since a change of period can move it into
                // another band.
                updateRangeByTimeFrame();

            }
        }).setContentTextSize(20).setSelectOptions(0).isCenterLabel(true).build();
        timeFramePicker.setPicker(timeFrames);
    }

    /**
     * For period "2" this copies the _1 band set into the active limits, and for any other period
     * the _2 set; for example, picking the second entry gives "2" and selects the glucose_*_1
     * bands. It needs applyRangeData to have run and a non-null timeFrameIndex, which holds
     * because only the picker calls it.
     */
    private void updateRangeByTimeFrame() {
        if (timeFrameIndex.equals("2")) {
            lowLimit = maxRangePd;
            normalMinLimit = minRangeZc;
            normalMaxLimit = maxRangeZc;
            higherMinLimit = minRangePg;
            higherMaxLimit = maxRangePg;
            seriousLimit = rangeLoaded;
        } else {
            lowLimit = minRangeNormalPd;
            normalMinLimit = minRangeNormalZc;
            normalMaxLimit = maxRangeNormalZc;
            higherMinLimit = minRangeNormalPg;
            higherMaxLimit = maxRangeNormalPg;
            seriousLimit = minRangeNormalYz;
        }

        // Parses the displayed text, so non-numeric text would throw NumberFormatException here.
        checkBloodGlucoseLevel(Float.valueOf(mBloodGlucoseValue.getText().toString().trim()));
    }

    /**
     * Deletes the shown record, keyed by the timestamp of its first info entry.
     */
    private void deleteRecord() {
        LoadingDialogUtils.showLoading(this);

        Map<String, Object> deleteParams = new HashMap<>();
        deleteParams.put("id",
                historyRecord.getInfoList().get(0).getIndexdatetimestamp());

        ApiRequest.getInstance().postBody("myindexinfo/deleteMyindexinfo",
                deleteParams,
                NormalResultBean.class,
                new ResultCallback<NormalResultBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                        rangeLoadFailed = true;
                    }

                    @Override
                    public void onFailure(String result) {
                        showToast(result);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(NormalResultBean normalResultBean) {
                        LoadingDialogUtils.dismissLoading();
                        showToast("删除成功");
                        // Posts DeleteBean(100) for other screens, then waits one second so the
                        // toast can show before the screen closes.
                        EventBus.getDefault().post(new DeleteBean(100));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 302 is the same result code that submitRecord returns after a
                                // save.
                                setResult(302);
                                finish();
                            }
                        }, 1000);

                    }
                });
    }

    /**
     * Validates in a fixed order and stops at the first problem: a measure time must be chosen,
     * then a period (its picker opens if missing), then the measure date must not be in the
     * future. Only then is the record built and sent.
     */
    private void saveRecord() {
        String bloodGlucoseValue = mBloodGlucoseValue.getText().toString().trim();
        String measureTime = mMeasureTime.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();

        // An empty label or the please_choose placeholder both count as no measure time chosen.
        if (TextUtils.isEmpty(measureTime) || measureTime.equals(getString(R.string.please_choose))) {
            showToast(getString(R.string.please_choose_your_measure_time));
        } else {
            if (timeFrameIndex == null) {
                showToast("请选择您的测量时段");
                timeFramePicker.show();
                return;
            }
            // Compares with the current time in milliseconds, so a time later today is rejected.
            if (DateUtils.getMillis(measureDate) > System.currentTimeMillis()) {
                showToast(getString(R.string.please_select_the_correct_measurement_of_time));
            } else {
                //1.SymptomListBean
                List<BloodPressureDetailBean.SymptomListBean> symptoms = new ArrayList<>();
                // Only checked symptoms are sent, with the CheckBox label as the symptom text.
                for (int i = 0; i < mSymptom.getChildCount(); i++) {
                    LinearLayout layout = (LinearLayout) mSymptom.getChildAt(i);
                    CheckBox checkBox = (CheckBox) layout.getChildAt(0);
                    if (checkBox.isChecked()) {
                        BloodPressureDetailBean.SymptomListBean symptomListBean = new BloodPressureDetailBean.SymptomListBean();
                        symptomListBean.setSymptom(checkBox.getText().toString().trim());
                        symptoms.add(symptomListBean);
                    }
                }

                //2.SymptomInfoBean
                List<BloodPressureDetailBean.SymptomInfoBean> symptomInfoBeans = new ArrayList<>();
                BloodPressureDetailBean.SymptomInfoBean symptomInfoBean = new BloodPressureDetailBean.SymptomInfoBean();
                symptomInfoBean.setPatientid(SPUtils.getString(this, "login_kh"));
                symptomInfoBean.setIndexname(getString(R.string.blood_glucose_name));
                symptomInfoBean.setIndexperiod(timeFrameIndex);
                symptomInfoBean.setIndexenglishname(getString(R.string.blood_glucose_spell));
                // Sent with seconds, although the screen shows minutes only.
                symptomInfoBean.setIndexdatetime(DateUtils.formatDate(measureDate, "yyyy-MM-dd HH:mm:ss"));
                symptomInfoBean.setIndexvalue(bloodGlucoseValue);
                symptomInfoBean.setIndexvalueunit(getString(R.string.blood_glucose_unit));
                // Status as last set by checkBloodGlucoseLevel, which has already run at least
                // once because picking the required period triggers it.
                symptomInfoBean.setIndexstatus(String.valueOf(bloodGlucoseStatus));
                // Source "1" and type "2" are fixed values; type "2" is the same value that
                // loadRangeData sends.
                symptomInfoBean.setIndexsource("1");
                symptomInfoBean.setIstakemedicine(mSwitchButton.isChecked() ? "1" : "0");
                symptomInfoBean.setMemo(remark);
                symptomInfoBean.setIndextype("2");
                symptomInfoBeans.add(symptomInfoBean);

                //3.BloodPressureDetailBean
                BloodPressureDetailBean detailBean = new BloodPressureDetailBean();
                detailBean.setInfoList(symptomInfoBeans);
                detailBean.setSymptomList(symptoms);

                submitRecord(detailBean);
            }
        }
    }

    /**
     * The picker shows year through minute and starts at the current time. Its selection sets both
     * the shown text and measureDate, which saveRecord checks.
     */
    private void initMeasureTimePicker() {
        Calendar c = Calendar.getInstance();

        measureTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMeasureTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                measureDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel(getString(R.string.time_unit_year),
                        getString(R.string.time_unit_month),
                        getString(R.string.time_unit_day),
                        getString(R.string.time_unit_hour),
                        getString(R.string.time_unit_minute), null)
                .setContentSize(20)
                .setDate(c)
                .build();
    }

    /**
     * Requests the symptoms for the category in the second entry of symptom_type. Every outcome
     * dismisses the loading dialog that loadRangeData opened.
     */
    private void loadSymptoms() {
        Map<String, String> params = new HashMap<>();
        params.put("cdid", getResources().getStringArray(R.array.symptom_type)[1]);
        params.put("kh", SPUtils.getString(this, "login_kh"));

        ApiRequest.getInstance().postBody("mbnorm/queryMbSymptom", params, QuerySymptomResultBean.class, new ResultCallback<QuerySymptomResultBean>() {
            @Override
            public void onNetworkUnavailable() {
                showToastRes(R.string.toast_network_error);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String result) {
                showToast(result);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(QuerySymptomResultBean querySymptomResultBean) {
                addSymptomViews(querySymptomResultBean);
                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    /**
     * The scroll listener gates on the period the same way as the touch listener in initViews:
     * without a period it opens the picker and resets the ruler instead of taking the value.
     */
    private void setListeners() {
        mScaleView.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScroll(float glucoseValue) {
                if (timeFrameIndex == null) {
                    showToast("请先选择您的测量时段！");
                    timeFramePicker.show();
                    mScaleView.resetScroll();
                } else {
                    mBloodGlucoseValue.setText(String.valueOf(glucoseValue));
                    checkBloodGlucoseLevel(glucoseValue);
                }
            }
        });

        // Mirrors the switch state into the yes/no label.
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isTakeMedicine.setText(getString(R.string.yes));
                } else {
                    isTakeMedicine.setText(getString(R.string.no));
                }
            }
        });
    }

    /**
     * Adds one unchecked CheckBox per returned symptom; an empty list leaves the area empty.
     * Inflating with a null parent drops the layout params of item_test's root.
     */
    private void addSymptomViews(QuerySymptomResultBean querySymptomResultBean) {
        for (int i = 0; i < querySymptomResultBean.getZzList().size(); i++) {
            View test = LayoutInflater.from(this).inflate(R.layout.item_test, null);
            CheckBox cb = test.findViewById(R.id.text);
            cb.setText(querySymptomResultBean.getZzList().get(i).getNormname());
            mSymptom.addView(test);
        }
    }

    /**
     * Fills the read-only view from the stored record's first info entry.
     */
    private void fillRecordDetail() {
        mRemark.setHint(null);
        HistoryBean.ListBean.InfoListBean infoListBean = historyRecord.getInfoList().get(0);
        mBloodGlucoseValue.setText(infoListBean.getIndexvalue());
        // Color and popup follow the stored status rather than a fresh classification, since no
        // bands are loaded in this mode.
        mBloodGlucoseValue.setTextColor(getResources().getColor(LKUtils.getStatusColor(infoListBean.getIndexstatus())));
        mPopupView.setStatus(Integer.valueOf(infoListBean.getIndexstatus()));
        mMeasureTime.setText(DateUtils.formatDate(DateUtils.parseDate(infoListBean.getIndexdatetime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        // The label accepts "1" or the localized yes string, but the switch below is checked only
        // for "1".
        if (infoListBean.getIstakemedicine().equals("1") || infoListBean.getIstakemedicine().equals(getString(R.string.yes))) {
            isTakeMedicine.setText(getString(R.string.yes));
        } else {
            isTakeMedicine.setText(getString(R.string.no));
        }
        // Moves the label to the right edge with a 15dp margin, in the place of the switch that
        // initViews hides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, DensityUtils.dpToPx(15.0F), 0);
        isTakeMedicine.setLayoutParams(params);
        mSwitchButton.setChecked(infoListBean.getIstakemedicine().equals("1"));

        if (!TextUtils.isEmpty(infoListBean.getMemo())) {
            mRemark.setText(infoListBean.getMemo());
        } else {
            mRemark.setVisibility(View.GONE);
        }

        // indexperiod is 1-based, so "2" shows measure_time entry 1.
        mTimeFrame.setText(getResources().getStringArray(R.array.measure_time)[Integer.valueOf(infoListBean.getIndexperiod()) - 1]);

        if ((historyRecord.getSymptomList() != null) && !(historyRecord.getSymptomList().isEmpty())) {
            for (int i = 0; i < historyRecord.getSymptomList().size(); i++) {
                View test = LayoutInflater.from(this).inflate(R.layout.item_test, null);
                CheckBox cb = test.findViewById(R.id.text);
                cb.setText(historyRecord.getSymptomList().get(i).getSymptom());
                cb.setChecked(true);
                mSymptom.addView(test);
                // Stored symptoms are shown checked and cannot be clicked, so they cannot be
                // changed.
                cb.setClickable(false);
            }
            mSymptom.setJustifyContent(com.google.android.flexbox.JustifyContent.FLEX_START);
        } else {
            // With no stored symptoms only the title is hidden, and the flex area stays empty.
            mSymptomTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the bands in order low, normal, higher, serious and takes the first match, so a value
     * equal to lowLimit counts as low even if normalMinLimit is the same. A value between bands
     * gets -1: with lowLimit 3.9, normal 4.0–6.1 and higher 6.2–7.0, a value of 3.95 matches
     * nothing.
     */
    public void checkBloodGlucoseLevel(float value) {

        if (value <= lowLimit) {
            bloodGlucoseStatus = 1;
            mBloodGlucoseValue.setTextColor(getResources().getColor(R.color.state_low));

        } else if (value >= normalMinLimit && value <= normalMaxLimit) {
            mBloodGlucoseValue.setTextColor(getResources().getColor(R.color.state_normal));
            bloodGlucoseStatus = 2;

        } else if (value >= higherMinLimit && value <= higherMaxLimit) {
            //偏高
            mBloodGlucoseValue.setTextColor(getResources().getColor(R.color.state_higher));
            bloodGlucoseStatus = 4;

        } else if (value >= seriousLimit) {
            //重度
            bloodGlucoseStatus = 5;
            mBloodGlucoseValue.setTextColor(getResources().getColor(R.color.state_serious));

        } else {
            // The -1 case leaves the text color as it was.
            bloodGlucoseStatus = -1;
        }
        mPopupView.setStatus(bloodGlucoseStatus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_blood_glucose;
    }

    /**
     * Chooses the mode from the "bean" extra, then registers the Bluetooth receiver in both modes;
     * onDestroy unregisters it.
     */
    @Override
    public void initViews() {

        historyRecord = (HistoryBean.ListBean) getIntent().getSerializableExtra("bean");
        // BleManager has to be initialised before connectBluetoothDevice uses it.
        BleManager.getInstance().init(getApplication());
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bleDataHandler = new BleUtils(this);
        if (historyRecord == null) {
            setTitleText(getString(R.string.record_blood_glucose));
            setRightTitleText(getString(R.string.save));
            setBackText(getString(R.string.blood_sugar_manger));
            mPopupView.setStatus(bloodGlucoseStatus);
            ((LinearLayout) mPopupView.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            // The ruler starts at the value shown (5.6 is 56 tenths), as it does for a stored record.
            mScaleView.setDefaultValue(Math.round(Float.valueOf(mBloodGlucoseValue.getText().toString().trim()) * 10));

            initMeasureTimePicker();

            mTimeFrameLeft.setText(getString(R.string.time_frame_title));
            initTimeFramePicker();
            // Bands load last. Until they arrive, the limits are 0 and the scroll listener is not
            // attached.
            loadRangeData();

            // Consumes touches until a period is chosen, so the ruler cannot be dragged before the
            // bands that classify it are selected.
            mScaleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (timeFrameIndex == null) {
                        showToast("请先选择您的测量时段！");
                        timeFramePicker.show();
                        mScaleView.resetScroll();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            mTimeFrameLeft.setText(getString(R.string.time_frame));
            setTitleText(getString(R.string.blood_glucose_detail));
            setBackText(getString(R.string.title_history));
            AppLog.log("输出" + (int) (Float.valueOf(historyRecord.getInfoList().get(0).getIndexvalue()) * 10));
            // Truncates rather than rounds; for example, "6.5" gives 65. setDefaultValue(0)
            // followed by setCurScale places the ruler on the stored value.
            int x = (int) (Float.valueOf(historyRecord.getInfoList().get(0).getIndexvalue()) * 10);
            AppLog.log("输出scroll" + x);
            mScaleView.setDefaultValue(0);
            mScaleView.setCurScale(x);
            mScaleView.invalidate();
            mSwitchButton.setClickable(false);

            // Every touch is consumed, so the stored record's ruler is read-only.
            mScaleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mRemark.setFocusable(false);
            mRemark.setFocusableInTouchMode(false);
            mSwitchButton.setVisibility(View.GONE);
            btn_recode_by_equmient.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.VISIBLE);

            // loadSymptoms never runs in this mode, so the stored symptoms added here are the only
            // checkboxes.
            fillRecordDetail();
        }

        //监听蓝牙状态的变化
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    /**
     * Save, period and measure time act only in new-record mode and return early otherwise. Every
     * path that returns skips the keyboard hiding at the end.
     */
    @OnClick({R.id.toolbar_right_title, R.id.rl_time_frame, R.id.rl_measure_time, R.id.btn_delete_take_medicine,R.id.btn_recode_by_equmient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_title:
                if (historyRecord == null) {
                    // Saving is refused after a failed band request because the record would carry
                    // no valid status.
                    if (rangeLoadFailed) {
                        showToast("未能获取到您的血糖状态范围，暂时不能录入血糖，请稍后再试!");
                        return;
                    }
                    saveRecord();
                    break;
                }
                return;
            case R.id.rl_time_frame:
                if (historyRecord == null) {
                    timeFramePicker.show();
                    break;
                }
                return;
            case R.id.rl_measure_time:
                if (historyRecord == null) {
                    measureTimePicker.show();
                    break;
                }
                return;
            case R.id.btn_delete_take_medicine:
                // The delete button is visible only in detail mode, so historyRecord is set
                // whenever this runs.
                deleteRecord();
                break;
            case R.id.btn_recode_by_equmient:
                // A null adapter means there is no Bluetooth hardware. A disabled adapter gets a
                // prompt, and the receiver connects once Bluetooth turns on.
                if (bluetoothAdapter == null) {
                    showMessage("本机不支持蓝牙");
                    return;
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        showConnectDialog("请确保蓝牙打开，并正确连接设备");
                        return;
                    } else {
                        connectBluetoothDevice();
                    }
                }
                break;
            default:
        }

        KeyboardUtils.hideKeyboard(RecordBloodGlucoseActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initViews; an unpaired receiver would outlive
        // the activity.
        unregisterReceiver(bluetoothStateReceiver);
        super.onDestroy();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Posts the built record. On success it dismisses the loading dialog at once but waits one
     * second before notifying and finishing.
     */
    public void submitRecord(final BloodPressureDetailBean detailBean) {
        LoadingDialogUtils.showLoading(this);
        ApiRequest.getInstance().postBody("myindexinfo/addMyindexinfo", detailBean, NormalResultBean.class, new ResultCallback<NormalResultBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String result) {
                showToast(result);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(NormalResultBean normalResultBean) {
                showToast("保存成功");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventTypeBean eventBean = new EventTypeBean();
                        // timeFrameIndex and bloodGlucoseStatus are read when the runnable runs,
                        // one second after success, so their values at that moment are what gets
                        // reported.
                        eventBean.setType(Integer.valueOf(timeFrameIndex));
                        eventBean.setState(String.valueOf(bloodGlucoseStatus));
                        eventBean.setValue(String.valueOf(detailBean.getInfoList().get(0).getIndexvalue()));
                        eventBean.setTime(detailBean.getInfoList().get(0).getIndexdatetime());
                        EventBus.getDefault().post(eventBean);

                        setResult(302);
                        finish();
                    }
                }, 1000);

                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    /**
     * Parses the first entry of each band list: the _1 lists fill the fields used for period "2",
     * and the _2 lists fill the rest. An empty list or a non-numeric bound throws inside the
     * success callback.
     */
    public void applyRangeData(DataRangeBean dataRangeBean) {
        maxRangePd = Float.valueOf(dataRangeBean.getGlucose_pd_1().get(0).getMax());

        minRangeZc = Float.valueOf(dataRangeBean.getGlucose_zc_1().get(0).getMin());
        maxRangeZc = Float.valueOf(dataRangeBean.getGlucose_zc_1().get(0).getMax());

        minRangePg = Float.valueOf(dataRangeBean.getGlucose_pg_1().get(0).getMin());
        maxRangePg = Float.valueOf(dataRangeBean.getGlucose_pg_1().get(0).getMax());

        rangeLoaded = Float.valueOf(dataRangeBean.getGlucose_yz_1().get(0).getMin());

        minRangeNormalPd = Float.valueOf(dataRangeBean.getGlucose_pd_2().get(0).getMax());

        minRangeNormalZc = Float.valueOf(dataRangeBean.getGlucose_zc_2().get(0).getMin());
        maxRangeNormalZc = Float.valueOf(dataRangeBean.getGlucose_zc_2().get(0).getMax());

        minRangeNormalPg = Float.valueOf(dataRangeBean.getGlucose_pg_2().get(0).getMin());
        maxRangeNormalPg= Float.valueOf(dataRangeBean.getGlucose_pg_2().get(0).getMax());

        minRangeNormalYz = Float.valueOf(dataRangeBean.getGlucose_yz_2().get(0).getMin());
    }

    /**
     * Walks the user's saved equipment for entries of type 2 and, for each one, restores the
     * device saved as JSON under "java_bean". A device that is already connected has notifications
     * enabled straight away; otherwise it is connected first and notifications are enabled on
     * success. Each reading arrives as a string, moves the ruler to the value times 10, truncated,
     * and is classified with the current limits.
     */
    public void connectBluetoothDevice() {
        List<Equipment> listdaxiao = DbManager.getInstance().getCurrentUser().getPersons();
        AppLog.log("listdaxiao " + listdaxiao.toString());
        if (listdaxiao != null && listdaxiao.size() > 0) {

            for (int i = 0; i < listdaxiao.size(); i++) {
                // Every type-2 entry repeats the same work for the same stored device, since the
                // device comes from a single preference key.
                if (listdaxiao.get(i).getType() == 2) {
                    String product = SPUtils.getString(this, "java_bean");
                    Gson gson = new Gson();
                    BleDevice bleDevice = gson.fromJson(product, BleDevice.class);
                    // With no stored device the method prompts and stops, skipping any remaining
                    // entries.
                    if (bleDevice == null) {
                        showConnectDialog("设备未连接成功，请先连接");
                        return;
                    }
                    if (BleManager.getInstance().isConnected(bleDevice)) {
                        BluetoothGatt mBluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                        List<BluetoothGattService> net_services = mBluetoothGatt.getServices();
                        AppLog.log("这是特诊" + net_services.toString());
                        bleDataHandler.enableNotify(bleDevice, net_services, new BleUtils.DataCallback() {
                            @Override
                            public void onResult(String KPA) {
                                // A non-numeric reading throws NumberFormatException inside this
                                // callback.
                                float v = Float.parseFloat(KPA);
                                float scrooll = v * 10;
                                mScaleView.setCurScale((int) (scrooll));
                                checkBloodGlucoseLevel(v);
                            }
                        });
                    } else {
                        // Not connected yet: the connection callback enables notifications once
                        // the GATT services are available.
                        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {

                            @Override
                            public void onStartConnect() {
                                AppLog.log("开始连接");

                            }

                            @Override
                            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt mBluetoothGatt, int status) {
                                AppLog.log("连接成功");
                                List<BluetoothGattService> net_services = mBluetoothGatt.getServices();
                                AppLog.log("这是特诊" + net_services.toString());
                                bleDataHandler.enableNotify(bleDevice, net_services, new BleUtils.DataCallback() {
                                    @Override
                                    public void onResult(String KPA) {
                                        float v = Float.parseFloat(KPA);
                                        float scrooll = v * 10;
                                        mScaleView.setCurScale((int) (scrooll));
                                        checkBloodGlucoseLevel(v);
                                    }
                                });

                            }

                            @Override
                            public void onConnectFail(BleException exception) {
                                AppLog.log("连接失败");
                                ToastHelper.showToast("请确保蓝牙打开，并正确连接设备");
                            }

                            @Override
                            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                                AppLog.log("连接中断");
                                ToastHelper.showToast("请确保蓝牙打开，并正确连接设备");
                            }
                        });
                    }
                }
            }
        } else {
            // With no saved equipment the user is pointed to the My Equipment screen.
            showConnectDialog("未检测到设备，请到“我的设备”页面连接设备");
        }
    }

    com.flyco.animation.BounceEnter.BounceTopEnter confirmDialogBuilder;
    com.flyco.animation.SlideExit.SlideBottomExit dialogStyle;

    /**
     * Shows a two-button dialog: the first button only closes it, and the second also opens
     * MyEquipmentActivity.
     */
    public void showConnectDialog(String tip) {
        confirmDialogBuilder = new com.flyco.animation.BounceEnter.BounceTopEnter();
        dialogStyle = new com.flyco.animation.SlideExit.SlideBottomExit();
        com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(tip).show();
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                startActivity(new Intent(RecordBloodGlucoseActivity.this, MyEquipmentActivity.class));
            }
        });
    }
}
