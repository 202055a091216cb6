/*
 * Static helpers shared by this package's tests: view-tree searches that act as a user would, and
 * direct edits to the harness server's data. tap and tapText click views and then drain the main
 * looper. pick sets wheel views and clicks the last clickable 确定 label under an activity's window.
 * issueBoard and recordLikeDemo reach the server's store field by reflection and change its maps
 * in place, so they take effect for requests made after they run.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.AppHarness;

/** What the tests of this area do as a user (taps, wheels) and as the hospital (data only a hospital makes). */
final class MedicationTestKit {

    /**
     * No instances; every helper is static.
     */
    private MedicationTestKit() {
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks there). */
    static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view under root that shows the text; fails when none does. */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        assertTrue(text, v != null);
        tap(v);
    }

    /**
     * Searches depth first and returns the first match in child order, or null; contentEquals
     * needs the whole text to match, so a label that merely contains the text is not found.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the visible wheels of the open picker to the given items (-1 leaves one) and confirms. */
    static void pick(Activity a, int... items) {
        // Items go to the visible wheels in order, and hidden wheels are skipped without using up
        // an item. With visible wheels A and B, items (8, -1) move A to item 8 and leave B as it
        // is; items beyond the last wheel are ignored.
        List<WheelView> wheels = new ArrayList<>();
        List<TextView> ok = new ArrayList<>();
        collect(a.getWindow().getDecorView(), wheels, ok);
        for (int i = 0, w = 0; i < items.length && w < wheels.size(); w++) {
            if (wheels.get(w).getVisibility() == View.VISIBLE) {
                if (items[i] >= 0) {
                    wheels.get(w).setCurrentItem(items[i]);
                }
                i++;
            }
        }
        // The last 确定 in traversal order is clicked; when there is none, ok.get throws.
        ok.get(ok.size() - 1).performClick();
    }

    private static void collect(View v, List<WheelView> wheels, List<TextView> ok) {
        if (v instanceof WheelView) {
            wheels.add((WheelView) v);
        } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            ok.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels, ok);
            }
        }
    }

    // ---------------------------------------------------------------- the hospital's side

    /** The hospital hands out a new board (one drug) taken once a day at the given time; returns its code. */
    static String issueBoard(LocalTime at) throws Exception {
        Map<String, JSONObject> boards = store("boards");
        // Codes continue from 9000 by the board count: with three boards stored, the next code is
        // YBT9003.
        String code = "YBT" + (9000 + boards.size());
        boards.put(code, new JSONObject().fluentPut("drugboxid", code).fluentPut("status", "free")
                .fluentPut("fysjd", String.format("%02d:%02d", at.getHour(), at.getMinute()))
                .fluentPut("drugs", JSON.parseArray("[{\"code\":\"Y001\",\"isfull\":\"0\",\"dose\":\"1片\"}]")));
        return code;
    }

    /** The hospital records for the person of KEY (card or phone) a copy of the demo patient's records of a kind. */
    static void recordLikeDemo(String key, String kind) throws Exception {
        Map<String, JSONObject> persons = store("persons");
        // The JSON round trip gives the person a separate copy of the demo array; the key must
        // already be in persons, or get returns null and put throws.
        persons.get(key).put(kind, JSON.parseArray(persons.get("P0001001").getJSONArray(kind).toJSONString()));
    }

    @SuppressWarnings("unchecked")
    private static <T> T store(String name) throws Exception {
        // Reads the server's store field, then the named field on it; the unchecked cast takes its
        // type from the caller.
        Object server = AppHarness.server();
        Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field g = store.getClass().getDeclaredField(name);
        g.setAccessible(true);
        return (T) g.get(store);
    }
}
