/*
 * Walks the registration flow from the login screen, taking the verification code from the
 * StandInServer after the code button's request. It checks each screen the app routes to and that
 * the new account can then sign in. Further tests cover the agreement link opening its bundled
 * HTML page, and input the register screen refuses with a toast.
 */
package raldenor.linkon.com.raldenor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;

/** Registering from the login screen: code, password, agreement, the success page and on to the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterActivityTest {

    @Test
    public void registerLeadsThroughSuccessAndChooseSexToMain() throws Exception {
        Activity login = AppHarness.launch(LoginActivity.class, null);
        AppHarness.click(login, R.id.btn_register);
        // The login screen's register button must start RegisterActivity, picked up by followNext.
        Activity register = AppHarness.followNext();
        assertTrue(register instanceof RegisterActivity);
        AppHarness.type(register, R.id.et_register_phone, "13900000501");
        AppHarness.click(register, R.id.btn_get_identifying_code);
        // Read after the code click has settled, so the server already holds the code for this
        // number.
        AppHarness.type(register, R.id.et_register_identifying_code, AppHarness.server().lastCode("13900000501"));
        AppHarness.type(register, R.id.et_register_psd, "abc123");
        AppHarness.screenshot(register, "register");
        AppHarness.click(register, R.id.btn_register);
        Activity success = AppHarness.followNext();
        assertTrue(success instanceof RegisterSuccessActivity);
        // The register screen has to finish itself once the success page opens.
        assertTrue(register.isFinishing());
        AppHarness.screenshot(success, "register-success");
        AppHarness.click(success, R.id.btn_start_a_healthy_journey);
        Activity chooseSex = AppHarness.followNext();
        assertTrue(chooseSex instanceof ChooseSexActivity);
        AppHarness.click(chooseSex, R.id.tv_skip);
        AppHarness.settle(500);
        assertTrue(AppHarness.followNext() instanceof MainActivity);
        // A fresh signIn with the same credentials goes straight to MainActivity, which proves the
        // account now exists.
        assertTrue(AppHarness.signIn("13900000501", "abc123") instanceof MainActivity);
    }

    @Test
    public void agreementLinkOpensTheProtocolPage() throws Exception {
        Activity register = AppHarness.launch(RegisterActivity.class, null);
        TextView protocol = (TextView) register.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calls the span's onClick directly, as a tap on the linked text would.
        links[0].onClick(protocol);
        Activity page = AppHarness.followNext();
        assertTrue(page instanceof ProtocolActivity);
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/serviceAgreement.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset proves the file is bundled. A missing file throws IOException and
        // fails the test.
        page.getAssets().open("serviceAgreement.html").close();
        AppHarness.screenshot(page, "protocol");
    }

    @Test
    public void weakPasswordOrWrongCodeIsRefusedBeforeSending() throws Exception {
        Activity register = AppHarness.launch(RegisterActivity.class, null);
        AppHarness.type(register, R.id.et_register_phone, "13900000601");
        AppHarness.click(register, R.id.btn_get_identifying_code);
        String code = AppHarness.server().lastCode("13900000601");
        AppHarness.type(register, R.id.et_register_identifying_code, code);
        // Digits only. The test expects a toast refusing this password.
        AppHarness.type(register, R.id.et_register_psd, "123456");
        AppHarness.click(register, R.id.btn_register);
        assertEquals("密码须为6-16位数字和字母的组合", AppHarness.toast());
        AppHarness.type(register, R.id.et_register_psd, "abc123");
        // Always differs from the real code: if the sent code happens to be 000000, 000001 is
        // typed instead.
        AppHarness.type(register, R.id.et_register_identifying_code, code.equals("000000") ? "000001" : "000000");
        AppHarness.click(register, R.id.btn_register);
        assertEquals("验证码错误，请校验后输入", AppHarness.toast());
        // Nothing was started by either refused attempt.
        assertNull(AppHarness.followNext());
        // signIn returns null and the toast reports the account missing, so neither attempt
        // created it.
        assertNull(AppHarness.signIn("13900000601", "abc123"));
        assertEquals("账号不存在", AppHarness.toast());
    }
}
