/*
 * Runs the status home screen: a pull-to-refresh list whose header and cards show health data
 * produced by VelrerelPresenter through the IVelrerelFragView callbacks. Callbacks that change the
 * screen post a Runnable or send a numbered message to handlerUtil, and handleMessage then updates
 * the refresh header and fills the cards. mainData is the shared state: showMainData writes it,
 * and fillCards reads it after message 5 or 8 or after the upload broadcast. initViews must run
 * before bindListeners, onResume and loadData, because they use the recyclerView and adapter that
 * it creates. onResume rebuilds the tips card on each visit and checks Bluetooth and the device
 * link, and onDestroy undoes the EventBus and receiver registrations.
 */
package cn.velrerel.ido.ui.velrerel.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.BaseMsgEvent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.ui.coolplay.activity.CoolDfuUpdateActivity;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.velrerel.activity.DataDetailActivity;
import cn.velrerel.ido.ui.velrerel.activity.BloodDetailActivity;
import cn.velrerel.ido.ui.velrerel.adapter.VelreRelAdapter;
import cn.velrerel.ido.ui.velrerel.adapter.HomePagerAdapter;
import cn.velrerel.ido.ui.velrerel.helper.RecyclerScrollHelper;
import cn.velrerel.ido.ui.velrerel.listener.OnDragDownListener;
import cn.velrerel.ido.ui.velrerel.mvp.VelrerelPresenter;
import cn.velrerel.ido.ui.velrerel.mvp.IVelrerelFragView;
import cn.velrerel.ido.ui.velrerel.view.VelreRelRankHeadView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.util.BluetoothUtil;
import cn.velrerel.ido.util.ViewType;
import cn.velrerel.ido.vo.VelreRelMainDataVO;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.util.DeviceConfigUtil;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ScreenUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 动哈页面
 */
public class VelrerelFragment extends BaseFragment implements IVelrerelFragView {
    /**
     * Starts fully transparent and is passed, with a 200dp distance, to RecyclerScrollHelper in
     * loadData.
     */
    private TitleView titleView;
    /**
     * Last data given to showMainData, or null before any arrives; fillCards reads it without
     * copying.
     */
    private VelreRelMainDataVO mainData;
    private HomePagerAdapter pagerAdapter;
    /**
     * Registered on the host activity in bindListeners and unregistered from it in onDestroy.
     */
    private UpdateUIBroadcastReceiver updateReceiver;
    private XRecyclerView recyclerView;
    private VelreRelAdapter adapter;
    private VelreRelRankHeadView rankHeadView;
    /**
     * Handed to RecyclerScrollHelper when loadData runs, so a listener set after that call does
     * not reach the helper.
     */
    private OnDragDownListener dragDownListener;

    /**
     * Built in showDfuDevice; while it is null, onDownloadedFile starts the update screen without
     * the deviceInfos extra.
     */
    private DeviceDomain deviceDomain;

    /**
     * Every presenter cast in this class expects a VelrerelPresenter, so the result must stay that
     * type.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return createPresenter4();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_velrerel;
    }

    protected VelrerelPresenter createPresenter4() {
        return new VelrerelPresenter();
    }

    @Override
    protected void setupView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View view) {
        super.setupView(inflater, container, savedInstanceState, view);
        // Needed for bleChangeState to receive events; onDestroy unregisters it.
        EventBusUtils.register(this);
    }


    @Override
    protected void initViews() {
        initHandler();
        titleView = (TitleView) rootView.findViewById(R.id.title_view);
        titleView.setTitle(getString(R.string.status));
        titleView.setTitleAlpha(0);

        recyclerView = (XRecyclerView) rootView.findViewById(R.id.content_velrerel);
        rankHeadView = new VelreRelRankHeadView(getContext());
        // rankHeadView is kept in a field so fillCards can later set the rank data on the same
        // instance.
        recyclerView.a(rankHeadView);
        recyclerView.setLoadingMoreEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new VelreRelAdapter(getContext(), 0);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void bindListeners() {
        //1.注册刷新界面的广播接受器
        registerUpdateReceiver();
        //2.检查蓝牙是否开启
        checkBluetoothDaily();
        ((VelrerelPresenter) presenter).checkCachedFirmware();

    }

    @Override
    public void onResume() {
        super.onResume();
        //1.重置adapter
        resetAdapter();
        //2.检查蓝牙模块是否开启
        if (!BluetoothUtil.isBluetoothOpen2()) {
            BluetoothUtil.enableBluetooth();
        } else {//3.检查设备连接状态
            checkDeviceState();
        }
    }

    /**
     * 检查设备连接的状态
     */
    public void checkDeviceState() {
        // With a bound device, the blood card is shown only when the presenter reports a Dh128hm
        // device. If the device is not connected, the code starts auto-connect and shows the
        // connecting text in the header; if it is connected, the tips card is removed and a sync
        // starts. With no bound device, the blood card is removed and firmware info is handled.
        if (ProtocolUtils.getIsBind()) {
            if (((VelrerelPresenter) presenter).isDh128hmDevice()) {
                adapter.addBloodCard();
            } else {
                adapter.removeBloodCard();
            }
            if (!BleManager.getInstance().isDeviceConnected()) {
                BLEManager.autoConnect();
                showSyncing(true, getString(R.string.contect_ing));
            } else {
                refreshDevice();
                ((VelrerelPresenter) presenter).syncDeviceData("bind device connect");
            }
        } else {
            adapter.removeBloodCard();
            ((VelrerelPresenter) presenter).handleFirmwareInfo("setCardAndGetData");
        }
    }

