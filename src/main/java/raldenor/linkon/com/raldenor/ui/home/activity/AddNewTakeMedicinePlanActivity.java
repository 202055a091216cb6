/*
 * Lets the user create or edit a medication plan: a drug name, an optional spec and remark, a
 * frequency, a reminder switch and a list of reminder rows that each hold a dose, unit and time.
 * initViews builds the spec and frequency pickers. For intent type 202 it also loads the passed
 * plan into the form and the row list, and choosing a different frequency later rebuilds the rows
 * with defaults. Row clicks store the row index and view holder in shared fields, which the lazily
 * built time and dosage pickers then write back into, while positions mirrors timeItems to
 * remember each row's last dosage picker indices. Saving validates the form, posts the plan and
 * finishes with a result code after a one-second delay, and delete posts the plan id the same way.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.TakeMedicineTimeAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.AddTakeMedicinePlanBean;
import raldenor.linkon.com.raldenor.ui.home.bean.NormalResultBean;
import raldenor.linkon.com.raldenor.ui.home.bean.PatientsWithoutSigningTakeMedicineBean;
import raldenor.linkon.com.raldenor.ui.home.bean.PositionBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TakeMedicineTimeBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.KeyboardUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.CommonViewHolder;
import raldenor.linkon.com.raldenor.widget.LKLinearLayoutManager;
import raldenor.linkon.com.raldenor.widget.NestFullListView;

/**
 * 创建服药计划
 */

public class AddNewTakeMedicinePlanActivity extends BaseActivity {

    /**
     * Shown only when editing (type 202); initViews hides it for type 201.
     */
    @BindView(R.id.btn_delete_take_medicine)
    TextView mDelete;
    @BindView(R.id.medicine_name)
    EditText mMedicineName;
    @BindView(R.id.tv_medicine_standard)
    TextView mTvStandard;
    @BindView(R.id.tv_medicine_frequency)
    TextView mTvFrequency;
    @BindView(R.id.rv_time_list)
    NestFullListView mRvTimeList;
    @BindView(R.id.add_take_medicine_remark)
    EditText mRemark;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchBtn;
    @BindView(R.id.tv_is_take_medicine)
    TextView mTvIsTakeMedicine;

    /**
     * The spec and frequency pickers are built in initViews; the dosage picker is built on its
     * first use and then reused with the option lists it was created with.
     */
    private OptionsPickerView standardPicker,frequencyPicker,dosagePicker;
    /**
     * Built on the first showTimePicker call and reused; its listener writes to whichever row
     * selectedIndex and itemHolder point at when a time is chosen.
     */
    private TimePickerView timePicker;
    /**
     * The 1-based position of the chosen frequency entry. It starts at zero and is set only by the
     * frequency picker, which compares against it to skip rebuilding the rows when the same entry
     * is picked again.
     */
    private int frequencyCount;
    private TakeMedicineTimeAdapter timeAdapter;
    /**
     * The reminder rows sent with the plan; null until refreshTimeList or initTimeList creates the
     * list.
     */
    private List<TakeMedicineTimeBean> timeItems;
    /**
     * Kept index-for-index with timeItems, one entry per row, holding that row's last dosage
     * picker indices; every add or remove touches both lists.
     */
    private List<PositionBean> positions;
    /**
     * The row last clicked, stored with itemHolder before a picker opens, so the picker callback
     * knows which bean and which row views to update.
     */
    private int selectedIndex;
    private CommonViewHolder itemHolder;
    /**
     * Frequency labels from the resource array; parseFrequency maps a label back to its 1-based
     * position.
     */
    private String[] medicineFrequencies;

    private PatientsWithoutSigningTakeMedicineBean.ListsBean editingPlan;   //正在编辑的服药计划

