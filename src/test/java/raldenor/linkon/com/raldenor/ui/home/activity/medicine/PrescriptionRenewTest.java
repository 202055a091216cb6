/*
 * Walks the one-key continued-prescription flow and checks each screen against the server's own
 * answers. open() logs in, taps the home button, passes through the reason screen (choosing a
 * reason on its wheel when one is given) and returns the renewal screen. offer(), price() and
 * orders() call the same endpoints through ask(), which adds the token and kh, so the expected
 * values are whatever the server says at that moment. The placed field carries the new order
 * number out of the renewal test so the @After method can cancel it. Without that cleanup the next
 * run would be refused as a duplicate.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ChooseAddressActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ContinueDrugsHomeActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ContinueMedicineSuccessActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonForMedicineActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * One-key continued prescription for 赵强 (P0001004, due in some days, so the reason screen comes
 * first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrescriptionRenewTest {

    /**
     * Set only after the renewal test reads back its order; it stays null otherwise, so the
     * cleanup does nothing.
     */
    private String placed;

    @Test
    public void weeksStayBetweenOneAndFour() throws Exception {
        ContinueDrugsHomeActivity renew = open(null);
        TextView weeks = renew.findViewById(R.id.tv_dose_week);
        // Starts at two weeks. Three add taps go 2 to 3 to 4, and the third is refused with the
        // maximum toast. Four reduce taps then go 4 to 1, and the fourth is refused with the
        // minimum toast.
        assertEquals("2周", weeks.getText().toString());
        String total = text(renew, R.id.tv_zfy);
        for (int i = 0; i < 3; i++) {
            MedicationTestKit.tap(renew.findViewById(R.id.iv_btn_add));
            AppHarness.settle(600);
        }
        assertEquals("4周", weeks.getText().toString());
        assertEquals("已是最大药量，无法继续增加", AppHarness.toast());
        for (int i = 0; i < 4; i++) {
            MedicationTestKit.tap(renew.findViewById(R.id.iv_btn_reduce));
            AppHarness.settle(600);
        }
        assertEquals("1周", weeks.getText().toString());
        assertEquals("已是最小药量，无法继续减少", AppHarness.toast());
        // Going below the starting amount changes the reason title to ask why the amount was
        // reduced.
        assertEquals("请选择-减少药量-的原因", text(renew, R.id.tv_choose_reason_title));
        // Only checks that the total changed after the amount moved off two weeks, not what it
        // became.
        assertTrue(!total.equals(text(renew, R.id.tv_zfy)));
    }

    @Test
    public void renewWithAReasonMoreWeeksAndAPickupSiteThenSeeTheOrder() throws Exception {
        ContinueDrugsHomeActivity renew = open("家中仍有余药");
        JSONObject offer = offer();
        RecyclerView bottles = renew.findViewById(R.id.rv_medicine);
        // One list row per drugbox entry in the offer, and the total shown equals the offer's
        // totalPrice.
        assertEquals(offer.getJSONArray("drugbox").size(), bottles.getAdapter().getItemCount());
        assertEquals(offer.getString("totalPrice"), text(renew, R.id.tv_zfy));

        MedicationTestKit.tap(renew.findViewById(R.id.iv_btn_add));
        AppHarness.settle(800);
        assertEquals("3周", text(renew, R.id.tv_dose_week));
        // After one add tap the screen must show the total and tc that the server's cost
        // calculation gives for three weeks.
        assertEquals(price(offer, 3).getString("totalPrice"), text(renew, R.id.tv_zfy));
        assertEquals(price(offer, 3).getString("tc"), text(renew, R.id.tv_tczf));

        JSONArray sites = offer.getJSONArray("allAddress");
        MedicationTestKit.tap(renew.findViewById(R.id.rl_location));
        ChooseAddressActivity choose = (ChooseAddressActivity) AppHarness.followNext();
        RecyclerView list = choose.findViewById(R.id.rv_address_list);
        AppHarness.screenshot(choose, "prescription-pickup-sites");
        // Picks the last pickup site in the list. Pressing the toolbar's right title confirms the
        // choice, and the result is replayed onto the renewal screen by hand.
        list.getChildAt(sites.size() - 1).performClick();
        MedicationTestKit.tap(choose.findViewById(R.id.toolbar_right_title));
        shadowOf(renew).receiveResult(shadowOf(renew).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        String site = sites.getJSONObject(sites.size() - 1).getString("yljgmc");
        assertEquals(site, text(renew, R.id.tv_location));
        AppHarness.screenshot(renew, "prescription-renew");

        // Committing must finish the renewal screen and open the success screen. The order is then
        // read back from the server's open-order list.
        MedicationTestKit.tap(renew.findViewById(R.id.btn_commit));
        AppHarness.settle(1000);
        ContinueMedicineSuccessActivity done = (ContinueMedicineSuccessActivity) AppHarness.followNext();
        assertTrue(renew.isFinishing());
        JSONObject order = orders().getJSONObject(0);
        placed = order.getString("ddbsf");
        assertEquals("家中仍有余药", order.getString("changeDateReason"));
        assertEquals("0", order.getString("numberState"));
        // The order records 21 for the three weeks chosen, while price() sends the week count
        // itself as qysl.
        assertEquals(21, order.getJSONArray("cflb").getJSONObject(0).getIntValue("qysl"));
        // The order's xxdzbm must be the clinddressid of the site picked above.
        assertEquals(sites.getJSONObject(sites.size() - 1).getString("clinddressid"), order.getString("xxdzbm"));

        MedicationTestKit.tap(done.findViewById(R.id.btn_my_order));
        MedicateRecordActivity mine = (MedicateRecordActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        AppHarness.screenshot(mine, "prescription-my-orders");
        // The new order number must appear somewhere in the text of the orders screen.
        assertTrue(shownText(mine.getWindow().getDecorView(), placed));

        MainActivity main = AppHarness.launch(MainActivity.class, null);     // a second renewal while this one is open
        AppHarness.settle(1000);
        MedicationTestKit.tap(main.findViewById(R.id.home_function_add_medicine));
        AppHarness.settle(1000);
        // While the order is open, the home button must refuse with a toast and start no activity.
        assertEquals("您有未完成的续药订单，请勿重复申请", AppHarness.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The patient may have one open order at a time: the one placed here is cancelled again. */
    @After
    public void cancelThePlacedOrder() throws Exception {
        // Runs after every test. The update sends the order number with status "5" and a reason
        // text.
        if (placed != null) {
            ask("slowDiseaseManagements/updateOrders", new JSONObject().fluentPut("ddbsf", placed).fluentPut("ddzt", "5")
                    .fluentPut("qxyy", "测试结束"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** From the home tab's one-key button through the reason screen (reason picked when given). */
    private static ContinueDrugsHomeActivity open(String reason) throws Exception {
        AppHarness.loginAs("13800000004", "123456");
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(1000);
        MedicationTestKit.tap(main.findViewById(R.id.home_function_add_medicine));
        AppHarness.settle(1000);
        ReasonForMedicineActivity why = (ReasonForMedicineActivity) AppHarness.followNext();
        if (reason != null) {
            // The wheel position is found by matching the reason against each cnname in the
            // offer's constants. If nothing matches, the wheel stays where it was, and when reason
            // is null the default item is confirmed.
            JSONArray reasons = offer().getJSONArray("constants");
            for (int i = 0; i < reasons.size(); i++) {
                if (reason.equals(reasons.getJSONObject(i).getString("cnname"))) {
                    wheel(why).setCurrentItem(i);
                }
            }
            AppHarness.screenshot(why, "prescription-reason");
        }
        MedicationTestKit.tap(why.findViewById(R.id.btn_sure));
        ContinueDrugsHomeActivity renew = (ContinueDrugsHomeActivity) AppHarness.followNext();
        AppHarness.settle(300);
        return renew;
    }

    /**
     * Depth-first search that returns the first WheelView found, or null when the subtree has
     * none.
     */
    private static com.bigkoo.pickerview.lib.WheelView wheel(View v) {
        if (v instanceof com.bigkoo.pickerview.lib.WheelView) {
            return (com.bigkoo.pickerview.lib.WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.bigkoo.pickerview.lib.WheelView w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    private static com.bigkoo.pickerview.lib.WheelView wheel(Activity a) {
        // Searches only under ll_picker_view. If no wheel is there the result is null and
        // setCurrentItem throws.
        return wheel(a.findViewById(R.id.ll_picker_view));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text contains the given string; the match is a
     * substring match, not equality.
     */
    private static boolean shownText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shownText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject ask(String path, JSONObject body) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Prefixes the /ihealth/v1/ path and adds kh to the body passed in, so the caller's
        // JSONObject is changed as well.
        return AppHarness.call("/ihealth/v1/" + path, SPUtils.getString(c, "token"),
                body.fluentPut("kh", SPUtils.getString(c, "login_kh")));
    }

    /** The renewal the server offers now (continuation/checkcontinuedrug). */
    private static JSONObject offer() throws Exception {
        return ask("continuation/checkcontinuedrug", new JSONObject());
    }

    /** The server's price of the offered drugs for some weeks. */
    private static JSONObject price(JSONObject offer, int weeks) throws Exception {
        // One yplb entry per offered drug, with its sdrugid and the week count as qysl.
        JSONArray yplb = new JSONArray();
        for (int i = 0; i < offer.getJSONArray("drugbox").size(); i++) {
            yplb.add(new JSONObject().fluentPut("mxfylb", offer.getJSONArray("drugbox").getJSONObject(i).getString("sdrugid"))
                    .fluentPut("qysl", weeks));
        }
        return ask("continuation/cost/calculate", new JSONObject().fluentPut("yplb", yplb));
    }

    /** The patient's open orders (continuation/orderlist, type 202). */
    private static JSONArray orders() throws Exception {
        // Only the jzlist array of the reply is returned, and the renewal test takes its first
        // entry as the order just placed.
        return ask("continuation/orderlist", new JSONObject().fluentPut("type", "202")).getJSONArray("jzlist");
    }
}
