/*
 * Drives the information-query menu under Robolectric as the demo account and checks two of its
 * screens against the same server the app calls. Each test taps through the UI and waits with
 * settle. It then asks the server directly through ask, using the session's token and card key, so
 * the expected values come from the server's answers rather than being written into the test. The
 * price test covers the empty-input toast, a name search and a pinyin-code search. The cost test
 * checks how the record list groups visits by year and what one visit's fee breakdown shows.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashSet;
import java.util.Set;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.CostDetailsActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.PersonalMedicineCostActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.PriceQueryActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.QueryInfoMationActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The information query menu's price search and cost records, for the demo patient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CostAndPriceQueryTest {

    /**
     * Runs before every test, so each test starts with the stored token and login_kh that ask
     * reads.
     */
    @Before
    public void login() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
    }

    @Test
    public void priceSearchByNameOrPinyinCodeListsTheServersPrices() throws Exception {
        QueryInfoMationActivity menu = AppHarness.launch(QueryInfoMationActivity.class, null);
        MedicationTestKit.tap(menu.findViewById(R.id.iv_price_query));
        PriceQueryActivity prices = (PriceQueryActivity) AppHarness.followNext();
        // Searching with the name field still empty must only raise the prompt toast.
        MedicationTestKit.tap(prices.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", AppHarness.toast());

        RecyclerView list = prices.findViewById(R.id.rv_medicine_list);
        ((EditText) prices.findViewById(R.id.et_medicine_name)).setText("格列");
        MedicationTestKit.tap(prices.findViewById(R.id.tv_search));
        // The wait comes before the adapter is read, so the search's answer has been bound to the
        // list when the counts are compared.
        AppHarness.settle(800);
        // The same search is asked directly, and its fylb array is the expected list; the fixture
        // must answer with exactly two items for this text.
        JSONArray byName = ask("cost/chargingstandard", new JSONObject().fluentPut("fymc", "格列").fluentPut("type", "1")).getJSONArray("fylb");
        assertEquals(2, byName.size());
        // The adapter must hold exactly as many rows as the server returned, not merely some rows.
        assertEquals(byName.size(), list.getAdapter().getItemCount());
        AppHarness.screenshot(prices, "price-query");
        // getChildAt(0) is the first laid-out row, which matches the first item because the
        // freshly filled list sits at the top.
        TextView first = list.getChildAt(0).findViewById(R.id.tv_medicine_name);
        assertEquals(byName.getJSONObject(0).getString("fymc"), first.getText().toString());

        ((EditText) prices.findViewById(R.id.et_medicine_name)).setText("aspl");
        // Lowercase pinyin initials instead of characters must also match, here to exactly one
        // item; the same list view is reused, so its count reflects the new search replacing the
        // old results.
        MedicationTestKit.tap(prices.findViewById(R.id.tv_search));
        AppHarness.settle(800);
        assertEquals(1, list.getAdapter().getItemCount());
        AppHarness.screenshot(prices, "price-query-pinyin");
        assertEquals("阿司匹林肠溶片", ((TextView) list.getChildAt(0).findViewById(R.id.tv_medicine_name)).getText().toString());
    }

    @Test
    public void costRecordsAreGroupedByYearAndOpenAVisitsBreakdown() throws Exception {
        QueryInfoMationActivity menu = AppHarness.launch(QueryInfoMationActivity.class, null);
        MedicationTestKit.tap(menu.findViewById(R.id.iv_cost_detail));
        PersonalMedicineCostActivity costs = (PersonalMedicineCostActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        // A start date of 1970-01-01 takes in every visit, and the request asks for page 1 of size
        // 10.
        JSONArray visits = ask("casesRead/visitHistoryNotNull?page=1&pageSize=10",
                new JSONObject().fluentPut("kssj", "1970-01-01")).getJSONArray("hisList");
        // LinkedHashSet keeps the years in first-seen order and drops repeats, so three visits in
        // two distinct years give a set of two.
        Set<String> years = new LinkedHashSet<>();
        for (int i = 0; i < visits.size(); i++) {
            // The year is the first four characters of jzksrq, so that field must begin with a
            // four-digit year.
            years.add(visits.getJSONObject(i).getString("jzksrq").substring(0, 4));
        }
        RecyclerView list = costs.findViewById(R.id.rv_cost_list);
        AppHarness.screenshot(costs, "cost-records");
        // The adapter holds one header entry per distinct year plus one entry per visit, for
        // example three visits over two years give five entries.
        assertEquals(visits.size() + years.size(), ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // Row 0 is the header of the first visit's year, and row 1 is that visit itself.
        assertEquals(years.iterator().next(), ((TextView) list.getChildAt(0).findViewById(R.id.tv_cost_detail_year)).getText().toString());
        JSONObject visit = visits.getJSONObject(0);
        View row = list.getChildAt(1);
        // The amount is the server's zfy string unchanged, with 元 appended.
        assertEquals(visit.getString("zfy") + "元", ((TextView) row.findViewById(R.id.tv_cost_item_money)).getText().toString());

        row.performClick();
        CostDetailsActivity detail = (CostDetailsActivity) AppHarness.followNext();
        AppHarness.settle(800);
        // The breakdown is fetched by the visit's yljgdm and jzlsh, the same pair the tapped row
        // carries.
        JSONObject fees = ask("visiting/cost/detail?yljgdm=" + visit.getString("yljgdm") + "&jzlsh=" + visit.getString("jzlsh"), new JSONObject());
        assertEquals(fees.getString("zfy") + "元", ((TextView) detail.findViewById(R.id.tv_all)).getText().toString());
        assertEquals(fees.getString("xyf") + "元", ((TextView) detail.findViewById(R.id.tv_xyf)).getText().toString());
        // The department name comes from the visit record, not from the fee detail.
        assertEquals(visit.getString("jzksmc"), ((TextView) detail.findViewById(R.id.clinic_department_content)).getText().toString());
        AppHarness.screenshot(detail, "cost-details");
        // Tapping the switch icon collapses the fee list to GONE.
        MedicationTestKit.tap(detail.findViewById(R.id.iv_switch));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cost_list).getVisibility());
    }

    /**
     * Posts to /ihealth/v1/ plus path with the stored token, and always writes the stored card key
     * into the caller's body as kh, replacing any kh already there.
     */
    private static JSONObject ask(String path, JSONObject body) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        return AppHarness.call("/ihealth/v1/" + path, SPUtils.getString(c, "token"),
                body.fluentPut("kh", SPUtils.getString(c, "login_kh")));
    }
}
