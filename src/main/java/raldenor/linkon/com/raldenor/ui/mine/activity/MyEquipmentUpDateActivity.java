/*
 * Shows the current user's stored equipment as a list, drives Bluetooth connections to it and
 * paints each row's connection status. loadEquipments reads the user's equipment from DbManager
 * and marks each entry as paired or not using the adapter's bonded set. It then hands unpaired
 * NLB-V3 units to BlueToothService or starts a BLE scan, and scan hits go to connectDevice, whose
 * callbacks post status messages to statusHandler. Service-side updates arrive as ConnectBean
 * events and are matched to rows by MAC, while a "connection_success" broadcast either closes the
 * screen or reloads the list. initData must run first, since it sets up the BLE manager, the
 * receiver and the EventBus subscription that onDestroy tears down.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.greendaogenerate.User;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import raldenor.linkon.com.raldenor.View.HuListView;
import raldenor.linkon.com.raldenor.adapter.EquipmentAdapter;
import raldenor.linkon.com.raldenor.bean.ConnectBean;
import raldenor.linkon.com.raldenor.bean.EquipmentSelfBean;
import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquipmentUpDateActivity extends BaseActivity {
    @BindView(R.id.act_bind_lv)
    HuListView huListView;
    @BindView(R.id.lin_no_date)
    LinearLayout lin_no_date;
    private BroadcastReceiver receiver;
    private IntentFilter filter;
    @BindView(R.id.add_newdevice)
    LinearLayout addNewdevice;
    @BindView(R.id.rel_hasdate)
    RelativeLayout rel_hasdate;
/**
 * Rows from the current user's record, in list order; index i here is also adapter position i and
 * the index that scan matches store in currentIndex.
 */
