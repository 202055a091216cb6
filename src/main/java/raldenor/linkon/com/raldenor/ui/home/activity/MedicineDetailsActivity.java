/*
 * Shows one medicine's details fetched from the server. initView reads the medicine id from the
 * intent extra "id" and passes it to loadMedicineDetails. That method shows a loading dialog and
 * posts the id under the key "cfmxid" to the "medicine/details" endpoint. All three callbacks
 * below hide the dialog; the two failure paths show a toast, and success copies eight values from
 * the response's DManageVo into the text views.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.MedicineDetailsReturnBean;

public class MedicineDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_taboo)
    TextView tvTaboo;
    @BindView(R.id.tv_indications)
    TextView tvIndications;
    @BindView(R.id.tv_term_of_validity)
    TextView tvTermOfValidity;
    @BindView(R.id.tv_generation_enterprise)
    TextView tvGenerationEnterprise;
    @BindView(R.id.tv_approval_number)
    TextView tvApprovalNumber;
    @BindView(R.id.tv_matters_needing_attention)
    TextView tvMattersNeedingAttention;

    /**
     * Taken from the intent and sent unchanged; it is null if the extra is absent.
     */
    private String medicineId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_details;
    }

    @Override
    public void initView() {
        setBackText(getString(R.string.medicine_plate_manger));
        setTitleText("药品详情");
        medicineId = getIntent().getStringExtra("id");
        loadMedicineDetails(medicineId);
    }

    public void loadMedicineDetails(String medicineId) {
        // Each of the three callbacks below hides this dialog first, so it closes on whichever of
        // them runs.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The request body holds only this one entry, the medicine id.
        map.put("cfmxid",medicineId);
        ApiRequest.getInstance().postBody("medicine/details", map, MedicineDetailsReturnBean.class, new ResultCallback<MedicineDetailsReturnBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoadingDialog();
                // A lost network shows a fixed string resource, while a server failure shows the
                // message passed to onFailure.
                showToastRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoadingDialog();
                showToast(errMsg);
            }

            @Override
            public void onSuccess(MedicineDetailsReturnBean bean) {
                hideLoadingDialog();
                // All eight values come from the same DManageVo object. They are set without a
                // placeholder, so a null value shows as empty text.
                tvName.setText(bean.getDManageVo().getSdrugkey());
                tvType.setText(bean.getDManageVo().getGuige());
                tvTaboo.setText(bean.getDManageVo().getSdrugjinji());
                tvIndications.setText(bean.getDManageVo().getSdrugindication());
                tvTermOfValidity.setText(bean.getDManageVo().getYpyxq());
                tvGenerationEnterprise.setText(bean.getDManageVo().getCjmc());
                tvApprovalNumber.setText(bean.getDManageVo().getPzwh());
                tvMattersNeedingAttention.setText(bean.getDManageVo().getSdrugtbts());
            }
        });
    }

}
