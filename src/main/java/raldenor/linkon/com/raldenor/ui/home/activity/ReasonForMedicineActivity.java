/*
 * Lets the user pick one reason from a ContinueMedicineBean's constants on a wheel picker, then
 * passes it on to ContinueDrugsHomeActivity. initData reads the bean from the intent,
 * buildNameList turns its constants into display names, and showPickerView shows the picker inside
 * mLlPickerView. Pressing the sure button makes the picker report its current option, which sets
 * selectedReason. It then starts the next screen with that reason and the same bean.
 */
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

public class ReasonForMedicineActivity extends BaseActivity {
    @BindView(R.id.ll_picker_view)
    FrameLayout mLlPickerView;
    private com.bigkoo.pickerview.OptionsPickerView pickerView;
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
        // The bean extra is a precondition: if it is missing, or its constants are null, this
        // screen fails here before any picker is built.
        medicineBean = (ContinueMedicineBean) getIntent().getSerializableExtra("bean");
        final List<ContinueMedicineBean.ConstantsBean> constants = medicineBean.getConstants();
        buildNameList(constants);
    }

    private void buildNameList(List<ContinueMedicineBean.ConstantsBean> constants) {
        // Names keep the order of the constants, so picker index options1 refers to
        // constants.get(options1).
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < constants.size(); i++) {
            String name = constants.get(i).getCnname();
            names.add(name);
        }

        showPickerView(names);
    }

    public void showPickerView(final ArrayList<String> names) {
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first column is read, because the picker is given a single list.
                selectedReason = names.get(options1);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
                .setDividerColor(0xFF444444)
                .setDividerType(WheelView.DividerType.RECT)
                .setDecorView(mLlPickerView)
                .setOutSideColor(Color.WHITE)
                .setOutSideCancelable(false)
                .setContentTextSize(24)
                .setLineSpacingMultiplier(5f)
                .setBgColor(getResources().getColor(R.color.white))
                .build();


        // The two null lists leave one independent column, so option2 and options3 carry no
        // meaning.
        pickerView.setNPicker(names, null, null);
        // Neither the back key nor an outside tap can dismiss the picker, so it stays visible
        // while the screen is open.
        pickerView.setKeyBackCancelable(false);
        pickerView.setCyclic(false);
        pickerView.show(false);
    }

    @OnClick({R.id.toolbar_back_icon, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                finish();
                break;
            case R.id.btn_sure:
                // returnData calls onOptionsSelect with the wheel's current position, so
                // selectedReason matches the shown item even if the user never scrolled. If there
                // is no picker, selectedReason stays null and null is sent.
                if (pickerView != null) {
                    pickerView.returnData();
                }
                Intent intent = new Intent(this, ContinueDrugsHomeActivity.class);
                intent.putExtra("reason", selectedReason);
                intent.putExtra("bean", medicineBean);
                startActivity(intent);
                break;
        }
    }
}
