/*
 * Registers and signs in a new phone number through the real screens, then drives
 * ChooseSexActivity and the birthday screen that follows it. The profile saved on the server is
 * read back directly with the token and user id the app stored, so the assertions check what was
 * sent, not what the screens show.
 */
package raldenor.linkon.com.raldenor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** Completing the profile after the first login: the sex wheel then the birthday, or skip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChooseSexActivityTest {

    /**
     * Depth-first, children before the view itself, and returns the first shown NumberPicker found
     * below. A root that is itself a NumberPicker is returned whether or not it is shown.
     */
    private static NumberPicker wheel(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null && w.isShown()) {
                return w;
            }
        }
        return v instanceof NumberPicker ? (NumberPicker) v : null;
    }

    /** The profile as the server now holds it. */
    private static JSONObject profile() throws Exception {
        return AppHarness.call("/ihealth/v1/patientInfo/queryByUserid", SPUtils.getString(RuntimeEnvironment.getApplication(), "token"),
                new JSONObject().fluentPut("userid", SPUtils.getString(RuntimeEnvironment.getApplication(), "user_id")));
    }

    @Test
    public void sexChosenOnTheWheelAndBirthdayAreSavedOnTheServer() throws Exception {
        AppHarness.register("13900000701", "abc123");
        Activity chooseSex = AppHarness.signIn("13900000701", "abc123");
        assertTrue(chooseSex instanceof ChooseSexActivity);
        NumberPicker sexWheel = wheel(chooseSex.findViewById(R.id.ll_picker_view));
        assertEquals("女的", sexWheel.getDisplayedValues()[1]);
        // Index 1 is the entry asserted just above. The test expects this choice to reach the
        // birthday screen as sex 2 and the profile as xb "2".
        sexWheel.setValue(1);
        AppHarness.screenshot(chooseSex, "choose-sex");
        AppHarness.click(chooseSex, R.id.btn_next);
        Activity birthday = AppHarness.followNext();
        assertTrue(birthday instanceof ChooseBirthdayActivity);
        assertEquals(2, birthday.getIntent().getIntExtra("sex", 0));
        // Done is clicked without touching the date, so the saved birthday is the screen's
        // default, asserted below as 1960-01-01.
        AppHarness.click(birthday, R.id.choose_birthday_done);
        AppHarness.settle(500);
        assertTrue(AppHarness.followNext() instanceof MainActivity);
        JSONObject p = profile();
        assertEquals("2", p.getString("xb"));
        assertEquals("1960-01-01", p.getString("csrq"));
        assertEquals("1", p.getString("sftg"));
    }

    @Test
    public void skipMarksTheProfileDoneOnTheServer() throws Exception {
        AppHarness.register("13900000702", "abc123");
        Activity chooseSex = AppHarness.signIn("13900000702", "abc123");
        // A new registration starts with sftg "0". Skipping must turn it to "1" even though no sex
        // or birthday was chosen.
        assertEquals("0", profile().getString("sftg"));
        AppHarness.click(chooseSex, R.id.tv_skip);
        AppHarness.settle(500);
        assertTrue(AppHarness.followNext() instanceof MainActivity);
        assertEquals("1", profile().getString("sftg"));
    }
}
