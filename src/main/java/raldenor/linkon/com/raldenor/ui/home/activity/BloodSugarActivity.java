/*
 * Form screen for entering one blood glucose reading. initViews sets the toolbar titles, builds
 * the fixed option lists for measuring period and medication, and fills a flex layout with symptom
 * check boxes. Tapping the period row or the medication row opens a choice dialog that is built on
 * first tap and reused afterwards. Picking an item writes that option's name into the row's text
 * view, and the save title forwards to onRightTitleClick.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.View.ReportDialog;
import raldenor.linkon.com.raldenor.bean.ReportBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 测量血糖
 */
public class BloodSugarActivity extends BaseActivity {


    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rel_time_interval)
    RelativeLayout relTimeInterval;
    @BindView(R.id.rel_is_medication)
    RelativeLayout relIsMedication;
    @BindView(R.id.tv_is_medication)
    TextView tvIsMedication;
    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.recycle_view_symptom)
    FlexboxLayout mRv;


    /**
     * Each entry becomes one check box in addSymptomViews, in array order.
     */
    private String symptoms[] = {"头晕", "头痛", "活动后气短", "头痛", "胸闷", "头痛", "胸闷"};
    // 测量时间段
    private List<ReportBean> timeIntervalOptions;
    private ReportDialog timeIntervalDialog;
    //是否服药
    private List<ReportBean> medicationOptions;
    private ReportDialog medicationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }

    @Override
    public void initViews() {
        setTitle(getString(R.string.blood_glucose));
        setBackTitle(getString(R.string.blood_sugar_manger));
        setRightTitle(getString(R.string.save));
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightTitleClick("保存");
            }
        });
        // The dialog callback indexes this list by position, so the order of the adds decides the
        // mapping; for example, position 2 yields the third entry's name, not the entry whose id
        // is "2".
        timeIntervalOptions = new ArrayList<>();
        timeIntervalOptions.add(new ReportBean("1", "凌晨"));
        timeIntervalOptions.add(new ReportBean("2", "早餐前"));
        timeIntervalOptions.add(new ReportBean("3", "早餐后"));
        timeIntervalOptions.add(new ReportBean("4", "午餐前"));
        timeIntervalOptions.add(new ReportBean("5", "午餐后"));
        timeIntervalOptions.add(new ReportBean("6", "晚餐前"));
        timeIntervalOptions.add(new ReportBean("7", "晚餐后"));
        timeIntervalOptions.add(new ReportBean("8", "睡前"));

        medicationOptions = new ArrayList<>();
        medicationOptions.add(new ReportBean("1", "是"));
        medicationOptions.add(new ReportBean("2", "否"));

        addSymptomViews();
    }

    /**
     * Inflates one item per symptom with no parent, so root layout attributes in the item file are
     * not applied and the flex container supplies its own params on addView.
     */
    private void addSymptomViews() {
        for (int i = 0; i < symptoms.length; i++) {
            View vSymptom = LayoutInflater.from(this).inflate(R.layout.item_test, null);
            final CheckBox tvSymptom = (CheckBox) vSymptom.findViewById(R.id.text);
            tvSymptom.setText(symptoms[i]);
            mRv.addView(vSymptom);
            // Only positions 1 and 5 start checked, and the check state is set after the box is
            // added to the container.
            if (i == 1 || i == 5) {
                tvSymptom.setChecked(true);
            }
        }
    }

    @OnClick({R.id.rel_time, R.id.rel_time_interval, R.id.rel_is_medication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_time_interval:
                // Created lazily and cached, so the option list and listener bound on the first
                // tap are reused on every later tap.
                if (timeIntervalDialog == null) {
                    timeIntervalDialog = new ReportDialog(BloodSugarActivity.this, "请选择测量时间段", timeIntervalOptions, new ReportDialog.ReportItemListener() {
                        @Override
                        public void onItemSelected(int position) {
                            tvTimeSlot.setText(timeIntervalOptions.get(position).getName());
                        }
                    });
                }
                timeIntervalDialog.show();
                break;
            case R.id.rel_is_medication:
                if (medicationDialog == null) {
                    medicationDialog = new ReportDialog(BloodSugarActivity.this, "测量前是否服药", medicationOptions, new ReportDialog.ReportItemListener() {
                        @Override
                        public void onItemSelected(int position) {
                            tvIsMedication.setText(medicationOptions.get(position).getName());
                        }
                    });
                }
                medicationDialog.show();
                break;
            default:
        }
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }
}
