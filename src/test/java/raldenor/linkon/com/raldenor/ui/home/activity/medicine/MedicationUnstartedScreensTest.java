/*
 * Launches directly the screens that no other screen starts and checks what they first do. The
 * application form must ask for the topmost missing field. The case summary test fetches the demo
 * case, parses it into CaseSummaryResModel and passes it in the bean extra. The last test only
 * checks that the alarm and write-info screens open and stay open.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationTestKit.tap;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.Model.CaseSummaryResModel;
import raldenor.linkon.com.raldenor.ui.home.activity.ApplicationInformationActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicalHistoryDetailsActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.NaozhongActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.WriteInfoActivity;

/** Screens of this area that nothing starts, started directly. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicationUnstartedScreensTest {

    @Test
    public void applicationFormAsksForTheTopmostMissingField() throws Exception {
        ApplicationInformationActivity form = AppHarness.launch(ApplicationInformationActivity.class, null);
        tap(form.findViewById(R.id.toolbar_right_title));
        // With every field empty, the name prompt comes first.
        assertEquals("请输入您的姓名", AppHarness.toast());
        ((EditText) form.findViewById(R.id.name)).setText("王芳");
        ((EditText) form.findViewById(R.id.id_card)).setText("330106197003150022");
        // Once the name and ID number are filled, the next missing field is the phone number.
        tap(form.findViewById(R.id.toolbar_right_title));
        assertEquals("请输入您的电话号码", AppHarness.toast());
        AppHarness.screenshot(form, "application-information");
    }

    @Test
    public void caseSummaryShowsTheServersCaseAndNoneForEmptyParts() throws Exception {
        JSONObject me = AppHarness.loginAs("13800000001", "123456");
        // The case is requested with the login's token and the demo card key.
        String answer = AppHarness.call("/ihealth/v1/slowDiseaseManagements/caseRequest", me.getString("token"),
                new JSONObject().fluentPut("kh", "P0001001")).toJSONString();
        CaseSummaryResModel summary = JSON.parseObject(answer, CaseSummaryResModel.class);   // as PatientDataApi reads it
        MedicalHistoryDetailsActivity details = AppHarness.launch(MedicalHistoryDetailsActivity.class,
                new Intent().putExtra("bean", summary));
        assertEquals("头晕一周", ((TextView) details.findViewById(R.id.tv_zs)).getText().toString());
        assertEquals("青霉素过敏", ((TextView) details.findViewById(R.id.tv_gms)).getText().toString());
        // An empty history part shows 无 instead of a blank.
        assertEquals("无", ((TextView) details.findViewById(R.id.tv_yjs)).getText().toString());
        AppHarness.screenshot(details, "case-summary-details");
    }

    @Test
    public void alarmTimeAndWriteInfoScreensOpen() throws Exception {
        NaozhongActivity alarm = AppHarness.launch(NaozhongActivity.class, null);
        ((EditText) alarm.findViewById(R.id.ed_shi)).setText("8");
        // Entering an hour and opening the alarm must leave the screen open.
        tap(alarm.findViewById(R.id.btn_open));
        assertFalse(alarm.isFinishing());
        assertFalse(AppHarness.launch(WriteInfoActivity.class, null).isFinishing());
    }
}
