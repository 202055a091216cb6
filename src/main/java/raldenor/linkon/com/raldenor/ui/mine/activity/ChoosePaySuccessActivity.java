/*
 * Shows the payment result page. The my-order button and the back key both end in onBackPressed,
 * which finishes this page and opens MedicateRecordActivity with type 1001. It then posts a
 * SuccessBean on the default EventBus for any subscribers.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.mine.bean.SuccessBean;

import org.greenrobot.eventbus.EventBus;

public class ChoosePaySuccessActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_pay_success;
    }

    @Override
    public void initView() {
        setTitleText("支付结果");
        setSubtitle("支付方式");
    }

    @OnClick(R.id.btn_my_order)
    public void onClick() {
        // Routing the button through onBackPressed gives it the same navigation and event as the
        // back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The next screen still opens after this call, because the finish that super starts takes
        // effect only after the method returns.
        super.onBackPressed();
        Intent intent=new Intent(this,MedicateRecordActivity.class);
        intent.putExtra("type",1001);
        startActivity(intent);
        // Posted after startActivity; any subscriber registered on the default bus for SuccessBean
        // receives it on this call.
        EventBus.getDefault().post(new SuccessBean());
    }
}
