/*
 * Robolectric tests walk the account entries of the mine tab: changing the password with an SMS
 * code, and moving the account to a new phone after the old one is verified. Each test registers a
 * fresh account through MessageTabTest.freshPhone and AppHarness.loginAs, drives the screens with
 * click, type and followNext, and reads each sent code with the server's lastCode. Outcomes are
 * checked by logging in directly over the login endpoint. The @Before and @After pair sets the
 * server's smsResendSeconds to 0 for each test and then puts back the earlier value.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.common.activity.ForgetPwdActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.message.MessageTabTest;
import raldenor.linkon.com.raldenor.ui.mine.activity.ChangeBindPhoneActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ChangeBindSuccessActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.CurrentBindPhoneActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ImportPhoneActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.SafeVerifyActivity;

/** The account entries of the mine tab — change password, change the bound phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineAccountTest {

    /**
     * Holds the value that smsResendSeconds had before the test, so it can be restored afterwards.
     */
    private Object resend;

    /** The accounts are registered just before, with a code: the server's one-minute resend wait is lifted meanwhile. */
    @Before
    public void allowResend() {
        // fastjson's JSONObject.put returns the previous mapping, so resend receives the seeded
        // value, or null if there was none.
        resend = AppHarness.server().seed().getJSONObject("config").put("smsResendSeconds", 0);
    }

    @After
    public void restoreResend() {
        AppHarness.server().seed().getJSONObject("config").put("smsResendSeconds", resend);
    }

    private static String login(String phone, String password) throws Exception {
        // No token is sent because this is a login; the asserts take statusCode "1" as accepted
        // and "0" as rejected.
        return AppHarness.call("/uac/v1/uac/userLogin", null,
                new JSONObject().fluentPut("account", phone).fluentPut("password", password)).getString("statusCode");
    }

    @Test
    public void changePasswordFromTheTabWithAnSmsCode() throws Exception {
        String phone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        MainActivity tab = MineTabTest.mineTab();
        AppHarness.click(tab.findViewById(R.id.change_pwd_rl));
        Activity forget = AppHarness.followNext();
        assertTrue(forget instanceof ForgetPwdActivity);
        // The password screen is expected to be prefilled with the logged-in account's phone.
        assertEquals(phone, ((TextView) forget.findViewById(R.id.et_forget_phone)).getText().toString());
        AppHarness.click(forget, R.id.btn_forget_get_code);
        // The code request has to reach the server before lastCode is read for this phone.
        AppHarness.settle(800);
        AppHarness.type(forget, R.id.et_forget_code, AppHarness.server().lastCode(phone));
        AppHarness.click(forget, R.id.btn_forget_next);
        Activity update = AppHarness.followNext();
        AppHarness.type(update, R.id.et_update_pwd_first, "xyz67890");
        AppHarness.type(update, R.id.et_update_pwd_last, "xyz67890");
        AppHarness.click(update, R.id.btn_commit);
        AppHarness.settle(1000);
        // Committing the new password is expected to send the user back to the login screen.
        assertTrue(AppHarness.followNext() instanceof LoginActivity);
        assertEquals("1", login(phone, "xyz67890"));
        // The old password must now fail, which shows the password was replaced rather than added.
        assertEquals("0", login(phone, "abc12345"));
    }

    @Test
    public void changeTheBoundPhoneAfterVerifyingTheOldOne() throws Exception {
        String phone = MessageTabTest.freshPhone();
        String newPhone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        MainActivity tab = MineTabTest.mineTab();
        AppHarness.click(tab.findViewById(R.id.change_phone_rl));
        Activity current = AppHarness.followNext();
        assertTrue(current instanceof CurrentBindPhoneActivity);
        // The mask keeps the first three digits, puts in four stars, and keeps the digits from
        // index 7 on; for example 13912345678 shows as 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) current.findViewById(R.id.tv_phone)).getText().toString());
        AppHarness.click(current, R.id.btn_change_phone);
        Activity verify = AppHarness.followNext();
        assertTrue(verify instanceof SafeVerifyActivity);
        AppHarness.click(verify, R.id.btn_safe_verify_get_code);
        AppHarness.settle(800);
        // The wrong code is picked so that it always differs from the real one: "000000", unless
        // that happens to be the real code, in which case "111111".
        AppHarness.type(verify, R.id.et_safe_verify_code, "000000".equals(AppHarness.server().lastCode(phone)) ? "111111" : "000000");
        AppHarness.click(verify, R.id.btn_commit_verify);
        assertEquals("验证码错误，请校验后输入", AppHarness.toast());
        // Retyping the real code then lets verification go through to the next screen.
        AppHarness.type(verify, R.id.et_safe_verify_code, AppHarness.server().lastCode(phone));
        AppHarness.click(verify, R.id.btn_commit_verify);
        AppHarness.settle(800);
        Activity change = AppHarness.followNext();
        assertTrue(change instanceof ChangeBindPhoneActivity);
        AppHarness.click(change, R.id.change_bind_phone_next);
        Activity input = AppHarness.followNext();
        assertTrue(input instanceof ImportPhoneActivity);
        AppHarness.type(input, R.id.et_register_phone, newPhone);
        AppHarness.click(input, R.id.btn_get_identifying_code);
        AppHarness.settle(800);
        // lastCode is keyed by phone, so this reads the code sent to the new number, not the old
        // one.
        AppHarness.type(input, R.id.et_register_identifying_code, AppHarness.server().lastCode(newPhone));
        AppHarness.click(input, R.id.btn_commit);
        AppHarness.settle(800);
        Activity done = AppHarness.followNext();
        assertTrue(done instanceof ChangeBindSuccessActivity);
        assertEquals("新手机号：" + newPhone.substring(0, 3) + "****" + newPhone.substring(7),
                ((TextView) done.findViewById(R.id.change_bind_success_phone)).getText().toString());
        AppHarness.screenshot(done, "mine-phone-changed");
        assertEquals("1", login(newPhone, "abc12345"));
        // After the change the same password logs in with the new phone, and the old phone is
        // refused.
        assertEquals("0", login(phone, "abc12345"));
    }
}
