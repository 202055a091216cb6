/*
 * Tests two MinePage fragments by adding each straight into an already launched activity with
 * show() instead of going through the app's navigation. Each test first logs in with
 * AppHarness.loginAs, so the token and profile the fragment reads are already stored. It then
 * drives the fragment's views and checks the results in three places: the toast, the screen the
 * app opens next, and what the server reports when queried directly.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_ChangePWD2_fragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_DoctorFragment;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.message.MessageTabTest;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineChangePwdActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineDoctorActivity;

/** The MinePage fragments, shown directly in a host screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MinePageTest {

    /**
     * Builds the arguments the fragment reads, commits the fragment synchronously into the host's
     * content view, then lets its requests answer before returning.
     */
    private static <F extends Fragment> F show(FragmentActivity host, F fragment, String title, int type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        // Arguments the fragment already has are copied in after title and type, so they override
        // them; a preset "type" of 3 stays 3 even though 0 is passed.
        if (fragment.getArguments() != null) {
            args.putAll(fragment.getArguments());
        }
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow has already run onCreateView, but any request the fragment makes there only
        // gets its answer while the looper is settled.
        AppHarness.settle(500);
        return fragment;
    }

    @Test
    public void changePwd2ChangesThePasswordAndGoesToLogin() throws Exception {
        String phone = MessageTabTest.freshPhone();
        // A fresh phone gives a new account, so changing its password cannot disturb other tests
        // that use the seeded accounts.
        AppHarness.loginAs(phone, "abc12345");
        MineChangePwdActivity host = AppHarness.launch(MineChangePwdActivity.class, null);
        show(host, new Mine_ChangePWD2_fragment(), "密码修改", 0);
        // A wrong old password comes first: the same fields are typed again afterwards, so the
        // change only succeeds on the second submit.
        AppHarness.type(host, R.id.changepwd_oldpwd, "wrong000");
        AppHarness.type(host, R.id.changepwd_newpwd, "new12345");
        AppHarness.type(host, R.id.changepwd_newpwd_verification, "new12345");
        AppHarness.click(host, R.id.btn_ok);
        AppHarness.settle(800);
        assertEquals("原密码错误", AppHarness.toast());
        AppHarness.type(host, R.id.changepwd_oldpwd, "abc12345");
        AppHarness.type(host, R.id.changepwd_newpwd, "new12345");
        AppHarness.type(host, R.id.changepwd_newpwd_verification, "new12345");
        AppHarness.click(host, R.id.btn_ok);
        AppHarness.settle(800);
        assertEquals("密码修改成功,请重新登陆", AppHarness.toast());
        // Checks with the server that the password-change request was not sent as plain text.
        assertFalse(AppHarness.server().sentInClear("/uac/v1/uac/modifypass"));
        assertTrue(AppHarness.followNext() instanceof LoginActivity);
        // Logs in directly against the server, without the proxy, to prove that the new password
        // is the one now stored.
        assertEquals("1", AppHarness.call("/uac/v1/uac/userLogin", null,
                new JSONObject().fluentPut("account", phone).fluentPut("password", "new12345")).getString("statusCode"));
    }

    @Test
    public void doctorFragmentShowsTheSigningDoctor() throws Exception {
        // The seeded account's queryByUserid answer carries the doctor's name (qyysxm) and number
        // (qyysgh), which the fragment must show.
        JSONObject me = AppHarness.loginAs("13800000001", "123456");
        MineDoctorActivity host = AppHarness.launch(MineDoctorActivity.class, null);
        show(host, new Mine_DoctorFragment(), "我的医生", 0);
        AppHarness.settle(800);
        assertEquals(me.getString("qyysxm"), ((TextView) host.findViewById(R.id.mine_doctor_name)).getText().toString());
        // The number is shown with the 工号： prefix, so for a qyysgh of 1024 the text is 工号：1024.
        assertEquals("工号：" + me.getString("qyysgh"), ((TextView) host.findViewById(R.id.mine_doctor_number)).getText().toString());
        AppHarness.screenshot(host, "mine-doctor");
    }
}
