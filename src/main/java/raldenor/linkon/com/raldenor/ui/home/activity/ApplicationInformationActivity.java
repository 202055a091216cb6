/*
 * Collects an applicant's name, ID card number, phone, service type, area, detailed address and
 * emergency contact, and checks that each one is filled in. The generated binding class injects
 * the views and routes clicks on the service-type row, the area row and the toolbar right title to
 * onClick. The right title is labelled with the save string in initView, and clicking it runs
 * validateInput. validateInput stops at the first blank field and shows a short toast about it.
 * The service-type and area rows only show a toast.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 申请资料界面
 */
public class ApplicationInformationActivity extends BaseActivity {
    /**
     * These fields are package-visible so the binding class can assign them directly. They are
     * null after unbind, so they must not be read after that.
     */
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.id_card)
    EditText mIdCard;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.type_of_service)
    TextView mTypeOfService;
    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.detailed_address)
    EditText mDetailedAddress;
    @BindView(R.id.emergency_contact_name)
    EditText mEmergencyContactName;
    @BindView(R.id.emergency_contact_phone)
    EditText mEmergencyContactPhone;

    /**
     * Returns true for the base class's right-title flag. That right title is the view whose click
     * runs validateInput.
     */
    @Override
    public boolean isRightTitleEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_information;
    }

    /**
     * The right title set here is the save action that onClick maps to validateInput.
     */
    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.title_application_material));
        setBackTitle(getString(R.string.title_lk_introduce));
        setRightTitle(getString(R.string.save));
    }

    /**
     * 提交验证
     */
    private void validateInput() {
        // Each value is trimmed before it is checked, so a field holding only spaces counts as
        // empty: "  " becomes "" and TextUtils.isEmpty returns true.
        String userName = mName.getText().toString().trim();
        String idCard = mIdCard.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String type = mTypeOfService.getText().toString().trim();
        String area = mArea.getText().toString().trim();
        String address = mDetailedAddress.getText().toString().trim();
        String emName = mEmergencyContactName.getText().toString().trim();
        String emPhone = mEmergencyContactPhone.getText().toString().trim();

        // Checks run in the order the fields are read above, and each one returns after its toast.
        // Only the first gap is reported: with both name and phone blank, only the name prompt
        // appears.
        if (TextUtils.isEmpty(userName)) {
            showShortToast("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showShortToast("请输入您的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入您的电话号码");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showShortToast("请选择服务类型");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            showShortToast("请选择您的地址");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showShortToast("请填写您的详细地址");
            return;
        }
        if (TextUtils.isEmpty(emName)) {
            showShortToast("请输入您的紧急联系人姓名");
            return;
        }
        // When every field is filled, the method returns without showing anything.
        if (TextUtils.isEmpty(emPhone)) {
            showShortToast("请输入您的紧急联系人电话");
        }
    }

    /**
     * Dispatches by view id. These ids must match the three views the binding class attaches
     * listeners to; any other id falls to default and does nothing.
     */
    @OnClick({R.id.rl_type_of_service, R.id.rl_area, R.id.toolbar_right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type_of_service:
                showShortToast("服务类型");
                break;
            case R.id.rl_area:
                showShortToast("地址");
                break;
            case R.id.toolbar_right_title:
                validateInput();
                break;
            default:
                break;
        }
    }
}
