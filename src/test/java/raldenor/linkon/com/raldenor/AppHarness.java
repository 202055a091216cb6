package raldenor.linkon.com.raldenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.activity.RegisterActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import standin.server.StandInServer;

/** Runs the app as its host would: the stand-in server behind the JVM proxy setting, activities started on request. */
public final class AppHarness {

    private static StandInServer server;
    /** The Application of the test the server and the launched activities belong to (Robolectric makes one per test). */
    private static Application app;
    private static final List<ActivityController<?>> launched = new ArrayList<>();
    private static boolean tlsReady;

    private AppHarness() {
    }

    /**
     * The stand-in server of this test, fresh from the seed for each test (a new Application), and routes
     * every http:// and https:// request of the app to it (https through its CONNECT tunnel, trusting its certificate); the proxy setting is JVM-wide, so every call points it back
     * at this sandbox's server. A new test first ends the activities the last one left open, as leaving
     * the app would (their onDestroy takes them off the activity stack), then gives the app a fresh EventBus,
     * as a new process has: an onDestroy may stop half-way here (the receivers it unregisters went with the
     * last test's Application), leaving old fragments subscribed to the events of this test.
     */
    public static synchronized StandInServer server() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            for (ActivityController<?> c : launched) {
                try {
                    c.pause().stop();
                } catch (RuntimeException ignored) {
                }
                try {
                    c.destroy();
                } catch (RuntimeException ignored) {
                }
            }
            launched.clear();
            try {
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
        try {
            System.setProperty("javax.net.ssl.trustStore", new File(StandInServer.class.getResource(StandInServer.KEYSTORE).toURI()).getPath());
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.KEYSTORE_PASSWORD);
        if (!tlsReady) { // a JVM's first TLS handshake is slow: made here, not inside a test's wait
            try {
                ((HttpURLConnection) new URL("https://api.images.example/").openConnection()).getResponseCode();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            tlsReady = true;
        }
        return server;
    }

    /** Lets the main looper and the server's answers run for up to the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        server();
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /**
     * Starts the activity the app asked for last, as the system would, or null: a singleTask activity
     * that is still open comes back with the intent (onNewIntent) and the screens above it end.
     */
    @SuppressWarnings("unchecked")
    public static Activity followNext() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode
                == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = launched.size() - 1; i >= 0; i--) {
                Activity open = launched.get(i).get();
                if (open.getClass() == cls && !open.isFinishing()) {
                    for (int j = launched.size() - 1; j > i; j--) {
                        launched.get(j).get().finish();
                    }
                    launched.get(i).newIntent(next);
                    return open;
                }
            }
        }
        return launch(cls, next);
    }

    /** Types the text into the activity's text view with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the activity's view with the given id and lets the app and the server answer. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(300);
    }

    /** The shown view with the id under root (pages and rows repeat ids), or null. */
    public static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the login screen with account and password; returns the screen the app opens next. */
    public static Activity signIn(String account, String password) throws Exception {
        Activity login = launch(LoginActivity.class, null);
        ((RadioButton) login.findViewById(R.id.rb_login_for_account)).setChecked(true);
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_psd, password);
        click(login, R.id.btn_login);
        settle(500);
        return followNext();
    }

    /** Registers the phone on the register screen, with the code the stand-in texts it; returns the screen opened next. */
    public static Activity register(String phone, String password) throws Exception {
        Activity register = launch(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.btn_get_identifying_code);
        type(register, R.id.et_register_identifying_code, server().lastCode(phone));
        type(register, R.id.et_register_psd, password);
        click(register, R.id.btn_register);
        return followNext();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (e.g. a dialog's decor view) into target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Logs PHONE in with PASSWORD through the server's uac/userLogin and patientInfo/queryByUserid,
     * registering it first (uac/sendMessage + uac/userRegister) when unknown, and stores what
     * LoginActivity stores. Returns the queryByUserid answer (its "token" added).
     */
    public static JSONObject loginAs(String phone, String password) throws Exception {
        JSONObject account = new JSONObject().fluentPut("account", phone).fluentPut("password", password);
        JSONObject login = call("/uac/v1/uac/userLogin", null, account);
        if (!"1".equals(login.getString("statusCode"))) {
            String code = call("/uac/v1/uac/sendMessage", null, new JSONObject().fluentPut("phone", phone)).getString("code");
            call("/uac/v1/uac/userRegister", null, new JSONObject().fluentPut("telephone", phone)
                    .fluentPut("password", password).fluentPut("code", code));
            login = call("/uac/v1/uac/userLogin", null, account);
        }
        String token = login.getString("token");
        JSONObject info = call("/ihealth/v1/patientInfo/queryByUserid", token, new JSONObject().fluentPut("userid", login.getString("userid")));
        android.content.Context c = RuntimeEnvironment.getApplication();
        SPUtils.putString(c, "token", token);
        SPUtils.putString(c, "user_id", login.getString("userid"));
        SPUtils.putString(c, "exist", login.getString("exist"));
        SPUtils.putString(c, "login_phone", info.getString("username"));
        SPUtils.putString(c, "login_mblx", info.getString("mblx"));
        String kh = info.getString("kh");
        SPUtils.putString(c, "login_kh", kh != null && !kh.isEmpty() ? kh : phone);
        SPUtils.putInt(c, "login_type", "0".equals(info.getString("qyzt")) ? 2 : "5".equals(info.getString("qyzt")) ? 3 : 1);
        SPUtils.putString(c, "age", info.getString("age"));
        SPUtils.putString(c, "login_xm", info.getString("nickname"));
        com.linkonworks.greendaogenerate.User user = new com.linkonworks.greendaogenerate.User();
        user.setAccount(SPUtils.getString(c, "login_kh"));
        user.setPhone(info.getString("username"));
        user.setToken(token);
        DbManager.getInstance().saveUser(user);
        return info.fluentPut("token", token);
    }

    /** Posts BODY as JSON straight to the stand-in server (path only, TOKEN as header) and returns its answer. */
    public static JSONObject call(String path, String token, JSONObject body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + server().getPort() + path).openConnection(Proxy.NO_PROXY);
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json");
        con.setRequestProperty("Token", token == null ? "" : token);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = con.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Lets bindService calls for CLS reach a real instance of that service, as on a device. */
    public static <S extends Service> S serveBinds(Class<S> cls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        S service = Robolectric.setupService(cls);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), cls), service.onBind(intent));
        return service;
    }

    /** Clicks the last shown view whose text is TEXT (e.g. a picker's 确定) in the activity's window. */
    public static void clickText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View hit = null;
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) {
                hit = v;
            }
        }
        if (hit == null) {
            throw new AssertionError("no shown view with text " + text);
        }
        click(hit);
    }

    /** Clicks V and lets the main looper run (ButterKnife drops a click that follows another before the looper ran). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