private List<Equipment> equipments;
    /**
     * Rebuilt from equipments on every loadEquipments call, one bean per entry in the same order,
     * so onStateChange can map a MAC to a row by index.
     */
    private List<EquipmentSelfBean> equipmentBeans;
    private EquipmentAdapter adapter;
    com.flyco.animation.BounceEnter.BounceTopEnter enterAnim;
    com.flyco.animation.SlideExit.SlideBottomExit exitAnim;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Row that the next connectDevice call paints. The scan callback sets it just before
     * connectDevice, so it always points at the last matched entry.
     */
    private int currentIndex=0;
    private boolean connected=false;
    private final String sppUuid = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread and BLE callbacks post here instead of touching views. msg.what picks the status
     * (0 failed, 1 connected, 2 offline, 3 connecting) and msg.arg1 is the list child index; for
     * example obtainMessage(3, 2, 0) gives the third child the connecting label and the
     * bluedev_bg_lan background.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLog.log("jinjjjj");
            View view = huListView.getChildAt(msg.arg1);
            // getChildAt returns null when no child exists at that index, so the update is dropped
            // rather than crashing.
            if (view == null) {
                return;
            }
            TextView status = (TextView) view.findViewById(R.id.status);
            View view_state = view.findViewById(R.id.view_state);
            switch (msg.what) {
                case 0:
                    status.setText("连接失败");
                    view_state.setBackgroundResource(R.drawable.bluedev_bg_hui);
                    break;
                case 1:
                    status.setText("连接成功");
                    view_state.setBackgroundResource(R.drawable.bluedev_bg_lv);
                    break;
                case 2:
                    status.setText("设备离线");
                    view_state.setBackgroundResource(R.drawable.bluedev_bg_hui);
                    break;
                case 3:
                    status.setText("正在连接中");
                    view_state.setBackgroundResource(R.drawable.bluedev_bg_lan);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_equipment;
    }

    @Override
    public void initData() {
        setTitleText("我的设备");
        // Used only for the bonded-device list and the discovery check; all BLE scanning and
        // connecting goes through BleManager.
        bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
        com.clj.fastble.BleManager.getInstance().init(getApplication());
        // Allows up to seven simultaneous BLE connections, with a 5000 ms timeout on each BLE
        // operation.
        com.clj.fastble.BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);
        filter = new IntentFilter("connection_success");
        // A broadcast with isXueya set to true closes this screen; any other, including one
        // without the extra (which defaults to false), reloads the list and so restarts the
        // connection attempts.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
             boolean isXueya= intent.getBooleanExtra("isXueya", false);
                if(isXueya){
                    finish();
                }else {
                    loadEquipments();
                }

            }
        };
        registerReceiver(receiver, filter);//注册广播
        // Registered before loadEquipments so ConnectBean events posted by the service it starts
        // reach this subscriber.
        EventBus.getDefault().register(this);
        loadEquipments();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes initData: the event subscription, every BLE connection and the manager itself,
        // then the receiver if it was created.
        EventBus.getDefault().unregister(this);
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        com.clj.fastble.BleManager.getInstance().destroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    /**
     * Delivered on the main thread, so it may edit row views. Each entry whose MAC equals the
     * event's MAC is repainted from its connect state; a null MAC or an empty list is ignored, and
     * states other than SUCCESS, CONNECTING and ERROR leave the row unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateChange(ConnectBean bean) {
        AppLog.log("position","收到血压连接"+bean.toString());
        if(bean.getMac()!=null){
            if(equipmentBeans!=null&&equipmentBeans.size()>0){
                for (int i = 0; i < equipmentBeans.size(); i++) {
                    if(bean.getMac().equals(equipmentBeans.get(i).getMac())){
                        View view = huListView.getChildAt(i);
                        TextView status = (TextView) view.findViewById(R.id.status);
                        View view_state = view.findViewById(R.id.view_state);
                        switch (bean.getConnectState()){
                            case SUCCESS:
                                status.setText("设备已连接");
                                view_state.setBackgroundResource(R.drawable.bluedev_bg_lv);
                                break;
                            case CONNECTING:
                                status.setText("设备连接中...");
                                view_state.setBackgroundResource(R.drawable.bluedev_bg_lan);
                                break;
                            case ERROR:
                                status.setText("设备离线");
                                view_state.setBackgroundResource(R.drawable.bluedev_bg_hui);
                                break;
                        }
                    }
                }
            }

        }
    }
    /**
     * Both the add-device bar and the add-now area open the same ChooseDeviceMoudle screen.
     */
    @OnClick({R.id.add_newdevice, R.id.rel_addnow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_newdevice:
                startActivity(new Intent(MyEquipmentUpDateActivity.this, ChooseDeviceMoudle.class));
                break;
            case R.id.rel_addnow:
                startActivity(new Intent(MyEquipmentUpDateActivity.this, ChooseDeviceMoudle.class));
                break;
        }
    }
    /**
     * Linear search of the bonded set by exact address string; mac must not be null, because
     * equals is called on it.
     */
    public boolean isBondedMac(String mac){
        boolean isBond=false;
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bondedDevice : bondedDevices) {
            if (mac.equals(bondedDevice.getAddress())) {
                isBond = true;
                break;
            }
        }
        return isBond;
    }
    /**
     * Rebuilds rows and adapter from the database and restarts connections; runs at startup, after
     * an unbind and when the broadcast asks for a reload.
     */
    public void loadEquipments() {
        equipmentBeans = new ArrayList<>();
        User user = DbManager.getInstance().getCurrentUser();
        equipments = new ArrayList<>();
        equipments = user.getPersons();
        AppLog.log("数据库数据"+equipments.toString());
            // Switches between the empty-state layout and the list layout.
            if(equipments!=null&&equipments.size()>0){
                lin_no_date.setVisibility(View.GONE);
                rel_hasdate.setVisibility(View.VISIBLE);
            }else {
                lin_no_date.setVisibility(View.VISIBLE);
                rel_hasdate.setVisibility(View.GONE);
            }
            if(equipments!=null&&equipments.size()>0){
                for (int i = 0; i < equipments.size(); i++) {
                    Equipment equipment = equipments.get(i);
                    EquipmentSelfBean bean=new EquipmentSelfBean();
                    bean.setMac(equipment.getMac());
                    bean.setName(equipment.getName());
                    // State "2" marks a device already paired with the phone, "1" one that is not.
                    if(isBondedMac(equipment.getMac())){
                        bean.setState("2");//设备已配对
                    }else {
                        bean.setState("1");
                    }
                    bean.setType(equipment.getType()+"");
                    equipmentBeans.add(bean);
                }
            }

        adapter = new EquipmentAdapter(MyEquipmentUpDateActivity.this, equipmentBeans,huListView);
        huListView.setAdapter(adapter);
        // An unpaired NLB-V3 entry is handed to BlueToothService with its MAC; every other entry
        // calls startScan, so a list with three such entries calls it three times.
        for (int i = 0; i < equipments.size(); i++) {
            if (equipments.get(i).getName().startsWith("NLB-V3")&&!isBondedMac(equipments.get(i).getMac())) {
                Intent intent = new Intent(MyEquipmentUpDateActivity.this, BlueToothService.class);
                intent.putExtra("mac", equipments.get(i).getMac());
                // Remembers the row of the last NLB-V3 entry sent to the service.
                connectingIndex = i;
                startService(intent);
                AppLog.log("position", "开始连接血压");
            }else {
                startScan();
            }
        }
        // Listeners go on the fresh adapter each time, because the previous adapter is replaced.
        adapter.setOnItemClickListener(new EquipmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final EquipmentSelfBean bean = adapter.getBean(position);
                enterAnim = new com.flyco.animation.BounceEnter.BounceTopEnter();
                exitAnim = new com.flyco.animation.SlideExit.SlideBottomExit();
                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(MyEquipmentUpDateActivity.this);
                dialog.content("请保持设备"+bean.getName()+"已经打开并在附近").show();
               dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Type "2" entries reconnect through a new BLE scan, but only while the
                        // phone is not discovering and no connection made by this screen is up;
                        // NLB-V3 entries of other types go to BlueToothService, and anything else
                        // does nothing.
                        if(bean.getType().equals("2")){
                            if(!bluetoothAdapter.isDiscovering()){
                                if(connected){
                                    showMessage("设备已经连接");
                                }else {
                                    startScan();
                                }
                            }else {
                                showMessage("正在连接中，请稍后...");
                            }
                        }else {
                            if(bean.getName().startsWith("NLB-V3")){
                                Intent intent=new Intent(MyEquipmentUpDateActivity.this, BlueToothService.class);
                                intent.putExtra("mac", bean.getMac());
                                startService(intent);
                                AppLog.log("position", "开始连接血压");
                            }
                        }
                    }
                });
            }
        });

        adapter.setOnUnbindListener(new EquipmentAdapter.OnUnbindListener() {
            @Override
            public void onUnbind(int position) {
                // Deletes the device by MAC, then reloads, which rebuilds the rows and restarts
                // connections for the remaining entries.
                EquipmentSelfBean bean = adapter.getBean(position);
                DbManager.getInstance().unbindEquipment(bean.getMac());
                loadEquipments();
            }
        });

    }
    private int connectingIndex=-1;
    /**
     * Copies currentIndex into index at call time, so every callback of this connection paints the
     * same row even after a later scan hit changes currentIndex. connected is one flag for the
     * whole screen, set by the latest success, failure or disconnect of any device.
     */
    private void connectDevice(BleDevice bleDevice) {
        final int index = currentIndex;
        com.clj.fastble.BleManager.getInstance().connect(bleDevice, new com.clj.fastble.callback.BleGattCallback() {
            @Override
            public void onStartConnect() {
                statusHandler.obtainMessage(3, index, 0).sendToTarget();
                AppLog.log("开始连接");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int i) {
                statusHandler.obtainMessage(1, index, 0).sendToTarget();
                connected=true;
               AppLog.log("连接成功");
                Gson gson=new Gson();
                 String json=gson.toJson(bleDevice);
                AppLog.log("存储的时候"+json);
              // The connected BleDevice is saved as JSON under the key "java_bean", replacing any
              // device saved earlier.
              SPUtils.putString(MyEquipmentUpDateActivity.this,"java_bean",json);
            }

            @Override
            public void onConnectFail(BleException e) {
                statusHandler.obtainMessage(0, index, 0).sendToTarget();
                connected=false;
                AppLog.log("连接异常"+e.getDescription());
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                AppLog.log("连接中断");
                connected=false;
            }
        });
    }
    private void startScan() {
        com.clj.fastble.BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                AppLog.log("开始扫描"+success);
            }
            @Override
            public void onScanning(BleDevice bleDevice) {
                AppLog.log("扫描中"+bleDevice.getName());
                for (int i = 0; i < equipments.size(); i++) {
                    if (equipments.get(i).getName().equals(bleDevice.getName())&&equipments.get(i).getType()==2) {
                        currentIndex=i;
                        connectDevice(bleDevice);
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                AppLog.log("扫描完成"+scanResultList.toString());
            }

        });
    }
}
