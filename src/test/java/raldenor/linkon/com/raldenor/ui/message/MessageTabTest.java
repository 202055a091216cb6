/*
 * Checks the message tab in MainActivity, a category's paged message list, the message detail
 * screens, NoticationActivity started on its own, and a refresh of stored values on screen-on.
 * Expected values come from the server rather than from fixed text. summary reads the per-category
 * summary, and push writes service notices straight into the server's private store, reached by
 * reflection through store. The paging test uses freshPhone, so the new account starts with only
 * its welcome message, which makes the unread and page counts exact.
 */
package raldenor.linkon.com.raldenor.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.activity.MessageDetailActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.message.activity.MessageActivity;
import raldenor.linkon.com.raldenor.ui.message.activity.MessageDetailsActivity;
import raldenor.linkon.com.raldenor.ui.message.activity.NoticationActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The message tab, a category's paged messages, reading them, the direct screens, the screen-on refresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageTabTest {

    /**
     * Summary field names for the five tab rows, in row order; entry i is compared with child i of
     * the tab list.
     */
    private static final String[] LATEST = {"lkzsone", "sfxxone", "ddxxone", "pgxxone", "fyjcone"};

    @Test
    public void tabShowsEachCategoryWithItsLatestMessage() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        JSONObject summary = summary("P0001001");
        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(1500);
        main.findViewById(R.id.activity_main_ll_message).performClick();
        AppHarness.settle(1500);
        RecyclerView list = main.findViewById(R.id.message_fragment_list);
        // Five category rows, and each row's description matches the summary's latest text for its
        // position.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            assertEquals(summary.getString(LATEST[i]), text(row, R.id.tv_desc));
            // img_label is visible on every row for this account.
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_label).getVisibility());
        }
        AppHarness.screenshot(main, "message-tab");
    }

    @Test
    public void categoryPagesWithLoadMoreAndReadingLowersTheUnreadCount() throws Exception {
        // A random phone gives a new account on each run.
        String phone = freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        push(phone, 24); // with the welcome message of the registration: 25 unread service notices
        Activity badge = AppHarness.launch(MessageDetailActivity.class, new Intent().putExtra("messageId", "x"));
        AppHarness.settle(1000);
        // title_settings_text_style shows the unread count as text, here 25.
        assertEquals("25", text(badge.getWindow().getDecorView(), R.id.title_settings_text_style));
        // Delivering a new intent to the same instance must refresh msg_content with the new
        // messageId, here y.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(badge, new Intent().putExtra("messageId", "y"));
        assertEquals("y", text(badge.getWindow().getDecorView(), R.id.msg_content)); // reused for another message

        MainActivity main = AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(1000);
        main.findViewById(R.id.activity_main_ll_message).performClick();
        AppHarness.settle(1000);
        // Rows 1 to 4 are the categories with no message; row 0 holds the notices.
        for (int i = 1; i < 5; i++) { // categories without a message show no time
            assertEquals("", text(((RecyclerView) main.findViewById(R.id.message_fragment_list)).getChildAt(i), R.id.tv_time));
        }
        AppHarness.screenshot(main, "message-tab-new-user");
        ((RecyclerView) main.findViewById(R.id.message_fragment_list)).getChildAt(0).performClick();
        MessageActivity messages = (MessageActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        RecyclerView list = messages.findViewById(R.id.recycleview);
        // The first page holds 20 of the 25 notices; scrolling to position 19, the last loaded
        // row, loads the other 5.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        AppHarness.settle(1500);
        assertEquals(25, list.getAdapter().getItemCount());
        Set<String> texts = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            // Each position is scrolled into view and settled before its view holder is read,
            // because only bound rows have one.
            list.scrollToPosition(i);
            AppHarness.settle(100);
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_title));
        }
        // 25 distinct titles show that the second page did not repeat any of the first.
        assertEquals(25, texts.size());
        AppHarness.screenshot(messages, "message-list");

        list.findViewHolderForAdapterPosition(24).itemView.performClick();
        Activity detail = AppHarness.followNext();
        assertTrue(detail instanceof MessageDetailsActivity);
        // Opening the last row, position 24, shows that row's title as the detail text.
        assertEquals(text(list.findViewHolderForAdapterPosition(24).itemView, R.id.tv_title), text(detail.getWindow().getDecorView(), R.id.tv_text));

        // After reading, the server's lkzs count for this phone is 0, and the badge screen hides
        // its count.
        assertEquals("0", summary(phone).getString("lkzs"));
        badge = AppHarness.launch(MessageDetailActivity.class, new Intent().putExtra("messageId", "x"));
        AppHarness.settle(1000);
        assertEquals(View.GONE, badge.findViewById(R.id.title_settings_text_style).getVisibility());
    }

    @Test
    public void noticationActivityStartedDirectlyOpensTheChosenCategory() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        NoticationActivity centre = AppHarness.launch(NoticationActivity.class, null);
        AppHarness.settle(1500);
        RecyclerView list = centre.findViewById(R.id.recycleview);
        assertEquals(5, list.getAdapter().getItemCount());
        // Clicking the second row starts MessageActivity with the type extra 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        AppHarness.screenshot(centre, "message-centre");
        // MessageDetailsActivity shows the messageId extra itself as its text.
        MessageDetailsActivity details = AppHarness.launch(MessageDetailsActivity.class, new Intent().putExtra("messageId", "您的复诊时间已变更"));
        assertEquals("您的复诊时间已变更", text(details.getWindow().getDecorView(), R.id.tv_text));
    }

    @Test
    public void screenOnRefreshesTheStoredLoginTypeAndAge() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        AppHarness.launch(MainActivity.class, null);
        AppHarness.settle(1000);
        // Both values are first overwritten, so the check can see the broadcast restore them:
        // login_type back to 1 and age non-empty.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "login_type", 2);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "age", "");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppHarness.settle(1500);
        assertEquals(1, SPUtils.getInt(RuntimeEnvironment.getApplication(), "login_type"));
        assertTrue(SPUtils.getString(RuntimeEnvironment.getApplication(), "age").length() > 0);
    }

    /** The server's per-category summary (latest text, unread count) for the card or phone. */
    private static JSONObject summary(String kh) throws Exception {
        // Posts kh to the summary endpoint with the token from SPUtils, so the call is made as the
        // logged-in account.
        return AppHarness.call("/ihealth/v1/messageclassify/getzxx", SPUtils.getString(RuntimeEnvironment.getApplication(), "token"),
                new JSONObject().fluentPut("kh", kh));
    }

    private static String text(View root, int id) {
        // A missing id, or a view that is not a TextView, makes this throw.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String freshPhone() {
        // Appends eight random digits, zero-padded by %08d, to 139, so 5 becomes 13900000005;
        // Math.random stays below 1, which keeps the number under 1e8.
        return "139" + String.format("%08d", (int) (Math.random() * 1e8));
    }

    /** The stand-in server's state, for what the app has no endpoint to make or read. */
    public static Object store() throws Exception {
        // Reads the server object's private field store by reflection.
        Field f = AppHarness.server().getClass().getDeclaredField("store");
        f.setAccessible(true);
        return f.get(AppHarness.server());
    }

    /** Service notices the hospital sends the account (the app has no endpoint that makes them). */
    private static void push(String phone, int count) throws Exception {
        Object store = store();
        // byPhone, self and message are private methods of the store's class, looked up by their
        // exact parameter types.
        Method byPhone = store.getClass().getDeclaredMethod("byPhone", String.class);
        Method self = store.getClass().getDeclaredMethod("self", JSONObject.class);
        Method message = store.getClass().getDeclaredMethod("message", JSONObject.class, String.class, String.class);
        byPhone.setAccessible(true);
        self.setAccessible(true);
        message.setAccessible(true);
        // Holding the store's lock makes the lookups and all count inserts one block for any other
        // code that synchronizes on the store.
        synchronized (store) {
            // Finds the account by phone, then the person it belongs to.
            Object person = self.invoke(store, byPhone.invoke(store, phone));
            for (int i = 1; i <= count; i++) {
                // Each notice has type "1" and a numbered text, so all count texts differ, which
                // the 25 distinct titles check relies on.
                message.invoke(store, person, "1", "健康提醒第" + i + "条：请按时测量血压");
            }
        }
    }
}
