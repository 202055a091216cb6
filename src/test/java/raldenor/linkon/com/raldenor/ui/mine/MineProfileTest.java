/*
 * Tests editing the patient profile in two ways: through MineActivity, opened from the mine tab,
 * and through MineFragment, added directly into a host activity. Edits are made through the app's
 * own widgets: typed fields, the ReportDialog list for sex, the wheel date picker, the
 * NumberPicker dialogs for height and weight, and the avatar selector with its content picker.
 * After saving, each test checks the toast and what the app opens next. It then reads the account
 * back from the server with account(), using the token that loginAs stored. Fresh phones are used
 * for edits that succeed, and the seeded account 13800000001 for the locked case.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.MainActivity;
import raldenor.linkon.com.raldenor.ui.message.MessageTabTest;
import raldenor.linkon.com.raldenor.ui.mine.activity.InputTextActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MineDoctorActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.RealNameAuthenticationActivity;
import raldenor.linkon.com.raldenor.ui.mine.fragment.MineFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** The profile — MineActivity from the tab (fields, avatar), MineFragment shown directly. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineProfileTest {

    /**
     * Queries the server with the stored session token and returns only the first entry of its
     * "lists" array, which the tests treat as the logged-in account.
     */
    private static JSONObject account(String phone) throws Exception {
        JSONObject r = AppHarness.call("/ihealth/v1/accountinfo/getmyaccountinfo",
                SPUtils.getString(RuntimeEnvironment.getApplication(), "token"), new JSONObject().fluentPut("username", phone));
        return r.getJSONArray("lists").getJSONObject(0);
    }

    /** Picks row POSITION of the ReportDialog on screen. */
    private static void pickRow(int position) {
        // The sex choice appears in the latest dialog's listview_jubao list. The row view is built
        // through the adapter so the item-click listener receives a real view; the position
        // doubles as the id.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview_jubao);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        AppHarness.settle(300);
    }

    /** Sets the shown date picker's year, month (1-12) and day and confirms. */
    private static void pickDate(Activity activity, int year, int month, int day) {
        List<WheelView> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), wheels);
        // The wheels are indexed from zero, and item 0 of the year wheel is taken to be 1900. So
        // 1980-05-20 becomes items 80, 4 and 19, as the assertion on tv_birthday confirms.
        wheels.get(0).setCurrentItem(year - 1900);
        wheels.get(1).setCurrentItem(month - 1);
        wheels.get(2).setCurrentItem(day - 1);
        AppHarness.clickText(activity, "确定");
        AppHarness.settle(500);
    }

    /**
     * Walks the tree depth-first in child order, so the wheels are collected in layout order.
     * pickDate relies on the first three being year, month and day.
     */
    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * The cast assumes that tapping rel_userinfo opens MineActivity; the extra settle lets the
     * profile request fill the fields before the test edits them.
     */
    private static MineActivity openProfile(MainActivity tab) throws Exception {
        AppHarness.click(tab.findViewById(R.id.rel_userinfo));
        MineActivity mine = (MineActivity) AppHarness.followNext();
        AppHarness.settle(1000);
        return mine;
    }

    @Test
    public void profileEditsAreSavedAndTheTabShowsTheNewName() throws Exception {
        String phone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        MainActivity tab = MineTabTest.mineTab();
        MineActivity mine = openProfile(tab);
        AppHarness.type(mine, R.id.et_name, "小李");
        AppHarness.click(mine, R.id.rel_sex);
        // Row 1 of the sex list is stored as sex "2", as the saved-profile assertions below show.
        pickRow(1);
        AppHarness.click(mine, R.id.rel_birthday);
        pickDate(mine, 1980, 5, 20);
        assertEquals("1980-05-20", ((TextView) mine.findViewById(R.id.tv_birthday)).getText().toString());
        AppHarness.type(mine, R.id.et_real_name, "林晓岚");
        // This ID number differs from the accepted one only in its last digit, and the app rejects
        // it.
        AppHarness.type(mine, R.id.et_id_card, "110101199111070028");
        AppHarness.click(mine.getRightTextView());
        assertEquals("请输入有效的身份证号码", AppHarness.toast());
        // The rejected save must not reach the server, so idcard is still empty there.
        assertEquals("", account(phone).getString("idcard"));
        AppHarness.type(mine, R.id.et_id_card, "110101199111070027");
        AppHarness.screenshot(mine, "mine-profile");
        AppHarness.click(mine.getRightTextView());
        AppHarness.settle(1000);
        assertEquals("个人信息修改成功", AppHarness.toast());
        // A successful save finishes MineActivity, and the tab behind it must show the new
        // nickname without being reopened.
        assertTrue(mine.isFinishing());
        JSONObject saved = account(phone);
        assertEquals("小李", saved.getString("nickname"));
        assertEquals("2", saved.getString("sex"));
        assertEquals("1980-05-20", saved.getString("birthday"));
        assertEquals("林晓岚", saved.getString("truename"));
        assertEquals("110101199111070027", saved.getString("idcard"));
        assertEquals("小李", ((TextView) tab.findViewById(R.id.username_tv)).getText().toString());
    }

    @Test
    public void aChosenAvatarIsUploadedSavedAndShown() throws Exception {
        String phone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        // Both permissions are granted up front so that the avatar flow does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity tab = MineTabTest.mineTab();
        MineActivity mine = openProfile(tab);
        AppHarness.type(mine, R.id.et_name, "头像用户");
        AppHarness.click(mine, R.id.rel_sex);
        pickRow(0);
        AppHarness.click(mine, R.id.rel_birthday);
        pickDate(mine, 1975, 1, 2);

        chooseAvatar(mine);
        AppHarness.click(mine.getRightTextView());
        // The long settle covers the image upload followed by the profile save.
        AppHarness.settle(2500);
        String headshot = account(phone).getString("headshot");
        // The saved headshot must be a URL under the server's upload images path, which shows the
        // picture was uploaded before the profile was saved.
        assertTrue(headshot, headshot.startsWith("http://api.ps.health-app.example/ihealth/v1/upload/images/"));
        assertFalse(AppHarness.server().sentInClear("/ihealth/v1/upload/from/images"));
        // A further settle lets the tab load the new headshot into img_head.
        AppHarness.settle(1500);
        assertTrue(((android.widget.ImageView) tab.findViewById(R.id.img_head)).getDrawable() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
        AppHarness.screenshot(tab, "mine-tab-avatar");
    }

    @Test
    public void anExpiredSessionDuringTheAvatarUploadLeadsToLogin() throws Exception {
        JSONObject me = AppHarness.loginAs(MessageTabTest.freshPhone(), "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MineActivity mine = openProfile(MineTabTest.mineTab());
        chooseAvatar(mine);
        // The token is expired after the avatar is chosen but before saving, so the upload or save
        // request is what meets the expired session.
        AppHarness.server().expireToken(me.getString("token"));
        AppHarness.click(mine.getRightTextView());
        AppHarness.settle(2500);
        Intent next;
        // Drains the activities the app started until LoginActivity turns up; if the queue empties
        // first, next is null and the assertion fails.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName())));
        assertNotNull("the login screen is opened", next);
    }

    private static void chooseAvatar(MineActivity mine) throws Exception {
        AppHarness.click(mine, R.id.img_head);
        // The avatar tap starts a selector for a result. The selector is launched by hand, and in
        // turn it starts an ACTION_GET_CONTENT picker for a result.
        Intent toSelector = shadowOf(mine).getNextStartedActivityForResult().intent;
        Activity selector = AppHarness.launch((Class<? extends Activity>) Class.forName(toSelector.getComponent().getClassName()), toSelector);
        Intent toPicker = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.getAction());
        // Plays the gallery's part by answering the picker with a file URI from picture(), so the
        // selector goes on with a real image.
        shadowOf(selector).receiveResult(toPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(mine))));
        // Whatever result code and data the selector set are handed back to MineActivity as the
        // answer to its own request.
        shadowOf(mine).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void aSignedPatientsProfileIsLockedAndAnEmptyNicknameIsNotSent() throws Exception {
        // The seeded account's profile is locked: tapping sex only shows a toast, and the
        // real-name field is not focusable.
        AppHarness.loginAs("13800000001", "123456");
        MineActivity mine = openProfile(MineTabTest.mineTab());
        AppHarness.click(mine, R.id.rel_sex);
        assertEquals(mine.getString(R.string.toast_sign_contract_patient_message_can_not_modification), AppHarness.toast());
        assertTrue(!((TextView) mine.findViewById(R.id.et_real_name)).isFocusable());
        AppHarness.type(mine, R.id.et_name, "");
        AppHarness.click(mine.getRightTextView());
        AppHarness.settle(800);
        assertEquals("昵称不能为空", AppHarness.toast());
        // An empty nickname is refused with a toast, and the server still holds the old nickname
        // 老张.
        assertEquals("老张", account("13800000001").getString("nickname"));

        MineDoctorActivity host = AppHarness.launch(MineDoctorActivity.class, null);
        // MineFragment is added to an unrelated host activity so that it can be tested outside
        // MineActivity.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        AppHarness.settle(1000);
        // Clears the activity starts recorded so far, so the null check below sees only what the
        // rel_name tap starts.
        shadowOf(host).clearNextStartedActivities();
        AppHarness.click(host, R.id.rel_name);
        assertEquals("患者信息不可修改", AppHarness.toast());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void mineFragmentShownDirectlySavesEachEdit() throws Exception {
        String phone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        MineDoctorActivity host = AppHarness.launch(MineDoctorActivity.class, null);
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHarness.settle(1000);

        AppHarness.click(host, R.id.rel_name);
        // Tapping the name opens InputTextActivity for a result. The result is then passed to the
        // fragment by calling onActivityResult directly.
        Intent toInput = shadowOf(host).getNextStartedActivityForResult().intent;
        InputTextActivity input = AppHarness.launch(InputTextActivity.class, toInput);
        AppHarness.type(input, R.id.ed_text, "阿花");
        AppHarness.click(input.getRightTextView());
        AppHarness.settle(800);
        fragment.onActivityResult(300, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());

        AppHarness.click(host, R.id.rel_sex);
        pickRow(1);
        AppHarness.click(host, R.id.rel_height);
        choose(172);
        AppHarness.click(host, R.id.rel_weight);
        choose(65);
        AppHarness.settle(800);
        AppHarness.screenshot(host, "mine-fragment");

        AppHarness.click(host, R.id.rel_realname);
        // The real-name screen is opened with startActivity, so followNext launches it.
        RealNameAuthenticationActivity real = (RealNameAuthenticationActivity) AppHarness.followNext();
        AppHarness.type(real, R.id.tv_name, "李阿花");
        // A five-digit ID is refused with a toast before anything is sent.
        AppHarness.type(real, R.id.tv_idcard, "12345");
        AppHarness.click(real, R.id.toolbar_right_title);
        assertEquals("请输入有效的身份证号码", AppHarness.toast());
        AppHarness.type(real, R.id.tv_idcard, "330106198005200025");
        AppHarness.click(real, R.id.toolbar_right_title);
        AppHarness.settle(800);
        // After a valid ID is submitted, the screen sets result code 302.
        assertEquals(302, shadowOf(real).getResultCode());

        // One read-back covers every edit made through the fragment, each of which was saved
        // separately.
        JSONObject saved = account(phone);
        assertEquals("阿花", saved.getString("nickname"));
        assertEquals("阿花", ((TextView) host.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", saved.getString("sex"));
        assertEquals("172", saved.getString("height"));
        assertEquals("65", saved.getString("weight"));
        assertEquals("李阿花", saved.getString("truename"));
        assertEquals("330106198005200025", saved.getString("idcard"));
    }

    /** Sets the shown height/weight picker to VALUE and confirms. */
    private static void choose(int value) {
        // The height and weight pickers are shown as AlertDialogs whose content view is the
        // NumberPicker; confirming with the positive button saves the value.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((NumberPicker) shadowOf(dialog).getView()).setValue(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.settle(500);
    }

    /** A small picture in the app's files, as a gallery would hand it over. */
    private static File picture(Activity activity) throws Exception {
        // A 64x64 single-colour PNG is enough to go through the upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        // Written to the app's own files directory so that a file URI to it can be read back
        // without storage access.
        File file = new File(activity.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
