/*
 * Checks which screen the splash screen starts. Saved preferences, the fake server and the network
 * state decide it. The first-launch flag leads to the guide. A stored session leads to main or to
 * choose-sex, depending on the profile. A missing network sends even a session to login. relaunch
 * starts the splash screen through the harness and returns whatever it started next, so each test
 * sets preferences or network state first and then calls it.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.activity.ChooseSexActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/** Where the splash screen leads: the guide on the first launch, later login or, with a session, the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {

    /**
     * The 1.5-second settle gives the splash screen time to decide and start its next screen
     * before followNext picks it up.
     */
    private static Activity relaunch() throws Exception {
        AppHarness.launch(SplashActivity.class, null);
        AppHarness.settle(1500);
        return AppHarness.followNext();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageLeadsToLogin() throws Exception {
        Activity guide = relaunch();
        assertTrue(guide instanceof NavigationActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The begin button is not shown on the first page. It can be reached only once the pager
        // has moved to page 2, the last of the three.
        assertNull(AppHarness.shown(pager, R.id.btn_begin));
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        AppHarness.settle(300);
        AppHarness.screenshot(guide, "guide-last-page");
        View begin = AppHarness.shown(pager, R.id.btn_begin);
        begin.performClick();
        assertTrue(guide.isFinishing());
        assertTrue(AppHarness.followNext() instanceof LoginActivity);
        // Clicking begin must clear the first-launch flag. The default of true passed here makes a
        // missing value fail the check.
        assertFalse(SharedPrefsUtils.getBoolean(RuntimeEnvironment.getApplication(), "first_lanch", true));
        assertTrue(relaunch() instanceof LoginActivity);
    }

    @Test
    public void sessionOfAFinishedProfileLoadsThePatientAndOpensMain() throws Exception {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_lanch", false);
        assertTrue(AppHarness.signIn("13800000002", "123456") instanceof MainActivity);
        // Clearing the stored name gives the check below its meaning: the name comes back only if
        // the splash screen loaded the patient again.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "login_xm", "");
        assertTrue(relaunch() instanceof MainActivity);
        assertEquals("小王", SPUtils.getString(RuntimeEnvironment.getApplication(), "login_xm"));
    }

    @Test
    public void sessionStartedWithoutNetworkGoesToLogin() throws Exception {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_lanch", false);
        assertTrue(AppHarness.signIn("13800000002", "123456") instanceof MainActivity);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash screen goes to login even though a session from the
        // sign-in above is stored.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(relaunch() instanceof LoginActivity);
    }

    @Test
    public void sessionOfAnUnfinishedProfileOpensChooseSex() throws Exception {
        SharedPrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_lanch", false);
        // A newly registered account has no finished profile, so its sign-in lands on choose-sex,
        // and the stored session must bring the relaunch there too.
        AppHarness.register("13900000101", "abc123");
        assertTrue(AppHarness.signIn("13900000101", "abc123") instanceof ChooseSexActivity);
        assertTrue(relaunch() instanceof ChooseSexActivity);
    }
}
