/*
 * Covers signing up for the service from two entry points. The first test goes from
 * HealthMangerActivity to the introduction page and checks its hotline dialog against the
 * CALL_PHONE permission, first denied and then granted. It then has the apply page's JavaScript
 * bridge report completion, so both pages close. The second test logs in an account with no signed
 * patient and follows the contract dialog into real-name entry, where an empty name and an
 * unmatched ID are rejected. It then uploads two ID-card photos through choosePhoto and checks
 * both the server's review record and the masked ID shown on a later visit.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationTestKit.tap;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.ContractDialog;
import raldenor.linkon.com.raldenor.View.ContractStatusDialog;
import raldenor.linkon.com.raldenor.ui.common.activity.InfoExamineIngActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpCardStstusActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpIdCardActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.UpUserNameActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.LkIntroduceActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.SigningApplyActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.TheMedicineManagementActivity;

/** Signing: the service introduction, the hotline, the apply page, and the real-name upload for an unsigned account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SigningTest {

    @Test
    public void introductionCallsTheHotlineOnceAllowedAndTheApplyPageClosesBothWhenDone() throws Exception {
        AppHarness.loginAs("13800000002", "123456");
        HealthMangerActivity hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(800);
        tap(hub.findViewById(R.id.signing_apply));
        LkIntroduceActivity intro = (LkIntroduceActivity) AppHarness.followNext();
        WebView page = intro.findViewById(R.id.webview_release);
        // The introduction WebView is expected to load one fixed image address.
        assertEquals("http://tasks.example/scheduler/css/img/C68FC6E15C061AA61A65.png", shadowOf(page).getLastLoadedUrl());

        tap(intro.findViewById(R.id.lin_online));
        // getLatestDialog returns the hotline dialog opened by the tap, whose text holds the
        // number dialled below.
        Dialog call = ShadowDialog.getLatestDialog();
        assertNotNull(MedicationTestKit.withText(call.getWindow().getDecorView(), "呼叫：4001234567"));
        MedicationTestKit.tapText(call.getWindow().getDecorView(), "呼叫");
        // Without the permission, pressing 呼叫 only requests CALL_PHONE, and no call is started
        // yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // The permission result is delivered by hand, with request code 0 and a denial, which
        // leads to the settings hint toast.
        intro.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你已禁止拨打电话权限，如果需要，请到设置中开启。", AppHarness.toast());
        // Once granted, a second tap starts ACTION_CALL straight away, with a tel: Uri of the
        // dialog's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(intro.findViewById(R.id.lin_online));
        MedicationTestKit.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫");
        Intent dial = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:4001234567"), dial.getData());

        tap(intro.findViewById(R.id.lin_open_qianyue));
        SigningApplyActivity apply = (SigningApplyActivity) AppHarness.followNext();
        WebView form = apply.findViewById(R.id.signing_apply_web);
        // The apply page's URL carries kh and phone as query parameters; for this account both
        // equal the phone number.
        assertEquals("https://tasks.example/sign/apply?kh=13800000002&phone=13800000002", shadowOf(form).getLastLoadedUrl());
        // The page's bridge is registered under the name android, and its method is called by
        // reflection on the object's own class.
        Object bridge = shadowOf(form).getJavascriptInterface("android");
        bridge.getClass().getMethod("singComplete").invoke(bridge);         // what the page calls once signed
        // singComplete finishes both the apply page and the introduction page behind it.
        assertTrue(apply.isFinishing());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void anUnsignedAccountUploadsNameAndIdCardPhotosAndWaitsForReview() throws Exception {
        JSONObject me = AppHarness.loginAs("13990090041", "abc123");
        // Camera and storage permissions are granted up front, so the photo slots start the
        // selector instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        TheMedicineManagementActivity plans = AppHarness.launch(TheMedicineManagementActivity.class, null);
        AppHarness.settle(800);
        tap(plans.findViewById(R.id.rel_medinice));                       // the pill box needs a signed patient
        AppHarness.settle(800);
        Dialog offer = ShadowDialog.getLatestDialog();
        // ContractDialog is the offer shown for this account, and its tv_enter button leads to
        // name entry.
        assertTrue(offer instanceof ContractDialog);
        tap(offer.findViewById(R.id.tv_enter));
        UpUserNameActivity name = (UpUserNameActivity) AppHarness.followNext();

        tap(name.findViewById(R.id.lin_to_details));
        // An empty name stops at a toast, before any request is made.
        assertEquals("请输入真实姓名", AppHarness.toast());
        ((EditText) name.findViewById(R.id.ed_name)).setText("王芳");
        ((EditText) name.findViewById(R.id.ed_idcard)).setText("330106197003150099");
        tap(name.findViewById(R.id.lin_to_details));
        AppHarness.settle(800);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContractStatusDialog);   // no such signed patient
        ((EditText) name.findViewById(R.id.ed_idcard)).setText("330106197003150022");
        tap(name.findViewById(R.id.lin_to_details));
        AppHarness.settle(800);
        // With the matching ID number, the flow moves on to the ID-card upload screen.
        UpIdCardActivity card = (UpIdCardActivity) AppHarness.followNext();

        tap(card.findViewById(R.id.lin_to_details));
        // Pressing next with no photos prompts for the front side first.
        assertEquals("请上传身份证正面照片", AppHarness.toast());
        // Each slot receives its own solid-colour PNG through the selector and picker chain.
        choosePhoto(card, R.id.id_card_mal, Color.RED);
        choosePhoto(card, R.id.id_card_nomal, Color.BLUE);
        // The settle gives both pictures time to load before the screenshot.
        AppHarness.settle(1500);
        AppHarness.screenshot(card, "signing-id-card");
        tap(card.findViewById(R.id.lin_to_details));
        // The longer settle leaves time for the upload requests to complete before the status
        // screen is followed.
        AppHarness.settle(2500);
        assertTrue(AppHarness.followNext() instanceof UpCardStstusActivity);
        // The application is read back by phone number, using the token from the loginAs response.
        JSONObject application = AppHarness.call("/ihealth/v1/initiateBindMobile/queryInfo", me.getString("token"),
                new JSONObject().fluentPut("sjh", "13990090041"));
        assertEquals("1", application.getString("bsf"));                   // submitted, under review
        assertEquals("王芳", application.getString("name"));

        // Entering the same name and ID again now leads to InfoExamineIngActivity, because an
        // application is under review.
        UpUserNameActivity again = AppHarness.launch(UpUserNameActivity.class, null);
        ((EditText) again.findViewById(R.id.ed_name)).setText("王芳");
        ((EditText) again.findViewById(R.id.ed_idcard)).setText("330106197003150022");
        tap(again.findViewById(R.id.lin_to_details));
        AppHarness.settle(800);
        InfoExamineIngActivity review = (InfoExamineIngActivity) AppHarness.followNext();
        AppHarness.settle(2000);
        // The 18-character ID keeps its first 6 and last 4 characters, with the 8 between masked.
        assertEquals("330106********0022", ((TextView) review.findViewById(R.id.info_examine_idcard)).getText().toString());
        AppHarness.screenshot(review, "signing-under-review");
    }

    /** Taps the photo slot; the image selector stand-in asks the system picker, which hands back a picture file. */
    private static void choosePhoto(UpIdCardActivity card, int slot, int color) throws Exception {
        tap(card.findViewById(slot));
        // The slot starts the selector for a result; its intent is taken from the card's shadow
        // and used to launch the selector.
        Intent toSelector = shadowOf(card).getNextStartedActivityForResult().intent;
        // The selector class is resolved by name from the intent's component.
        Activity selector = AppHarness.launch((Class<? extends Activity>) Class.forName(toSelector.getComponent().getClassName()), toSelector);
        // The file name includes the slot id, so the two photos do not overwrite each other in the
        // cache dir.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card-" + slot + ".png");
        // A 64 by 40 bitmap filled with one colour is written out as a PNG.
        Bitmap b = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selector in turn starts the system picker for a result, and the file Uri is handed
        // back to it as RESULT_OK.
        Intent toPicker = shadowOf(selector).getNextStartedActivityForResult().intent;
        shadowOf(selector).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Whatever result the selector set is then passed on to the card screen under the original
        // request, which completes the picker to selector to card chain.
        shadowOf(card).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }
}
