/*
 * Checks the mine tab of MainActivity: the server profile it shows, where each menu entry leads,
 * the push switch, and that signed-only entries ask an unsigned user to sign. mineTab() and
 * opens() have package access so the other mine tests reuse them. opens() consumes the application
 * shadow's queue of started activities, so the entries are checked one click at a time.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.relation.act.MedicateRecordActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.AboutUsActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.CurrentBindPhoneActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.HealthRecordActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineDoctorActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyEquipmentActivity;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/** The mine tab — name and avatar from the server, its menu, the push switch, the signed-only entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {

    /**
     * Launches the main screen and switches to the mine tab, waiting after each step for the page
     * to fill in.
     */
    static MainActivity mineTab() {
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(1000);
        AppHarness.click(main.findViewById(R.id.activity_main_ll_mine));
        AppHarness.settle(1500);
        return main;
    }

    /** Clicks the entry and returns the class the app asked to start, or null. */
    static String opens(Activity host, int id) {
        AppHarness.click(host.findViewById(id));
        AppHarness.settle(800);
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only later starts. Null means nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabShowsTheServersProfileAndOpensEachEntry() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        MainActivity main = mineTab();
        assertEquals("老张", ((TextView) main.findViewById(R.id.username_tv)).getText().toString());
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.phone_tv)).getText().toString());
        AppHarness.screenshot(main, "mine-tab");
        assertEquals(MineActivity.class.getName(), opens(main, R.id.rel_userinfo));
        assertEquals(CurrentBindPhoneActivity.class.getName(), opens(main, R.id.change_phone_rl));
        assertEquals(AboutUsActivity.class.getName(), opens(main, R.id.rel_about_us));
        assertEquals(MedicateRecordActivity.class.getName(), opens(main, R.id.tv_order));
        assertEquals(MyEquipmentActivity.class.getName(), opens(main, R.id.tv_equicp));
        assertEquals(HealthRecordActivity.class.getName(), opens(main, R.id.tv_health));
        assertEquals(MineDoctorActivity.class.getName(), opens(main, R.id.tv_doc));
    }

    @Test
    public void pushSwitchStopsAndResumesThePushService() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        MainActivity main = mineTab();
        SwitchButton push = main.findViewById(R.id.fg_mine_doctorinfo_sb);
        // The switch starts on for this account. setChecked triggers the app's listener just as a
        // tap would.
        assertTrue(push.isChecked());
        push.setChecked(false);
        assertTrue(JPushInterface.isPushStopped(main));
        // Each getBoolean default is the opposite of the expected value, so the check fails if the
        // app never wrote jpush_status.
        assertFalse(SharedPrefsUtils.getBoolean(main, "jpush_status", true));
        assertEquals("你关闭了消息通知!", AppHarness.toast());
        push.setChecked(true);
        assertFalse(JPushInterface.isPushStopped(main));
        assertTrue(SharedPrefsUtils.getBoolean(main, "jpush_status", false));
    }

    @Test
    public void signedOnlyEntriesAskAnUnsignedUserToSign() throws Exception {
        // A fresh phone gives an account with no signed contract.
        AppHarness.loginAs(raldenor.linkon.com.raldenor.ui.message.MessageTabTest.freshPhone(), "abc12345");
        MainActivity main = mineTab();
        // The doctor entry starts no screen for an unsigned user; a ContractDialog is shown
        // instead.
        assertEquals(null, opens(main, R.id.tv_doc));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContractDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
