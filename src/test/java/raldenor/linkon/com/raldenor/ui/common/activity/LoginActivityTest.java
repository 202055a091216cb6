/*
 * Drives the login screen and the screens it leads to under Robolectric, through AppHarness. The
 * harness launches activities, types into fields, clicks, runs queued work with settle, follows
 * the next started activity and reads the latest toast. Each test starts either from a new
 * LoginActivity or from AppHarness.signIn. It then checks what the app saved through SPUtils and
 * what the harness server recorded. The two helpers split the SMS-code path: codeLogin stops once
 * the code is typed, so a test can inspect the countdown or press login itself, and setPassword
 * fills both password fields before committing.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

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

/** The login screen: by account and password, by phone and SMS code, and the password screens it leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginActivityTest {

    /**
     * Application context, used here only to read the values the app saved through SPUtils after a
     * login attempt.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Asks for a code on the login screen's code tab and types what the stand-in texted; returns the screen. */
    private static Activity codeLogin(String phone) throws Exception {
        Activity login = AppHarness.launch(LoginActivity.class, null);
        ((RadioButton) login.findViewById(R.id.rb_login_for_identifying_code)).setChecked(true);
        AppHarness.type(login, R.id.et_login_phone, phone);
        AppHarness.click(login, R.id.btn_get_identifying_code);
        // lastCode is read only after the request button is clicked, so it returns the code just
        // issued for this phone.
        AppHarness.type(login, R.id.et_login_identifying_code, AppHarness.server().lastCode(phone));
        // Login is not pressed here, so callers can still inspect the countdown or type a
        // different code first.
        return login;
    }

    /** Types the new password twice on the password screen and commits it. */
    private static void setPassword(Activity update, String password) {
        // Both fields get the same value, and commit is pressed only after the second one is
        // filled.
        AppHarness.type(update, R.id.et_update_pwd_first, password);
        AppHarness.type(update, R.id.et_update_pwd_last, password);
        AppHarness.click(update, R.id.btn_commit);
    }

    @Test
    public void rightPasswordOpensMainAndKeepsTheSession() throws Exception {
        // signIn returns the activity reached after login, or null when login is refused.
        Activity main = AppHarness.signIn("13800000001", "123456");
        assertTrue(main instanceof MainActivity);
        // Only the token's length, 32 characters, is checked, since its content comes from the
        // server.
        assertEquals(32, SPUtils.getString(app, "token").length());
        assertEquals("P0001001", SPUtils.getString(app, "login_kh"));
        assertEquals("1001", SPUtils.getString(app, "user_id"));
        // sentInClear is asked for the login path and for the patient lookup that follows it, and
        // both must report false.
        assertFalse(AppHarness.server().sentInClear("/uac/v1/uac/userLogin"));
        assertFalse(AppHarness.server().sentInClear("/ihealth/v1/patientInfo/queryByUserid"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // A refused login makes signIn return null, and the toast carries the server's own
        // message.
        assertNull(AppHarness.signIn("13800000001", "654321"));
        assertEquals("密码错误", AppHarness.toast());
        // An empty token in storage shows that nothing was saved for the failed attempt.
        assertEquals("", SPUtils.getString(app, "token"));
    }

    @Test
    public void emptyPasswordIsPromptedAndNothingIsSent() throws Exception {
        Activity login = AppHarness.launch(LoginActivity.class, null);
        // The screenshot is taken on the untouched screen, before any field is filled.
        AppHarness.screenshot(login, "login");
        AppHarness.type(login, R.id.et_login_account, "13800000001");
        AppHarness.click(login, R.id.btn_login);
        // settle runs 500 ms of queued work, so any request or navigation would have happened
        // before the checks.
        AppHarness.settle(500);
        assertEquals("请输入您的密码", AppHarness.toast());
        // The prompt also moves focus to the empty password field.
        assertTrue(login.findViewById(R.id.et_login_psd).hasFocus());
        // followNext returning null means no new activity was started.
        assertNull(AppHarness.followNext());
    }

    @Test
    public void smsCodeIsSentCountedDownCheckedAndLogsIn() throws Exception {
        Activity login = codeLogin("13800000004");
        Button getCode = (Button) login.findViewById(R.id.btn_get_identifying_code);
        // The success toast and the disabled button are checked right after codeLogin, while the
        // countdown is still running.
        assertEquals("验证码发送成功，请注意查收", AppHarness.toast());
        assertFalse(getCode.isEnabled());
        // Only the suffix is compared, because the number of seconds in front of it changes as
        // time passes.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        String code = AppHarness.server().lastCode("13800000004");
        // Picks a code that always differs from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        AppHarness.type(login, R.id.et_login_identifying_code, code.equals("000000") ? "000001" : "000000");
        AppHarness.click(login, R.id.btn_login);
        // The wrong code only produces a toast, so the same screen accepts the retry below.
        assertEquals("验证码错误，请校验后输入", AppHarness.toast());
        AppHarness.type(login, R.id.et_login_identifying_code, code);
        AppHarness.click(login, R.id.btn_login);
        AppHarness.settle(500);
        assertTrue(AppHarness.followNext() instanceof MainActivity);
        // login_kh now holds this account's card key.
        assertEquals("P0001004", SPUtils.getString(app, "login_kh"));
    }

    @Test
    public void firstCodeLoginSetsAPasswordThatThenLogsIn() throws Exception {
        // For this phone, the code login lands on UpdatePwdActivity rather than MainActivity.
        Activity login = codeLogin("13900000401");
        AppHarness.click(login, R.id.btn_login);
        AppHarness.settle(500);
        Activity update = AppHarness.followNext();
        assertTrue(update instanceof UpdatePwdActivity);
        AppHarness.screenshot(update, "update-pwd");
        setPassword(update, "abc123");
        // The password screen finishes itself once the password is committed.
        assertTrue(update.isFinishing());
        // The committed password then works with signIn, which for this account reaches
        // ChooseSexActivity.
        assertTrue(AppHarness.signIn("13900000401", "abc123") instanceof ChooseSexActivity);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        Activity login = AppHarness.launch(LoginActivity.class, null);
        AppHarness.click(login, R.id.tv_forget_psd);
        Activity forget = AppHarness.followNext();
        assertTrue(forget instanceof ForgetPwdActivity);
        AppHarness.type(forget, R.id.et_forget_phone, "13800000003");
        AppHarness.click(forget, R.id.btn_forget_get_code);
        // The code typed is the one the harness server recorded for this phone after the request.
        AppHarness.type(forget, R.id.et_forget_code, AppHarness.server().lastCode("13800000003"));
        AppHarness.screenshot(forget, "forget-pwd");
        AppHarness.click(forget, R.id.btn_forget_next);
        Activity update = AppHarness.followNext();
        setPassword(update, "new123");
        // Committing returns to the same LoginActivity instance, not a new one, with the phone
        // filled into the account field.
        assertSame(login, AppHarness.followNext());
        assertEquals("13800000003", ((TextView) login.findViewById(R.id.et_login_account)).getText().toString());
        // Another password is refused with the same server message, and then the new one signs in.
        assertNull(AppHarness.signIn("13800000003", "888888"));
        assertEquals("密码错误", AppHarness.toast());
        assertTrue(AppHarness.signIn("13800000003", "new123") instanceof ChooseSexActivity);
    }
}
