/*
 * Robolectric tests for the member hub, reached from a row in the Bind tab and launched directly
 * with the extras such a row carries. loginBoundTo gives each test a fresh account with one
 * binding, made through the server API. hub() opens and settles the screen for callers. Expected
 * dates come from the server's own replies through RecordsTest.server rather than being fixed in
 * the test, so they follow whatever the seed data holds. The text helper is shared with
 * ShownDirectlyTest.
 */
package raldenor.linkon.com.raldenor.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.relation.act.PersonalInfoActivity;
import raldenor.linkon.com.raldenor.relation.act.RelationMainActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** A bound member's hub: reached from the Bind tab, its next dates, its grid, the member's basic data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RelationHubTest {

    /** Logs a fresh account in and binds the seed patient KH / NAME to it, as AddBindActivity would. */
    static void loginBoundTo(String phone, String kh, String name) throws Exception {
        // The token from this login reply is what authorises the bind request that follows; the
        // login has to come first.
        String token = AppHarness.loginAs(phone, "123456").getString("token");
        AppHarness.call("/ihealth/v1/family/bind", token, new JSONObject().fluentPut("loginid", phone)
                .fluentPut("bindid", kh).fluentPut("bindxm", name).fluentPut("bindtype", "1").fluentPut("relation", "父亲"));
    }

    /** The hub as the Bind tab opens it for the demo patient. */
    static RelationMainActivity hub() {
        // These are the same extras the grid test later checks are forwarded, type 1002 with the
        // patient_kh value, so the directly launched hub behaves like one opened from the list.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), RelationMainActivity.class)
                .putExtra("patient_name", "张伟").putExtra("patient_mblx", "3").putExtra("type", 1002).putExtra("patient_kh", "P0001001");
        RelationMainActivity hub = AppHarness.launch(RelationMainActivity.class, it);
        // Lets the hub's server replies arrive before callers read its views.
        AppHarness.settle(800);
        return hub;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void memberRowOpensHubWithNextDatesAndGridThenBackReloadsList() throws Exception {
        loginBoundTo("13910000010", "P0001001", "张伟");
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.click(main, R.id.activity_main_ll_bind);
        AppHarness.settle(1000);
        ListView list = main.findViewById(R.id.act_bind_lv);
        // Kept only to prove later that returning from the hub installs a new adapter rather than
        // reusing this one.
        Object shownAdapter = list.getAdapter();
        list.getAdapter().getView(0, null, list).performClick();
        AppHarness.settle(1000);
        // The intent is peeked, not consumed, so followNext can still start the hub and the same
        // intent can be handed to receiveResult afterwards.
        Intent hubIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        RelationMainActivity hub = (RelationMainActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        AppHarness.screenshot(hub, "relation-hub");

        assertEquals("张伟", text(hub, R.id.act_relation_main_tv_name));
        assertEquals("高血压、糖尿病", text(hub, R.id.act_relation_main_tv_ncd));
        for (int kind = 0; kind < 2; kind++) {
            // For fzlx 0 and 1 in turn, the first unfinished entry (pageSize 1) must show its fzrq
            // on the matching label: kind 0 on tv_sv, kind 1 on tv_fu.
            JSONObject next = RecordsTest.server("followup/unfinished", "kh", "P0001001", "page", "1", "pageSize", "1", "fzlx", "" + kind)
                    .getJSONArray("hzlb").getJSONObject(0).getJSONArray("fzlb").getJSONObject(0);
            assertEquals(next.getString("fzrq"), text(hub, kind == 0 ? R.id.act_relation_main_tv_sv : R.id.act_relation_main_tv_fu));
        }
        GridView grid = hub.findViewById(R.id.act_relation_main_mgv);
        String[] screens = {"NcdDigestActivity", "PersonalMedicinesAcitivity", "ResponseEvaluationActivity", "MedicalRecordsActivity",
                "VisitRecordActivity", "ReferralRecordActivity", "DetectionReportActivity", "MedicateRecordActivity"};
        // The screens array order must match the grid, since position i is expected to start
        // screens[i].
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Clicking with a null view still runs the grid's item listener; position and id are
            // both i.
            grid.performItemClick(null, i, i);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The regex drops everything up to the last dot, so
            // ".relation.act.VisitRecordActivity" becomes "VisitRecordActivity" whether the short
            // name is relative or fully qualified.
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals("P0001001", next.getStringExtra("patient_kh"));
            assertEquals(1002, next.getIntExtra("type", 0));
        }

        hub.onBackPressed();
        // Robolectric does not route results back by itself, so the hub's result code is delivered
        // to the main screen by hand with the peeked intent.
        shadowOf(main).receiveResult(hubIntent, shadowOf(hub).getResultCode(), null);
        AppHarness.settle(1000);
        assertNotSame(shownAdapter, list.getAdapter());
        // The single binding made at the start is still the only row after the reload.
        assertEquals(1, list.getAdapter().getCount());

        AppHarness.click(main, R.id.item_act_bind_mine_cv); // the user's own record, with no disease type of its own
        AppHarness.settle(1000);
        assertEquals("", text((RelationMainActivity) AppHarness.followNext(), R.id.act_relation_main_tv_ncd));
    }

    @Test
    public void personalInfoShowsTheMembersBasicData() throws Exception {
        loginBoundTo("13910000011", "P0001001", "张伟");
        RelationMainActivity hub = hub();
        // The click stores patient_kh in SPUtils before the next screen starts, as the following
        // assert checks at once.
        hub.findViewById(R.id.act_relation_main_rl).performClick();
        assertEquals("P0001001", SPUtils.getString(hub, "patient_kh"));
        PersonalInfoActivity info = (PersonalInfoActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        assertEquals("张伟", text(info, R.id.act_per_info_tv_name));
        assertEquals("男", text(info, R.id.act_per_info_tv_sex));
        // Age is derived from the fixed birth date up to today, so the test stays correct as time
        // passes; before 18 May in a given year the result is one less than the plain difference
        // of years.
        assertEquals(String.valueOf(java.time.Period.between(LocalDate.of(1962, 5, 18), LocalDate.now()).getYears()),
                text(info, R.id.act_per_info_tv_age));
        assertEquals("13800000001", text(info, R.id.act_per_info_tv_phone));
        assertEquals(View.VISIBLE, info.findViewById(R.id.act_per_info_tv_ncd2).getVisibility());
    }
}
