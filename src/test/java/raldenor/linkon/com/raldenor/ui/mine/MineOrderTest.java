/*
 * Robolectric tests cover the order screens reached from the mine tab. Each test files a real
 * order through the addmedicine endpoint for a seeded patient, opens it from the order list, pays
 * for it or cancels it, and then checks the server's copy through orderformal. The token and order
 * fields are shared by the helpers and by the @After method, so fileOrder must run before
 * openOrder or serverOrder. closeOrder restores any approval delay a test changed and cancels an
 * order still open, because a patient may have only one open order at a time.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.CancelOrderReasonActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ChoosePayStyleActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ChoosePaySuccessActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyOrderDetailActivity;

/** Orders — the list, an order's detail, offline payment, cancelling with a reason; as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineOrderTest {

    /**
     * Token of the patient login, used by every server call the tests make.
     */
    private String token;
    /**
     * Order id (ddbsf) returned by addmedicine; set to null once a test has cancelled the order
     * itself.
     */
    private String order;
    /**
     * Earlier value of orderApproveAfterSeconds, kept only when a test changes it.
     */
    private Object approveAfter;

    /** A continued-prescription order of 赵强 (P0001004), as the medicine screens would file it. */
    private void fileOrder() throws Exception {
        // loginAs returns the login response, whose token the later calls need.
        token = AppHarness.loginAs("13800000004", "123456").getString("token");
        // A single drug line item forms the order's yplb array.
        JSONObject drug = new JSONObject().fluentPut("mxfylb", "Y002").fluentPut("qysl", "2");
        order = AppHarness.call("/ihealth/v1/slowDiseaseManagements/addmedicine", token,
                new JSONObject().fluentPut("kh", "P0001004").fluentPut("yplb", new JSONArray().fluentAdd(drug))).getString("ddbsf");
    }

    private JSONObject serverOrder() throws Exception {
        // Looks up the server's copy of the order by its ddbsf.
        return AppHarness.call("/ihealth/v1/continuation/orderformal", token, new JSONObject().fluentPut("ddbsf", order));
    }

    /** Leaves no open order behind (a patient may have one at a time). */
    @After
    public void closeOrder() throws Exception {
        // Only a test that changed the approval delay stored a value here, so others leave the
        // config alone.
        if (approveAfter != null) {
            AppHarness.server().seed().getJSONObject("config").put("orderApproveAfterSeconds", approveAfter);
        }
        if (order != null) {
            // Sets the order's ddzt to "5" with a reason so that no open order is left for the
            // next test.
            AppHarness.call("/ihealth/v1/slowDiseaseManagements/updateOrders", token,
                    new JSONObject().fluentPut("ddbsf", order).fluentPut("ddzt", "5").fluentPut("qxyy", "测试结束"));
        }
    }

    /** The mine tab's 我的订单, then the first open order. */
    private MyOrderDetailActivity openOrder() throws Exception {
        AppHarness.click(MineTabTest.mineTab().findViewById(R.id.tv_order));
        Activity orders = AppHarness.followNext();
        assertTrue(orders instanceof MedicateRecordActivity);
        AppHarness.settle(1500);
        RecyclerView list = (RecyclerView) AppHarness.shown(orders.getWindow().getDecorView(), R.id.my_order_list);
        View row = list.getChildAt(0);
        // The first row must be the order just filed, identified by its number.
        assertEquals("订单号：" + order, ((TextView) row.findViewById(R.id.my_order_item_number)).getText().toString());
        AppHarness.screenshot(orders, "mine-orders");
        AppHarness.click(row);
        MyOrderDetailActivity detail = (MyOrderDetailActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        assertEquals(order, ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString());
        return detail;
    }

    @Test
    public void anApprovedOrderIsPaidOffline() throws Exception {
        fileOrder();
        MyOrderDetailActivity detail = openOrder();
        // With the default approval delay the order is already approved: it is unpaid, payment is
        // offered, and cancel is hidden.
        assertEquals("未支付", ((TextView) detail.findViewById(R.id.tv_cost_state)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancel).getVisibility());
        AppHarness.screenshot(detail, "mine-order-detail");
        AppHarness.click(detail, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action must place the order number on the system clipboard.
        assertEquals(order, clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppHarness.click(detail, R.id.btn_pay);
        Activity style = AppHarness.followNext();
        assertTrue(style instanceof ChoosePayStyleActivity);
        // Choosing the offline row is expected to record the payment on the server.
        AppHarness.click(style, R.id.underline_pay_rl);
        AppHarness.settle(1000);
        Activity paid = AppHarness.followNext();
        assertTrue(paid instanceof ChoosePaySuccessActivity);
        JSONObject saved = serverOrder();
        assertEquals("1", saved.getString("zffs"));
        // The server stores payment method "1" and order state "4" for this payment.
        assertEquals("4", saved.getString("ddzt"));
        AppHarness.click(paid, R.id.btn_my_order);
        assertTrue(AppHarness.followNext() instanceof MedicateRecordActivity);
    }

    @Test
    public void anOrderUnderReviewIsCancelledWithAReason() throws Exception {
        // put returns the earlier value, saved for @After; 3600 seconds keeps the order under
        // review for the whole test, so pay is hidden and cancel is offered.
        approveAfter = AppHarness.server().seed().getJSONObject("config").put("orderApproveAfterSeconds", 3600);
        fileOrder();
        MyOrderDetailActivity detail = openOrder();
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
        AppHarness.click(detail, R.id.btn_cancel);
        Activity cancel = AppHarness.followNext();
        assertTrue(cancel instanceof CancelOrderReasonActivity);
        AppHarness.settle(800);
        AppHarness.click(cancel, R.id.cancel_order_reason_ok);
        // Confirming without picking a reason must be refused with a toast.
        assertEquals("请选择一个原因", AppHarness.toast());
        AppHarness.click(((RecyclerView) cancel.findViewById(R.id.cancel_order_reason_list)).getChildAt(0));
        AppHarness.click(cancel, R.id.cancel_order_reason_ok);
        AppHarness.settle(800);
        assertEquals("订单已取消", AppHarness.toast());
        // The server marks the cancelled order with xybz "2".
        assertEquals("2", serverOrder().getString("xybz"));
        // Clearing order stops closeOrder from cancelling it a second time.
        order = null;
    }
}
