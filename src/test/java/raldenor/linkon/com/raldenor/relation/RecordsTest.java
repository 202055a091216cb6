/*
 * Robolectric tests that log in as a user bound to a demo patient, open each records screen from
 * the relation hub's grid by position, and compare the text shown with the server's seeded data.
 * open taps the grid, launches the activity Robolectric recorded, waits for replies and saves a
 * screenshot. Pages and rows repeat view ids, so all and AppHarness.shown are used to pick the
 * right view. Expected dates come from day(offset), relative to today, so the seeded visits must
 * be dated the same way. Some expected counts are fetched from the server through server() instead
 * of being fixed.
 */
package raldenor.linkon.com.raldenor.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.relation.RelationHubTest.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.refreshview.HorizontalListView;
import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The demo patient's records, each opened from the member's hub grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordsTest {

    /**
     * Runs before each test. AppHarness starts a fresh server for each test's Application, so the
     * login must be done again every time.
     */
    @Before
    public void bound() throws Exception {
        // Each test starts logged in with this phone, card number and name;
        // memberOrdersFollowTheChosenMonthRange logs in again as another member.
        RelationHubTest.loginBoundTo("13910000012", "P0001001", "张伟");
    }

    /** Taps grid entry POS in the hub and returns the screen it opens, laid out once the server answered. */
    static Activity open(int pos) throws Exception {
        ((GridView) RelationHubTest.hub().findViewById(R.id.act_relation_main_mgv)).performItemClick(null, pos, pos);
        // The grid tap only records the started Intent; followNext launches that activity the way
        // the system would.
        Activity screen = AppHarness.followNext();
        // Gives the new screen's requests time to return and fill the views before anything is
        // checked.
        AppHarness.settle(1500);
        // The file name carries the grid position, so opening entry 3 writes records-3.png.
        AppHarness.screenshot(screen, "records-" + pos);
        return screen;
    }

    /** Every view with the id under root, in layout order. */
    static List<View> all(View root, int id, List<View> out) {
        // Unlike AppHarness.shown, this also keeps hidden views, such as lists on off-screen
        // ViewPager pages. The depth-first walk returns them in layout order, so index 1 is the
        // second page's view.
        if (root.getId() == id) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

    static String shownText(Activity a, int id) {
        // Fails with a NullPointerException when no shown view has the id.
        return ((TextView) AppHarness.shown(a.getWindow().getDecorView(), id)).getText().toString();
    }

    static String title(Activity a) {
        // The toolbar title changes as the activity swaps its inner pages, so tests use it to tell
        // which page is on top.
        return text(a, R.id.toolbar_title);
    }

    /** What the stand-in server holds now: PATH asked with the caller's token and the key/value pairs. */
    static JSONObject server(String path, Object... kv) throws Exception {
        // Keys and values alternate: ("kh", "P0001001", "zzlx", "1") gives
        // {"kh":"P0001001","zzlx":"1"}; an odd count throws ArrayIndexOutOfBoundsException.
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        // Sends the stored login token, so the server answers as it would to the app.
        return AppHarness.call("/ihealth/v1/" + path, SPUtils.getString(RuntimeEnvironment.getApplication(), "token"), body);
    }

    static String day(int offset) {
        // Returns ISO yyyy-MM-dd, the format the screens are compared against; day(-26) is the
        // date 26 days before today.
        return LocalDate.now().plusDays(offset).toString();
    }

    /** Picks the POS-th entry of the drop-down list the app just popped up. */
    static void pickInPopup(int pos) {
        // Takes the latest popup window Robolectric tracked and searches its content for the first
        // list.
        AdapterView<?> list = firstList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // A fresh row from getView stands in as the clicked view; the item listener gets pos both
        // as position and as id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        AppHarness.settle(1200);
    }

    static AdapterView<?> firstList(View v) {
        // The search stops descending at the first AdapterView, so a list nested inside another
        // list is not reached.
        for (int i = 0; !(v instanceof AdapterView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = firstList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null when the tree has no AdapterView, which makes pickInPopup fail on the next
        // line.
        return v instanceof AdapterView ? (AdapterView<?>) v : null;
    }

    @Test
    public void ncdDigestShowsTheCaseSummaryAndItsDetails() throws Exception {
        // Grid entry 0 opens the chronic disease digest.
        Activity ncd = open(0);
        assertEquals("杭州市第一人民医院（示例）", text(ncd, R.id.tv_medical_institution));
        assertEquals(day(-26) + " 09:12:00", text(ncd, R.id.tv_last_time));
        assertEquals("原发性高血压 2级；2型糖尿病；高脂血症", text(ncd, R.id.tv_diagnosis));
        // The details screen is a separate activity, so followNext has to launch it.
        ncd.findViewById(R.id.lin_to_details).performClick();
        Activity details = AppHarness.followNext();
        assertEquals("头晕一周", text(details, R.id.tv_zs));
    }

    @Test
    public void medicineBottlesFollowThePrescriptionAndTheChosenBottle() throws Exception {
        Activity bottles = open(1);
        HorizontalListView row = bottles.findViewById(R.id.query_listView);
        // The bottle row is expected to hold three bottles, with the first bottle's details shown.
        assertEquals(3, row.getAdapter().getCount());
        assertEquals("苯磺酸氨氯地平片", text(bottles, R.id.medicinal_name));
        // The row comes straight from the adapter and its click listener is set there, so clicking
        // it switches the bottle shown without a layout pass.
        row.getAdapter().getView(1, null, null).performClick();
        assertEquals("盐酸二甲双胍片", text(bottles, R.id.medicinal_name));
        assertEquals("每日两次", text(bottles, R.id.tx_use_frenecy));
    }

    @Test
    public void responseEvaluationShowsLevelsAndSwitchesToAnEarlierEvaluation() throws Exception {
        Activity eva = open(2);
        // The ViewPager must have at least one page before the level texts are checked.
        assertTrue(((ViewPager) eva.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
        assertEquals(day(-26), text(eva, R.id.tv_time));
        assertEquals("高血压", text(eva, R.id.tv_mb_name));
        assertEquals("中危", text(eva, R.id.tx_risk_level));
        assertEquals("良好", text(eva, R.id.tx_dependence_level));
        eva.findViewById(R.id.lin_choose_time).performClick();
        // Entry 1 in the time popup is the second, earlier evaluation, dated 118 days ago.
        pickInPopup(1);
        assertEquals(day(-118), text(eva, R.id.tv_time));
        assertEquals("一般", text(eva, R.id.tx_dependence_level));
    }

    @Test
    public void visitRecordsByYearOpenAVisitAndItsCosts() throws Exception {
        Activity med = open(3);
        ExpandableListView visits = med.findViewById(R.id.query_listView);
        // Five visits in total, counted across every year group.
        assertEquals(5, count(visits));
        // Flat list position 1 is clicked with id 0; the detail and cost pages then open inside
        // the same activity.
        visits.performItemClick(null, 1, 0);
        AppHarness.settle(1500);
        AppHarness.screenshot(med, "records-visit-detail");
        assertEquals("就诊记录详情", title(med));
        assertEquals("杭州市第一人民医院（示例）", shownText(med, R.id.item_hos));
        assertEquals("原发性高血压 2级", shownText(med, R.id.item_sickness_name));
        assertEquals("1543.80", shownText(med, R.id.item_cost));
        // Two rows are expected in the visit's item list.
        assertEquals(2, ((ListView) AppHarness.shown(med.getWindow().getDecorView(), R.id.query_listView)).getAdapter().getCount());
        AppHarness.shown(med.getWindow().getDecorView(), R.id.btn_detail).performClick();
        AppHarness.settle(1500);
        AppHarness.screenshot(med, "records-visit-cost");
        assertEquals("费用明细", title(med));
        assertEquals("住院", shownText(med, R.id.item_serial_number));
        assertEquals("1543.80元", shownText(med, R.id.item_zfy));
        // The first back leaves the cost page and the second leaves the visit detail, which brings
        // back the list title.
        med.onBackPressed();
        med.onBackPressed();
        AppHarness.settle(300);
        assertEquals("就诊记录", title(med));
    }

    /** Visits shown by the expandable list: every child of every group. */
    static int count(ExpandableListView list) {
        int n = 0;
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            n += list.getExpandableListAdapter().getChildrenCount(g);
        }
        return n;
    }

    @Test
    public void yearFilterShowsOnlyThatYearsVisits() throws Exception {
        Activity med = open(3);
        ExpandableListView visits = med.findViewById(R.id.query_listView);
        // The oldest visit is 690 days back, and the year filter is expected to list its year at
        // entry 1.
        String oldest = day(-690).substring(0, 4);
        med.findViewById(R.id.spinner_date).performClick();
        pickInPopup(1);
        assertEquals(oldest, text(med, R.id.spinner_date));
        assertEquals(1, visits.getExpandableListAdapter().getGroupCount());
        int inYear = 0;
        // These offsets are the five visits counted above. How many of them share the oldest year
        // depends on today's date, so the expected count is worked out at run time.
        for (int d : new int[]{-26, -118, -300, -520, -690}) {
            inYear += day(d).startsWith(oldest) ? 1 : 0;
        }
        assertEquals(inYear, count(visits));
    }

    @Test
    public void followUpAndReferralTabsSplitOpenFromDone() throws Exception {
        Activity visits = open(4);
        // Each tab page holds a list with the same id, so all collects them and index 0 is the
        // first tab's list.
        List<View> pages = all(visits.findViewById(R.id.pager), R.id.nottreat_list, new ArrayList<View>());
        assertEquals(1, ((RecyclerView) pages.get(0)).getAdapter().getItemCount());
        ((ViewPager) visits.findViewById(R.id.pager)).setCurrentItem(1);
        // The second page's list loads once the pager moves to it.
        AppHarness.settle(1000);
        pages = all(visits.findViewById(R.id.pager), R.id.nottreat_list, new ArrayList<View>());
        assertEquals(1, ((RecyclerView) pages.get(1)).getAdapter().getItemCount());

        Activity referrals = open(5);
        assertEquals("转诊查询", title(referrals));
        pages = all(referrals.findViewById(R.id.pager), R.id.nottreat_list, new ArrayList<View>());
        // The expected referral count comes from the server's own answer for the same query, so it
        // follows the seed data.
        assertEquals(server("twoWayReferralRest/selecttransfertreat", "kh", "P0001001", "zzlx", "1", "zzbz", "0")
                .getJSONArray("jllb").size(), ((RecyclerView) pages.get(0)).getAdapter().getItemCount());
    }

    @Test
    public void examinationAndLabReportsOpenTheirDetails() throws Exception {
        Activity rep = open(6);
        RecyclerView checks = (RecyclerView) AppHarness.shown(rep.getWindow().getDecorView(), R.id.query_listView);
        assertEquals(2, checks.getAdapter().getItemCount());
        // Clicking the first check report opens its detail page inside the same activity.
        checks.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHarness.settle(1500);
        assertEquals("常规心电图", title(rep));
        assertEquals("1.窦性心律，心率72次/分", shownText(rep, R.id.check_result).trim());
        // The server records whether the check-detail path arrived as plain HTTP; this request
        // must not have.
        assertFalse(AppHarness.server().sentInClear("/ihealth/v1/check/checkdetail"));
        rep.onBackPressed();
        ((ViewPager) rep.findViewById(R.id.pager)).setCurrentItem(1);
        AppHarness.settle(500);
        AppHarness.screenshot(rep, "records-lab-list");
        // The lab list is the second page's view with the shared id, so index 1 picks it.
        RecyclerView labs = (RecyclerView) all(rep.findViewById(R.id.pager), R.id.query_listView, new ArrayList<View>()).get(1);
        assertEquals(3, labs.getAdapter().getItemCount());
        labs.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHarness.settle(1500);
        AppHarness.screenshot(rep, "records-lab-detail");
        assertEquals("血脂四项", title(rep));
        assertEquals("血清", shownText(rep, R.id.item_type_specimen));
        ListView rows = (ListView) AppHarness.shown(rep.getWindow().getDecorView(), R.id.query_listView);
        assertEquals(4, rows.getAdapter().getCount());
        // With the w360dp-h640dp screen set in Config, all four rows must also be laid out as
        // children.
        assertEquals(4, rows.getChildCount());
    }

    @Test
    public void memberOrdersFollowTheChosenMonthRange() throws Exception {
        // Logs in again, this time as a member with another card number, whose orders are tested
        // here.
        RelationHubTest.loginBoundTo("13910000013", "P0001003", "王芳");
        JSONArray lines = new JSONArray();
        lines.add(new JSONObject().fluentPut("mxfylb", "Y003").fluentPut("qysl", "2"));
        // Adds one medicine order line on the server first, so the open orders list has an entry
        // to show.
        AppHarness.call("/ihealth/v1/slowDiseaseManagements/addmedicine", SPUtils.getString(RuntimeEnvironment.getApplication(), "token"),
                new JSONObject().fluentPut("kh", "P0001003").fluentPut("yplb", lines));
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MedicateRecordActivity.class)
                .putExtra("type", 1002).putExtra("patient_kh", "P0001003");
        MedicateRecordActivity orders = AppHarness.launch(MedicateRecordActivity.class, it);
        AppHarness.settle(1500);
        AppHarness.screenshot(orders, "records-orders");
        // The first pager page's my_order_list holds the open orders.
        RecyclerView open = (RecyclerView) all(orders.findViewById(R.id.activity_blood_history_view_pager), R.id.my_order_list,
                new ArrayList<View>()).get(0);
        assertEquals(1, open.getAdapter().getItemCount());

        // The toolbar's right view opens the dialog that chooses the month range.
        orders.getRightView().performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        // lin_before_year_jian and lin_after_year_jian are clicked, then tv_enter. After the
        // reload, the order added above must be outside the chosen range, so the list empties.
        range.findViewById(R.id.lin_before_year_jian).performClick();
        range.findViewById(R.id.lin_after_year_jian).performClick();
        range.findViewById(R.id.tv_enter).performClick();
        AppHarness.settle(1500);
        assertEquals(0, open.getAdapter().getItemCount());
    }
}
