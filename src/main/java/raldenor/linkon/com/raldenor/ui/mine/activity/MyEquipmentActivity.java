/*
 * Lists the current user's saved devices, drives Bluetooth connections to them and shows each
 * row's connection state. refreshEquipments reads the user's equipment from the database and
 * builds row beans marked bonded or not. It then installs a fresh adapter with tap and unbind
 * listeners, and for each device either starts BlueToothService with its MAC or starts a BLE scan.
 * A scan match calls connectDevice, whose callbacks post messages to the handler, which recolours
 * the matching visible row. States from the service arrive as ConnectBean events on the main
 * thread, and a connection_success broadcast either closes the screen or rebuilds the list.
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

public class MyEquipmentActivity extends BaseActivity {
    /**
     * Shown when the user has no saved devices; rel_hasdate holds the list otherwise, and
     * refreshEquipments shows exactly one of the two.
     */
    @BindView(R.id.lin_no_date)
    LinearLayout lin_no_date;
    com.flyco.animation.BounceEnter.BounceTopEnter inAnimation;
    com.flyco.animation.SlideExit.SlideBottomExit outAnimation;
    /**
     * Registered in initViews and unregistered in onDestroy; the two calls must stay paired.
     */
    private  BroadcastReceiver receiver;
    private IntentFilter intentFilter;
    @BindView(R.id.rel_hasdate)
    RelativeLayout rel_hasdate;
    /**
     * Saved devices in database order; index i here, index i in equipmentBeans and list row i all
     * refer to the same device.
     */
    private List<Equipment> equipments;
    /**
     * One row bean per saved device, rebuilt from scratch on each refresh.
     */
    private List<EquipmentSelfBean> equipmentBeans;
    private EquipmentAdapter adapter;
    /**
     * The system default adapter, used here only for the bonded-device set and the discovering
     * flag.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The row for the next connection. The scan callback sets it just before connecting, and
     * connectDevice copies it into that connection's status messages.
     */
    private int currentIndex = 0;
    /**
     * One flag shared by all devices: any BLE connect callback sets or clears it, and a tap on a
     * type 2 device checks it before scanning.
     */
    private boolean connected = false;
    private final String serviceUuid = "00001101-0000-1000-8000-00805F9B34FB";
    @BindView(R.id.act_bind_lv)
    HuListView huListView;
    @BindView(R.id.add_newdevice)
    LinearLayout addNewdevice;
    /**
     * Created while the activity is constructed, so it runs on that thread; BLE callbacks post
     * here instead of touching views directly.
     */
    private Handler handler =new Handler()
    {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLog.log("jinjjjj");
            // getChildAt counts only the children currently laid out, so the row position in arg1
            // is offset by the first visible position, and rows not laid out are skipped.
            View vie= huListView.getChildAt(msg.arg1 - huListView.getFirstVisiblePosition());
            if(vie==null){
                return;
            }
            TextView status=(TextView)vie.findViewById(R.id.status);
            View view=vie.findViewById(R.id.view_state);
            // msg.what holds the state: 3 means connecting (blue), 1 success (green), and 0
            // failure and 2 offline (both grey); any other value leaves the row unchanged.
            switch (msg.what)
            {
                case 0:status.setText("连接失败");
                    view.setBackgroundResource(R.drawable.bluedev_bg_hui);
                    break;
                case 3:
                    status.setText("正在连接中");
                    view.setBackgroundResource(R.drawable.bluedev_bg_lan);
                    break;
                case 1:
                    status.setText("连接成功");
                    view.setBackgroundResource(R.drawable.bluedev_bg_lv);
                    break;
                case 2:
                    status.setText("设备离线");
                    view.setBackgroundResource(R.drawable.bluedev_bg_hui);
                    break;

                default:
                    break;
            }
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_equipment;
    }

    @Override
    public void initViews() {
        setTitleText("我的设备");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The BLE manager is a shared singleton that is initialised here and torn down in
        // onDestroy; it allows at most 7 connections and a 5000 ms timeout per operation.
        com.clj.fastble.BleManager.getInstance().init(getApplication());
        com.clj.fastble.BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(7)
                .setOperateTimeout(5000);

        // Only the connection_success action is received. If isXueya is true the screen finishes;
        // otherwise the list is rebuilt with fresh bond states.
        intentFilter=new IntentFilter("connection_success");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isXueya = intent.getBooleanExtra("isXueya",false);
                if(isXueya)
                {
                   finish();
                }
                else
                {
                    refreshEquipments();
                }
            }
        };
        registerReceiver(receiver, intentFilter);
        // Registered before the first refresh can start the service; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        refreshEquipments();
    }
    @Override
    protected void onDestroy() {
        // Teardown undoes initViews: the EventBus subscription, all BLE connections and the
        // manager itself, then the receiver.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        com.clj.fastble.BleManager.getInstance().destroy();
        unregisterReceiver(receiver);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    /**
     * Recolours every row whose MAC equals the bean's MAC; a bean without a MAC is ignored.
     * Example: if the first visible position is 2, a match at index 5 uses child 3, and an
     * off-screen match gives null and is skipped. ERROR shows offline in grey, CONNECTING blue and
     * SUCCESS green; other states change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateChange(ConnectBean bean)
    {

        AppLog.log("position","收到血压连接"+bean.toString());
        if(bean.getMac()==null){
            return;
        }
        if(equipmentBeans!=null){
            if(equipmentBeans.size()>0)
            {
                for(int i = 0;i < equipmentBeans.size();i++)
                {
                    String mac = equipmentBeans.get(i).getMac();
                    String str = bean.getMac();
                    // equals is called on the bean's MAC, which was null-checked above, so a saved
                    // device with a null MAC never matches.
                    if(str.equals(mac)){
                        View vie = huListView.getChildAt(i - huListView.getFirstVisiblePosition());
                        if(vie == null){
                            continue;
                        }
                        TextView status = (TextView) vie.findViewById(R.id.status);
                        View view = vie.findViewById(R.id.view_state);
                        switch (bean.getConnectState()){
                            case ERROR:
                                status.setText("设备离线");
                                view.setBackgroundResource(R.drawable.bluedev_bg_hui);
                                break;
                            case CONNECTING:
                                status.setText("设备连接中...");
                                view.setBackgroundResource(R.drawable.bluedev_bg_lan);
                                break;
                            case SUCCESS:
                                status.setText("设备已连接");
                                view.setBackgroundResource(R.drawable.bluedev_bg_lv);
                                break;
                        }
                    }
                }
            }
        }
    }
    private void connectDevice(BleDevice bleDevice) {
        // Copied into a final local so later callbacks report the row that was current when this
        // connection began, even if a newer scan match changes currentIndex.
        final int index = currentIndex;
        com.clj.fastble.BleManager.getInstance().connect(bleDevice, new com.clj.fastble.callback.BleGattCallback() {

            @Override
            public void onStartConnect() {
                // arg1 carries the row index and what carries the state, matching the handler's
                // switch; the same pattern is used in the other callbacks.
                handler.obtainMessage(3, index, 0).sendToTarget();
                AppLog.log("开始连接");
            }

            @Override
            public void onConnectFail(BleException exception) {
                handler.obtainMessage(0, index, 0).sendToTarget();
                connected=false;
                AppLog.log("连接异常"+exception.getDescription());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice,
                           BluetoothGatt gatt, int status) {
                handler.obtainMessage(1, index, 0).sendToTarget();
                connected=true;
                AppLog.log("连接成功");
                // Remember the connected device as JSON
                String java_bean = new Gson().toJson(bleDevice);
                AppLog.log("存储的时候" + java_bean);
                SPUtils.putString(MyEquipmentActivity.this,"java_bean", java_bean);

            }

            @Override
            public void onDisConnected(boolean isActive,
                          BleDevice device, BluetoothGatt gatt, int status) {
                AppLog.log("连接中断");
                connected=false;
            }
        });
    }

    private void startScan() {
        // Each device reported while scanning is compared by name with the saved list; start and
        // finish are only logged.
        com.clj.fastble.BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                AppLog.log("开始扫描"+success);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                AppLog.log("扫描完成"+scanResultList.toString());
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                AppLog.log("扫描中"+bleDevice.getName());
                for(int i=0;i<equipments.size();i++)
                {
                    // Only saved entries of type 2 are connected from a scan, and connectDevice is
                    // called once for each matching entry, each with its own index.
                    if(equipments.get(i).getName().equals(bleDevice.getName())&&equipments.get(i).getType()==2)
                    {
                        currentIndex=i;
                        connectDevice(bleDevice);
                    }
                }
            }
        });
    }
    /**
     * Searches the bonded set for an exact address string match and returns false if none matches;
     * address must be non-null, since equals is called on it.
     */
    public boolean isDeviceBonded(String address) {
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device: devices) {
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }
    @OnClick({R.id.add_newdevice, R.id.rel_addnow})
    public void onViewClicked(View view) {
        // The add button and the empty-state add row both open the same device chooser.
        switch (view.getId()) {
            case R.id.add_newdevice:
                startActivity(new Intent(MyEquipmentActivity.this, ChooseDeviceMoudle.class));
                break;
            case R.id.rel_addnow:
                startActivity(new Intent(MyEquipmentActivity.this,ChooseDeviceMoudle.class));
                break;
        }
    }
    /**
     * Rebuilds the list from the database; called on first load, on a non-isXueya broadcast and
     * after an unbind.
     */
    public void refreshEquipments(){
        equipmentBeans=new ArrayList<>();
        User user = DbManager.getInstance().getCurrentUser();
        equipments = new ArrayList<>();
        // The empty list made above is replaced, so equipments is exactly what getPersons returns.
        equipments = user.getPersons();
        AppLog.log("数据库数据"+equipments.toString());
        if(equipments!=null&&equipments.size()>0)
        {
            lin_no_date.setVisibility(View.GONE);
            rel_hasdate.setVisibility(View.VISIBLE);
        }
        else
        {
            lin_no_date.setVisibility(View.VISIBLE);
            rel_hasdate.setVisibility(View.GONE);
        }
        if(equipments!=null&&equipments.size()>0)
        {
            //先适配器将数据取出来，再设配到界面上去
            for(int i=0;i<equipments.size();i++)
            {
                Equipment e=equipments.get(i);
                EquipmentSelfBean selfBean=new EquipmentSelfBean();
                selfBean.setMac(e.getMac());
                selfBean.setName(e.getName());
                // State "2" marks a device already bonded with the phone and "1" one that is not;
                // the type is stored as a decimal string, so type 2 becomes "2".
                if(isDeviceBonded(e.getMac())) {
                    selfBean.setState("2");
                }
                    else
                {
                    selfBean.setState("1");
                }
                selfBean.setType(""+e.getType());
                equipmentBeans.add(selfBean);
            }
        }
        // A new adapter is created on each refresh, so the listeners below are set again each time
        // and refer to that adapter.
        adapter=new EquipmentAdapter(this,equipmentBeans,huListView);
        huListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new EquipmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final EquipmentSelfBean bean = adapter.getBean(position);
                inAnimation = new com.flyco.animation.BounceEnter.BounceTopEnter();
                outAnimation = new com.flyco.animation.SlideExit.SlideBottomExit();
                final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(MyEquipmentActivity.this);
                // The first button only dismisses the dialog; the second dismisses it and then
                // starts the connection.
                dialog.content("请保持设备"+bean.getName()+"已经打开并在附近").show();
                dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                             @Override
                             public void onBtnClick() {
                                 dialog.dismiss();
                             }
                         },
                        new com.flyco.dialog.listener.OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Type "2" devices connect through a BLE scan, unless the system
                                // adapter is discovering or a connection is already up. Other
                                // types connect only if the name starts with NLB-V3, by starting
                                // BlueToothService with the MAC; any other name does nothing.
                                if(bean.getType().equals("2"))
                                {
                                    if(!bluetoothAdapter.isDiscovering())
                                    {
                                        if(connected)
                                        {
                                            showToast("设备已经连接");
                                        }
                                        else
                                        {
                                            startScan();
                                        }
                                    }else
                                    {
                                        showToast("正在连接中，请稍后...");
                                    }
                                }
                                else
                                {
                                    if(bean.getName().startsWith("NLB-V3"))
                                    {
                                        Intent intent = new Intent(MyEquipmentActivity.this, BlueToothService.class);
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
                EquipmentSelfBean bean = adapter.getBean(position);
                // Removes the device from the database by MAC and rebuilds the list, so later rows
                // move up one position.
                DbManager.getInstance().unbindEquipment(bean.getMac());
                refreshEquipments();
            }
        });
        // On each refresh every saved device triggers one action. An unbonded NLB-V3 device starts
        // the service with its MAC; any other device calls startScan, so three such devices mean
        // three startScan calls.
        for(int i=0;i<equipments.size();i++)
        {
            if(equipments.get(i).getName().startsWith("NLB-V3")&&!isDeviceBonded(equipments.get(i).getMac()))
            {
                Intent intent = new Intent(MyEquipmentActivity.this, BlueToothService.class);
                intent.putExtra("mac", equipments.get(i).getMac());
                pendingIndex=i;
                startService(intent);
                AppLog.log("position", "开始连接血压");
            }
            else
            {
                startScan();
            }
        }
    }
    private int pendingIndex =-1;


}
