/*
 * Runs the app from its launcher activity through up to five routed screens, printing each class
 * name and saving a numbered screenshot. After each screen, settling for 1.5 s lets timers and
 * server answers start the next one, which followNext then picks up. The loop stops after five
 * screens or when the app started nothing.
 */
package raldenor.linkon.com.raldenor;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.ui.common.activity.NavigationActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.SplashActivity;

/**
 * The start (README): the stand-in server, then the launcher activity, and each screen the app
 * routes on to, printed and drawn to target/screens/. Not a test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server on 127.0.0.1:" + AppHarness.server().getPort());
        Activity screen = AppHarness.launch(SplashActivity.class, null);
        for (int i = 1; screen != null && i <= 5; i++) {
            System.out.println("screen " + i + ": " + screen.getClass().getSimpleName() + " -> "
                    + AppHarness.screenshot(screen, i + "-" + screen.getClass().getSimpleName()));
            if (screen instanceof NavigationActivity) { // the user swipes to the last guide page and taps its button
                ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
                // getCount() - 1 is the last page. The settle lets that page lay out before
                // shown() searches it, since pages share the button id.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppHarness.settle(300);
                AppHarness.shown(pager, R.id.btn_begin).performClick();
            }
            AppHarness.settle(1500);
            screen = AppHarness.followNext();
        }
    }
}
