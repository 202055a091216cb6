/*
 * Shows fragments one at a time inside a bare AppCompatActivity whose intent carries the type and
 * patient_kh extras the fragments read from their host. The @Before method logs in and binds the
 * demo patient. It then builds a vertical layout: the inflated title row on top, and a FrameLayout
 * with id R.id.content filling the rest. It also adds a view-less Caller fragment. show() sets a
 * fragment's arguments, targets it at the Caller with request code 100, commits synchronously,
 * settles and takes a screenshot. Whatever a fragment hands back through its target therefore ends
 * up in caller.result. Tests then drive views by id and compare them with fixed texts and counts,
 * or with server replies fetched through RecordsTest.
 */
package raldenor.linkon.com.raldenor.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.relation.RecordsTest.all;
import static raldenor.linkon.com.raldenor.relation.RecordsTest.day;
import static raldenor.linkon.com.raldenor.relation.RecordsTest.firstList;
import static raldenor.linkon.com.raldenor.relation.RecordsTest.pickInPopup;
import static raldenor.linkon.com.raldenor.relation.RelationHubTest.text;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;

import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.Model.ReferralListModel;
import raldenor.linkon.com.raldenor.View.NiceSpinner;
import raldenor.linkon.com.raldenor.bean.PlanBean;
import raldenor.linkon.com.raldenor.fragment.ResonListFragment;
import raldenor.linkon.com.raldenor.fragment.SuccessFragment;
import raldenor.linkon.com.raldenor.fragment.MainPage.OnekeyEditMedicinialFragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_ApplyFragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_Visit_Detail_Fragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalCardQueryFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalMedicineBottleFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalMedicineCostFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalMedicinePriceQueryFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalResponseEvaluationFragment;
import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.fg.ReferralRecordFragment;
import raldenor.linkon.com.raldenor.relation.fg.VisitRecordFragment;
import raldenor.linkon.com.raldenor.ui.bind.BindTabTest;
import raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationFollowUpTest;
import raldenor.linkon.com.raldenor.utils.DoseConstants;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The fragments no screen creates, shown directly in a host window with the ids they look up (title bar row, content). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShownDirectlyTest {

    /** Receives what a fragment hands back to its target. */
    public static class Caller extends Fragment {
        /**
         * Null until a fragment calls its target's onActivityResult; each call overwrites it, and
         * the request and result codes are ignored.
         */
        Intent result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = data;
        }
    }

    AppCompatActivity host;
    Caller caller = new Caller();

    @Before
    public void hostForTheDemoPatient() throws Exception {
        RelationHubTest.loginBoundTo("13910000030", "P0001001", "张伟");
        // setup() takes the activity through create, start and resume, so it has a window before
        // setContentView replaces its content.
        host = Robolectric.buildActivity(AppCompatActivity.class, new Intent().putExtra("type", 1002).putExtra("patient_kh", "P0001001"))
                .setup().get();
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflating without attaching and then adding the row gives it layout params from the
        // vertical root.
        View titleRow = LayoutInflater.from(host).inflate(R.layout.include_host_title, root, false);
        titleRow.setVisibility(View.VISIBLE);
        root.addView(titleRow);
        FrameLayout content = new FrameLayout(host);
        content.setId(R.id.content);
        // Width -1 is MATCH_PARENT; a height of 0 with weight 1 makes the content frame take all
        // the height left under the title row.
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        host.setContentView(root);
        // Committed now so the Caller is attached before any fragment is given it as target in
        // show().
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
    }

    <T extends Fragment> T show(T fragment, Bundle args, String screen) throws Exception {
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 100);
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
        AppHarness.settle(1500);
        AppHarness.screenshot(host, "direct-" + screen);
        return fragment;
    }

    /**
     * The meaning of type depends on the fragment: for ResonListFragment, 5 gives the four-reason
     * list and 1 leads on to the cycle choice, as the tests below show.
     */
    static Bundle args(String title, int type) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("type", type);
        return b;
    }

    View shown(int id) {
        // The search starts at the host window's decor view, so it covers both the title row and
        // the content frame; AppHarness.shown decides which match counts.
        return AppHarness.shown(host.getWindow().getDecorView(), id);
    }

    @Test
    public void reasonListHandsTheChosenReasonBack() throws Exception {
        show(new ResonListFragment(), args("请选择无法取药原因", 5), "reasons");
        // With no reason chosen, the button only raises a toast and nothing reaches the Caller.
        host.findViewById(R.id.ok).performClick();
        assertEquals("请选择一个原因", AppHarness.toast());
        ListView reasons = host.findViewById(R.id.onekey_listView);
        assertEquals(4, reasons.getAdapter().getCount());
        // The reason at index 1 is the one the Caller is expected to receive below.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        host.findViewById(R.id.ok).performClick();
        assertEquals("家中仍有余药", caller.result.getStringExtra("reson"));
    }

    @Test
    public void doseChangeReasonOpensTheCycleChoice() throws Exception {
        Bundle b = args("我要改药", 1);
        // count is passed alongside type 1; choosing the first reason and confirming replaces the
        // list with the cycle chooser.
        b.putInt("count", 5);
        show(new ResonListFragment(), b, "reasons-dose");
        ListView reasons = host.findViewById(R.id.onekey_listView);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        host.findViewById(R.id.ok).performClick();
        AppHarness.settle(1500);
        // That chooser starts at "1周" here, while the OnekeyEditMedicinialFragment shown with type
        // 2 in the next test starts at "2周".
        assertEquals("1周", ((NiceSpinner) shown(R.id.spinner_city)).getText().toString());
    }

    @Test
    public void longerCycleAsksAnIncreaseReasonAndReturnsIt() throws Exception {
        show(new OnekeyEditMedicinialFragment(), args("我要改药", 2), "cycle");
        NiceSpinner cycles = host.findViewById(R.id.spinner_city);
        assertEquals("2周", cycles.getText().toString());
        cycles.performClick();
        // Picks the fourth entry of the spinner's popup; confirming then opens a dialog of reasons
        // instead of returning at once.
        pickInPopup(3);
        host.findViewById(R.id.ok).performClick();
        AppHarness.settle(1500);
        // The reasons sit in the newest dialog's window, so firstList searches that decor view
        // rather than the host.
        AdapterView<?> reasons = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        reasons.performItemClick(null, 1, 1);
        assertEquals("药品即将用完", caller.result.getStringExtra("dose"));
        // Besides the chosen text, the result carries type 4, and alterDoseType is stored as "0"
        // in SPUtils.
        assertEquals(4, caller.result.getIntExtra("type", 0));
        assertEquals("0", SPUtils.getString(host, DoseConstants.alterDoseType));
    }

    @Test
    public void referralDonePageLeadsToTheReferralsOrTheDoctor() throws Exception {
        show(new SuccessFragment(), args("转诊成功", 1), "success");
        // The second button carries this label; the first one, ok, is the one that starts
        // ReferralRecordActivity.
        assertEquals("我的医生", text(host, R.id.ok1));
        host.findViewById(R.id.ok).performClick();
        assertEquals(ReferralRecordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordContainersHostTheirListsAndRetitleWhenShownAgain() throws Exception {
        // Each container is removed at the end of its pass, so the content frame holds only one
        // container at a time.
        for (Fragment container : new Fragment[]{new VisitRecordFragment(), new ReferralRecordFragment()}) {
            show(container, null, "container");
            // Each container adds exactly one child fragment for its list.
            assertEquals(1, container.getChildFragmentManager().getFragments().size());
            host.getSupportFragmentManager().beginTransaction().hide(container).commitNow();
            // Hiding the container hides the back arrow; showing it again restores both the title
            // text and the arrow.
            assertEquals(View.GONE, host.findViewById(R.id.title_back).getVisibility());
            host.getSupportFragmentManager().beginTransaction().show(container).commitNow();
            assertEquals("信息查询", text(host, R.id.title));
            assertEquals(View.VISIBLE, host.findViewById(R.id.title_back).getVisibility());
            host.getSupportFragmentManager().beginTransaction().remove(container).commitNow();
        }
    }

    @Test
    public void evaluationPageShowsTheLatestEvaluationAndItsIndicators() throws Exception {
        show(new PersonalResponseEvaluationFragment(), args("疗效评估", 0), "evaluation");
        // The shown time must equal RecordsTest.day(-26), and four indicator rows must be listed.
        assertEquals(day(-26), text(host, R.id.tv_time));
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.recy_wxfj)).getAdapter().getItemCount());
        assertEquals("中危", ((android.widget.TextView) shown(R.id.tx_risk_level)).getText().toString());
    }

    @Test
    public void cardQueryListsInsuranceEntriesAndOpensOne() throws Exception {
        show(new PersonalCardQueryFragment(), args("卡信息查询", 0), "cards");
        // all collects every query_listView under the pager into the list; the one at index 0 is
        // used.
        ListView entries = (ListView) all(host.findViewById(R.id.pager), R.id.query_listView, new ArrayList<View>()).get(0);
        assertEquals(9, entries.getAdapter().getCount());
        entries.performItemClick(null, 0, 0);
        AppHarness.settle(300);
        assertEquals("卡信息查询", text(host, R.id.title));
        // Opening an entry pushes one back stack entry and keeps the title unchanged.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void priceQueryFindsADrugByNameAndByPinyin() throws Exception {
        show(new PersonalMedicinePriceQueryFragment(), args("药品价格", 0), "prices");
        AppHarness.type(host, R.id.edit_query, "氨氯地平");
        AppHarness.click(host, R.id.btn_query);
        AppHarness.settle(1000);
        ListView rows = host.findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        // The same ListView is read again after the second query, so its adapter count reflects
        // the newest search.
        AppHarness.type(host, R.id.edit_query, "bhsa");
        AppHarness.click(host, R.id.btn_query);
        AppHarness.settle(1000);
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void costListShowsVisitsWithTotals() throws Exception {
        show(new PersonalMedicineCostFragment(), args("费用查询", 0), "costs");
        ExpandableListView visits = host.findViewById(R.id.query_listView);
        assertEquals(5, RecordsTest.count(visits));
        // Position 1 with id 0 is clicked, and a CostDetailsActivity start is expected for it.
        visits.performItemClick(null, 1, 0);
        assertEquals("raldenor.linkon.com.raldenor.ui.home.activity.CostDetailsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pillBottlesShowNoneForAPatientWithoutThemAndIgnoreAReplyAfterLeaving() throws Exception {
        host.setIntent(new Intent().putExtra("type", 1001)); // the user's own card, with no prescription
        PersonalMedicineBottleFragment none = show(new PersonalMedicineBottleFragment(), args("我的药瓶", 0), "bottles-none");
        // For type 1001 the page hides its content view and raises no toast at all.
        assertEquals(View.GONE, none.getView().findViewById(R.id.content).getVisibility());
        assertNull("no failure is reported", AppHarness.toast());
        // The host intent is switched back to the demo patient, so the second fragment does start
        // a request for bottles.
        host.setIntent(new Intent().putExtra("type", 1002).putExtra("patient_kh", "P0001001"));
        PersonalMedicineBottleFragment left = new PersonalMedicineBottleFragment();
        left.setArguments(args("我的药瓶", 0));
        // Added and removed at once, so its reply comes back after the fragment is detached; the
        // test passes if settling throws nothing.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content, left).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        AppHarness.settle(1500); // the demo patient's bottles arrive after the page has gone
    }

    @Test
    public void applyTabsListTheVisitsStillDueAndThoseDone() throws Exception {
        // Switches the session to another account before the page loads its tabs.
        AppHarness.loginAs("13800000001", "123456");
        show(new Mine_ApplyFragment(), null, "apply");
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) ((ViewPager) host.findViewById(R.id.vp_adddrug)).getAdapter();
        for (int tab = 0; tab < 2; tab++) {
            // Tab 0 is compared with the unfinished list and tab 1 with the finished one, both for
            // fzlx 0 and up to 10 entries; the counts and the first fzid must match.
            JSONArray due = RecordsTest.server(tab == 0 ? "followup/unfinished" : "followup/finish", "kh", "P0001001", "page", "1",
                    "pageSize", "10", "fzlx", "0").getJSONArray("hzlb").getJSONObject(0).getJSONArray("fzlb");
            RecyclerView list = tabs.getItem(tab).getView().findViewById(R.id.not_treat_list);
            assertEquals(due.size(), list.getAdapter().getItemCount());
            PlanBean.HzlbBean.FzlbBean first = (PlanBean.HzlbBean.FzlbBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0);
            assertEquals(due.getJSONObject(0).getString("fzid"), first.getFzid());
        }
    }

    @Test
    public void visitChangePageShowsTheDiagnosisAndSendsTheNewDate() throws Exception {
        // The first unfinished visit supplies the diagnosis, task and fzid the page is seeded
        // with.
        JSONObject visit = RecordsTest.server("followup/unfinished", "kh", "P0001001", "page", "1", "pageSize", "1", "fzlx", "0")
                .getJSONArray("hzlb").getJSONObject(0).getJSONArray("fzlb").getJSONObject(0);
        // Only the two fields the page displays are filled in on this record.
        ReferralListModel record = new ReferralListModel();
        record.setJzzdmc(visit.getString("jzzdmc"));
        record.setBcfzrw(visit.getString("bcfzrw"));
        Bundle b = args("变更", 0);
        b.putString("reason", "时间冲突");
        b.putSerializable("fz", record);
        b.putString("fzid", visit.getString("fzid"));
        Mine_Visit_Detail_Fragment page = show(new Mine_Visit_Detail_Fragment(), b, "visit-change");
        assertEquals(visit.getString("jzzdmc"), text(host, R.id.item_sickness));
        assertEquals(visit.getString("bcfzrw"), text(host, R.id.item_check));
        LocalDate wanted = LocalDate.now().plusDays(30);
        host.findViewById(R.id.item_count).performClick();
        AppHarness.settle(300);
        // The date picker is a DialogFragment under the tag "SUBLIME_PICKER" in the page's child
        // manager, not in the host's manager.
        View picker = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getDialog().getWindow().getDecorView();
        // Months are zero-based here, hence the minus one: a March date is passed as month 2.
        MedicationFollowUpTest.datePicker(picker).updateDate(wanted.getYear(), wanted.getMonthValue() - 1, wanted.getDayOfMonth());
        assertTrue(BindTabTest.clickText(picker, "确定"));
        host.findViewById(R.id.ok).performClick();
        AppHarness.settle(1000);
        // A page of 50 is read so the visit can be found by fzid anywhere in the list; if it is
        // absent, reason stays null and the assert fails.
        JSONArray due = RecordsTest.server("followup/unfinished", "kh", "P0001001", "page", "1", "pageSize", "50", "fzlx", "0")
                .getJSONArray("hzlb").getJSONObject(0).getJSONArray("fzlb");
        String reason = null;
        for (int i = 0; i < due.size(); i++) {
            if (visit.getString("fzid").equals(due.getJSONObject(i).getString("fzid"))) {
                reason = due.getJSONObject(i).getString("sqbgyy");
            }
        }
        assertEquals("时间冲突", reason);
        // The harness server also records how the update call was sent, and sentInClear must be
        // false for it.
        assertFalse(AppHarness.server().sentInClear("/ihealth/v1/followup/updatefollowup"));
    }
}
