/*
 * Starts BloodSugarActivity directly through the harness and checks its starting symptom rows and
 * its two choice dialogs. Clicking a row opens a list dialog, and clicking an item there writes
 * its text into the form.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.text;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodSugarActivity;

/** The glucose form prototype nothing starts: started directly, it shows its symptoms and picks a period. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BloodSugarFormTest {

    @Test
    public void opensWithItsSymptomsAndTakesAPeriod() throws Exception {
        BloodSugarActivity form = AppHarness.launch(BloodSugarActivity.class, null);
        ViewGroup symptoms = form.findViewById(R.id.recycle_view_symptom);
        assertEquals(7, symptoms.getChildCount());
        assertEquals(true, ((CheckBox) ((ViewGroup) symptoms.getChildAt(1)).getChildAt(0)).isChecked());

        AppHarness.click(form.findViewById(R.id.rel_time_interval));
        // The latest dialog is the one this click just opened, and its list is read from that
        // dialog rather than from the form.
        Dialog periods = ShadowDialog.getLatestDialog();
        ListView list = periods.findViewById(R.id.listview_jubao);
        // performItemClick takes the child view, the position and the id; position 2 is the third
        // period in the list.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("早餐后", text(form, R.id.tv_time_slot));
        AppHarness.click(form.findViewById(R.id.rel_is_medication));
        // The medication row opens a new dialog, so its list is looked up again instead of reusing
        // the earlier one.
        list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_jubao);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("是", text(form, R.id.tv_is_medication));
    }
}
