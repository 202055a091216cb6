/*
 * Hosts the app's four-tab main screen. A tap on a bottom tab bar goes through onClick to
 * showFragment, which adds each page fragment to the container the first time and afterwards only
 * hides and shows it, and to updateTabSelection, which marks the matching icon and label as
 * selected. initViews builds the parallel icon and label lists, prepares the update service,
 * resumes JPush with the stored alias, registers a screen-on receiver and starts a version check.
 * When a matching server entry is found but is not newer, that check leads to the notification
 * prompt and the GPS check, which can open location settings and start location updates once the
 * user returns. currentPosition is the tab state shared by these methods and saved across
 * recreation.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import raldenor.linkon.com.raldenor.Model.VersionModel;
import raldenor.linkon.com.raldenor.View.UpdateVersionDialog;
import raldenor.linkon.com.raldenor.api2.ListCallback;
import raldenor.linkon.com.raldenor.api2.VersionApi;
import raldenor.linkon.com.raldenor.fragment.PersonalCenterUpdateMainFragment;
import raldenor.linkon.com.raldenor.receiver.ScreenStatusReceiver;
import raldenor.linkon.com.raldenor.service.UpdateService;
import raldenor.linkon.com.raldenor.ui.bind.fragment.BindFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.HomeFragment;
import raldenor.linkon.com.raldenor.ui.message.fragment.MessageFragment;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LocationUtils;
import raldenor.linkon.com.raldenor.utils.NotificationUtils;
import raldenor.linkon.com.raldenor.utils.PermissionUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.StatusBarUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout mFragment;
    @BindView(R.id.activity_main_iv_home)
    ImageView mIvHome;
    @BindView(R.id.activity_main_tv_home)
    TextView mTvHome;
    @BindView(R.id.activity_main_ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.activity_main_iv_bind)
    ImageView mIvBind;
    @BindView(R.id.activity_main_tv_bind)
    TextView mTvBind;
    @BindView(R.id.activity_main_ll_bind)
    LinearLayout mLlBind;
    @BindView(R.id.activity_main_iv_message)
    ImageView mIvMessage;
    @BindView(R.id.activity_main_tv_message)
    TextView mTvMessage;
    @BindView(R.id.activity_main_ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.activity_main_iv_mine)
    ImageView mIvMine;
    @BindView(R.id.activity_main_tv_mine)
    TextView mTvMine;
    @BindView(R.id.activity_main_ll_mine)
    LinearLayout mLlMine;
    private HomeFragment homeFragment;
    private BindFragment bindFragment;
    private MessageFragment messageFragment;
    private PersonalCenterUpdateMainFragment personalCenterFragment;
    private List<ImageView> tabIcons;
    private List<TextView> tabTexts;
    /**
     * Index of the selected tab (0 home, 1 bind, 2 message, 3 mine). showFragment and
     * updateTabSelection take the same index, and onSaveInstanceState saves it under "position".
     */
    private int currentPosition = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always takes the toast branch.
     */
    private long lastBackPressTime = 0;
    /**
     * Built only once, by the first newer-version result in checkVersionUpdate, and reused
     * afterwards, so later checks show the same dialog with its original version text.
     */
    private UpdateVersionDialog versionDialog;
    /**
     * Assigned only in checkGpsStatus when the GPS prompt is built. onActivityResult dismisses it
     * after the user comes back from location settings.
     */
    private com.flyco.dialog.widget.NormalDialog gpsDialog;
    com.flyco.animation.BounceEnter.BounceTopEnter enterAnimation;
    com.flyco.animation.SlideExit.SlideBottomExit exitAnimation;
    /**
     * Created in initViews. The update dialog's listener passes it the chosen apk address to
     * download.
     */
    UpdateService updateService;
    /**
     * Registered for ACTION_SCREEN_ON in initViews and unregistered in onDestroy. Being final,
     * both calls refer to the same instance.
     */
    private final ScreenStatusReceiver screenStatusReceiver = new ScreenStatusReceiver();

    /**
     * Starts location updates through LocationUtils. Each new fix is reverse-geocoded, and a text
     * made of country, locality and first address line is logged and stored under "location" in
     * SPUtils, replacing the previous value.
     */
    private void requestLocation() {
        // 监听位置变化
        LocationUtils.startLocationUpdates(10000L, 1L,
                new LocationUtils.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Address address = LocationUtils.getAddress(
                                location.getLatitude(), location.getLongitude());
                        // When getAddress returns null the fix is ignored, and the previously
                        // stored "location" string stays.
                        if (address != null) {
                            AppLog.log("和鹅鹅鹅饿饿", address.getCountryName() + " 所在地 = " + address.getLocality() + " 街道 = " + address.getAddressLine(0), new Object[0]);
                            SPUtils.putString(MainActivity.this, "location", address.getCountryName() + " 所在地 = " + address.getLocality() + " 街道 = " + address.getAddressLine(0));
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onLastLocationKnown(Location location) {
                        // The address for the last known fix is looked up, but the result is not
                        // kept, so only onLocationChanged writes "location".
                        LocationUtils.getAddress(
                                location.getLatitude(), location.getLongitude());
                    }
                }
        );
    }

    /**
     * 获取当前应用版本号
     *
     * @param context
     * @return 版本号
     */
    private int getVersionCode(Context context) {
        return getPackageInfo2(context).versionCode;
    }

    /**
     * Hides every page fragment created so far, inside the caller's transaction. The null checks
     * skip tabs that were never opened, so showFragment can call this before it adds a new page.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (bindFragment != null) {
            transaction.hide(bindFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (personalCenterFragment != null) {
            transaction.hide(personalCenterFragment);
        }
    }

    /**
     * 获取PackageInfo
     *
     * @param context
     * @return PackageInfo，null为获取失败
     */
    private PackageInfo getPackageInfo2(Context context) {
        PackageInfo pi = null;
        // Queries this app's own package. Any exception is printed and swallowed, and the method
        // then returns null.
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 更新tab当前选择项
     *
     * @param position
     */
    private void updateTabSelection(int position) {
        // Stores the index first, so onSaveInstanceState sees the new tab; the loop itself only
        // changes view state.
        currentPosition = position;
        boolean isSelected;
        ImageView iv;
        TextView tv;
        // tabIcons and tabTexts are parallel lists built in initViews, so index i names the same
        // tab in both. A position outside 0..3 leaves every tab unselected.
        for (int i = 0; i < tabIcons.size(); i++) {
            isSelected = i == position ? true : false;
            iv = tabIcons.get(i);
            iv.setSelected(isSelected);
            tv = tabTexts.get(i);
            tv.setSelected(isSelected);
        }
    }

    /**
     * 显示Fragment
     *
     * @param postion
     */
    private void showFragment(int postion) {
        // One transaction hides all existing pages and then adds or shows the requested one, so
        // for positions 0 to 3 exactly that page is visible after the commit. For example, the
        // first tap on tab 2 adds a new MessageFragment; a later tap on tab 2 only shows the kept
        // instance again.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);
        switch (postion) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The fragment is tagged with its class name, while the field keeps the
                    // reference that later hide and show calls use.
                    ft.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName());
                } else {
                    ft.show(homeFragment);
                }
                break;
            case 1:
                if (bindFragment == null) {
                    bindFragment = new BindFragment();
                    ft.add(R.id.fl_container, bindFragment, bindFragment.getClass().getName());
                } else {
                    ft.show(bindFragment);
                }
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    ft.add(R.id.fl_container, messageFragment, messageFragment.getClass().getName());
                } else {
                    ft.show(messageFragment);
                }
                break;
            case 3:
                if (personalCenterFragment == null) {
                    personalCenterFragment = new PersonalCenterUpdateMainFragment();
                    ft.add(R.id.fl_container, personalCenterFragment, personalCenterFragment.getClass().getName());
                } else {
                    ft.show(personalCenterFragment);
                }
                break;
            // Any other position still hides every page and commits, and only an error toast is
            // shown.
            default:
                showToast(R.string.toast_operation_error);
                break;
        }
        ft.commit();
    }

    /**
     * 打开位置设置界面
     */
    public void openLocationSettings() {
        // onActivityResult matches request code 201 and re-checks GPS and location availability
        // when the user comes back from the system settings screen.
        startActivityForResult(new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                201);
    }

    /**
     * 是否开启通知
     *
     * @return
     */
    public boolean isNotificationEnabled() {
        // Reports whether NotificationUtils says notifications are enabled for this app, logging
        // the same check first.
        AppLog.log("position", "是否开启通知" + NotificationUtils.areNotificationsEnabled(this));
        return NotificationUtils.areNotificationsEnabled(this);
    }

    /**
     * 去设置界面
     */
    public void openAppSettings() {
        // Builds an intent for this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK
        // is added before the version branches, so both variants carry it.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the APPLICATION_DETAILS_SETTINGS action with a package URI names this app.
        // Older releases launch the settings app's details class instead and pass the package name
        // as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        startActivity(intent);
    }

    /**
     * 检测版本更新
     */
    public void checkVersionUpdate() {
        // The local versionCode is widened to float so it can be compared with the server version
        // string parsed as a double.
        final float localVersionCode = getVersionCode(this);
        new VersionApi(this).queryVersion(this, new ListCallback<VersionModel.VersionListBean>() {
            @Override
            public void onSuccess(List<VersionModel.VersionListBean> versionList) {
                String apkUrl = "";
                String versionName = "";
                String updateContent = "";
                String size = "";
                // An empty list leaves all four strings empty, which later skips the whole
                // comparison.
                if (versionList.size() > 0) {
                    // Only entries whose description equals the fixed identifier count. When
                    // several match, each overwrites the four values, so the last match in the
                    // list wins.
                    for (VersionModel.VersionListBean version : versionList) {
                        if (version.getDescription().equals("linkonpatient")) {
                            apkUrl = version.getAddress();
                            versionName = version.getVersion();
                            updateContent = version.getContent();
                            size = version.getExtend1();
                        }
                    }
                }
                // A final copy is needed because the dialog's anonymous listener captures it.
                final String apkUrlCopy = apkUrl;
                // An empty versionName means no entry matched, so neither the update dialog nor
                // the follow-up prompts run.
                if (!versionName.equals("")) {
                    // For example, "12" parses to 12.0, which beats a local versionCode of 11 and
                    // opens the update dialog; "11" against a local 11 goes to the else branch.
                    Double doubleVersionName = Double.valueOf(Double.parseDouble(versionName));

                    if (doubleVersionName > localVersionCode) {
                        if (versionDialog == null) {
                            versionDialog = new UpdateVersionDialog(MainActivity.this, versionName, updateContent, size, new UpdateVersionDialog.UpdateListener() {
                                @Override
                                public void onUpdate() {
                                    updateService.startDownload(apkUrlCopy);
                                }
                            });
                        }
                        versionDialog.show();
                    } else {
                        // Only when no update is offered do the notification prompt and then the
                        // GPS check run, in that order.
                        showNotificationDialog();
                        checkGpsStatus();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * 显示打开通知提示框
     */
    public void showNotificationDialog() {
        // The prompt appears only while "first_lanchby_not" is true and notifications are off.
        // NavigationActivity sets that flag, and any dismissal here clears it, so the prompt shows
        // at most once each time the flag is set.
        if (SPUtils.getBoolean(this, "first_lanchby_not") && !isNotificationEnabled()) {
            enterAnimation = new com.flyco.animation.BounceEnter.BounceTopEnter();
            exitAnimation = new com.flyco.animation.SlideExit.SlideBottomExit();
            final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
            dialog.content("是否开启消息通知").show();
            // The first listener only closes the dialog. The second opens this app's settings page
            // and then closes it.
            dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new com.flyco.dialog.listener.OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    openAppSettings();
                    dialog.dismiss();

                }
            });
            // Clearing the flag in the dismiss listener, rather than in the buttons, covers every
            // way the dialog can close.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SPUtils.putBoolean(MainActivity.this, "first_lanchby_not", false);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // The add order of the icons and labels sets the tab index (0 home, 1 bind, 2 message, 3
        // mine), matching the cases in showFragment.
        tabIcons = new ArrayList<>();
        tabIcons.add(mIvHome);
        tabIcons.add(mIvBind);
        tabIcons.add(mIvMessage);
        tabIcons.add(mIvMine);
        tabTexts = new ArrayList<>();
        tabTexts.add(mTvHome);
        tabTexts.add(mTvBind);
        tabTexts.add(mTvMessage);
        tabTexts.add(mTvMine);
        updateService = new UpdateService(MainActivity.this, this);
        //极光推送
        JPushInterface.resumePush(MainActivity.this);
        // The alias registered with JPush is the string stored under "login_kh"; the callback only
        // logs the result code and alias. NavigationActivity stops push, and it is resumed just
        // above.
        String alias = SPUtils.getString(this, "login_kh");
        JPushInterface.setAlias(getApplicationContext(), alias, new TagAliasCallback() {
            @Override
            public void gotResult(int resultCode, String alias, Set<String> tags) {
                Log.e("jiguang", resultCode + "." + alias);
            }
        });
        // 亮屏时刷新登录身份类型和年龄（SCREEN_ON 只能在代码里注册）
        registerReceiver(screenStatusReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        // 检测版本更新
        checkVersionUpdate();
        //加载主页
        showFragment(0);
        // Tab 0 is selected before the second showFragment call, which reads currentPosition (now
        // 0) and so, in a separate transaction, only re-shows the home page added just above.
        updateTabSelection(0);
        //加载主页
        showFragment(currentPosition);
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location-settings request (201) is handled. Updates start and the GPS prompt
        // closes only if both GPS and location are now available; otherwise the prompt stays open.
        if (requestCode == 201) {
            if (LocationUtils.isGpsEnabled() && LocationUtils.isLocationAvailable()) {
                requestLocation();
                gpsDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last toast shows the toast and records the time. A
        // press within 2000 ms runs the default back handling and removes this activity through
        // ActivityStackManager. For example, presses at T and T+1500 exit, while presses at T and
        // T+2500 only show the toast again.
        long currentPressTime = System.currentTimeMillis();
        //两次点击时间间隔大于2s时，给出提示
        if (currentPressTime - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.activity_main_back_app, Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentPressTime;
            return;
        }
        super.onBackPressed();
        ActivityStackManager.getInstance().finishActivity(this, false);
    }

    @OnClick({R.id.activity_main_ll_home, R.id.activity_main_ll_bind, R.id.activity_main_ll_message, R.id.activity_main_ll_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_ll_home:
                showFragment(0);
                updateTabSelection(0);
                break;
            case R.id.activity_main_ll_bind:
                showFragment(1);
                updateTabSelection(1);
                break;
            case R.id.activity_main_ll_message:
                showFragment(2);
                updateTabSelection(2);
                break;
            case R.id.activity_main_ll_mine:
                showFragment(3);
                updateTabSelection(3);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initViews and stops any location updates that
        // requestLocation started.
        super.onDestroy();
        unregisterReceiver(screenStatusReceiver);
        LocationUtils.stopLocationUpdates();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the tab index stored under "position" and shows that page before the base
        // class restores the rest of the state.
        currentPosition = savedInstanceState.getInt("position");
        showFragment(currentPosition);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores only the tab index, under the "position" key that onRestoreInstanceState reads.
        outState.putInt("position", currentPosition);
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    /**
     * 判断是否有定位权限
     *
     * @return
     */
    public boolean hasLocationPermission() {
        // Only ACCESS_FINE_LOCATION is passed to the permission check.
        return PermissionUtils.hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Does nothing without fine location permission. With GPS off, the prompt is shown only while
     * "location_mark" is false; the flag is set before the dialog is built, so the prompt is not
     * shown again while the flag stays set. The prompt's second button opens location settings
     * with request code 201 but leaves the dialog open. With GPS on, location updates start only
     * when LocationUtils reports location as not available.
     */
    public void checkGpsStatus() {
        if (hasLocationPermission()) {
            if (!LocationUtils.isGpsEnabled()) {
                // 仅首次显示 GPS不可用，请打开您的GPS对话框
                if (!SPUtils.getBoolean(this, "location_mark")) {
                    SPUtils.putBoolean(this, "location_mark", true);
                    gpsDialog = new com.flyco.dialog.widget.NormalDialog(this);
                    gpsDialog.content("GPS不可用，请打开您的GPS，以便获得更好的体验").show();
                    gpsDialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            gpsDialog.dismiss();
                        }
                    }, new com.flyco.dialog.listener.OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            openLocationSettings();
                        }
                    });
                }
            } else {
                // GPS打开，但定位不可用
                if (!LocationUtils.isLocationAvailable()) {
                    requestLocation();
                }
            }
        }
    }
}