    /**
     * Holds the intent extra "type": 201 opens an empty form, 202 loads an existing plan, and any
     * other value does neither.
     */
    private int planType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_medicine_management;
    }

    @Override
    public void initViews() {
        setTitle(getString(R.string.medication_administration));
        setRightText(getString(R.string.save));

        initStandardPicker();
        initFrequencyPicker();

        // The title bar's right "save" view runs savePlan, then hides the soft keyboard.
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePlan();
                KeyboardUtils.hideKeyboard(AddNewTakeMedicinePlanActivity.this);
            }
        });

        planType = getIntent().getIntExtra("type",0);

        if (planType == 201) {
            setSubtitle(getString(R.string.add_new_mecine));
            mDelete.setVisibility(View.GONE);
        } else if (planType == 202) {
            setSubtitle(getString(R.string.take_medicine_plan));
            mDelete.setVisibility(View.VISIBLE);
            fillExistingPlan();
        }

        // Registered after fillExistingPlan, so the setChecked call there runs before this
        // listener exists and does not change the on/off label.
        setSwitchListener();
    }

    @OnClick({R.id.ll_medicine_standard,R.id.ll_medicine_frequency,R.id.btn_delete_take_medicine,R.id.ll_add_take_medicine_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_medicine_standard:
                standardPicker.show();
                break;
            case R.id.ll_medicine_frequency:
                frequencyPicker.show();
                break;
            case R.id.btn_delete_take_medicine:
                deletePlan();
                break;
            case R.id.ll_add_take_medicine_time:
                // Adds one default row, as refreshTimeList does, once the frequency has built the list.
                if (timeItems != null) {
                    timeItems.add(new TakeMedicineTimeBean(getString(R.string.normal_dosage),
                            getString(R.string.normal_unit),
                            DateUtils.format(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss")));
                    positions.add(new PositionBean());
                    mRvTimeList.notifyDataSetChanged();
                }
                break;
        }
        // Runs after every bound click.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public boolean shouldShowBack() {
        return true;
    }

    //初始化规格Picker
    private void initStandardPicker() {
        String[] standards = getResources().getStringArray(R.array.medicine_standard);
        final List<String> medicineStandards = new ArrayList<>();
        Collections.addAll(medicineStandards, standards);

        // Amount column: index 0 is the "none" entry and index i for i ≥ 1 is the number i, giving
        // 101 entries.
        final List<String> medicineAmount = new ArrayList<>();
        medicineAmount.add(getString(R.string.no_have));      //添加"无"
        for (int i = 0; i < 100; i++) {
            medicineAmount.add(String.valueOf(i + 1));
        }

        standardPicker  =  new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // Choosing "none" resets the label to the placeholder whatever spec is selected.
                // Otherwise the amount and the spec are joined, e.g. amount index 3 with spec
                // index 1 gives "3" followed by the second spec string.
                if (medicineAmount.get(options1).equals(getString(R.string.no_have))) {
                    //选择无，则返回原始值“请选择”
                    mTvStandard.setText(getString(R.string.please_choose));
                } else {
                    mTvStandard.setText(medicineAmount.get(options1)+medicineStandards.get(option2));
                }
            }
        }).setContentTextSize(20)
                .setSelectOptions(0,0)
                .build();
        // Index 10 preselects the amount 10, since index 0 is "none".
        standardPicker.setSelectOptions(10);
        standardPicker.setNPicker(medicineAmount,medicineStandards,null);
    }

    //初始化频次Picker
    private void initFrequencyPicker() {
        medicineFrequencies = getResources().getStringArray(R.array.medicine_frequency);
        final List<String> frequencies = new ArrayList<>();
        Collections.addAll(frequencies, medicineFrequencies);

        frequencyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // Picking the entry already chosen keeps the current rows. A different entry
                // discards every row, including rows loaded for editing, and builds frequencyCount
                // default rows.
                if (frequencyCount == (options1 + 1)) {
                    //无变化，不引起时间列表的刷新
                } else {
                    // options1 is 0-based, so picking the third entry sets 3 and builds three
                    // rows.
                    frequencyCount = options1 + 1;      //频次
                    refreshTimeList();
                    mTvFrequency.setText(frequencies.get(options1));
                }
            }
        }).setContentTextSize(20)
                .setSelectOptions(0,1)
                .build();

        //默认选中【服药频次】为60的元素
        for (int i = 0; i < frequencies.size(); i++) {
            // If several entries equal "60" the last one wins; if none does, the builder's initial
            // selection stays.
            if (frequencies.get(i).equals("60")) {
                frequencyPicker.setSelectOptions(i);
            }
        }
        frequencyPicker.setPicker(frequencies);
    }

    //创建or编辑服药时间元素，同时执行刷新列表操作
    private void refreshTimeList() {
        // The adapter first exists after this call (new plan) or after initTimeList (editing).
        if (timeAdapter == null) {
            //没有服药时间列表
            positions = new ArrayList<>();
            timeItems = new ArrayList<>();
            for (int i = 0; i < frequencyCount; i++) {
                // Each default row gets the normal dosage and unit strings and the current moment
                // as its reminder time.
                TakeMedicineTimeBean timeBean = new TakeMedicineTimeBean(getString(R.string.normal_dosage),
                        getString(R.string.normal_unit),
                        DateUtils.format(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
                timeItems.add(timeBean);

                //用于显示用户点击上一次选择的位置
                PositionBean positionBean = new PositionBean();
                positions.add(positionBean);
            }

            timeAdapter = new TakeMedicineTimeAdapter(R.layout.item_add_take_mdicine_time, timeItems, this);
            new LKLinearLayoutManager(this).setFillSpace(true);
            mRvTimeList.setAdapter(timeAdapter);

            setItemListeners();
        } else {
            //已经存在了,只是刷新
            timeItems.clear();
            positions.clear();
            for (int i = 0; i < frequencyCount; i++) {
                TakeMedicineTimeBean timeBean = new TakeMedicineTimeBean(getString(R.string.normal_dosage),
                        getString(R.string.normal_unit),
                        DateUtils.format(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
                timeItems.add(timeBean);

                //用于显示用户点击上一次选择的位置
                PositionBean positionBean = new PositionBean();
                positions.add(positionBean);
            }

            mRvTimeList.notifyDataSetChanged();
        }
    }

    //为timeAdapter添加点击属性
    private void setItemListeners() {
        // Each callback first stores the row index and holder. Delete removes the row from
        // timeItems and positions together so the two lists stay aligned.
        timeAdapter.setListener(new TakeMedicineTimeAdapter.OnTimeActionListener() {
            @Override
            public void onTimeClick(int position, CommonViewHolder holder) {
                KeyboardUtils.hideKeyboard(AddNewTakeMedicinePlanActivity.this);
                itemHolder = holder;
                selectedIndex = position;
                showTimePicker();
            }

            @Override
            public void onDosageClick(int position, CommonViewHolder holder) {
                KeyboardUtils.hideKeyboard(AddNewTakeMedicinePlanActivity.this);
                itemHolder = holder;
                selectedIndex = position;
                showDosagePicker();
            }

            @Override
            public void onDeleteClick(int position, CommonViewHolder holder) {
                KeyboardUtils.hideKeyboard(AddNewTakeMedicinePlanActivity.this);
                itemHolder = holder;
                selectedIndex = position;
                // Rows may drop below frequencyCount here; savePlan then refuses to save until
                // rows are added back.
                timeItems.remove(position);
                positions.remove(position);
                mRvTimeList.notifyDataSetChanged();
            }
        });
    }

    private void showTimePicker() {

        if (timePicker == null) {
            timePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The bean keeps the full date-time while the row shows only HH:mm. The
                    // duplicate check in savePlan compares only the HH:mm part.
                    timeItems.get(selectedIndex).setRemindtime(DateUtils.format(date,"yyyy-MM-dd HH:mm:ss"));
                    ((TextView) itemHolder.getView(R.id.take_medicine_time)).setText(DateUtils.format(date,"HH:mm"));
                }
            }).setType(new boolean[]{false, false, false, true, true, false})
                    .setLabel(null, null, null, getString(R.string.time_unit_hour), getString(R.string.time_unit_minute), null)
                    .setContentSize(20)
                    .build();
        }

        Calendar cal = Calendar.getInstance();
        // The picker opens at the row's stored reminder time, parsed back from its string.
        cal.setTime(DateUtils.parse(timeItems.get(selectedIndex).getRemindtime()));
        timePicker.setDate(cal);
        timePicker.show();
    }

    private void showDosagePicker() {

        final List<String> floatList;
        final List<String> unitList;
        final List<String> integers;

        // The option lists are created only on this first call, and the listener keeps using those
        // lists on every later call.
        if (dosagePicker == null) {
            String[] floatValues = getResources().getStringArray(R.array.dosage_float_value);
            String[] units = getResources().getStringArray(R.array.dosage_unit);

            integers = new ArrayList<>();
            floatList = new ArrayList<>();
            unitList = new ArrayList<>();
            // The whole-number column runs from 1 to 50, so option1 = 2 gives a whole part of 3.
            for (int i = 1; i <= 50; i++) {
                integers.add(String.valueOf(i));
            }
            Collections.addAll(unitList, units);
            Collections.addAll(floatList, floatValues);

            dosagePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3,View v) {
                    // The whole and fraction columns are summed as floats: whole 3 with a fraction
                    // entry that parses to 0.5 gives 3.5. The dose is stored as the float's
                    // string, so a zero fraction yields "3.0".
                    float dosage = Float.valueOf(integers.get(option1)) + Float.valueOf(floatList.get(option2));
                    ((TextView) itemHolder.getView(R.id.take_medicine_dosage)).setText(dosage + unitList.get(option3));
                    timeItems.get(selectedIndex).setDose(String.valueOf(dosage));
                    timeItems.get(selectedIndex).setUnit(unitList.get(option3));

                    // Remembered so that the next opening of this row's dosage picker starts on
                    // the same choice.
                    positions.get(selectedIndex).setPosition1(option1);
                    positions.get(selectedIndex).setPosition2(option2);
                    positions.get(selectedIndex).setPosition3(option3);
                }
            }).setContentTextSize(20)
                    .build();
            dosagePicker.setNPicker(integers, floatList, unitList);
        }

        //设置用户上次选择的位置
        dosagePicker.setSelectOptions(positions.get(selectedIndex).getPosition1(),
                positions.get(selectedIndex).getPosition2(),
                positions.get(selectedIndex).getPosition3());
        dosagePicker.show();
    }

    //保存服药计划
    private void savePlan() {

        String medicineName = mMedicineName.getText().toString().trim();
        String medicineStandard = mTvStandard.getText().toString().trim();
        String medicineFrequency = mTvFrequency.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();

        // Checks run in this order: name (not blank or the placeholder), frequency, at least one
        // row, row count against frequencyCount, then distinct times. The first failure shows a
        // toast and nothing is sent.
        if (!TextUtils.isEmpty(medicineName) && !medicineName.equals(getString(R.string.please_import))) {
            if (!TextUtils.isEmpty(medicineFrequency) && !medicineFrequency.equals(getString(R.string.please_choose))) {
                if (timeItems == null || timeItems.isEmpty()) {
                    showToast("请设置您的服药提醒");
                } else {

                    // frequencyCount stays zero until the frequency picker is used, so in edit
                    // mode this check only applies once a frequency is picked again.
                    if (timeItems.size() < frequencyCount) {
                        showToast("您的服药提醒次数少于服药频次，请继续添加您的服药提醒");
                    } else {
                        //开始创建对象
                        AddTakeMedicinePlanBean medicinePlan = new AddTakeMedicinePlanBean();
                        // Spec and remark are optional and stay unset when blank or still showing
                        // the placeholder.
                        if (!TextUtils.isEmpty(medicineStandard) && !medicineStandard.equals(getString(R.string.please_choose))) {
                            medicinePlan.setDrugspec(medicineStandard);
                        }
                        if (!TextUtils.isEmpty(remark)) {
                            medicinePlan.setMemo(remark);
                        }

                        //检查timeItems里面是否相同时间
                        HashSet<String> set = new HashSet<>();
                        // Only hour and minute are compared, so rows at 08:00 on different dates
                        // count as the same time; three rows with two sharing 08:00 give a set of
                        // 2, not 3.
                        for (int i = 0; i < timeItems.size(); i++) {
                            set.add(DateUtils.format(DateUtils.parse(timeItems.get(i).getRemindtime()),"HH:mm"));
                        }

                        if (set.size() != timeItems.size()) {
                            //说明存在相同的时间
                            showToast("不能添加相同时间的服药提醒");
                        } else {
                            //不存在相同时间
                            medicinePlan.setMedicationfrequency(parseFrequency(medicineFrequency));
                            medicinePlan.setDrugname(medicineName);
                            // Uses the value stored in preferences under "login_kh".
                            medicinePlan.setKh(SPUtils.getString(this,"login_kh"));
                            // Sends the number_one string when the switch is on and number_zero
                            // when it is off; fillExistingPlan reads the flag back by comparing it
                            // with "1".
                            medicinePlan.setIsremind(mSwitchBtn.isChecked()?getString(R.string.number_one):getString(R.string.number_zero));
                            // The row beans are sent as they are, with their full date-time
                            // reminder strings.
                            medicinePlan.setMelist(timeItems);
                            if (planType == 202) {
                                // Only editing sends an id, taken from the loaded plan; new plans
                                // leave it unset.
                                medicinePlan.setId(editingPlan.getId());
                            }
                            submitPlan(medicinePlan);
                        }
                    }
                }
            } else {
                showToast("请选择服药频次");
            }
        } else {
            showToast("请输入药品名称");
        }
    }

    //将服药频次装换为index
    public String parseFrequency(String frequency){
        // Returns the 1-based position of the first matching label as a string, e.g. the second
        // label gives "2", or null when no label matches.
        for (int i = 0; i < medicineFrequencies.length; i++) {
            if (frequency.equals(medicineFrequencies[i])) {
                return String.valueOf(i+1);
            }
        }
        return null;
    }

    //删除当前服药计划
    private void deletePlan() {
        Map<String,Object> deleteMap = new HashMap<>();
        // Uses the id of the plan loaded by fillExistingPlan; the delete button is visible only in
        // that mode.
        deleteMap.put("id",editingPlan.getId());
        ApiRequest.getInstance().postBody("mymedicationplan/deletemymedicationplan", deleteMap, NormalResultBean.class, new ResultCallback<NormalResultBean>() {
            // No feedback is given when the network is unavailable.
            @Override
            public void onNetworkUnavailable() {

            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(NormalResultBean result) {
                showToast("您的服药计划删除成功！");
                // Result code 303 is set and the screen closes one second after the success toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(303);
                        finish();
                    }
                }, 1000L);
            }
        });
    }

    //提交服药计划
    private void submitPlan(AddTakeMedicinePlanBean bean) {
        // The loading dialog shown here is dismissed in each of the three callbacks.
        LoadingDialogUtils.showLoading(this);
        ApiRequest.getInstance().postBody("mymedicationplan/addorupdatemymedicationplaninfo", bean, NormalResultBean.class, new ResultCallback<NormalResultBean>() {
            @Override
            public void onNetworkUnavailable() {
                showToast(getString(R.string.toast_network_error));
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(NormalResultBean result) {
                // Type 201 shows the save message; any other type shows the update message.
                if (planType == 201) {
                    showSuccess("保存成功");
                } else {
                    showSuccess("您的服药提醒更新成功");
                }
                // Result code 302 is set and the screen closes one second later, while the dialog
                // is dismissed right away.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(302);
                        finish();
                    }
                }, 1000L);
                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    //给switch btn设置监听器
    private void setSwitchListener() {
        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mTvIsTakeMedicine.setText(getString(R.string.open));
                } else {
                    mTvIsTakeMedicine.setText(getString(R.string.close));
                }
            }
        });
    }

    //填充已有的服药计划内容
    private void fillExistingPlan() {
        // Reads the plan passed under "take_medicine_bean"; the form, and through initTimeList the
        // row list, are filled from it.
        editingPlan = (PatientsWithoutSigningTakeMedicineBean.ListsBean) getIntent().getSerializableExtra("take_medicine_bean");
        mMedicineName.setText(editingPlan.getDrugname());

        //设置规格
        if (!TextUtils.isEmpty(editingPlan.getDrugspec())) {
            mTvStandard.setText(editingPlan.getDrugspec());
        }

        //设置频次
        try {
            // The stored frequency is a 1-based position, so "2" shows the second label. Only a
            // non-numeric value is caught, and it leaves the label unchanged.
            mTvFrequency.setText(getResources().getStringArray(R.array.medicine_frequency)[Integer.valueOf(editingPlan.getMedicationfrequency())-1]);
        } catch (NumberFormatException e) {

        }


        //设置“备注”
        if (!TextUtils.isEmpty(editingPlan.getMemo())) {
            mRemark.setText(editingPlan.getMemo());
        }

        //设置switch btn
        mSwitchBtn.setChecked(editingPlan.getIsremind().equals("1"));

        initTimeList();

    }

    private void initTimeList() {
        // Builds one row per stored reminder with its dose, unit and time. positions gets a fresh
        // PositionBean per row, so the dosage picker's remembered indices start fresh rather than
        // from the stored dose.
        List<PatientsWithoutSigningTakeMedicineBean.ListsBean.DmlistBean> medicineTimes = editingPlan.getDmlist();
        positions = new ArrayList<>();
        timeItems = new ArrayList<>();
        for (int i = 0; i < medicineTimes.size(); i++) {
            TakeMedicineTimeBean timeBean = new TakeMedicineTimeBean(medicineTimes.get(i).getDose(),medicineTimes.get(i).getUnit(),medicineTimes.get(i).getRemindtime());
            timeItems.add(timeBean);

            //用于显示用户点击上一次选择的位置
            PositionBean positionBean = new PositionBean();
            positions.add(positionBean);
        }

        // Creating the adapter here makes any later frequency change take the refill branch of
        // refreshTimeList.
        timeAdapter = new TakeMedicineTimeAdapter(R.layout.item_add_take_mdicine_time, timeItems, this);
        new LKLinearLayoutManager(this).setFillSpace(true);
        mRvTimeList.setAdapter(timeAdapter);

        setItemListeners();
    }
}
