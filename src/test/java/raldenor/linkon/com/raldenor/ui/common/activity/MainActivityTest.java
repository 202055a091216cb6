/*
 * Drives the signed-in main screen through the shared AppHarness. signIn logs a test account in
 * and lets posted work run. Each test then clicks views and settles the looper for a set time
 * before checking fragments, selection state, dialogs, toasts and the next started screen.
 * shownFragment and clickDialogButton read back what the screen shows. Tests that change the fake
 * server's seed or start their own activity undo that in a finally block, so the change does not
 * outlive the test even when an assertion fails.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.UpdateVersionDialog;
import raldenor.linkon.com.raldenor.fragment.PersonalCenterUpdateMainFragment;
import raldenor.linkon.com.raldenor.ui.bind.fragment.BindFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.HomeFragment;
import raldenor.linkon.com.raldenor.ui.message.fragment.MessageFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The main screen: its four tabs, the version check, leaving it, and the session ending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * The four arrays are parallel by tab index (0 home, 1 bind, 2 message, 3 mine), so TABS[i],
     * ICONS[i], LABELS[i] and FRAGMENTS[i] all describe the same tab.
     */
    private static final int[] TABS = {R.id.activity_main_ll_home, R.id.activity_main_ll_bind, R.id.activity_main_ll_message, R.id.activity_main_ll_mine};
    private static final int[] ICONS = {R.id.activity_main_iv_home, R.id.activity_main_iv_bind, R.id.activity_main_iv_message, R.id.activity_main_iv_mine};
    private static final int[] LABELS = {R.id.activity_main_tv_home, R.id.activity_main_tv_bind, R.id.activity_main_tv_message, R.id.activity_main_tv_mine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, BindFragment.class, MessageFragment.class, PersonalCenterUpdateMainFragment.class};

    /**
     * The cast holds only if this account signs straight in to the main screen. The one-second
     * settle lets posted work run so the first tab is in place before a test looks at the screen.
     */
    private static MainActivity signIn() throws Exception {
        MainActivity main = (MainActivity) AppHarness.signIn("13800000001", "123456");
        AppHarness.settle(1000);
        return main;
    }

    /**
     * Walks every fragment placed in the container and returns the one that is not hidden. The
     * assertNull fails the test if two are visible at once. When none is visible it returns null,
     * and a caller's getClass then throws a NullPointerException.
     */
    private static Fragment shownFragment(AppCompatActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * findViewsWithText matches any text that contains the search string, ignoring case, so the
     * contentEquals check keeps only views whose text is exactly the one given. The half-second
     * settle lets the click's effects run, such as the dialog closing and the next screen
     * starting.
     */
    private static void clickDialogButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        AppHarness.settle(500);
    }

    @Test
    public void fourTabsSwitchFragmentsAndMarkTheSelectedTab() throws Exception {
        MainActivity main = signIn();
        // Starts from the home tab the screen opens on, visits the other three, and ends on home
        // again, so every tab, home included, is reached by a real switch.
        for (int tab : new int[]{1, 2, 3, 0}) {
            AppHarness.click(main, TABS[tab]);
            AppHarness.settle(700);
            assertEquals(FRAGMENTS[tab], shownFragment(main).getClass());
            // Exactly one icon and one label may be selected after each switch: for tab 2 only
            // ICONS[2] and LABELS[2] report true.
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, main.findViewById(ICONS[i]).isSelected());
                assertEquals(i == tab, main.findViewById(LABELS[i]).isSelected());
            }
            AppHarness.screenshot(main, "main-tab-" + tab);
        }
    }

    @Test
    public void theChosenTabComesBackWhenTheScreenIsRecreated() throws Exception {
        signIn();
        // A second main screen is built by Robolectric directly, so the test owns its controller
        // and can recreate it. The signed-in state it needs comes from the signIn call above.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            AppHarness.click(screen.get(), TABS[2]);
            AppHarness.settle(700);
            // recreate tears the activity down and builds a new one from the saved state, so the
            // check below passes only if the message tab is restored rather than the first tab.
            screen.recreate();
            AppHarness.settle(700);
            assertEquals(MessageFragment.class, shownFragment(screen.get()).getClass());
        } finally {
            screen.pause().stop().destroy();   // the harness ends only the screens it started
        }
    }

    @Test
    public void updateDialogOnlyWhenTheServerListsANewerVersion() throws Exception {
        signIn();
        // The plain sign-in must not show an update dialog, so any dialog found later comes from
        // the added entry alone.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        JSONObject newer = new JSONObject().fluentPut("id", "9").fluentPut("systemversion", "android").fluentPut("description", "linkonpatient")
                .fluentPut("version", "99").fluentPut("address", "http://api.ps.health-app.example/download/linkonpatient.apk")
                .fluentPut("content", "1.新增健康周报|2.修复已知问题").fluentPut("effective", "1").fluentPut("extend1", "");
        // Adds a version entry with a much higher version number to the fake server's version list
        // before the screen is launched again.
        AppHarness.server().seed().getJSONArray("versions").add(newer);
        try {
            AppHarness.launch(MainActivity.class, null);
            AppHarness.settle(1000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpdateVersionDialog && dialog.isShowing());
            AppHarness.screenshot(dialog.getWindow().getDecorView(), "main-update-version");
        } finally {
            // Removing the same object restores the seed even if an assertion above fails, so
            // later tests see the original version list.
            AppHarness.server().seed().getJSONArray("versions").remove(newer);
        }
    }

    @Test
    public void backPressedTwiceExits() throws Exception {
        MainActivity main = signIn();
        // The first press only shows the toast and must leave the screen running. The second
        // press, made with no settle in between, finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", AppHarness.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionFinishesTheScreensAndOpensLogin() throws Exception {
        MainActivity main = signIn();
        // Expires the token saved at sign-in on the server side only. The app still holds the
        // token, so its next request with it is refused.
        AppHarness.server().expireToken(SPUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        // The bind tab makes the screen send a request with the expired token, which leads to the
        // toast, the main screen finishing and login starting.
        AppHarness.click(main, R.id.activity_main_ll_bind);
        AppHarness.settle(700);
        assertEquals("账号登陆过期,请重新登陆", AppHarness.toast());
        assertTrue(main.isFinishing());
        assertTrue(AppHarness.followNext() instanceof LoginActivity);
    }

    @Test
    public void logoutFromTheMineTabReturnsToLoginAndEndsTheSession() throws Exception {
        MainActivity main = signIn();
        // Read before logging out because logout clears the stored value, as the empty-string
        // check below shows.
        String token = SPUtils.getString(RuntimeEnvironment.getApplication(), "token");
        AppHarness.click(main, R.id.activity_main_ll_mine);
        AppHarness.settle(700);
        // The button on the mine tab opens a confirmation dialog, and that dialog's button must
        // also be clicked before logout happens.
        AppHarness.shown(main.getWindow().getDecorView(), R.id.btn_ok).performClick();
        clickDialogButton(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(AppHarness.followNext() instanceof LoginActivity);
        assertEquals("", SPUtils.getString(RuntimeEnvironment.getApplication(), "token"));
        // A call with the old token after logout returns the status code asserted here, so the
        // session is ended on the server as well as in local preferences.
        assertEquals("0-00008", AppHarness.call("/ihealth/v1/patientInfo/queryByUserid", token,
                new JSONObject().fluentPut("userid", "1001")).getString("statusCode"));
    }
}
