/*
 * Screen for entering one blood-pressure reading or viewing a stored one; which mode depends on
 * whether the launching intent carries a "bean" history record. In entry mode it fetches the
 * user's level bands from the server, then the symptom list. Only after the bands arrive are the
 * two dials bound, so each turn recomputes pressureLevel and the popup. A bound Bluetooth service
 * can also push SYS and DIA values over EventBus, and the screen polls it once a second for a
 * limited time. Saving validates the form and posts the diastolic, systolic and optional
 * heart-rate entries with the checked symptoms; in view mode the controls are locked, fields come
 * from the record, and the record can be deleted.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.ConnectState;
import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureDetailBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DataRangeBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DeleteBean;
import raldenor.linkon.com.raldenor.ui.home.bean.HistoryBean;
import raldenor.linkon.com.raldenor.ui.home.bean.NormalResultBean;
import raldenor.linkon.com.raldenor.ui.home.bean.QuerySymptomResultBean;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyEquipmentActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.ToastUtils;
import raldenor.linkon.com.raldenor.utils.ToastHelper;
import raldenor.linkon.com.raldenor.utils.KeyboardUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.widget.DiscView;
import raldenor.linkon.com.raldenor.widget.PopupView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordBloodPressureActivity extends BaseActivity {
    @BindView(R.id.disc_view_left) DiscView mDiscViewLeft;
    @BindView(R.id.disc_view_right) DiscView mDiscViewRight;
    @BindView(R.id.popup_view) PopupView mPopupView;
    @BindView(R.id.heart_rate) TextView mHeartRate;
    @BindView(R.id.tv_systolic_pressure_value) TextView mTvSystolicPressureValue;
    @BindView(R.id.tv_diastolic_pressure_value) TextView mTvDiastolicPressureValue;
    @BindView(R.id.add_blood_pressure_remark) EditText mRemark;
    @BindView(R.id.tv_is_take_medicine) TextView mIsTakeMedicine;
    @BindView(R.id.switch_btn) SwitchButton mSwitchButton;
    @BindView(R.id.symptom) FlexboxLayout mSymptom;
    @BindView(R.id.lk_dialog) RelativeLayout mDialog;
    @BindView(R.id.lk_dialog_bg) RelativeLayout mDialogBg;
    @BindView(R.id.symptom_title) RelativeLayout mSymptomTitle;
    @BindView(R.id.time_frame) RadioGroup mTimeFrame;
    @BindView(R.id.measure_time) TextView mMeasureTime;
    @BindView(R.id.btn_delete_take_medicine) TextView mDelete;
    @BindView(R.id.btn_recode_by_equmient)Button btn_recode_by_equmient;
    private TimePickerView measureTimePicker;
    private com.bigkoo.pickerview.OptionsPickerView heartRatePicker;
    private int diastolicPressure = 80;
    private int systolicPressure = 120;
    /**
     * Current level shown by the popup: 1 to 5 from the bands, or -1 when the pair is inconsistent
     * or fits no band, which saving refuses. It becomes -2 once the range request has failed, and
     * that blocks both level updates and saving. It starts at 3, or at 2 for users whose stored
     * age exceeds 65.
     */
    private int pressureLevel = 3;
    /**
     * Set only by the radio group listener to the chosen button's string; stays null until a
     * period is picked, and saveRecord rejects that.
     */
    private String timeFrame;
    /**
     * Assigned only by the time picker callback; saveRecord formats it with seconds for the
     * server.
     */
    private Date measureDate;
    /**
     * Band bounds copied from the first entry of each range list in applyRanges; all zero until
     * the range request succeeds. Pd has only a max and Yz only a min, so those bands are open at
     * one end.
     */
    private int diastolicPdMax, diastolicZcMin, diastolicZcMax, diastolicGzMin, diastolicGzMax, diastolicPgMin, diastolicPgMax, diastolicYzMin, pressurePdMax
            , pressureZcMin, pressureZcMax, pressureGzMin, pressureGzMax, pressurePgMin, pressurePgMax, pressureYzMin;
    /**
     * Set when either server request reports no network; the save button then refuses with a toast
     * instead of calling saveRecord.
     */
    public boolean rangeUnavailable;
    /**
     * Non-null means view mode: the record passed in under "bean". Its first info entry also
     * supplies the id for deletion.
     */
    private HistoryBean.ListBean historyRecord;
    /**
     * Latest device readings, kept across events; displayPressure runs only once both are
     * non-empty.
     */
    String diastolicText = "";
    String systolicText = "";


    private BlueToothService bluetoothService;//服务对象
    /**
     * True from onServiceConnected until disconnect or onDestroy; decides whether onDestroy
     * unbinds.
     */
    private boolean serviceBound;
    private int retryCountdown=15;//毫秒数等于该值乘以1000

    /**
     * Drives device polling. Each what=0 message decrements retryCountdown, requeues itself one
     * second later and asks the service for data again, until the count reaches zero and the
     * loading dialog closes. Starting from 15, and counting the request made in onClick, that is
     * 15 requests over about 14 seconds, unless an EventBus result removes the pending message
     * first.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    retryCountdown--;
                    AppLog.log("position","进入到handler"+retryCountdown);
                        if (retryCountdown>0){
                            timeoutHandler.sendEmptyMessageDelayed(0,1000);
                            // The next tick is already queued before this check, so with no
                            // service the toast repeats on each remaining tick while the countdown
                            // keeps running.
                            if (bluetoothService!=null){
                                //请求数据
                                bluetoothService.requestData();//获取数据
                                AppLog.log("请求一次数据");
                            }else{
                                ToastHelper.showToast("设备连接故障,请检查后重试",1);
                                return;
                            }

                        }else{
                            LoadingDialogUtils.dismissLoading();
                            // Leaves the counter ready for the next run; onClick also resets it
                            // before starting.
                            retryCountdown=15;

                        }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //服务与活动成功绑定
            AppLog.log("onServiceConnected"+componentName);
            // The cast holds only for a binder from the same process, as BlueToothService's
            // LocalBinder is; the service reference obtained here is what onClick and the handler
            // use to request data.
            BlueToothService.LocalBinder binder = (BlueToothService.LocalBinder) iBinder;
            bluetoothService = binder.getService();
            serviceBound=true;

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            //服务与活动成功断开
            AppLog.log("onServiceDisconnected"+componentName);
            // Only the flag is cleared; bluetoothService keeps its last reference, and onDestroy
            // then skips unbindService.
            serviceBound=false;

        }
    };


    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_blood_pressure;
    }

    @Override
    public void initViewsAndData() {
        // Readings from the device arrive through onSuccess; this registration pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The extra decides the mode for the whole screen: absent means a new entry, present means
        // a read-only view of that stored record.
        historyRecord = (HistoryBean.ListBean) getIntent().getSerializableExtra("bean");

        Intent bindIntent = new Intent(RecordBloodPressureActivity.this, BlueToothService.class);
        // Bound in both modes; BIND_AUTO_CREATE creates the service if needed, and the connection
        // callback later supplies bluetoothService.
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);//绑定服务


        if (historyRecord == null) {
            setToolbarTitle(getString(R.string.record_blood_pressure));
            setBackTitleRes(R.string.blood_pressure_management);
            setRightTitle(getString(R.string.save));
            // A stored age above 65 starts the popup at level 2 instead of 3; a non-empty age
            // string must parse as an integer, or Integer.valueOf throws.
            if (!TextUtils.isEmpty(SPUtils.getString(RecordBloodPressureActivity.this, "age")) &&
                    Integer.valueOf(SPUtils.getString(RecordBloodPressureActivity.this, "age")) > 65) {
                pressureLevel = 2;
            }
            mPopupView.showLevel(pressureLevel);
            // The dials start at the values shown (120/80), as they do for a stored record.
            mDiscViewLeft.setCurDegree(DiscView.getDegreeByValue((float) systolicPressure));
            mDiscViewRight.setCurDegree(DiscView.getDegreeByValue((float) diastolicPressure));
            // Pickers and listeners exist only in entry mode; the click handler guards their use
            // with historyRecord == null.
            initHeartRatePicker();
            initMeasureTimePicker();
            bindListeners();
            // Dials do not recompute the level until this request succeeds and binds them.
            loadRanges();
        } else {
            setToolbarTitle(getString(R.string.blood_pressure_detail));
            setBackTitle(getString(R.string.title_history));
            // Disables clicks on every time-frame button so the restored selection cannot change.
            for (int i = 0; i < mTimeFrame.getChildCount(); i++) {
                mTimeFrame.getChildAt(i).setClickable(false);
            }
            mSwitchButton.setClickable(false);
            mRemark.setFocusable(false);
            mRemark.setHint("");
            btn_recode_by_equmient.setVisibility(View.GONE);
            mDelete.setVisibility(View.VISIBLE);
            // Returning true consumes every touch before the dial sees it, so it cannot be turned.
            mDiscViewLeft.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            mDiscViewRight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            fillRecord();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the help dialog and its backdrop if either shows; only otherwise does
        // it leave the screen.
        if (mDialog.getVisibility() == View.VISIBLE || mDialogBg.getVisibility() == View.VISIBLE) {
            mDialog.setVisibility(View.GONE);
            mDialogBg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_heart_rate, R.id.btn_measure_time, R.id.toolbar_right_title, R.id.lk_delete, R.id.iv_question, R.id.lk_dialog_bg,R.id.btn_recode_by_equmient
    ,R.id.btn_delete_take_medicine})
    public void onClick(View v) {
        // In view mode the entry-only buttons return before the keyboard is hidden; delete and
        // device read have no such guard, and the device button is hidden in view mode.
        switch (v.getId()) {
            case R.id.btn_heart_rate:
                if (historyRecord == null) {
                    heartRatePicker.show();
                } else {
                    return;
                }
                break;
            case R.id.btn_measure_time:
                if (historyRecord == null) {
                    measureTimePicker.show();
                } else {
                    return;
                }
                break;
            case R.id.toolbar_right_title:
                if (historyRecord == null) {
                    // rangeUnavailable comes from a no-network reply; a server failure instead
                    // sets pressureLevel to -2, which saveRecord checks.
                    if (rangeUnavailable) {
                        showToast("未能获取到您的血压状态范围，暂时不能录入血压，请稍后再试!");
                        return;
                    } else {
                        saveRecord();
                    }
                } else {
                    return;
                }
                break;
            case R.id.lk_delete:
                if (historyRecord == null) {
                    mDialog.setVisibility(View.GONE);
                    mDialogBg.setVisibility(View.GONE);
                } else {
                    return;
                }
                break;
            case R.id.btn_delete_take_medicine:
                //删除该条记录
                deleteRecord();
                break;
            case R.id.iv_question:
                if (historyRecord == null) {
                    mDialog.setVisibility(View.VISIBLE);
                    mDialogBg.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                break;
            case R.id.lk_dialog_bg:
                if (historyRecord == null) {
                    mDialog.setVisibility(View.GONE);
                    mDialogBg.setVisibility(View.GONE);
                } else {
                    return;
                }
                break;
            case R.id.btn_recode_by_equmient:
                // Bluetooth must be on and the service connected before a read; either failure
                // shows the equipment dialog instead.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()){
                    showEquipmentDialog("设备连接故障，请检查后重试");
                    return;
                }
                if (bluetoothService==null){
                    AppLog.log("设备连接故障");
                    showEquipmentDialog("设备连接故障，请检查后重试");
                    return;
                }
                // One request now, then the handler repeats it each second. The countdown is reset
                // here, so a second press restarts the full window.
                bluetoothService.requestData();//获取数据
                LoadingDialogUtils.showLoading(RecordBloodPressureActivity.this,"正在读取数据");
                retryCountdown=15;
                timeoutHandler.sendEmptyMessage(0);

        }
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (serviceBound){
            unbindService(serviceConnection);//解绑服务
            serviceBound=false;
        }
        // removeMessages(0) stops the polling loop once the screen is gone; it does not touch
        // runnables posted with postDelayed.
        timeoutHandler.removeMessages(0);
        super.onDestroy();

    }

    /**
     * Receives device readings on the main thread, one key per event, DIA or SYS. The state is
     * matched by enum name against SUCCESS and ERROR, and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(BloodPressureBean bloodDateBena){
        AppLog.log("获取到血压仪的数据"+bloodDateBena.toString());
        AppLog.log("获取到血压仪的数据"+bloodDateBena.getState());
        AppLog.log("获取到血压仪的数据"+bloodDateBena.getState().name());
        AppLog.log("获取到"+ConnectState.SUCCESS);
        AppLog.log("获取到"+ConnectState.ERROR);
        String success=ConnectState.SUCCESS.name().toString();
        String error=ConnectState.ERROR.name().toString();
        if (bloodDateBena.getState().name().toString().equals(success)){
            AppLog.log("获取到正确");
            // A leading zero is stripped from DIA only, e.g. "085" becomes "85"; SYS is stored as
            // given.
            if (bloodDateBena.getKey().equals("DIA")){
                    String value = bloodDateBena.getValue();
                    if (value.startsWith("0")){
                        diastolicText=value.substring(1,value.length());
                    }else{
                        diastolicText =bloodDateBena.getValue();
                    }

            }else if (bloodDateBena.getKey().equals("SYS")){
                    systolicText=bloodDateBena.getValue();
            }
            // Any success event, even the first of the pair, closes the dialog and cancels the
            // pending polling tick.
            LoadingDialogUtils.dismissLoading();
            timeoutHandler.removeMessages(0);
            // Because both texts persist, after the first complete pair a single new key
            // redisplays with the other key's previous value.
            if (!systolicText.isEmpty() && !diastolicText.isEmpty()) displayPressure(systolicText,diastolicText);
        }else if (bloodDateBena.getState().name().toString().equals(error)){
            ToastUtils.showToast("设备连接故障，请检查后重试",1);
            LoadingDialogUtils.dismissLoading();

            timeoutHandler.removeMessages(0);
            AppLog.log("获取到错误");
        }

    }

    /**
     * Fetches symptom names for the first entry of the symptom_type array and the logged-in card.
     * It runs only from the range request's success, and its reply closes the loading dialog that
     * loadRanges opened.
     */
    private void loadSymptoms() {
        //症状
        Map<String, Object> params = new HashMap<>();
        params.put("cdid", getResources().getStringArray(R.array.symptom_type)[0]);
        params.put("kh", SPUtils.getString(RecordBloodPressureActivity.this,"login_kh"));
        ApiRequest.getInstance().postBody(
                "mbnorm/queryMbSymptom",
                params,
                QuerySymptomResultBean.class,
                new ResultCallback<QuerySymptomResultBean>() {

                    @Override
                    public void onNetworkUnavailable() {
                        // A network loss here also blocks saving, even though the bands have
                        // already loaded.
                        rangeUnavailable = true;
                        showToastRes(R.string.toast_network_error);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(QuerySymptomResultBean result) {
                        addSymptomViews(result);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String info) {
                        showToast(info);
                        LoadingDialogUtils.dismissLoading();
                    }

                }
        );
    }

    /**
     * The switch mirrors its state in a yes/no label, and the radio group maps each button id to
     * its string for timeFrame. Ids outside the three cases leave timeFrame unchanged.
     */
    private void bindListeners() {
        //是否服药
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsTakeMedicine.setText(b ? getString(R.string.yes) : getString(R.string.no));
            }
        });
        //测量时间段
        mTimeFrame.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.since_morning:
                        timeFrame = getString(R.string.since_morning);
                        break;
                    case R.id.before_sleep:
                        timeFrame = getString(R.string.before_sleep);
                        break;
                    case R.id.random_time:
                        timeFrame = getString(R.string.random_time);
                        break;
                }
            }
        });
    }

    /**
     * Deletes by the first info entry's timestamp. On success it broadcasts DeleteBean(200) over
     * EventBus, then after one second returns result 302 and finishes; a failure only shows a
     * toast.
     */
    private void deleteRecord() {
        LoadingDialogUtils.showLoading(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", historyRecord.getInfoList().get(0).getIndexdatetimestamp());
        ApiRequest.getInstance().postBody(
                "myindexinfo/deleteMyindexinfo",
                params,
                NormalResultBean.class,
                new ResultCallback<NormalResultBean>() {

                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(NormalResultBean result) {
                        LoadingDialogUtils.dismissLoading();
                        EventBus.getDefault().post(new DeleteBean(200));
                        showToast("删除成功");
                        // Posted on the same handler as the polling ticks, so the screen closes
                        // one second after the toast.
                        timeoutHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(302);
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String info) {
                        showToast(info);
                        LoadingDialogUtils.dismissLoading();
                    }

                }
        );
    }

    /**
     * Builds and posts the record from the displayed text, not the int fields, so device and dial
     * values both go out as shown. Checks run in order and stop at the first failure: level -1,
     * missing measure time, missing time frame, a time later than now.
     */
    private void saveRecord() {
        // -2 means the range request failed, so no level could be computed.
        if (pressureLevel == -2) {
            showToast("未获取到评级范围，暂时不能录入血压，请稍后再试");
            return;
        }
        String diastolicText = mTvDiastolicPressureValue.getText().toString().trim();
        String systolicText = mTvSystolicPressureValue.getText().toString().trim();
        String heartText = mHeartRate.getText().toString().trim();
        String measureTimeText = mMeasureTime.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();
        if (pressureLevel==-1){
            //血压评级异常
            showToast(getString(R.string.please_record_correct_blood_pressure));
        }else if (TextUtils.isEmpty(measureTimeText) || measureTimeText.equals(getString(R.string.please_choose))) {
            showToastRes(R.string.please_choose_your_measure_time);
        } else if (TextUtils.isEmpty(timeFrame)) {
            showToast(getString(R.string.please_choose_your_record_time_frame));
        } else if ((DateUtils.getTimeMillis(measureDate) > System.currentTimeMillis())) {
            showToast(getString(R.string.please_select_the_correct_measurement_of_time));
        } else {
            // Each symptom child is a LinearLayout whose first child is the CheckBox inflated from
            // item_test; only checked ones are sent, by their label.
            List<BloodPressureDetailBean.SymptomListBean> symptomList = new ArrayList<>();
            for (int i = 0; i < mSymptom.getChildCount(); i++) {
                LinearLayout symptomLayout = (LinearLayout) mSymptom.getChildAt(i);
                CheckBox checkBox = (CheckBox) symptomLayout.getChildAt(0);
                if (checkBox.isChecked()) {
                    BloodPressureDetailBean.SymptomListBean symptomBean = new BloodPressureDetailBean.SymptomListBean();
                    symptomBean.setSymptom(checkBox.getText().toString().trim());
                    symptomList.add(symptomBean);
                }
            }
            // The diastolic and systolic entries share period, time, level, medicine flag ("1" or
            // "0"), memo and the fixed source and type "1". They differ only in name, English name
            // and value.
            List<BloodPressureDetailBean.SymptomInfoBean> infoList = new ArrayList<>();
            BloodPressureDetailBean.SymptomInfoBean diastolicBean = new BloodPressureDetailBean.SymptomInfoBean();
            diastolicBean.setPatientid(SPUtils.getString(RecordBloodPressureActivity.this,"login_kh"));
            diastolicBean.setIndexname(getString(R.string.diastolic_pressure));
            diastolicBean.setIndexenglishname(getString(R.string.diastolic_pressure_spell));
            diastolicBean.setIndexperiod(timeFrame);
            diastolicBean.setIndexdatetime(DateUtils.formatDate(measureDate, "yyyy-MM-dd HH:mm:ss"));
            diastolicBean.setIndexvalue(diastolicText);
            diastolicBean.setIndexvalueunit(getString(R.string.systolic_and_diastolic_blood_pressure_unit));
            diastolicBean.setIndexstatus(String.valueOf(pressureLevel));
            diastolicBean.setIstakemedicine(mSwitchButton.isChecked() ? "1" : "0");
            diastolicBean.setMemo(remark);
            diastolicBean.setIndexsource("1");
            diastolicBean.setIndextype("1");
            infoList.add(diastolicBean);
            BloodPressureDetailBean.SymptomInfoBean systolicBean = new BloodPressureDetailBean.SymptomInfoBean();
            systolicBean.setPatientid(SPUtils.getString(RecordBloodPressureActivity.this,"login_kh"));
            systolicBean.setIndexname(getString(R.string.systolic_pressure));
            systolicBean.setIndexenglishname(getString(R.string.systolic_pressure_spell));
            systolicBean.setIndexperiod(timeFrame);
            systolicBean.setIndexdatetime(DateUtils.formatDate(measureDate, "yyyy-MM-dd HH:mm:ss"));
            systolicBean.setIndexvalue(systolicText);
            systolicBean.setIndexvalueunit(getString(R.string.systolic_and_diastolic_blood_pressure_unit));
            systolicBean.setIndexstatus(String.valueOf(pressureLevel));
            systolicBean.setIstakemedicine(mSwitchButton.isChecked() ? "1" : "0");
            systolicBean.setMemo(remark);
            systolicBean.setIndexsource("1");
            systolicBean.setIndextype("1");
            infoList.add(systolicBean);
            // Heart rate is added only when a number was picked: not empty, not the placeholder
            // and not the none option. Splitting on the unit string keeps the number, e.g. "72"
            // followed by the unit gives "72".
            if (!TextUtils.isEmpty(heartText) && !heartText.equals(getString(R.string.please_choose)) && !heartText.equals(getString(R.string.no_have))) {
                //心率不为空
                BloodPressureDetailBean.SymptomInfoBean heartBean = new BloodPressureDetailBean.SymptomInfoBean();
                heartBean.setPatientid(SPUtils.getString(RecordBloodPressureActivity.this,"login_kh"));
                heartBean.setIndexname(getString(R.string.heart_rate_name));
                heartBean.setIndexenglishname(getString(R.string.heart_rate_spell));
                heartBean.setIndexperiod(timeFrame);
                heartBean.setIndexdatetime(DateUtils.formatDate(measureDate, "yyyy-MM-dd HH:mm:ss"));
                heartBean.setIndexvalue(heartText.split(getString(R.string.heart_rate_unit))[0]);
                heartBean.setIndexvalueunit(getString(R.string.heart_rate_unit));
                heartBean.setIstakemedicine(mSwitchButton.isChecked() ? "1" : "0");
                heartBean.setMemo(remark);
                heartBean.setIndexstatus(String.valueOf(pressureLevel));
                heartBean.setIndexsource("1");
                heartBean.setIndextype("1");
                infoList.add(heartBean);
            }
            BloodPressureDetailBean bloodPressureDetailBean = new BloodPressureDetailBean();
            bloodPressureDetailBean.setInfoList(infoList);
            bloodPressureDetailBean.setSymptomList(symptomList);
            saveBloodPressure(bloodPressureDetailBean);
        }
    }

    /**
     * Each dial turn converts its angle to a value, writes the label and the field, and
     * reclassifies the pair; left is systolic, right is diastolic.
     */
    private void bindDiscViews() {
        mDiscViewLeft.setDiscViewOnChangedListener(new DiscView.OnDiscChangedListener() {
            @Override
            public void onChanged(float angle) {
                mTvSystolicPressureValue.setText(String.valueOf(DiscView.getValueByDegree(angle)));
                systolicPressure = DiscView.getValueByDegree(angle);
                updatePressureLevel();
            }
        });
        mDiscViewRight.setDiscViewOnChangedListener(new DiscView.OnDiscChangedListener() {
            @Override
            public void onChanged(float angle) {
                mTvDiastolicPressureValue.setText(String.valueOf(DiscView.getValueByDegree(angle)));
                diastolicPressure = DiscView.getValueByDegree(angle);
                updatePressureLevel();
            }
        });
    }

    /**
     * Classifies the systolic/diastolic pair into pressureLevel from the loaded bands and updates
     * the popup; nothing changes while the level is -2. A diastolic at or above systolic is
     * abnormal: the popup gets the previous level through showAbnormal, and then the level becomes
     * -1.
     */
    private void updatePressureLevel() {
        if (pressureLevel == -2){
            showToast("未获取到评级范围，请重新获取评级范围后再试一次");
        }else  {
            if (diastolicPressure >= systolicPressure) {
                mPopupView.showAbnormal(pressureLevel);
                pressureLevel = -1;
            } else if (diastolicPressure > diastolicZcMax || diastolicPressure < diastolicZcMin) {
                if (systolicPressure <= pressureZcMax && systolicPressure >= pressureZcMin) {
                    if (diastolicPressure <= diastolicPdMax) {
                        pressureLevel = 1;
                    } else if (diastolicPressure <= diastolicZcMax && diastolicPressure >= diastolicZcMin) {
                        pressureLevel = 2;
                    } else if (diastolicPressure <= diastolicGzMax && diastolicPressure >= diastolicGzMin) {
                        pressureLevel = 3;
                    } else if (diastolicPressure <= diastolicPgMax && diastolicPressure >= diastolicPgMin) {
                        pressureLevel = 4;
                    } else if (diastolicPressure >= diastolicYzMin) {
                        pressureLevel = 5;
                    } else {
                        pressureLevel = -1;
                    }
                    mPopupView.showLevel(pressureLevel);
                } else {
                    // Yz on either side wins outright; then Pg, Gz and Zc are tried in that order,
                    // each matching on either value. If neither value fits any band, both above
                    // their Pd max gives -1, otherwise 1.
                    if (diastolicPressure >= diastolicYzMin || systolicPressure >= pressureYzMin) {
                        pressureLevel = 5;
                        mPopupView.showLevel(pressureLevel);
                    } else {
                        if ((diastolicPressure <= diastolicPgMax && diastolicPressure >= diastolicPgMin) || systolicPressure <= pressurePgMax && systolicPressure >= pressurePgMin) {
                            pressureLevel = 4;
                        } else if ((diastolicPressure <= diastolicGzMax && diastolicPressure >= diastolicGzMin) || systolicPressure <= pressureGzMax && systolicPressure >= pressureGzMin) {
                            pressureLevel = 3;
                        } else if ((diastolicPressure <= diastolicZcMax && diastolicPressure >= diastolicZcMin) || systolicPressure <= pressureZcMax && systolicPressure >= pressureZcMin) {
                            pressureLevel = 2;
                        } else {
                            if (diastolicPressure > diastolicPdMax && systolicPressure > pressurePdMax) {
                                pressureLevel = -1;
                            } else {
                                pressureLevel = 1;
                            }
                        }
                        mPopupView.showLevel(pressureLevel);
                    }
                }
            } else if (systolicPressure <= pressurePdMax) {
                pressureLevel = 1;
                mPopupView.showLevel(pressureLevel);
            } else if (systolicPressure <= pressureZcMax && systolicPressure >= pressureZcMin) {
                pressureLevel = 2;
                mPopupView.showLevel(pressureLevel);
            } else if (systolicPressure <= pressureGzMax && systolicPressure >= pressureGzMin) {
                pressureLevel = 3;
                mPopupView.showLevel(pressureLevel);
            } else if (systolicPressure <= pressurePgMax && systolicPressure >= pressurePgMin) {
                pressureLevel = 4;
                mPopupView.showLevel(pressureLevel);
            } else if (systolicPressure >= pressureYzMin) {
                pressureLevel = 5;
                mPopupView.showLevel(pressureLevel);
            } else {
                pressureLevel = -1;
                mPopupView.showLevel(pressureLevel);
            }
        }
    }

    /**
     * Options are the none string followed by 30 to 150, 122 entries in all, so "60" sits at index
     * 31; the loop passes that index to setSelectOptions as the initial choice.
     */
    private void initHeartRatePicker() {
        final List<String> optionList = new ArrayList<>();
        optionList.add(getString(R.string.no_have));
        for (int i = 30; i <= 150; i++) {
            optionList.add(String.valueOf(i));
        }
        heartRatePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (optionList.get(options1).equals(getString(R.string.no_have))) {
                    mHeartRate.setText(getString(R.string.no_have));
                } else {
                    mHeartRate.setText(optionList.get(options1) + getString(R.string.heart_rate_unit));
                }
            }
        }).setContentTextSize(20).setSelectOptions(0, 1).isCenterLabel(true).setLabels(getString(R.string.heart_rate_unit), null, null).build();
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).equals("60")) {
                heartRatePicker.setSelectOptions(i);
            }
        }
        heartRatePicker.setPicker(optionList);
    }

    /**
     * Covers year to minute, without seconds, starting at the current time. A selection sets both
     * the label and measureDate; the label drops seconds while saveRecord sends the date with
     * seconds.
     */
    private void initMeasureTimePicker() {
        final Calendar calendarCur = Calendar.getInstance();
        measureTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMeasureTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                measureDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setLabel(getString(R.string.time_unit_year), getString(R.string.time_unit_month), getString(R.string.time_unit_day), getString(R.string.time_unit_hour), getString(R.string.time_unit_minute), null).setContentSize(20).setDate(calendarCur).build();
    }

    /**
     * Used for device readings: sets both labels and dials, then the int fields, and reclassifies.
     * Each string must parse as an integer, or Integer.valueOf throws NumberFormatException.
     */
    private void displayPressure(String systolicPressure, String diastolicPressure) {
        mTvSystolicPressureValue.setText(systolicPressure);
        mTvDiastolicPressureValue.setText(diastolicPressure);
        mDiscViewLeft.setCurDegree(DiscView.getDegreeByValue(Float.valueOf(systolicPressure)));
        mDiscViewRight.setCurDegree(DiscView.getDegreeByValue(Float.valueOf(diastolicPressure)));
        this.systolicPressure = Integer.valueOf(systolicPressure);
        this.diastolicPressure = Integer.valueOf(diastolicPressure);
        updatePressureLevel();
    }

    /**
     * Reads the first element of each band list, sixteen bounds in all. An empty list or a
     * non-numeric bound throws, so the server reply must carry every one of them.
     */
    private void applyRanges(DataRangeBean dataRangeBean) {
        diastolicPdMax = Integer.parseInt(dataRangeBean.getDiastolic_pd().get(0).getMax());
        diastolicZcMin = Integer.parseInt(dataRangeBean.getDiastolic_zc().get(0).getMin());
        diastolicZcMax = Integer.parseInt(dataRangeBean.getDiastolic_zc().get(0).getMax());
        diastolicGzMin = Integer.parseInt(dataRangeBean.getDiastolic_gz().get(0).getMin());
        diastolicGzMax = Integer.parseInt(dataRangeBean.getDiastolic_gz().get(0).getMax());
        diastolicPgMin = Integer.parseInt(dataRangeBean.getDiastolic_pg().get(0).getMin());
        diastolicPgMax = Integer.parseInt(dataRangeBean.getDiastolic_pg().get(0).getMax());
        diastolicYzMin = Integer.parseInt(dataRangeBean.getDiastolic_yz().get(0).getMin());
        pressurePdMax = Integer.parseInt(dataRangeBean.getPressure_pd().get(0).getMax());
        pressureZcMin = Integer.parseInt(dataRangeBean.getPressure_zc().get(0).getMin());
        pressureZcMax = Integer.parseInt(dataRangeBean.getPressure_zc().get(0).getMax());
        pressureGzMin = Integer.parseInt(dataRangeBean.getPressure_gz().get(0).getMin());
        pressureGzMax = Integer.parseInt(dataRangeBean.getPressure_gz().get(0).getMax());
        pressurePgMin = Integer.parseInt(dataRangeBean.getPressure_pg().get(0).getMin());
        pressurePgMax = Integer.parseInt(dataRangeBean.getPressure_pg().get(0).getMax());
        pressureYzMin = Integer.parseInt(dataRangeBean.getPressure_yz().get(0).getMin());

    }

    /**
     * Adds one unchecked CheckBox row per symptom, in server order; saveRecord later reads their
     * checked state.
     */
    private void addSymptomViews(QuerySymptomResultBean result) {
        for (int i = 0; i < result.getZzList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_test, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);
            checkBox.setText(result.getZzList().get(i).getNormname());
            mSymptom.addView(view);
        }
    }

    /**
     * Fills the read-only view. Dials and labels are set per entry by matching the English name.
     * Status, time, period, memo and medicine flag come from the first entry only, so the list
     * must not be empty.
     */
    private void fillRecord() {
        for (int i = 0; i < historyRecord.getInfoList().size(); i++) {
            HistoryBean.ListBean.InfoListBean infoListBean = historyRecord.getInfoList().get(i);
            if (infoListBean.getIndexenglishname().equals(getString(R.string.diastolic_pressure_spell))) {
                mTvDiastolicPressureValue.setText(infoListBean.getIndexvalue());
                mDiscViewRight.setCurDegree(DiscView.getDegreeByValue(Float.valueOf(infoListBean.getIndexvalue())));
            }
            if (infoListBean.getIndexenglishname().equals(getString(R.string.systolic_pressure_spell))) {
                mTvSystolicPressureValue.setText(infoListBean.getIndexvalue());
                mDiscViewLeft.setCurDegree(DiscView.getDegreeByValue(Float.valueOf(infoListBean.getIndexvalue())));
            }
            if (infoListBean.getIndexenglishname().equals(getString(R.string.heart_rate_spell))) {
                if (!TextUtils.isEmpty(infoListBean.getIndexvalue())) {
                    mHeartRate.setText(infoListBean.getIndexvalue() + infoListBean.getIndexvalueunit());
                } else {
                    mHeartRate.setText(null);
                }
            }
        }
        // The stored status is shown as the level and must parse as an integer.
        mPopupView.showLevel(Integer.valueOf(historyRecord.getInfoList().get(0).getIndexstatus()));
        mMeasureTime.setText(DateUtils.formatDate(DateUtils.parseDate(historyRecord.getInfoList().get(0).getIndexdatetime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
        // The period is matched against each button's label, so it restores only when the stored
        // text equals a button's text.
        for (int i = 0; i < mTimeFrame.getChildCount(); i++) {
            RadioButton tb = (RadioButton) mTimeFrame.getChildAt(i);
            if (historyRecord.getInfoList().get(0).getIndexperiod().equals(tb.getText().toString().trim())) {
                tb.setChecked(true);
            }
        }
        if (!TextUtils.isEmpty(historyRecord.getInfoList().get(0).getMemo())) {
            mRemark.setText(historyRecord.getInfoList().get(0).getMemo());
        } else {
            mRemark.setVisibility(View.GONE);
        }
        // Either the code "1" or the yes string counts as taken.
        if (historyRecord.getInfoList().get(0).getIstakemedicine().equals("1") ||
                historyRecord.getInfoList().get(0).getIstakemedicine().equals(getString(R.string.yes))) {
            mIsTakeMedicine.setText(getString(R.string.yes));
        } else {
            mIsTakeMedicine.setText(getString(R.string.no));
        }
        // With the switch hidden, the yes/no label is pinned to the right edge, vertically
        // centred, 15 dp in.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(0, 0, DensityUtils.dpToPx(15.0F), 0);
        mIsTakeMedicine.setLayoutParams(lp);
        // Only the stored symptoms are shown, all checked; with none, the whole symptom heading is
        // hidden.
        if (historyRecord.getSymptomList() == null || historyRecord.getSymptomList().isEmpty()) {
            mSymptomTitle.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < historyRecord.getSymptomList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_test, null);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.text);
                checkBox.setText(historyRecord.getSymptomList().get(i).getSymptom());
                checkBox.setChecked(true);
                mSymptom.addView(view);
            }
            // 0: flex-start
            mSymptom.setJustifyContent(0);
        }
        mSwitchButton.setVisibility(View.GONE);
    }

    /**
     * Requests the level bands (type "1") for the logged-in card. On success it starts the symptom
     * request, binds the dials and copies the bands, and the loading dialog stays up until the
     * symptom reply. No network sets rangeUnavailable; a server failure sets pressureLevel to -2.
     */
    private void loadRanges() {
        LoadingDialogUtils.showLoading(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("kh",SPUtils.getString(RecordBloodPressureActivity.this,"login_kh"));
        ApiRequest.getInstance().postBody(
                "myindexinfo/getMyGlucoseHypertensionBaseInfo",
                params,
                DataRangeBean.class,
                new ResultCallback<DataRangeBean>() {

                    @Override
                    public void onNetworkUnavailable() {
                        rangeUnavailable = true;
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(DataRangeBean result) {
                        loadSymptoms();
                        bindDiscViews();
                        applyRanges(result);
                    }

                    @Override
                    public void onFailure(String info) {
                        pressureLevel=-2;
                        showToast(info);
                        LoadingDialogUtils.dismissLoading();
                    }

                }
        );
    }

    /**
     * Posts the whole detail bean as the body. Success closes the dialog, shows a toast and, one
     * second later, returns 302 and finishes; a failure shows a toast and keeps the form for
     * another try.
     */
    public void saveBloodPressure(BloodPressureDetailBean bloodPressureDetailBean) {
        LoadingDialogUtils.showLoading(this);
        ApiRequest.getInstance().postBody(
                "myindexinfo/addMyindexinfo",
                bloodPressureDetailBean,
                NormalResultBean.class,
                new ResultCallback<NormalResultBean>() {

                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(NormalResultBean result) {
                        LoadingDialogUtils.dismissLoading();
                        showToast("保存成功");
                        timeoutHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(302);
                                finish();
                            }
                        }, 1000);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String info) {
                        showToast(info);
                        LoadingDialogUtils.dismissLoading();
                    }

                }
        );
    }

    com.flyco.animation.BounceEnter.BounceTopEnter enterAnimation;//进入动画
    com.flyco.animation.SlideExit.SlideBottomExit exitAnimation;//推出动画
    //弹出设备连接失败的dialog
    public void showEquipmentDialog(String Content){
        enterAnimation = new com.flyco.animation.BounceEnter.BounceTopEnter();
        exitAnimation = new com.flyco.animation.SlideExit.SlideBottomExit();
        final com.flyco.dialog.widget.NormalDialog alertDialog = new com.flyco.dialog.widget.NormalDialog(RecordBloodPressureActivity.this);
        alertDialog.content(Content).show();
        alertDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                alertDialog.dismiss();
            }
        }, new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                alertDialog.dismiss();
                startActivity(new Intent(RecordBloodPressureActivity.this,MyEquipmentActivity.class));
            }
        });

    }

}
