/*
 * Robolectric tests for the bound-member list, both in the main screen's Bind tab and in
 * BindActivity started alone. Each test logs in with its own account. Members are added either
 * through AddBindActivity's search, relation dialog and confirmation, or straight through the bind
 * API. Robolectric does not deliver activity results by itself, so the tests peek at the started
 * intent and hand the result back with receiveResult. Confirmation dialogs are answered by finding
 * their button by its text with clickText.
 */
package raldenor.linkon.com.raldenor.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.activity.AddBindActivity;
import raldenor.linkon.com.raldenor.activity.BindActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;

/** The Bind tab: bound members, adding one through AddBindActivity, unbinding. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindTabTest {

    /** Clicks the view showing TEXT under ROOT; true when one was found. */
    public static boolean clickText(View root, String text) {
        // A match is a shown TextView, which includes buttons, whose text equals the target
        // exactly. Because performClick's own return value is passed up, a matching view without a
        // click listener gives false, and the parent's loop then goes on to its next children.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first shown match is the one
            // clicked.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean clickInLatestDialog(String text) {
        // Only the most recently created dialog is searched; if none was ever shown,
        // getLatestDialog gives null and the next line fails.
        Dialog d = ShadowDialog.getLatestDialog();
        return clickText(d.getWindow().getDecorView(), text);
    }

    @Test
    public void addMemberThroughSearchAndRelationThenUnbind() throws Exception {
        AppHarness.loginAs("13800000004", "123456");
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        main.findViewById(R.id.activity_main_ll_bind).performClick();
        AppHarness.settle(1500);
        ListView list = main.findViewById(R.id.act_bind_lv);
        // A fresh account starts with an empty list.
        assertEquals(0, list.getAdapter().getCount());

        main.findViewById(R.id.item_act_bind_cv_add).performClick();
        AppHarness.settle(1000);
        // Peeked so the same intent can later be passed to receiveResult once AddBindActivity
        // finishes.
        Intent addIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        AddBindActivity add = (AddBindActivity) AppHarness.followNext();
        ((EditText) add.findViewById(R.id.act_add_bind_et_name)).setText("张伟");
        ((EditText) add.findViewById(R.id.act_add_bind_et_id)).setText("P0001001");
        // A found patient makes the add card visible; a patient that is not found leaves it GONE,
        // as the next test shows.
        add.findViewById(R.id.act_add_bind_btn_commit).performClick();
        AppHarness.settle(1000);
        assertEquals(View.VISIBLE, add.findViewById(R.id.act_add_bind_cv_add).getVisibility());
        AppHarness.screenshot(add, "bind-add-found");
        add.findViewById(R.id.act_add_bind_cv_add).performClick();
        AppHarness.settle(300);
        // The relation is typed into the dialog of the DialogFragment tagged "EditTextDialog"; its
        // confirm button then opens a further dialog, answered by its button text.
        Dialog relation = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("EditTextDialog")).getDialog();
        ((EditText) relation.findViewById(R.id.edit_text_dialog_input)).setText("父亲");
        relation.findViewById(R.id.edit_text_dialog_confirm).performClick();
        AppHarness.settle(1000);
        assertTrue(clickInLatestDialog(add.getString(R.string.act_register_dialog_btntext)));
        assertTrue(add.isFinishing());
        // The result is delivered by hand, and the list reloads with the new member.
        shadowOf(main).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        AppHarness.settle(1000);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张伟", ((TextView) row.findViewById(R.id.bind_item_name)).getText().toString());
        assertEquals("已绑定", ((TextView) row.findViewById(R.id.bind_item_state)).getText().toString());
        AppHarness.screenshot(main, "bind-tab-member");

        // Unbinding first asks for confirmation, then shows a toast and empties the list.
        row.findViewById(R.id.bind_item_unbind).performClick();
        assertTrue(clickInLatestDialog(main.getString(R.string.act_register_dialog_btntext)));
        AppHarness.settle(1500);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void addBindChecksInputAndReportsAnUnknownPatient() throws Exception {
        AppHarness.loginAs("13910000022", "123456");
        AddBindActivity add = AppHarness.launch(AddBindActivity.class, null);
        // An id with no name fails locally with the empty-name toast; the second click, with a
        // name the server does not know, gets the not-found toast.
        AppHarness.type(add, R.id.act_add_bind_et_id, "P0001001");
        AppHarness.click(add, R.id.act_add_bind_btn_commit);
        assertEquals(add.getString(R.string.act_add_bind_toast_empty_name), AppHarness.toast());
        AppHarness.type(add, R.id.act_add_bind_et_name, "李四");
        AppHarness.click(add, R.id.act_add_bind_btn_commit);
        AppHarness.settle(1000);
        assertEquals("没有查询到您要添加的患者", AppHarness.toast());
        assertEquals(View.GONE, add.findViewById(R.id.act_add_bind_cv_add).getVisibility());
    }

    @Test
    public void unsignedUserIsAskedToSignInsteadOfAdding() throws Exception {
        AppHarness.loginAs("13910000020", "123456");
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.click(main, R.id.activity_main_ll_bind);
        AppHarness.click(main, R.id.item_act_bind_cv_add);
        AppHarness.settle(1500);
        // For this account, pressing add shows a ContractDialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContractDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bindActivityStartedDirectlyListsUnbindsAndReloadsAfterAdding() throws Exception {
        String token = AppHarness.loginAs("13910000021", "123456").getString("token");
        JSONObject bind = new JSONObject().fluentPut("loginid", "13910000021").fluentPut("bindid", "P0001002")
                .fluentPut("bindxm", "李秀兰").fluentPut("relation", "母亲");
        // The binding is made before launch, so BindActivity's first load already lists one
        // member.
        AppHarness.call("/ihealth/v1/family/bind", token, bind);
        BindActivity screen = AppHarness.launch(BindActivity.class, null);
        AppHarness.settle(1000);
        ListView list = screen.findViewById(R.id.act_bind_lv);
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.bind_item_unbind).performClick();
        assertTrue(clickInLatestDialog(screen.getString(R.string.act_register_dialog_btntext)));
        AppHarness.settle(1500);
        assertEquals(0, list.getAdapter().getCount());

        AppHarness.click(screen, R.id.item_act_bind_cv_add);
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        // BindActivity starts the add screen with request code 100; delivering result code 101
        // after binding again on the server makes it reload and list the member.
        assertEquals(100, add.requestCode);
        AppHarness.call("/ihealth/v1/family/bind", token, bind);
        shadowOf(screen).receiveResult(add.intent, 101, null);
        AppHarness.settle(1000);
        assertEquals("李秀兰", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.bind_item_name)).getText().toString());
    }
}
