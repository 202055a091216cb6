package raldenor.linkon.com.raldenor.ui.home;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        AppHarness.serveBinds(raldenor.linkon.com.raldenor.service.BlueToothService.class);
        Class<?>[] cls = {HealthMangerActivity.class, BloodPressureManagerActivity.class, BloodSugarMangerActivity.class,
                RecordBloodPressureActivity.class, RecordBloodGlucoseActivity.class, HealthWeeklyActivity.class,
                ArticleConsultingActivity.class, BloodSugarActivity.class, LineChartDetailActivity.class};
        for (Class<?> c : cls) {
            try {
                Activity a = AppHarness.launch((Class<Activity>) c, null);
                AppHarness.settle(1500);
                AppHarness.screenshot(a, "x-" + c.getSimpleName());
                System.out.println("OK " + c.getSimpleName());
            } catch (Throwable t) {
                System.out.println("FAIL " + c.getSimpleName());
                t.printStackTrace(System.out);
            }
        }
        for (int type : new int[]{101, 102}) {
            try {
                Intent i = new Intent(RuntimeEnvironment.getApplication(), BloodPressureHistoryActivity.class);
                i.putExtra("chronic_disease_type", type);
                Activity a = AppHarness.launch(BloodPressureHistoryActivity.class, i);
                AppHarness.settle(1500);
                AppHarness.screenshot(a, "x-history-" + type);
                System.out.println("OK history " + type);
            } catch (Throwable t) {
                System.out.println("FAIL history" + type);
                t.printStackTrace(System.out);
            }
        }
    }
}
