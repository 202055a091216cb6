/*
 * Shows two expandable sections whose arrow images toggle a clickable row, and clicking a row
 * stores a device type (1 or 2) in deviceType before calling showDeviceDialog. showDeviceDialog
 * opens a BloodPressureBannerDialog at once if Bluetooth is on. If Bluetooth is off, it turns the
 * adapter on and registers bluetoothStateReceiver, which opens the dialog for the stored
 * deviceType when STATE_ON arrives. A "connection_success" broadcast closes the page, and
 * onDestroy unregisters whichever receivers were registered.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.View.BloodPressureBannerDialog;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class ChooseDeviceMoudle extends BaseActivity {
    @BindView(R.id.img_xuetang)
    ImageView imgXuetang;
    @BindView(R.id.lin_click_xuetang)
    LinearLayout linClickXuetang;
    @BindView(R.id.lin_xuetang)
    LinearLayout linXuetang;
    @BindView(R.id.img_xueya)
    ImageView imgXueya;
    @BindView(R.id.lin_click_xueya)
    LinearLayout linClickXueya;
    @BindView(R.id.lin_xueyayi)
    LinearLayout linXueyayi;
    private BloodPressureBannerDialog deviceDialog;
    /**
     * Registered in initView and unregistered in onDestroy; the null check there covers a destroy
     * that happens before initView assigned it.
     */
    private BroadcastReceiver connectionSuccessReceiver;
    private IntentFilter connectionSuccessFilter;
    /**
     * Set only when showDeviceDialog registers bluetoothStateReceiver, so onDestroy unregisters it
     * only in that case; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean bluetoothStateReceiverRegistered;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_device_moudle;
    }

    @Override
    public void initView() {
        setTitleText("设备管理");
        connectionSuccessFilter = new IntentFilter("connection_success");
        connectionSuccessReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 当接收到设备连接成功的广播，则关闭此页面
                finish();
            }
        };
        // Registered for the life of the page, so a connection-success broadcast finishes this
        // page whether or not a dialog is showing.
        registerReceiver(connectionSuccessReceiver, connectionSuccessFilter);
        LKUtils.setShadow(linXuetang, 8.0F);
        LKUtils.setShadow(linXueyayi, 8.0F);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectionSuccessReceiver != null) {
            unregisterReceiver(connectionSuccessReceiver);
        }
        if (bluetoothStateReceiverRegistered) {
            unregisterReceiver(bluetoothStateReceiver);
            bluetoothStateReceiverRegistered = false;
        }
    }

    /**
     * Kept as a field rather than passed along because bluetoothStateReceiver reads it later; the
     * dialog opened after Bluetooth turns on uses the last row clicked.
     */
    int deviceType = 0;

    @OnClick({R.id.img_xuetang, R.id.lin_click_xuetang, R.id.img_xueya, R.id.lin_click_xueya})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_xuetang:
                // isShown is also false when an ancestor is hidden, so a hidden row is shown and
                // its arrow set to arrow_down; a shown row is hidden and its arrow set to
                // arrow_up.
                if (linClickXuetang.isShown()) {
                    linClickXuetang.setVisibility(View.GONE);
                    imgXuetang.setBackgroundResource(R.drawable.arrow_up);
                } else {
                    linClickXuetang.setVisibility(View.VISIBLE);
                    imgXuetang.setBackgroundResource(R.drawable.arrow_down);
                }
                break;
            case R.id.lin_click_xuetang:
                deviceType = 1;
                //打开对话框
                showDeviceDialog(deviceType);
                break;
            case R.id.img_xueya:
                if (linClickXueya.isShown()) {
                    linClickXueya.setVisibility(View.GONE);
                    imgXueya.setBackgroundResource(R.drawable.arrow_up);
                } else {
                    linClickXueya.setVisibility(View.VISIBLE);
                    imgXueya.setBackgroundResource(R.drawable.arrow_down);
                }
                break;
            case R.id.lin_click_xueya:
                deviceType = 2;
                //打开对话框
                showDeviceDialog(deviceType);
                break;
        }
    }

    private String[][] deviceNames = {{"三诺血糖仪", "三诺血糖仪"}, {"康达八方", "康达八方"},};

    /**
     * Three outcomes: no adapter shows a toast and finishes the page; a disabled adapter is
     * switched on and the dialog waits for the broadcast; an enabled adapter shows the dialog now.
     * Each dialog shown replaces the previous reference in deviceDialog.
     */
    public void showDeviceDialog(int type) {
        // 检查当前设备内蓝牙开关状态
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙，关闭当前页面
            showToast("本机不支持蓝牙设备");
            finish();
        } else if (!bluetoothAdapter.isEnabled()) {
            // 如蓝牙功能没有打开则先打开蓝牙功能，在连接设备
            bluetoothAdapter.enable();
            // 注册蓝牙状态改变的广播实时获取蓝牙开关状态
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            // The dialog is not shown here because enable() only starts switching the radio on;
            // bluetoothStateReceiver shows it once the state change arrives.
            registerReceiver(bluetoothStateReceiver, filter);
            bluetoothStateReceiverRegistered = true;
        } else {
            // 蓝牙功能已打开
            // 显示设备对话框
            deviceDialog = new BloodPressureBannerDialog(this, type);
            deviceDialog.show();
        }
    }

    // 监听蓝牙状态改变的广播，获取实时状态
    private BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only STATE_ON acts, so intermediate states while the radio is switching are
                    // ignored and the dialog appears only once Bluetooth is fully on.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        case BluetoothAdapter.STATE_ON:
                            // ChooseDeviceMoudle.this is needed because inside the anonymous
                            // receiver plain this refers to the receiver, not the activity.
                            deviceDialog = new BloodPressureBannerDialog(ChooseDeviceMoudle.this, deviceType);
                            deviceDialog.show();
                            // 蓝牙已打开，可以进行设备连接
                            break;
                    }
                    break;
            }
        }
    };
}
