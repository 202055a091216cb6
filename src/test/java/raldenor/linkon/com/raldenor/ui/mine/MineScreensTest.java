/*
 * Covers the feedback form reached through the mine tab and About Us, plus mine screens the app
 * never starts, launched directly with the harness. Feedback is verified on the server side by
 * reading the store from MessageTabTest through reflection. The other screens are checked by their
 * toolbar title, by staying open, or by what their one button does.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.message.MessageTabTest;
import raldenor.linkon.com.raldenor.ui.mine.activity.AboutUsActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ConnectionIngActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.FeedBackActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineChangeApplyActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineChangePwdActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineDisapplyActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.TestActivity;

/** Feedback from 关于我们, and the mine screens nothing in the app starts, started directly. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineScreensTest {

    /**
     * Reads the store's private "feedback" list by reflection. Only the element type is unchecked,
     * so a wrong element type fails only when an element is used.
     */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> storedFeedback() throws Exception {
        Object store = MessageTabTest.store();
        java.lang.reflect.Field f = store.getClass().getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<JSONObject>) f.get(store);
    }

    @Test
    public void feedbackFromAboutUsIsStoredByTheServer() throws Exception {
        JSONObject me = AppHarness.loginAs("13800000002", "123456");
        AppHarness.click(MineTabTest.mineTab().findViewById(R.id.rel_about_us));
        Activity about = AppHarness.followNext();
        assertTrue(about instanceof AboutUsActivity);
        AppHarness.click(about, R.id.about_us_feedback);
        Activity feedback = AppHarness.followNext();
        assertTrue(feedback instanceof FeedBackActivity);
        AppHarness.click(feedback, R.id.lin_to_details);
        // Sending with an empty box is refused with a toast.
        assertEquals("请输入内容", AppHarness.toast());
        AppHarness.type(feedback, R.id.et_content, "希望增加夜间模式");
        // The counter counts down from 200: the eight-character text leaves 192.
        assertEquals("192/200", ((TextView) feedback.findViewById(R.id.tv_stauts)).getText().toString());
        AppHarness.screenshot(feedback, "mine-feedback");
        AppHarness.click(feedback, R.id.lin_to_details);
        AppHarness.settle(800);
        assertEquals("添加反馈成功", AppHarness.toast());
        assertTrue(feedback.isFinishing());
        // The newest entry is taken to be the last in the list. Its text and userid must match the
        // input and the logged-in account.
        JSONObject last = storedFeedback().get(storedFeedback().size() - 1);
        assertEquals("希望增加夜间模式", last.getString("fknr"));
        assertEquals(me.getString("userid"), last.getString("userid"));
    }

    @Test
    public void screensNothingStartsOpenDirectly() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        assertEquals("变更申请", title(AppHarness.launch(MineChangeApplyActivity.class, null)));
        assertEquals("密码修改", title(AppHarness.launch(MineChangePwdActivity.class, null)));
        Activity disapply = AppHarness.launch(MineDisapplyActivity.class, null);
        assertEquals(disapply.getString(R.string.title_termination_reason), title(disapply));
        // ConnectionIngActivity only has to stay open after launch.
        assertTrue(!AppHarness.launch(ConnectionIngActivity.class, null).isFinishing());
        TestActivity test = AppHarness.launch(TestActivity.class, null);
        AppHarness.click(test, R.id.btn);
        // The test screen's button starts Bluetooth discovery, observed through Robolectric's
        // default adapter.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }
}
