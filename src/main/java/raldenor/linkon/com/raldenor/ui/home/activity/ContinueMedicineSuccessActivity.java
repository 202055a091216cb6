/*
 * Screen shown after a repeat-prescription medicine order succeeds. Its only action, the "my
 * order" button, opens MedicateRecordActivity with an int "type" extra of 1001 and closes this
 * screen.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

/**
 * 续方购药成功
 */
public class ContinueMedicineSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_my_order)
    Button mBtnMyOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_continue_medicine_success;
    }

    @Override
    public void initViews() {
        setTitle("订单成功");
        // The shadow is applied in initViews, after BaseActivity has set the layout and the
        // binding has filled mBtnMyOrder; before that the field would still be null.
        LKUtils.setShadow(mBtnMyOrder, 22.5f);
    }

    @OnClick(R.id.btn_my_order)
    public void onClick() {
        Intent intent = new Intent(this, MedicateRecordActivity.class);
        // MedicateRecordActivity reads this "type" value, so the key and the number 1001 must stay
        // in step with that screen.
        intent.putExtra("type" ,1001);
        startActivity(intent);
        // Finishing this screen means Back from the record screen skips the success page instead
        // of returning to it.
        finish();
    }
}
