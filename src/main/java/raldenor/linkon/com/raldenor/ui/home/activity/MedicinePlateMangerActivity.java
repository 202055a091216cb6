/*
 * Shows a patient's medicine board as four rows of cells and colours each cell by its take status.
 * It also lets the patient open a cell's drug list, confirm a dose, turn reminders on or off and
 * scan a new board. Loading always starts in checkDeviceUsed, which runs on each resume and after
 * a dose is recorded. One server answer leads through queryMedicineBoard, checkBoardAbandon,
 * showMedicineBoard and bindDrugSlot; the other leads through queryPlate, queryBoxDetail and
 * bindBoxCell. The fields slotCount, drugBoxList and boxBs are written by the load path and read
 * later by click handlers, the reminder switch and the scan result, so those handlers see whatever
 * the latest load left. Alarms are cancelled and rebuilt through AlarmService whenever the board
 * or the switch changes.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import raldenor.linkon.com.raldenor.View.LKDialog;
import raldenor.linkon.com.raldenor.adapter.LKAdapter;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.BianMaBean;
import raldenor.linkon.com.raldenor.bean.BoxBean;
import raldenor.linkon.com.raldenor.bean.ChangeBoardBean;
import raldenor.linkon.com.raldenor.bean.GetIsBoardAbandonBean;
import raldenor.linkon.com.raldenor.bean.GetIsDeviceBean;
import raldenor.linkon.com.raldenor.bean.KouYaoBean;
import raldenor.linkon.com.raldenor.bean.MedicineBean;
import raldenor.linkon.com.raldenor.bean.TimeBean;
import raldenor.linkon.com.raldenor.service.AlarmService;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ArtListBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.zxing.activity.CaptureActivity;

public class MedicinePlateMangerActivity extends BaseActivity {
    /**
     * Request code for the scanner screen; onActivityResult acts only on results that come back
     * with this code, 200.
     */
    public static int requestCodeScan = 200;

    /**
     * Set to the running activity in initData and used as the context for the NormalDialog popups.
     * Being static, it keeps pointing at the last instance that ran initData.
     */
    public static Context appContext = null;
    private static String calendarUri = "content://com.android.calendar/calendars";
    @BindView(R.id.tv_shui)
    TextView tvShui;
    @BindView(R.id.tv_wan)
    TextView tvWan;
    @BindView(R.id.tv_zhong)
    TextView tvZhong;
    @BindView(R.id.tv_zao)
    TextView tvZao;
    @BindView(R.id.img_corner)
    ImageView img_corner;
    @BindView(R.id.tv_no_date)
    TextView tv_no_date;
    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    @BindView(R.id.toolbar_share_icon)
    ImageView toolbar_share_icon;
    @BindView(R.id.lin_all_view)
    LinearLayout lin_all_view;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchBtn;
    @BindView(R.id.tv_is_take_medicine)
    TextView mTvIsTakeMedicine;
    @BindView(R.id.lin_backgroud_view)
    LinearLayout lin_backgroud_view;
    @BindView(R.id.lin_evening)
    LinearLayout linEvening;
    @BindView(R.id.lin_morning)
    LinearLayout linMorning;
    @BindView(R.id.lin_after)
    LinearLayout linAfter;
    @BindView(R.id.imageView_bac)
    ImageView imageView_bac;
    @BindView(R.id.lin_sleep)
    LinearLayout linSleep;
    /**
     * Dose slots from the latest plan query. showMedicineBoard replaces the list, scheduleAlarms
     * reads it when the switch is turned on, and a scan result clears it. initData sets it to an
     * empty list, so a switch toggle before any board has loaded schedules nothing.
     */
    List<MedicineBean.DrugboxfyjlVoBean> drugBoxList;
    /**
     * The bs value from the last plan query. When it is non-empty the grid is replaced by a
     * background image, and the next scan result queries the scanned board directly instead of
     * asking to replace the current one.
     */
    String boxBs = "";
    /**
     * Number of time points parsed from fysjd in showMedicineBoard, 1 to 4; any other count leaves
     * it unchanged. The drug filters read it to decide which isfull digit belongs to the evening
     * and sleep rows.
     */
    private int slotCount = 0;
    /**
     * Per-row values passed as boxId to bindBoxCell. While a value is empty, that row's time label
     * is overwritten with the takePoint of the cell being bound.
     */
    private String morningSlot = "";
    private String afternoonSlot = "";
    private String eveningSlot = "";
    private String sleepSlot = "";

    /**
     * Installed once in initData, so each later change of the switch updates the label and reports
     * the new state. Checked sends flag 1 and unchecked sends flag 2, which requestTakeStatus
     * turns into "1" or "0".
     */
    private void setupSwitchListener() {
        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label changes before the request is sent, so it shows the new position even
                // when the server call fails.
                mTvIsTakeMedicine.setText(isChecked ? getString(R.string.open) : getString(R.string.close));
                AppLog.log("position", "开关" + isChecked);
                if (isChecked) {
                    requestTakeStatus(1, "medicinePlanInfoByPlateNo/iskqfyjh");
                } else {
                    requestTakeStatus(2, "medicinePlanInfoByPlateNo/iskqfyjh");
                }
            }
        });
    }


    /**
     * Camera-denied path: closes any loading indicator and tells the user that camera access is
     * blocked and must be enabled in the system settings.
     */
    void onCameraPermissionDenied() {
        hideLoading();
        showLongToast("你已禁止调用摄像头权限，如果需要，请到设置中开启。");
    }

    /**
     * Lets a pending runtime-permission request go on to the system prompt.
     */
    void invokeCallback(permissions.dispatcher.PermissionRequest callback) {
        callback.proceed();
    }

    /**
     * Starts every reload. It clears all cell colours, then asks whether the logged-in patient
     * (login_kh) uses a device. Answer "0" loads the plan board with an empty board id; answer "1"
     * hides the share icon and follows the device-box path. Any other answer, a failure or no
     * network only closes the loader, leaving the grid cleared.
     */
    public void checkDeviceUsed() {
        // Reset comes first because neither load path repaints a cell it has no data for; without
        // it, colours from the previous load would stay on screen.
        resetMedicineSlots();
        LoadingDialogUtils.showLoading(this);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("patientid", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("mymedicationplan/getIsDevice", params, GetIsDeviceBean.class, new ResultCallback<GetIsDeviceBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(GetIsDeviceBean result) {
                // The loader is closed in every callback before the next request opens its own, so
                // the indicators never stack.
                LoadingDialogUtils.dismissLoading();
                if ("0".equals(result.getIsUsed())) {
                    // An empty drugboxid is sent here, unlike the scan path, which sends the
                    // scanned code.
                    queryMedicineBoard("");
                } else if ("1".equals(result.getIsUsed())) {
                    toolbar_share_icon.setVisibility(View.GONE);
                    queryPlate();
                }
            }
        });
    }

    /**
     * First step of the device path: fetches the patient's plates by id card number and passes the
     * bar code of the plate with status "2" to queryBoxDetail. If several plates have status "2",
     * the last one wins. If none has that status, queryBoxDetail still runs with an empty code. A
     * null infos list ends the chain with the loader already closed.
     */
    public void queryPlate() {
        LoadingDialogUtils.showLoading(this);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("idCardNo", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBodyAlt("imBoxQueryService/queryPlate", params, BianMaBean.class, new ResultCallback<BianMaBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(BianMaBean result) {
                LoadingDialogUtils.dismissLoading();
                List<BianMaBean.InfosBean> infos = result.getInfos();
                String id = "";
                if (infos != null) {
                    for (int i = 0; i < infos.size(); i++) {
                        // The ternary keeps the previous id unless this plate has status "2".
                        // Example: statuses [2, 1, 2] with codes [A, B, C] leave C, and statuses
                        // [1, 1] leave the empty string.
                        id = ("2".equals(infos.get(i).getStatus()) ? infos.get(i).getBarCode() : id);
                    }
                    queryBoxDetail(id);
                }
            }
        });
    }


    /**
     * Paints the first six cells of each of the four rows white. Each row view must hold a
     * LinearLayout as child 0 with at least six TextView children, or the cast or the call on a
     * missing child fails. Click listeners are not removed here, so a cell keeps the handler from
     * its last bind until a new bind replaces it.
     */
    public void resetMedicineSlots() {
        LinearLayout morningCells = (LinearLayout) linMorning.getChildAt(0);
        for (int i = 0; i < 6; i++) {
            TextView cell = (TextView) morningCells.getChildAt(i);
            cell.setBackgroundResource(R.drawable.mindicine_textview_style_white);
        }

        LinearLayout afterCells = (LinearLayout) linAfter.getChildAt(0);
        for (int i = 0; i < 6; i++) {
            TextView cell = (TextView) afterCells.getChildAt(i);
            cell.setBackgroundResource(R.drawable.mindicine_textview_style_white);
        }

        LinearLayout eveningCells = (LinearLayout) linEvening.getChildAt(0);
        for (int i = 0; i < 6; i++) {
            TextView cell = (TextView) eveningCells.getChildAt(i);
            cell.setBackgroundResource(R.drawable.mindicine_textview_style_white);
        }

        LinearLayout sleepCells = (LinearLayout) linSleep.getChildAt(0);
        for (int i = 0; i < 6; i++) {
            TextView cell = (TextView) sleepCells.getChildAt(i);
            cell.setBackgroundResource(R.drawable.mindicine_textview_style_white);
        }
    }

    public void setSlotClickListener(final int slotIndex, final TextView cell) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Reports the reminder switch to the server under the patient id: flag 1 sends iskqfyjh "1"
     * and any other flag sends "0". Local alarms change only on success: flag 1 rebuilds them from
     * drugBoxList, and any other flag cancels them all. On failure the switch keeps its new
     * position while the alarms stay as they were; with no network a connection-error toast is
     * shown.
     */
    public void requestTakeStatus(final int takeFlag, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("kh", SPUtils.getString(this, "login_kh"));
        if (takeFlag == 1) {
            params.put("iskqfyjh", "1");
        } else {
            params.put("iskqfyjh", "0");
        }
        ApiRequest.getInstance().postBody(url, params, ArtListBean.class, new ResultCallback() {
            @Override
            public void onNetworkUnavailable() {
                showToast(getString(R.string.http_server_connection_error));
            }

            @Override
            public void onSuccess(Object result) {
                if (takeFlag == 1) {
                    // Uses drugBoxList from the last load; scheduleAlarms cancels every existing
                    // alarm before adding new ones, so repeated toggles do not pile up reminders.
                    scheduleAlarms(drugBoxList);
                } else {
                    AlarmService.cancelAll();
                }
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }


    /**
     * Binds one device-box cell: child 0 of row holds the cells, targetCell picks one, and the
     * info at index gives the status for setStatusBackground. The row label is set only while
     * boxId is empty. Because this runs once per cell, the row shows the takePoint of the last
     * cell bound to it.
     */
    public void bindBoxCell(LinearLayout row, int targetCell, List<BoxBean.InfosBean> infos, int index, String takePoint, TextView tvTime, String boxId) {
        LinearLayout cellRow = (LinearLayout) row.getChildAt(0);
        TextView cell = (TextView) cellRow.getChildAt(targetCell);
        setStatusBackground(infos.get(index).getCellStatus(), cell);
        setSlotClickListener(index, cell);
        if (TextUtils.isEmpty(boxId)) {
            tvTime.setText(takePoint);
        }
    }

    /**
     * Paints and wires one plan slot. slotIndex is the row, 0 to 3, and the slot's row number
     * picks the cell inside it. Colour and click action depend on whether the server systemtime
     * falls within the half-hour window around the plan time, and on istaked and takedstatus.
     * Slots without a row number or a plan time are skipped and keep the white from
     * resetMedicineSlots.
     */
    public void bindDrugSlot(LinearLayout row, final int slotIndex, final MedicineBean.DrugboxfyjlVoBean depanel, final MedicineBean appconfigeration) {
        String rowNumber = depanel.getDrugboxrownum();
        // With an empty row number there is no cell to address; a non-numeric value would make
        // parseInt throw.
        if (TextUtils.isEmpty(rowNumber)) {
            return;
        }
        // Used as the child index inside the row's cell container, so it must be below that
        // container's child count or the cell lookup yields nothing to paint.
        final int row1 = Integer.parseInt(rowNumber);
        final String planTime = depanel.getPlantime();
        if (!TextUtils.isEmpty(planTime)) {
            // The window runs from half an hour before to half an hour after the time part of the
            // plan time, if the DateUtils helpers shift as named; a slot at 08:00 then gives 07:30
            // to 08:30. It is compared with the systemtime from the same server response, not with
            // the device clock.
            final String currentTime=DateUtils.extractTime(depanel.getPlantime());
            final String beforeTime = DateUtils.subtractHalfHour(currentTime);
            final String afterTime = DateUtils.addHalfHour(currentTime);
            final String system_time11=DateUtils.extractTime(appconfigeration.getSystemtime());
            AppLog.log("系统时间before_30"+beforeTime+"后30"+afterTime+"...当前时间"+system_time11);
            // The two bounds are joined with a dot, the same form used for every isInTimeRange
            // call in this class.
            if (DateUtils.isInTimeRange(beforeTime + "." + afterTime, system_time11)) {
                // Inside the window, a slot already taken (istaked and takedstatus both "1") turns
                // green and opens a read-only drug list.
                if ("1".equals(depanel.getIstaked()) && "1".equals(depanel.getTakedstatus())) {
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    cell.setBackgroundResource(R.drawable.mindicine_textview_style_green);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLog.log(slotIndex + "看看下标是多少" + row1);
                            LKDialog dialogList = new LKDialog(MedicinePlateMangerActivity.this);
                            // Each row collects its drugs by splitting isfull on '|' and matching
                            // one digit per token. An item is added once per matching token, so
                            // isfull "0|0" lists it twice in row 0. Rows 0 and 1 match "0" and
                            // "1". Rows 2 and 3 match "0" and "1" again when slotCount is 1 or 2,
                            // and "2" and "3" otherwise. Example: with slotCount 2, isfull "1"
                            // shows the item in rows 1 and 3.
                            if (slotIndex == 0) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("0".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                // Read-only list with the confirm button hidden; an empty
                                // selection opens no dialog at all.
                                showDrugListDialog(drugList, false);
                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                            } else if (slotIndex == 1) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("1".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);

                            } else if (slotIndex == 2) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        // slotCount is read when the cell is tapped, not when it
                                        // was bound, so the filter follows the time points of the
                                        // latest showMedicineBoard. Example: with slotCount 4,
                                        // isfull "2|3" puts the item in rows 2 and 3 only.
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("2".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }


                                    }
                                }
                                showDrugListDialog(drugList, false);
                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                            } else if (slotIndex == 3) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }

                                        } else {
                                            if ("3".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }


                                    }
                                }
                                showDrugListDialog(drugList, false);
                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                            }

                        }
                    });
                } else if ("2".equals(depanel.getTakedstatus())) {
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    cell.setBackgroundResource(R.drawable.mindicine_textview_style_red);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLog.log(slotIndex + "看看下标是多少");
                            if (slotIndex == 0) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("0".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);

                            } else if (slotIndex == 1) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("1".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 2) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("2".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 3) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("3".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            }
                        }
                    });
                } else  {
                    // Remaining in-window case (not taken, not status "2"). The first ten
                    // characters of the plan time and the system time, the yyyy-MM-dd part that
                    // scheduleAlarms also parses, decide whether the dose is for the server's
                    // current day. Either string must be at least ten characters long or substring
                    // throws.
                    String time_31=depanel.getPlantime().substring(0,10);
                    String time_32=appconfigeration.getSystemtime().substring(0,10);
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    // Same day: the cell is highlighted and becomes the only kind of cell whose
                    // tap can lead to confirming a dose.
                    if (time_31.equals(time_32)){
                        cell.setBackgroundResource(R.drawable.mindicine_textview_style_ligine);
                        cell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The time endpoint is called with no parameters. A failure or no
                                // network is ignored, so the tap then has no visible effect.
                                final HashMap<String, Object> params = new HashMap<>();
                                ApiRequest.getInstance().postBody("medicinePlanInfoByPlateNo/time", params, TimeBean.class, new ResultCallback<TimeBean>() {
                                    @Override
                                    public void onNetworkUnavailable() {
                                    }
                                    @Override
                                    public void onFailure(String info) {
                                    }
                                    @Override
                                    public void onSuccess(TimeBean result) {
                                        // The window test is repeated with the fresh server time
                                        // against the bounds captured when the cell was bound,
                                        // since the window may have closed while the board stayed
                                        // open.
                                        String system_time=result.getTime();
                                        String currrnt_sys_time=DateUtils.extractTime(system_time);
                                        AppLog.log("position","扣药的时候system_time"+system_time+"...currrnt_sys_time"+currrnt_sys_time);
                                        AppLog.log("position","扣药的时候before_30"+beforeTime+"...after_30"+afterTime);


                                        if (DateUtils.isInTimeRange(beforeTime + "." + afterTime, currrnt_sys_time)) {
                                            if (slotIndex == 0) {
                                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                                    for (int j = 0; j < data.length; j++) {
                                                        if ("0".equals(data[j])) {
                                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                        }
                                                    }
                                                }
                                                // This dialog shows its confirm button, and
                                                // confirming records the dose for this slot's
                                                // drugbofyjlid through markTakenOnServer.
                                                showDrugDetailDialog(drugList, cell, depanel.getDrugbofyjlid());
                                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                            } else if (slotIndex == 1) {
                                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                                    for (int j = 0; j < data.length; j++) {
                                                        if ("1".equals(data[j])) {
                                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                        }
                                                    }
                                                }
                                                showDrugDetailDialog(drugList, cell, depanel.getDrugbofyjlid());
                                            } else if (slotIndex == 2) {
                                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                                    for (int j = 0; j < data.length; j++) {
                                                        if (slotCount == 1 || slotCount == 2) {
                                                            if ("0".equals(data[j])) {
                                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                            }
                                                        } else {
                                                            if ("2".equals(data[j])) {
                                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                            }
                                                        }


                                                    }
                                                }
                                                showDrugDetailDialog(drugList, cell, depanel.getDrugbofyjlid());
                                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                            } else if (slotIndex == 3) {
                                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                                    for (int j = 0; j < data.length; j++) {
                                                        if (slotCount == 1 || slotCount == 2) {
                                                            if ("1".equals(data[j])) {
                                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                            }

                                                        } else {
                                                            if ("3".equals(data[j])) {
                                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                            }
                                                        }


                                                    }
                                                }
                                                showDrugDetailDialog(drugList, cell, depanel.getDrugbofyjlid());
                                                AppLog.log("position", slotIndex + "---" + DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                            }

                                        } else {

                                            // Too late: a one-button notice is built on
                                            // appContext, and pressing it reloads the board from
                                            // fresh server data.
                                            final com.flyco.dialog.widget.NormalDialog dialog1 = new com.flyco.dialog.widget.NormalDialog(appContext);
                                            dialog1.content("已超过服药时间").btnNum(1).btnText(new String[]{"确定"}).show();
                                            dialog1.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog1.dismiss();
                                                    checkDeviceUsed();

                                                }

                                            });


                                        }

                                    }
                                });
                            }
                        });



                    }else {
                        // Plan date differs from the server date: the cell keeps the white from
                        // resetMedicineSlots and only opens the read-only list.
                        cell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (slotIndex == 0) {
                                    List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                    for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                        String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                        for (int j = 0; j < data.length; j++) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                    showDrugListDialog(drugList, false);
                                    AppLog.log("position",slotIndex+"---"+ DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                } else if (slotIndex == 1) {
                                    List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                    for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                        String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                        for (int j = 0; j < data.length; j++) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                    showDrugListDialog(drugList, false);

                                } else if (slotIndex == 2) {
                                    List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                    for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                        String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                        for (int j = 0; j < data.length; j++) {
                                            if (slotCount == 1 || slotCount == 2) {
                                                if ("0".equals(data[j])) {
                                                    drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                }
                                            } else {
                                                if ("2".equals(data[j])) {
                                                    drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                }
                                            }


                                        }
                                    }
                                    showDrugListDialog(drugList, false);
                                    AppLog.log("position",slotIndex+"---"+ DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                } else if (slotIndex == 3) {
                                    List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                    for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                        String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                        for (int j = 0; j < data.length; j++) {
                                            if (slotCount == 1 || slotCount == 2) {
                                                if ("1".equals(data[j])) {
                                                    drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                }

                                            } else {
                                                if ("3".equals(data[j])) {
                                                    drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                                }
                                            }


                                        }
                                    }
                                    showDrugListDialog(drugList, false);
                                    AppLog.log("position",slotIndex+"---"+ DateUtils.weekdayToIndex(DateUtils.currentWeekday()));
                                }

                            }
                        });
                    }


                }
            } else {

                // Outside the window, an untaken slot that is not in status "2" stays white and
                // only lists its drugs, so no dose can be confirmed outside the half-hour window.
                if ("0".equals(depanel.getIstaked()) && !"2".equals(depanel.getTakedstatus())) {
                    AppLog.log("position", "进入到设置白色里边");
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLog.log(slotIndex + "看看下标是多少");
                            if (slotIndex == 0) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("0".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 1) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("1".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);

                            } else if (slotIndex == 2) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("2".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }


                                    }
                                }
                                showDrugListDialog(drugList, false);

                            } else if (slotIndex == 3) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }

                                        } else {
                                            if ("3".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }


                                    }
                                }
                                showDrugListDialog(drugList, false);

                            }

                        }
                    });


                } else if ("1".equals(depanel.getIstaked()) && "1".equals(depanel.getTakedstatus())) {


                    // A slot taken with status "1" outside the window turns green, the same as
                    // inside it.
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    cell.setBackgroundResource(R.drawable.mindicine_textview_style_green);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLog.log(slotIndex + "看看下标是多少");
                            if (slotIndex == 0) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("0".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);

                            } else if (slotIndex == 1) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("1".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 2) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("2".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 3) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("3".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);


                            }
                        }
                    });
                } else if ("2".equals(depanel.getTakedstatus())) {


                    // Status "2" outside the window turns red. A slot with istaked "1" and a
                    // takedstatus other than "1" or "2" matches none of these branches and gets
                    // neither a colour nor a listener.
                    LinearLayout slotRow = (LinearLayout) row.getChildAt(0);
                    final TextView cell = (TextView) slotRow.getChildAt(row1);
                    cell.setBackgroundResource(R.drawable.mindicine_textview_style_red);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLog.log(slotIndex + "看看下标是多少");
                            if (slotIndex == 0) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("0".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 1) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if ("1".equals(data[j])) {
                                            drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 2) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("0".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("2".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            } else if (slotIndex == 3) {
                                List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
                                for (int i = 0; i < appconfigeration.getDrugtaskdetail().size(); i++) {
                                    String[] data = appconfigeration.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                                    for (int j = 0; j < data.length; j++) {
                                        if (slotCount == 1 || slotCount == 2) {
                                            if ("1".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        } else {
                                            if ("3".equals(data[j])) {
                                                drugList.add(appconfigeration.getDrugtaskdetail().get(i));
                                            }
                                        }
                                    }
                                }
                                showDrugListDialog(drugList, false);
                            }
                        }
                    });
                }

            }
        }


    }

    /**
     * Records a confirmed dose by posting drugbofyjlid with type "1" to the take-status endpoint,
     * behind a loader. On success the cell turns green at once, all alarms are cancelled, and the
     * board reloads through checkDeviceUsed. If that reload reaches showMedicineBoard with the
     * switch on, alarms for the remaining untaken slots are set again. A failure only closes the
     * loader, leaving the cell as it was.
     */
    public void markTakenOnServer(TextView cell, String slotId) {
        LoadingDialogUtils.showLoading(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("drugbofyjlid", slotId);
        params.put("type", "1");
        ApiRequest.getInstance().postBody("mymedicationplan/updateBoardTakeStatus", params, KouYaoBean.class, new ResultCallback<KouYaoBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(KouYaoBean result) {
                LoadingDialogUtils.dismissLoading();
                cell.setBackgroundResource(R.drawable.mindicine_textview_style_green);
                // Cancelling before the reload means no reminder remains set while the new board
                // loads; the reload decides which reminders come back.
                AlarmService.cancelAll();
                checkDeviceUsed();
            }
        });
    }

    /**
     * Maps a device-box cell status to a colour: "1", "4" and "6" give green, "2" red, "3" yellow,
     * and "5" and "7" the chense drawable. Empty or unlisted values leave the background
     * untouched, which after resetMedicineSlots is white.
     */
    public void setStatusBackground(String status, TextView cell) {
        if (!TextUtils.isEmpty(status)) {
            if ("1".equals(status) || "4".equals(status) || "6".equals(status)) {
                cell.setBackgroundResource(R.drawable.mindicine_textview_style_green);
            } else if ("2".equals(status)) {
                cell.setBackgroundResource(R.drawable.mindicine_textview_style_red);
            } else if ("3".equals(status)) {
                cell.setBackgroundResource(R.drawable.mindicine_textview_style_yellow);
            } else if ("5".equals(status) || "7".equals(status)) {
                cell.setBackgroundResource(R.drawable.mindicine_textview_style_chense);
            }
        }


    }


    /**
     * Rebuilds reminders from a slot list. It first cancels every alarm, then adds one alarm per
     * slot that is untaken (istaked "0"), not in status "2", and has a plan time later than the
     * device clock. Each alarm carries the slot's drugbofyjlid.
     */
    public void scheduleAlarms(List<MedicineBean.DrugboxfyjlVoBean> list) {
        AlarmService.cancelAll();
        for (int i = 0; i < list.size(); i++) {

            if ("0".equals(list.get(i).getIstaked()) && !"2".equals(list.get(i).getTakedstatus())) {
                String slotAlarmTime = list.get(i).getPlantime();
                AppLog.log("position", "输出这个时间设置" + slotAlarmTime);
                if (!TextUtils.isEmpty(slotAlarmTime)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long millionSeconds = 0;
                    // Builds a string for the yyyy-MM-dd HH:mm:ss pattern from characters 0 to 9
                    // and 11 onward, with a space in place of the character at index 10. The plan
                    // time must be at least 11 characters long or substring throws.
                    String date = slotAlarmTime.substring(0, 10) + " " + slotAlarmTime.substring(11, slotAlarmTime.length());
                    try {
                        // A string the formatter cannot parse leaves millionSeconds at 0, which is
                        // never later than now, so that slot gets no alarm.
                        millionSeconds = formatter.parse(date).getTime();
                        System.out.println("当前设置时间:" +  millionSeconds);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.e("str_date=", date);
                    Log.e("value=", millionSeconds + "");
                    long currentMillionSeconds = System.currentTimeMillis();
                    // The delay is the gap in milliseconds narrowed to int, so it is exact only up
                    // to Integer.MAX_VALUE ms, about 24.8 days. Example: a slot two hours ahead
                    // gives 7,200,000.
                    if (millionSeconds > currentMillionSeconds) {
                        AlarmService.addAlarm((int) (millionSeconds - currentMillionSeconds), "服药提醒", "患者服药提醒", "服药时间到了请按时服药", list.get(i).getDrugbofyjlid());
                        AppLog.log("position", "天假成功" + i + "----");
                    }


                }
            }
        }

    }





    /**
     * Opens the dialog for the one kind of cell where a dose can be confirmed: it lists the drugs
     * with the confirm button shown, and confirming passes cell and slotId to markTakenOnServer.
     * Tapping a row opens MedicineDetailsActivity with that drug's cfmxid as "id". A null or empty
     * list shows nothing, so a slot whose drugs match no isfull token cannot be confirmed.
     */
    public void showDrugDetailDialog(final List<MedicineBean.DrugtaskdetailBean> list, final TextView cell, final String slotId) {
        if (list == null || list.size() == 0) {
            return;
        }
        LKDialog dialog = new LKDialog(this);
        final LKAdapter adapter = new LKAdapter(R.layout.item_medicine, list);
        dialog.setType(LKDialog.LKDialogType.LIST).setButtonText("取消", "确定").setContentText("当前药格详情").setAdapter(adapter).setShowConfirm(true).show();
        dialog.setOnConfirmListener(new LKDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {
                markTakenOnServer(cell, slotId);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MedicinePlateMangerActivity.this, MedicineDetailsActivity.class);
                intent.putExtra("id", list.get(position).getCfmxid());
                startActivity(intent);
            }
        });
    }

    /**
     * Same list dialog with the confirm button hidden. Tapping a row opens the drug's detail
     * screen the same way as in showDrugDetailDialog, and a null or empty list shows nothing.
     */
    public void showDrugListDialog(final List<MedicineBean.DrugtaskdetailBean> list, final boolean isOntime) {
        if (list == null || list.size() == 0) {
            return;
        }
        LKDialog dialog = new LKDialog(this);
        final LKAdapter adapter = new LKAdapter(R.layout.item_medicine, list);
        dialog.setType(LKDialog.LKDialogType.LIST).setButtonText("取消", "确定").setContentText("当前药格详情").setAdapter(adapter).setShowConfirm(false).show();
        dialog.setOnConfirmListener(new LKDialog.OnConfirmListener() {

            @Override
            public void onConfirm() {
                if (isOntime) {

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(MedicinePlateMangerActivity.this, MedicineDetailsActivity.class);
                intent.putExtra("id", list.get(position).getCfmxid());
                startActivity(intent);
            }
        });
    }

    /**
     * Draws the plan board. The time points in fysjd, split on '|', label the four rows and set
     * slotCount. The switch is then set from iskqfyjh and the alarms follow it. Last, each slot in
     * drugboxfyjlVo is bound to the row its column number names, "0" to "3"; other column numbers
     * are skipped.
     */
    public void showMedicineBoard(MedicineBean response) {
        AppLog.log("position", "进入给界面设置方法");
        String[] fysjd = response.getFysjd().split("\\|");
        // Fewer than four time points are spread over the four rows. One point repeats in every
        // row, two alternate as a, b, a, b, and three leave the sleep row without a label. Any
        // other count keeps the previous labels and slotCount.
        if (fysjd.length == 1) {
            tvZao.setText(fysjd[0]);
            tvZhong.setText(fysjd[0]);
            tvWan.setText(fysjd[0]);
            tvShui.setText(fysjd[0]);
            slotCount = 1;
        } else if (fysjd.length == 2) {
            tvZao.setText(fysjd[0]);
            tvZhong.setText(fysjd[1]);
            tvWan.setText(fysjd[0]);
            tvShui.setText(fysjd[1]);
            slotCount = 2;
        } else if (fysjd.length == 3) {
            tvZao.setText(fysjd[0]);
            tvZhong.setText(fysjd[1]);
            tvWan.setText(fysjd[2]);
            tvShui.setText("");
            slotCount = 3;
        } else if (fysjd.length == 4) {
            tvZao.setText(fysjd[0]);
            tvZhong.setText(fysjd[1]);
            tvWan.setText(fysjd[2]);
            tvShui.setText(fysjd[3]);
            slotCount = 4;
        }

        this.drugBoxList = response.getDrugboxfyjlVo();
        int listsize = response.getDrugboxfyjlVo().size();
        AppLog.log("输出list的大小" + listsize);
        // Fourteen slots with a single time point clear the evening and sleep labels, so only the
        // morning and afternoon labels remain.
        if (response.getDrugboxfyjlVo().size() == 14 && slotCount == 1) {
            tvWan.setText("");
            tvShui.setText("");
        }
        // The switch follows the server flag and the alarms are kept in step with it. "0" cancels
        // them; any other value, null included, turns the switch on and reschedules from the new
        // list.
        if ("0".equals(response.getIskqfyjh())) {
            mSwitchBtn.setChecked(false);
            AlarmService.cancelAll();
        } else {
            mSwitchBtn.setChecked(true);
            scheduleAlarms(this.drugBoxList);
        }

        // The column number picks the row view here; bindDrugSlot then uses the row number as the
        // cell index inside that row.
        for (int i = 0; i < this.drugBoxList.size(); i++) {
            if ("0".equals(this.drugBoxList.get(i).getDrugboxcolnum())) {
                bindDrugSlot(linMorning,0, this.drugBoxList.get(i), response);
            } else if ("1".equals(this.drugBoxList.get(i).getDrugboxcolnum())) {
                bindDrugSlot(linAfter,1, this.drugBoxList.get(i), response);
            } else if ("2".equals(this.drugBoxList.get(i).getDrugboxcolnum())) {
                bindDrugSlot(linEvening,2, this.drugBoxList.get(i), response);
            } else if ("3".equals(this.drugBoxList.get(i).getDrugboxcolnum())) {
                bindDrugSlot(linSleep,3, this.drugBoxList.get(i), response);

            }

            if (!TextUtils.isEmpty(this.drugBoxList.get(i).getPlantime())) {

            }

        }

    }


    /**
     * Asks whether the board with id boardt is abandoned for this patient. "0" reveals the grid
     * with the plan corner image and draws it through showMedicineBoard. "1" shows the replacement
     * image over the screen and leaves the grid as it was. Other answers, failures and no network
     * change nothing.
     */
    public void checkBoardAbandon(final MedicineBean response, final String boardt) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("boardtid", boardt);
        params.put("patientid", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("medicinePlanInfoByPlateNo/getIsBoardAbandon", params, GetIsBoardAbandonBean.class, new ResultCallback<GetIsBoardAbandonBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String info) {
            }

            @Override
            public void onSuccess(GetIsBoardAbandonBean result) {
                if ("0".equals(result.getIsabandon())) {
                    lin_backgroud_view.setVisibility(View.GONE);
                    tv_no_date.setVisibility(View.GONE);
                    lin_all_view.setVisibility(View.VISIBLE);
                    img_corner.setBackgroundResource(R.drawable.corner);
                    rel_nodate.setVisibility(View.VISIBLE);
                    // Drawing runs only after the views above are made visible.
                    showMedicineBoard(response);
                } else if ("1".equals(result.getIsabandon())) {
                    lin_backgroud_view.setVisibility(View.VISIBLE);
                    imageView_bac.setBackgroundResource(R.drawable.plate_replacement);

                }

            }
        });

    }

    @Override
    public boolean isTranslucent() {
        return true;
    }

    /**
     * Shows the read-only drug list for one row of the given plan. It uses the same isfull digit
     * rules and current slotCount as the click handlers in bindDrugSlot; a slotIndex outside 0 to
     * 3 does nothing.
     */
    public void click(int slotIndex, MedicineBean response) {
        if (slotIndex == 0) {
            List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
            for (int i = 0; i < response.getDrugtaskdetail().size(); i++) {
                String[] data = response.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                for (int j = 0; j < data.length; j++) {
                    if ("0".equals(data[j])) {
                        drugList.add(response.getDrugtaskdetail().get(i));
                    }
                }
            }
            showDrugListDialog(drugList, false);
        } else if (slotIndex == 1) {
            List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
            for (int i = 0; i < response.getDrugtaskdetail().size(); i++) {
                String[] data = response.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                for (int j = 0; j < data.length; j++) {
                    if ("1".equals(data[j])) {
                        drugList.add(response.getDrugtaskdetail().get(i));
                    }
                }
            }
            showDrugListDialog(drugList, false);
        } else if (slotIndex == 2) {
            List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
            for (int i = 0; i < response.getDrugtaskdetail().size(); i++) {
                String[] data = response.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                for (int j = 0; j < data.length; j++) {
                    if (slotCount == 1 || slotCount == 2) {
                        if ("0".equals(data[j])) {
                            drugList.add(response.getDrugtaskdetail().get(i));
                        }
                    } else {
                        if ("2".equals(data[j])) {
                            drugList.add(response.getDrugtaskdetail().get(i));
                        }
                    }
                }
            }
            showDrugListDialog(drugList, false);
        } else if (slotIndex == 3) {
            List<MedicineBean.DrugtaskdetailBean> drugList = new ArrayList<>();
            for (int i = 0; i < response.getDrugtaskdetail().size(); i++) {
                String[] data = response.getDrugtaskdetail().get(i).getIsfull().split("\\|");
                for (int j = 0; j < data.length; j++) {
                    if (slotCount == 1 || slotCount == 2) {
                        if ("1".equals(data[j])) {
                            drugList.add(response.getDrugtaskdetail().get(i));
                        }
                    } else {
                        if ("3".equals(data[j])) {
                            drugList.add(response.getDrugtaskdetail().get(i));
                        }
                    }
                }
            }
            showDrugListDialog(drugList, false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_medicine_plate;
    }

    /**
     * Sets up the screen: title, static context, cleared grid, switch listener, and all alarms
     * cancelled until a load decides otherwise. A box_id extra holds one slot id: a dialog then
     * offers to record that dose before loading; without it the board loads at once. The toolbar
     * icon starts the camera permission flow that leads to the scanner.
     */
    @Override
    public void initData() {
        setToolbarTitle(getString(R.string.medicine_plate_manger));
        setBackText(getString(R.string.medication_administration));
        // Must be set before the box_id dialog below, which is built on it.
        appContext = this;
        resetMedicineSlots();
        setupSwitchListener();
        // The reminder state is unknown until the board loads; showMedicineBoard or the switch
        // handler sets the alarms again.
        AlarmService.cancelAll();
        final String boxId = getIntent().getStringExtra("box_id");
        AppLog.log("position", "box_id" + boxId);
        if (TextUtils.isEmpty(boxId)) {
            checkDeviceUsed();
        } else {
            final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(appContext);
            dialog.content("确认是否扣药？").show();
            // The first button only reloads. The second records the dose for box_id through
            // updateTakeStatus, which reloads on success. Either way the grid is filled by
            // checkDeviceUsed.
            dialog.setOnBtnClickL(
                    new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            checkDeviceUsed();
                        }
                    },
                    new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            updateTakeStatus(boxId);
                        }
                    });


        }

        // Gives the switch handler and onActivityResult a list to read until showMedicineBoard
        // replaces it.
        drugBoxList = new ArrayList<>();


        // The toolbar's right icon becomes the scan button.
        getToolbarRightIcon().setImageResource(R.drawable.icon_zxing);
        getToolbarRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPermissionHelper.requestCameraPermission(MedicinePlateMangerActivity.this);
            }
        });


    }

    /**
     * Handles the scanner's "result" string whatever the result code. The current slot list is
     * cleared first. If the last plan query returned no bs, the user is asked to confirm replacing
     * the board in use, and confirming calls changeBoard with the scanned code. If bs was set, the
     * scanned board is queried directly.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both a non-null intent and the scan request code are required, so a scan that returns no
        // data is ignored.
        if (data != null && requestCode == requestCodeScan) {
            // Cleared so that a toggle or alarm rebuild made before the new board loads works on
            // no slots.
            if (drugBoxList.size() > 0) {
                drugBoxList.clear();
            }
            final String result = data.getStringExtra("result");
            AppLog.log("position", "药品编码" + result);
            if (TextUtils.isEmpty(boxBs)) {
                LKDialog dialog = new LKDialog(this);
                dialog.setType(LKDialog.LKDialogType.IMAGE).setImageRes(R.drawable.medicine_board_2).setButtonText("取消", "确定").setContentText("您目前有使用中的药板\n确认要替换它吗？").setShowConfirm(true).show();
                dialog.setOnConfirmListener(new LKDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm() {
                        changeBoard(result);
                    }
                });
            } else {
                queryMedicineBoard(result);

            }



        }
    }

    /**
     * Opens the capture screen; its result comes back to onActivityResult under requestCodeScan.
     */
    void openScanner() {
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        startActivityForResult(intent, requestCodeScan);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the permission answer first; the helper then gets this activity and
        // the grant results.
        CameraPermissionHelper.onCameraPermissionResult(this, requestCode, grantResults);
    }

    void resetScanState() {
        hideLoading();
    }


    /**
     * Asks the server to bind the scanned board to the patient, and on success loads that board
     * through queryMedicineBoard with the same code. Failures and no network are silent, so the
     * old board stays on screen.
     */
    public void changeBoard(String qrcode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("boardtid", qrcode);
        params.put("patientid", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("medicinePlanInfoByPlateNo/changeboardt", params, ChangeBoardBean.class, new ResultCallback<ChangeBoardBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String info) {
            }

            @Override
            public void onSuccess(ChangeBoardBean result) {
                queryMedicineBoard(qrcode);
            }
        });
    }

    @Override
    protected void onRestart() {
        AppLog.log("position", "执行了onRestart");
        super.onRestart();
    }

    @Override
    public void onResume() {
        AppLog.log("position", "执行了onResume");
        // Reloads the whole board each time the screen comes back to the foreground, before
        // super.onResume runs.
        checkDeviceUsed();
        super.onResume();
    }

    /**
     * Loads a plan board, sending the scanned code as drugboxid (empty when called from
     * checkDeviceUsed) and the patient id as kh. A non-empty bs replaces the grid with an image.
     * Otherwise the first slot's drugboxid goes to checkBoardAbandon before anything is drawn.
     * That lookup needs at least one slot in drugboxfyjlVo; an empty or null list makes it throw.
     */
    public void queryMedicineBoard(String qrcode) {
        LoadingDialogUtils.showLoading(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("drugboxid", qrcode);
        params.put("kh", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("medicinePlanInfoByPlateNo/query", params, MedicineBean.class, new ResultCallback<MedicineBean>() {

            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(MedicineBean result) {
                LoadingDialogUtils.dismissLoading();
                // Stored before branching so that a later scan result can choose between replacing
                // the board and querying the scanned one.
                boxBs = result.getBs();
                if (!TextUtils.isEmpty(boxBs)) {
                    lin_backgroud_view.setVisibility(View.VISIBLE);
                    imageView_bac.setBackgroundResource(R.drawable.big_doc);
                } else {
                    checkBoardAbandon(result, result.getDrugboxfyjlVo().get(0).getDrugboxid());
                }


            }
        });
    }



    /**
     * Records a dose for the slot id from the box_id extra with type "1", the same call as
     * markTakenOnServer but with no loader and no cell to recolour. Success reloads the board, and
     * a failure is silent.
     */
    public void updateTakeStatus(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("drugbofyjlid", id);
        params.put("type", "1");
        ApiRequest.getInstance().postBody("mymedicationplan/updateBoardTakeStatus", params, KouYaoBean.class, new ResultCallback<KouYaoBean>() {
            @Override
            public void onNetworkUnavailable() {
            }

            @Override
            public void onFailure(String info) {
            }

            @Override
            public void onSuccess(KouYaoBean result) {
                checkDeviceUsed();
            }
        });
    }

    /**
     * Second step of the device path: fetches the cells of the plate bar code and paints each one
     * through bindBoxCell. Null infos shows an error toast, an empty list shows the no-board text,
     * and otherwise the grid appears with the box corner image. Cells with a null number, an empty
     * one or the text "null" are skipped; a non-numeric number makes parseInt throw.
     */
    public void queryBoxDetail(String qrcode) {
        LoadingDialogUtils.showLoading(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("boardCode", qrcode);
        ApiRequest.getInstance().postBodyAlt("imBoxQueryService/queryPlateDetail", params, BoxBean.class, new ResultCallback<BoxBean>() {
            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(BoxBean result) {
                LoadingDialogUtils.dismissLoading();
                List<BoxBean.InfosBean> infos = result.getInfos();
                if (infos == null) {
                    showToast("查询药盒信息错误");
                } else if (infos.size() <= 0) {
                    tv_no_date.setVisibility(View.VISIBLE);
                    tv_no_date.setText("您当前没有在用的药板");
                } else {
                    lin_all_view.setVisibility(View.VISIBLE);
                    img_corner.setBackgroundResource(R.drawable.corner_box);
                    for (int i = 0; i < infos.size(); i++) {
                        String cellNumber = infos.get(i).getCellNo();
                        if (cellNumber == null || "".equals(cellNumber) || "null".equals(cellNumber)) {
                            continue;
                        }
                        // cells come four to a group: the remainder picks the time-of-day row, the quotient the cell in it
                        int cellnu = Integer.parseInt(cellNumber);
                        // Example: cell 7 gives table (7-1)/4 = 1 and lie 7%4 = 3, the second cell
                        // of the evening row. Cell 8 gives table 1 and lie 0, the sleep row. Cell
                        // 1 gives table 0 and lie 1, the first morning cell. Numbers 1 to 24 land
                        // in the six cells per row that resetMedicineSlots clears.
                        int table = (cellnu - 1) / 4;
                        int lie = cellnu % 4;
                        String takePoint = infos.get(i).getTakePoint();

                        // Each row gets its own time label and slot field, so the takePoint is
                        // written to the label of the matching row.
                        if (lie == 1) {
                            bindBoxCell(linMorning, table, infos, i, takePoint, tvZao, morningSlot);


                        } else if (lie == 2) {
                            bindBoxCell(linAfter, table, infos, i, takePoint, tvZhong, afternoonSlot);
                        } else if (lie == 3) {
                            bindBoxCell(linEvening, table, infos, i, takePoint, tvWan, eveningSlot);

                        } else if (lie == 0) {
                            bindBoxCell(linSleep, table, infos, i, takePoint, tvShui, sleepSlot);

                        }
                    }
                }
            }
        });
    }
}
