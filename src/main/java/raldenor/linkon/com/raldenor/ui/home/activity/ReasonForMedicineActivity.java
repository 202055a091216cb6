package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBean;
import raldenor.linkon.com.raldenor.utils.StatusBarUtils;

/**
 * Lists the names from the passed ContinueMedicineBean in a wheel picker placed inside
 * mLlPickerView. The chosen name is sent with the same bean to ContinueDrugsHomeActivity.
 */
public class ReasonForMedicineActivity extends BaseActivity {
    @BindView(R.id.ll_picker_view)
    FrameLayout mLlPickerView;
    private com.bigkoo.pickerview.a_2 pickerView;
    private String selectedReason;
    private ContinueMedicineBean medicineBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reason_for_medicine;
    }

    @Override
    public void initData() {
        setToolbarTitle("");
        StatusBarUtils.applyStatusBar(this);
        // The "bean" extra is required here. Without it, medicineBean is null and the next line
        // throws.
        medicineBean = (ContinueMedicineBean) getIntent().getSerializableExtra("bean");
        final List<ContinueMedicineBean.ConstantsBean> constants = medicineBean.getConstants();
        buildNameList(constants);
    }

    /**
     * names keeps the order of constants, so a picker index points at the entry with the same
     * position.
     */
    private void buildNameList(List<ContinueMedicineBean.ConstantsBean> constants) {
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < constants.size(); i++) {
            String name = constants.get(i).getCnname();
            names.add(name);
        }

        showPickerView(names);
    }

    public void showPickerView(final ArrayList<String> names) {
        pickerView = new com.bigkoo.pickerview.a_2.a_3(this, new com.bigkoo.pickerview.a_2.b() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                // selectedReason is set only by this callback. If it never fires, the "reason"
                // extra is sent as null.
                selectedReason = names.get(options1);
            }
        }).a(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.b.a_2() {
            @Override
            public void a(View v) {

            }
        })
                .c(0xFF444444)
                .a(WheelView.DividerType.RECT)
                .a(mLlPickerView)
                .a(Color.WHITE)
                .a(false)
                .b(24)
                .a(5f)
                .d(getResources().getColor(R.color.white))
                .a();


        pickerView.b(names, null, null);
        pickerView.a(false);
        pickerView.c(false);
        pickerView.b(false);
    }

    @OnClick({R.id.toolbar_back_icon, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                finish();
                break;
            case R.id.btn_sure:
                if (pickerView != null) {
                    pickerView.a();
                }
                // This activity is not finished, so it stays on the back stack under the next
                // screen.
                Intent intent = new Intent(this, ContinueDrugsHomeActivity.class);
                intent.putExtra("reason", selectedReason);
                intent.putExtra("bean", medicineBean);
                startActivity(intent);
                break;
        }
    }
}