    /**
     * 填充数据到视图上
     */
    private void fillCards() {
        // Each card is set only when its part of mainData is non-null, so a partial result leaves
        // the other cards as they were. A null mainData changes nothing.
        if (mainData != null) {
            if (mainData.getHealthIndex() != null) {
                rankHeadView.setRankData(mainData.getHealthIndex());
            }

            if (mainData.getSportVo() != null) {
                adapter.setStepData(mainData.getSportVo());
            }

            if (mainData.getSleepVo() != null) {
                adapter.setSleepData(mainData.getSleepVo());
            }

            if (mainData.getBloodPressure() != null) {
                adapter.setBloodData(mainData.getBloodPressure());
            }

            if (mainData.getHeartRateVo() != null) {
                adapter.setHeartData(mainData.getHeartRateVo());
            }

            if (mainData.getBodyIndex() != null) {
                adapter.setWeightData(mainData.getBodyIndex());
            }
        }
    }

    public void setDragDownListener(OnDragDownListener dragDownListener) {
        this.dragDownListener = dragDownListener;
    }

    @Override
    protected void loadData() {
        //1.刷新
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void a() {//刷新监听
                // The refresh goes on only when both presenter checks return false; otherwise the
                // listener returns without showing or syncing anything.
                if (!((VelrerelPresenter) presenter).recordFirmwareStep() && !((VelrerelPresenter) presenter).showRedPoint()) {
                    //蓝牙开启且设备已连接
                    if (BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected()) {
                        ((VelrerelPresenter) presenter).syncDeviceData(getString(R.string.refresh));
                    } else {//蓝牙未开启或设备未连接
                        // Without Bluetooth or a connection there is no device sync, so the header
                        // text is set here and the work is left to handleFirmwareInfo.
                        showSyncing(true, getString(R.string.refresh_ing));
                        ((VelrerelPresenter) presenter).handleFirmwareInfo("down refresh");
                    }
                }
            }

            @Override
            public void b() {
                //加载更多监听,这里不需要加载更多
            }
        });

        //2.滑动时头部变化
        new RecyclerScrollHelper(recyclerView, titleView,
                ScreenUtils.getInstance(getActivity()).dpToPxRounded(200.0F), dragDownListener);

        //3.卡片点击
        adapter.setOnItemClickListener(position->{
            // Positions 0 to 4 map to the cards; any other position does nothing. Position 0 opens
            // the device chooser only when no device is bound, so a tap on it with a bound device
            // is ignored.
            if(position == 0){//连接设备
                if (!ProtocolUtils.getIsBind()) {
                    Intent intent = new Intent(getContext(), ChoseDeviceActivity.class);
                    intent.putExtra("ACTIVITY_IN_TYPE", 1);
                    // The transition call casts getContext() to Activity, so the fragment must be
                    // hosted by an Activity.
                    getContext().startActivity(intent);
                    ((Activity)getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                }
            }else if(position == 1){//步数详情
                Intent intent = new Intent(getActivity(), DataDetailActivity.class);
                intent.putExtra("VIEWTYPE", ViewType.STEP);
                startActivity(intent);
            }else if(position == 2){//睡眠详情
                Intent intent = new Intent(getActivity(), DataDetailActivity.class);
                intent.putExtra("VIEWTYPE", ViewType.SLEEP);
                startActivity(intent);
            }else if(position == 3){//心率详情
                Intent intent = new Intent(getActivity(), DataDetailActivity.class);
                intent.putExtra("VIEWTYPE", ViewType.HEART);
                startActivity(intent);
            }else if(position == 4){//血压详情
                Intent intent = new Intent(getActivity(), BloodDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void registerUpdateReceiver() {
        updateReceiver = new UpdateUIBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SYN_UPLOAD_SERVER_SUCCESS_ACTION");
        // Only this one action is delivered to the receiver.
        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    private void checkBluetoothDaily() {
        // The date string is built with the default locale and time zone. The stored value is
        // replaced with today's string each time, so on a second run the same day the strings
        // match and enableBluetooth is not called.
        String dataStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String lastDate = (String) SPUtils.get("last_check_blue", null);
        if (StringUtil.isValidString(lastDate)) {
            if (!lastDate.equals(dataStr)) {
                BluetoothUtil.enableBluetooth();
            }
        } else {
            // No stored date means a first run, so Bluetooth is requested.
            BluetoothUtil.enableBluetooth();
        }
        SPUtils.save(getActivity(), "last_check_blue", dataStr);
    }

    /**
     * 重置adapter
     */
    private void resetAdapter() {
        // The tips card is added again on every resume, with type 1 for a bound device and 0
        // otherwise; refreshDevice removes it once a connected device is found.
        adapter.addTipsCard();
        if (ProtocolUtils.getIsBind()) {
            adapter.setTipsType(1);
        } else {
            adapter.setTipsType(0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ((VelrerelPresenter) presenter).release();
        EventBusUtils.unregister(this);
        // The receiver was registered on the activity, so it can only be unregistered while one is
        // attached.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(updateReceiver);
        }
    }

    public void setPagerAdapter(HomePagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message codes come from the callbacks below: 2 from showSyncSuccess, 5 from
        // showMainData, 6 from showProgress, 7 from showSyncFailed and 8 from showError.
        switch (msg.what) {
            case 2:
                //同步动哈手环成功
                showSyncing(true, getString(R.string.syn_device_success));
                break;
            case 5:
                //下载数据成功
                showSyncing(false, "");
                // Cards are filled only after the header is hidden, and finishUpdate is called
                // after that.
                fillCards();
                ((VelrerelPresenter) presenter).finishUpdate();
                break;
            case 6:
                // getResources needs an attached fragment, so a progress message that arrives
                // after detach is dropped.
                if (getActivity() != null && isAdded()) {
                    String s = (String) msg.obj;
                    if (!StringUtil.isValidString(s)) {
                        s = "0";
                    }
                    // Progress 45 arrives as "45" and is shown as "45%" inside the sys_ing text;
                    // an empty or invalid string is shown as "0%".
                    showSyncing(true, String.format(getResources().getString(R.string.sys_ing), s + "%"));
                }
                break;
            case 7:
                //同步动哈手环失败
                showSyncing(true, getString(R.string.syn_device_failed));
                // The failure text stays visible for 500 ms before the header is hidden.
                handlerUtil.postDelayed(()->{
                    showSyncing(false, "");
                }, 500);
                break;
            case 8:
                //同步服务器数据失败
                showSyncing(true, getString(R.string.syn_service_failed));
                // The failure text stays for 1500 ms; fillCards then shows whatever mainData
                // already holds.
                handlerUtil.postDelayed(()->{
                    showSyncing(false, "");
                }, 1500);
                fillCards();
                break;
            default:
                break;
        }
    }


    @Override
    public void refreshDevice() {
        // Removing the tips card marks a connected device; resetAdapter adds it back on the next
        // resume.
        adapter.removeTipsCard();
    }

    @Override
    public void showSyncing(boolean isVisible, String msg) {
        // Showing passes through a only when the status is not 2, so an ongoing refresh is not
        // restarted, and the text is set in both cases. Hiding always calls b.
        if (isVisible) {
            // 2: header already refreshing
            if (recyclerView.getRefreshStatus() != 2) {
                recyclerView.a();
            }
            recyclerView.getRefreshHeader().setRefreshText(msg);
        } else {
            recyclerView.b();
        }
    }

    @Override
    public void onReconnected() {
        // The work is posted to handlerUtil, so the adapter and header change on the handler's
        // thread. The SDK device config is set before the sync starts, and the steps follow the
        // connected branch of checkDeviceState.
        handlerUtil.post(()->{
            refreshDevice();
            DeviceConfigUtil.setSDKDeviceConfig();
            ((VelrerelPresenter) presenter).syncDeviceData("bind device connect");
        });
    }

    @Override
    public void showDisconnected() {
        // A failed connection falls back to the same firmware handling used when no device is
        // bound.
        handlerUtil.post(()->{
            ((VelrerelPresenter) presenter).handleFirmwareInfo("bleConnectFailed");
        });
    }

    @Override
    public void showDfuDevice(BLEDevice bleDevice) {
        // The id is stored as a string along with the address and name; onDownloadedFile reads
        // them back in that order.
        deviceDomain = ((VelrerelPresenter) presenter).createDeviceDomain(String.valueOf(bleDevice.mDeviceId), bleDevice.mDeviceAddress, bleDevice.mDeviceName);
    }

    @Override
    public void showMainData(VelreRelMainDataVO data) {
        // Data is stored only when handlerUtil exists, so data that arrives without a handler is
        // dropped, though the log line is still written.
        if (handlerUtil != null) {
            mainData = data;
            handlerUtil.sendEmptyMessage(5);
        }
        DebugLog.debug("mainData--->下载动哈首页数据成功........");
    }

    @Override
    public void showError(AGException error) {
        if (handlerUtil != null) {
            handlerUtil.sendEmptyMessage(8);
        }
        // A null error is logged with a fixed message instead of failing on toString.
        String errorMsg = error != null ? error.toString() : "errorMsg is null";
        DebugLog.debug("mainData--->下载动哈首页数据失败：" + errorMsg);
    }

    @Override
    public void showProgress(int progress) {
        Message message = Message.obtain();
        message.what = 6;
        // The percentage is sent as a string because case 6 reads msg.obj as a String.
        message.obj = String.valueOf(progress);
        handlerUtil.sendMessage(message);
    }

    @Override
    public void showSyncSuccess() {
        DebugLog.debug("mainData--->同步动哈首页手环数据成功---------");
        // The success flag is saved before message 2 is sent, so it is stored even if the message
        // is never handled.
        SPUtils.put("sync_devices_suceess", true);
        handlerUtil.sendEmptyMessage(2);
    }

    @Override
    public void showSyncFailed() {
        handlerUtil.sendEmptyMessage(7);
        DebugLog.debug("mainData--->同步动哈首页手环数据失败---------");
    }

    @Subscribe
    public void bleChangeState(BaseMsgEvent msgEvent) {
        // Only code 4096 leads to a device check; code 4097 is logged and nothing else happens.
        if (msgEvent.getCode() == 4096) {
            DebugLog.debug("mainData--->Event bluestate change on");
            checkDeviceState();
        } else if (msgEvent.getCode() == 4097) {
            DebugLog.debug("mainData--->Event bluestate change off");
        }
    }

    @Override
    public void onDownloadedFile(DownloadFileInfo response) {
        // The update screen opens only while the app is in the foreground; otherwise the
        // downloaded file is not acted on here.
        if (AppUtil.isForeground(getContext())) {
            Intent intent = new Intent(getActivity(), CoolDfuUpdateActivity.class);
            if (deviceDomain != null) {
                Bundle bundle = new Bundle();
                // The array order is id, MAC address, name, matching the values stored in
                // showDfuDevice.
                bundle.putStringArray("deviceInfos", new String[]{String.valueOf(deviceDomain.getDeviceId()), deviceDomain.getMacAddress(), deviceDomain.getName()});
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateError(AGException error) {
        // The error details are not shown; the user gets a fixed message.
        ToastUtil.showToast(getContext(), getString(R.string.can_not_update_dfu));
    }


    /* 更新UI的广播接收器 */
    public class UpdateUIBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored before its action is read.
            if (intent == null) {
                return;
            }
            // The cards are refilled from the mainData already held; the broadcast itself carries
            // no data that is used here.
            if (intent.getAction().equals("SYN_UPLOAD_SERVER_SUCCESS_ACTION")) {
                ((VelrerelPresenter) presenter).handleFirmwareInfo("upload server success");
                fillCards();
            }
        }
    }
}
