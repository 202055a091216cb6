/*
 * Walks two flows that share ReasonActivity and ChangeVisitSuccessActivity: changing a follow-up
 * visit date, and cancelling a referral. Each test makes a new account through patientWith and
 * launches the record list with type 1001. It then taps a shown item button, picks a reason,
 * completes the next screen, and asks the server through ask to confirm what it stored. The date
 * flow drives the picker dialog through chooseDate, which finds the DatePicker in the dialog's
 * view tree with datePicker. Each test ends by checking which screen the done page starts, read
 * from the shadow application's next started activity.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationTestKit.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ChangeVisitDateActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ChangeVisitSuccessActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ReasonActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.ReferralCancelActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** Follow-up changes: a reason, a new visit date, the done page; and cancelling a referral. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicationFollowUpTest {

    @Test
    public void aVisitDateChangeNeedsAReasonAndALaterDateThenTheServerHoldsIt() throws Exception {
        String me = patientWith("13990090031", "followups");
        // The list loads asynchronously, so the settle after launch gives it time before any item
        // button is looked up.
        Activity visits = AppHarness.launch(VisitRecordActivity.class, new Intent().putExtra("type", 1001));
        AppHarness.settle(1000);
        // AppHarness.shown looks up a visible visit_item_change button anywhere in the window's
        // view tree.
        tap(AppHarness.shown(visits.getWindow().getDecorView(), R.id.visit_item_change));
        ReasonActivity reasons = (ReasonActivity) AppHarness.followNext();
        tap(reasons.findViewById(R.id.ok));                              // before the reasons have arrived
        // Pressing ok with no reason selected only produces this toast.
        assertEquals("请选择一个原因", AppHarness.toast());
        AppHarness.settle(800);
        // Rows exist only after the reasons load, so the list is read after the settle.
        RecyclerView list = reasons.findViewById(R.id.onekey_listView);
        list.getChildAt(0).performClick();
        // The reason text is read from the clicked row so it can be compared later with what the
        // server holds.
        String reason = ((TextView) list.getChildAt(0).findViewById(R.id.item_tx)).getText().toString();
        tap(reasons.findViewById(R.id.ok));

        ChangeVisitDateActivity change = (ChangeVisitDateActivity) AppHarness.followNext();
        // The record's disease name is carried over to the date screen.
        assertEquals("原发性高血压", ((TextView) change.findViewById(R.id.item_sickness)).getText().toString());
        tap(change.findViewById(R.id.ok));
        // With no date chosen, ok only prompts for one.
        assertEquals("请填写变更日期", AppHarness.toast());
        chooseDate(change, LocalDate.now().minusDays(1));
        // A date one day in the past is refused, and the date field stays empty.
        assertEquals("变更后的时间不能早于当前时间，请重新选择时间", AppHarness.toast());
        assertEquals("", ((TextView) change.findViewById(R.id.item_count)).getText().toString());
        LocalDate wanted = LocalDate.now().plusDays(20);
        chooseDate(change, wanted);
        // Month and day are joined without zero padding, so the 7th of March shows as Y-3-7, while
        // LocalDate.toString, used in the server check below, gives Y-03-07.
        String shown = wanted.getYear() + "-" + wanted.getMonthValue() + "-" + wanted.getDayOfMonth();
        assertEquals(shown, ((TextView) change.findViewById(R.id.item_count)).getText().toString());
        AppHarness.screenshot(change, "visit-date-change");
        tap(change.findViewById(R.id.ok));
        AppHarness.settle(800);

        ChangeVisitSuccessActivity done = (ChangeVisitSuccessActivity) AppHarness.followNext();
        // A visible tx_visit marks the done page as the visit-change variant; the referral test
        // checks tx_referral instead.
        assertEquals(View.VISIBLE, done.findViewById(R.id.tx_visit).getVisibility());
        // Reads the server's unfinished follow-ups for this card key and takes the first follow-up
        // of the first entry in hzlb.
        JSONObject changed = ask("followup/unfinished?page=1&pageSize=10&fzlx=0", me).getJSONArray("hzlb")
                .getJSONObject(0).getJSONArray("fzlb").getJSONObject(0);
        assertEquals(reason, changed.getString("sqbgyy"));
        // The server keeps the date in ISO form, so the padded wanted.toString() is compared here,
        // unlike the screen text above.
        assertEquals(wanted.toString(), changed.getString("sqbgrq"));
        tap(done.findViewById(R.id.btn_jump));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitRecordActivity.class.getName(), back.getComponent().getClassName());
        // btn_jump starts VisitRecordActivity with FLAG_ACTIVITY_CLEAR_TOP set, so activities
        // above an existing instance are cleared rather than a new one being stacked.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aReferralIsCancelledWithTheChosenReason() throws Exception {
        String me = patientWith("13990090032", "referrals");
        Activity referrals = AppHarness.launch(ReferralRecordActivity.class, new Intent().putExtra("type", 1001));
        AppHarness.settle(1000);
        tap(AppHarness.shown(referrals.getWindow().getDecorView(), R.id.referral_item_cancel));
        ReasonActivity reasons = (ReasonActivity) AppHarness.followNext();
        // The reasons arrive asynchronously, so rows are read only after the settle.
        AppHarness.settle(800);
        RecyclerView list = reasons.findViewById(R.id.onekey_listView);
        list.getChildAt(1).performClick();
        // The second row's reason is read after the click; it must appear on the cancel screen and
        // in the server record.
        String reason = ((TextView) list.getChildAt(1).findViewById(R.id.item_tx)).getText().toString();
        tap(reasons.findViewById(R.id.ok));

        ReferralCancelActivity cancel = (ReferralCancelActivity) AppHarness.followNext();
        assertEquals(reason, ((TextView) cancel.findViewById(R.id.referral_cancel_reason)).getText().toString());
        AppHarness.screenshot(cancel, "referral-cancel");
        tap(cancel.findViewById(R.id.referral_cancel_ok));
        AppHarness.settle(800);
        ChangeVisitSuccessActivity done = (ChangeVisitSuccessActivity) AppHarness.followNext();
        assertEquals(View.VISIBLE, done.findViewById(R.id.tx_referral).getVisibility());
        // The first record in jllb for this card key is the one just cancelled; its zzbz and qxyy
        // fields are checked.
        JSONObject ended = ask("twoWayReferralRest/selecttransfertreat?page=1&pageSize=10", me).getJSONArray("jllb").getJSONObject(0);
        assertEquals("1", ended.getString("zzbz"));
        assertEquals(reason, ended.getString("qxyy"));
        // Back from the done page starts ReferralRecordActivity, read from the application's next
        // started activity.
        done.onBackPressed();
        assertEquals(ReferralRecordActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A new account whose person the hospital gives the demo patient's records of a kind; returns its card key. */
    private static String patientWith(String phone, String kind) throws Exception {
        // Logging in first makes the token and login_kh in SPUtils belong to the new account
        // before any records are copied.
        AppHarness.loginAs(phone, "abc123");
        MedicationTestKit.recordLikeDemo(phone, kind);
        // The card key returned is what ask sends as kh.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "login_kh");
    }

    /** The date picker dialog: the date set on its calendar, then 确定. */
    private static void chooseDate(ChangeVisitDateActivity change, LocalDate date) {
        // Tapping the date field opens the picker, a DialogFragment found by the tag
        // SUBLIME_PICKER.
        tap(change.findViewById(R.id.item_count));
        DialogFragment picker = (DialogFragment) change.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        View root = picker.getDialog().getWindow().getDecorView();
        // DatePicker months count from zero, while LocalDate months run from 1 to 12, so March
        // (value 3) is passed as 2.
        datePicker(root).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        MedicationTestKit.tapText(root, "确定");
    }

    /**
     * Depth-first search of the view tree: returns the view itself if it is a DatePicker,
     * otherwise the first DatePicker found among its descendants, or null if there is none.
     */
    public static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        // The instanceof test sits in the loop condition, so for a leaf view the loop ends before
        // any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker d = datePicker(((ViewGroup) v).getChildAt(i));
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Posts to /ihealth/v1/ plus path, with the stored token and a body holding only kh, so
     * callers put paging and filters into the path's query string.
     */
    private static JSONObject ask(String path, String kh) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        return AppHarness.call("/ihealth/v1/" + path, SPUtils.getString(c, "token"), new JSONObject().fluentPut("kh", kh));
    }
}
