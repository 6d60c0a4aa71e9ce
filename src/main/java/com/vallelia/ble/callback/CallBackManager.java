/*
 * Keeps one registry list per kind of BLE event listener inside a lazily created singleton reached
 * through getManager. Public register and unregister methods add a listener to, or remove it from,
 * the matching list. Package-private getters hand out a fresh copy of a list, so dispatcher
 * classes in this package, such as DeviceGattCallBack, can loop over that copy and call each
 * listener. A Handler bound to the main looper lets runOnUIThread run work on the main thread:
 * directly when the caller is already there, otherwise by posting it. The lists hold strong
 * references for as long as the singleton lives, so a listener stays reachable until it is
 * unregistered.
 */
package com.vallelia.ble.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * @see ScanCallBack
 * @see ConnectCallBack
 * @see SettingCallBack
 * @see BindCallBack
 * @see UnbindCallBack
 * @see AppExchangeDataCallBack
 * @see DeviceExchangeDataCallBack
 * @see AppSendDataCallBack
 * @see BloodPressureMeasureCallBack
 * @see GetDeviceInfoCallBack
 * @see SyncCallBack
 * @see RebootCallback
 * @see EnterDfuModeCallback
 * @see QueryStatusCallBack
 * @see DeviceGattCallBack
 * @see OtherProtocolCallBack
 * @see SyncV3CallBack
 * @see GetDeviceParaCallBack
 */
public final class CallBackManager {

    /**
     * Assigned only inside getManager on its first call and never cleared in this class, so every
     * later call shares the same registries.
     */
    private static CallBackManager instance;
    /**
     * Each list below keeps listeners in registration order. A dispatcher looping over a copy
     * visits them in that order, and a listener added twice sits in its list twice and is called
     * twice.
     */
    private List<ScanCallBack.ICallBack> scanCallBackList;
    private List<ConnectCallBack.ICallBack> connectCallBackList;
    private List<SettingCallBack.ICallBack> settingCallBackList;
    private List<BindCallBack.ICallBack> bindCallBackList;
    private List<UnbindCallBack.ICallBack> unbindCallBackList;
    private List<AppExchangeDataCallBack.ICallBack> appExchangeDataCallBackList;
    private List<DeviceExchangeDataCallBack.ICallBack> deviceExchangeDataCallBackList;
    private List<AppSendDataCallBack.ICallBack> appSendDataCallBackList;
    private List<BloodPressureMeasureCallBack.ICallBack> bloodPressureMeasureCallBackList;
    private List<AppControlDeviceCallBack.ICallBack> appControlDeviceCallBackList;
    private List<DeviceControlAppCallBack.ICallBack> deviceControlAppCallBackList;
    private List<GetDeviceInfoCallBack.ICallBack> getDeviceInfoCallBackList;
    private List<PhoneMsgNoticeCallBack.ICallBack> phoneMsgNoticeCallBackList;
    /**
     * The three sync lists match SyncCallBack's separate health, activity and config
     * sub-interfaces. Each has its own register, unregister and copy methods, and membership in
     * one list says nothing about the others.
     */
    private List<SyncCallBack.IHealthCallBack> syncHealthCallBackList;
    private List<SyncCallBack.IActivityCallBack> syncActivityCallBackList;
    private List<SyncCallBack.IConfigCallBack> syncConfigCallBackList;
    private List<RebootCallback.ICallBack> rebootCallBackList;
    private List<EnterDfuModeCallback.ICallBack> enterDfuCallBackList;
    private List<QueryStatusCallBack.ICallBack> queryStatusCallBackList;
    private List<DeviceGattCallBack.ICallBack> deviceGattCallBackList;
    private List<OtherProtocolCallBack.ICallBack> otherProtocolCallBackList;
    private List<SyncV3CallBack.ICallBack> syncV3CallBackList;
    private List<GetDeviceParaCallBack.ICallBack> getDeviceParaCallBackList;
    private List<DeviceParaChangedCallBack.ICallBack> deviceParaChangedCallBackList;

    /**
     * Bound to the main looper in the constructor and read only by runOnUIThread, to post work
     * when the caller is on another thread.
     */
    private Handler mainHandler;

    /**
     * Private, so instances come only from getManager. Every list starts empty, so a copy getter
     * called before any registration returns an empty list and a loop over it calls nothing.
     */
    private CallBackManager() {
        scanCallBackList = new ArrayList<>();
        connectCallBackList = new ArrayList<>();
        settingCallBackList = new ArrayList<>();
        bindCallBackList = new ArrayList<>();
        unbindCallBackList = new ArrayList<>();
        appExchangeDataCallBackList = new ArrayList<>();
        deviceExchangeDataCallBackList = new ArrayList<>();
        appSendDataCallBackList = new ArrayList<>();
        bloodPressureMeasureCallBackList = new ArrayList<>();
        appControlDeviceCallBackList = new ArrayList<>();
        deviceControlAppCallBackList = new ArrayList<>();
        getDeviceInfoCallBackList = new ArrayList<>();
        phoneMsgNoticeCallBackList = new ArrayList<>();
        syncHealthCallBackList = new ArrayList<>();
        syncActivityCallBackList = new ArrayList<>();
        syncConfigCallBackList = new ArrayList<>();
        rebootCallBackList = new ArrayList<>();
        enterDfuCallBackList = new ArrayList<>();
        queryStatusCallBackList = new ArrayList<>();
        deviceGattCallBackList = new ArrayList<>();
        otherProtocolCallBackList = new ArrayList<>();
        syncV3CallBackList = new ArrayList<>();
        getDeviceParaCallBackList = new ArrayList<>();
        deviceParaChangedCallBackList = new ArrayList<>();
        // Looper.getMainLooper is used rather than the current thread's looper, so the handler
        // targets the main thread even when the singleton is first built on a background thread
        // that has no looper of its own.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the shared manager, creating it on the first call. Later calls return that same
     * object, so listeners registered by one caller are seen by every dispatcher that reads the
     * lists.
     */
    public static CallBackManager getManager() {
        if (null == instance)
            instance = new CallBackManager();
        return instance;
    }

    /**
     * 在主线程中执行任务
     */
    void runOnUIThread(Runnable action) {
        // Comparing the caller's looper with the main looper tells whether the caller already runs
        // on the main thread. In that case the action runs at once and has finished when this
        // method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            // From any other thread the action is queued on the main thread's message queue and
            // runs later. This method returns before it runs, so the caller cannot rely on its
            // effects right away.
            mainHandler.post(action);
        }
    }

    /**
     * 注册搜索的使用的回调
     * @see ScanCallBack
     */
    public void registerScanCallBack(ScanCallBack.ICallBack callBack) {
        // Appends with no duplicate or null check. ArrayList accepts both, so the same listener
        // registered twice is kept twice.
        scanCallBackList.add(callBack);
    }

    /**
     * @see ScanCallBack
     */
    public void unregisterScanCallBack(ScanCallBack.ICallBack callBack) {
        // List.remove(Object) drops only the first entry equal to the argument and does nothing
        // when none is found. A listener registered twice needs two unregister calls before it is
        // no longer in the list.
        scanCallBackList.remove(callBack);
    }

    /**
     * @see ScanCallBack
     */
    List<ScanCallBack.ICallBack> getScanCallBackList() {
        // Builds a new list on each call instead of returning the field. A dispatcher looping over
        // the result is therefore unaffected if a listener registers or unregisters during that
        // loop, and the copy reflects the registrations at the moment it is made.
        List<ScanCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(scanCallBackList);
        return callBackList;
    }

    /**
     * 连接使用的回调
     * @see ConnectCallBack
     */
    public void registerConnectCallBack(ConnectCallBack.ICallBack callBack) {
        // Follows the same rules as the scan registry: appended in order, duplicates kept, null
        // not rejected.
        connectCallBackList.add(callBack);
    }

    /**
     * @see ConnectCallBack
     */
    public void unregisterConnectCallBack(ConnectCallBack.ICallBack callBack) {
        connectCallBackList.remove(callBack);
    }

    /**
     * @see ConnectCallBack
     */
    List<ConnectCallBack.ICallBack> getConnectCallBackList() {
        // Snapshot like getScanCallBackList. Registrations made after this returns do not appear
        // in the returned list.
        List<ConnectCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(connectCallBackList);
        return callBackList;
    }

    /**
     * 设置后使用的回调
     * @see SettingCallBack
     */
    public void registerSettingCallBack(SettingCallBack.ICallBack callBack) {
        // Settings listeners go into their own list, so registering here does not add the object
        // to any other registry, even if it implements other interfaces.
        settingCallBackList.add(callBack);
    }

    /**
     * @see SettingCallBack
     */
    public void unregisterSettingCallBack(SettingCallBack.ICallBack callBack) {
        // Unregistering a listener that was never registered leaves the list unchanged and raises
        // no error.
        settingCallBackList.remove(callBack);
    }

    /**
     * @see SettingCallBack
     */
    List<SettingCallBack.ICallBack> getSettingCallBackList() {
        // The caller may add to or clear the returned list without touching the registry, because
        // it is a separate ArrayList.
        List<SettingCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(settingCallBackList);
        return callBackList;
    }

    /**
     * 绑定使用的回调
     * @see BindCallBack
     */
    public void registerBindCallBack(BindCallBack.ICallBack callBack) {
        // Appended to the bind registry. The equality used later by unregisterBindCallBack is the
        // listener's own equals, so an object with a custom equals may remove a different but
        // equal entry.
        bindCallBackList.add(callBack);
    }

    /**
     * @see BindCallBack
     */
    public void unregisterBindCallBack(BindCallBack.ICallBack callBack) {
        bindCallBackList.remove(callBack);
    }

    /**
     * @see BindCallBack
     */
    List<BindCallBack.ICallBack> getBindCallBackList() {
        // The copy holds the same listener objects as the registry, not duplicates of them. Only
        // the list itself is new.
        List<BindCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(bindCallBackList);
        return callBackList;
    }

    /**
     * 解绑后使用的回调
     * @see UnbindCallBack
     */
    public void registerUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        // Kept apart from the bind registry, so a listener wanting both events must be registered
        // through both methods.
        unbindCallBackList.add(callBack);
    }

    /**
     * @see UnbindCallBack
     */
    public void unregisterUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        unbindCallBackList.remove(callBack);
    }

    /**
     * @see UnbindCallBack
     */
    List<UnbindCallBack.ICallBack> getUnbindCallBackList() {
        // Empty when nothing is registered. A loop over the result then simply makes no calls.
        List<UnbindCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(unbindCallBackList);
        return callBackList;
    }

    /**
     * 当APP方发送蓝牙数据后，蓝牙方恢复的数据使用的回调
     * @see AppExchangeDataCallBack
     */
    public void registerAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        // Listeners for the device's replies to data the app sent. They are kept separate from the
        // device-initiated exchange list, which has its own interface.
        appExchangeDataCallBackList.add(callBack);
    }

    /**
     * @see AppExchangeDataCallBack
     */
    public void unregisterAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        appExchangeDataCallBackList.remove(callBack);
    }

    /**
     * @see AppExchangeDataCallBack
     */
    List<AppExchangeDataCallBack.ICallBack> getAppExchangeDataBackList() {
        // Fresh copy on each call, so two dispatches made one after another may see different
        // listeners if registrations changed in between.
        List<AppExchangeDataCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(appExchangeDataCallBackList);
        return callBackList;
    }

    /**
     * 当蓝牙发送蓝牙数据后，APP方恢复的数据使用的回调
     * @see DeviceExchangeDataCallBack
     */
    public void registerDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        // Listeners for exchanges the device starts. One object may implement both exchange
        // interfaces but must be registered in each list separately.
        deviceExchangeDataCallBackList.add(callBack);
    }

    /**
     * @see DeviceExchangeDataCallBack
     */
    public void unregisterDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        deviceExchangeDataCallBackList.remove(callBack);
    }

    /**
     * @see DeviceExchangeDataCallBack
     */
    List<DeviceExchangeDataCallBack.ICallBack> getDeviceExchangeDataBackList() {
        // Independent copy of the device-exchange registry, in registration order.
        List<DeviceExchangeDataCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(deviceExchangeDataCallBackList);
        return callBackList;
    }

    /**
     * APP发送蓝牙数据后使用的回调
     * @see AppSendDataCallBack
     */
    public void registerAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        // Appended in order. A dispatcher looping over the copy calls these listeners in the order
        // they were registered.
        appSendDataCallBackList.add(callBack);
    }

    /**
     * @see AppSendDataCallBack
     */
    public void unregisterAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        appSendDataCallBackList.remove(callBack);
    }

    /**
     * @see AppSendDataCallBack
     */
    List<AppSendDataCallBack.ICallBack> getAppSendDataCallBackList() {
        // Copy of the send registry, taken at the time of the call.
        List<AppSendDataCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(appSendDataCallBackList);
        return callBackList;
    }

    /**
     * 血压数据测量时使用的回调
     * @see BloodPressureMeasureCallBack
     */
    public void registerBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack callBack) {
        // Blood pressure listeners are stored like every other kind. Nothing here checks that a
        // measurement is running when one registers.
        bloodPressureMeasureCallBackList.add(callBack);
    }

    /**
     * @see BloodPressureMeasureCallBack
     */
    public void unregisterBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack callBack) {
        bloodPressureMeasureCallBackList.remove(callBack);
    }

    /**
     * @see BloodPressureMeasureCallBack
     */
    List<BloodPressureMeasureCallBack.ICallBack> getBloodPressureMeasureCallBackList() {
        // Snapshot of the measurement registry. Removing a listener during a loop over this copy
        // does not stop that loop from reaching it.
        List<BloodPressureMeasureCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(bloodPressureMeasureCallBackList);
        return callBackList;
    }

    /**
     * APP控制设备使用的回调
     * @see AppControlDeviceCallBack
     */
    public void registerAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        // Listeners for commands the app sends to the device, kept apart from the device-to-app
        // list that follows.
        appControlDeviceCallBackList.add(callBack);
    }

    /**
     * @see AppControlDeviceCallBack
     */
    public void unregisterAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        appControlDeviceCallBackList.remove(callBack);
    }

    /**
     * @see AppControlDeviceCallBack
     */
    List<AppControlDeviceCallBack.ICallBack> getAppControlDeviceCallBackList() {
        // New list on each call. Modifying it does not affect the registry.
        List<AppControlDeviceCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(appControlDeviceCallBackList);
        return callBackList;
    }

    /**
     * 设备控制APP使用的回调
     * @see DeviceControlAppCallBack
     */
    public void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        // Listeners for requests that come from the device side. A duplicate registration means
        // two entries and two calls.
        deviceControlAppCallBackList.add(callBack);
    }

    /**
     * @see DeviceControlAppCallBack
     */
    public void unregisterDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        deviceControlAppCallBackList.remove(callBack);
    }

    /**
     * @see DeviceControlAppCallBack
     */
    List<DeviceControlAppCallBack.ICallBack> getDeviceControlAppCallBackList() {
        // Copy of the device-control registry in registration order.
        List<DeviceControlAppCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(deviceControlAppCallBackList);
        return callBackList;
    }

    /**
     * 获取设备的部分信息使用的回调
     * @see GetDeviceInfoCallBack
     */
    public void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        // Appends to the device-info registry, which the copy getter below reads.
        getDeviceInfoCallBackList.add(callBack);
    }

    /**
     * @see GetDeviceInfoCallBack
     */
    public void unregisterGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        getDeviceInfoCallBackList.remove(callBack);
    }

    /**
     * @see GetDeviceInfoCallBack
     */
    List<GetDeviceInfoCallBack.ICallBack> getGetDeviceInfoCallBackList() {
        // Fresh ArrayList filled with addAll from the device-info registry.
        List<GetDeviceInfoCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(getDeviceInfoCallBackList);
        return callBackList;
    }

    /**
     * APP传输消息提醒数据时使用的回调
     * @see PhoneMsgNoticeCallBack
     */
    public void registerPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        // Message notice listeners are kept in their own list, following the same append, remove
        // and copy rules as the others.
        phoneMsgNoticeCallBackList.add(callBack);
    }

    /**
     * @see PhoneMsgNoticeCallBack
     */
    public void unregisterPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        phoneMsgNoticeCallBackList.remove(callBack);
    }

    /**
     * @see PhoneMsgNoticeCallBack
     */
    List<PhoneMsgNoticeCallBack.ICallBack> getPhoneMsgNoticeCallBackList() {
        // Snapshot of the message notice registry.
        List<PhoneMsgNoticeCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(phoneMsgNoticeCallBackList);
        return callBackList;
    }

    /**
     * 同步健康数据使用的回调
     * @see SyncCallBack
     */
    public void registerSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        // Adds only to the health list. The same object is not added to the activity or config
        // lists unless it is registered through their methods too.
        syncHealthCallBackList.add(callBack);
    }

    /**
     * @see SyncCallBack
     */
    public void unregisterSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        syncHealthCallBackList.remove(callBack);
    }

    /**
     * @see SyncCallBack
     */
    List<SyncCallBack.IHealthCallBack> getSyncHealthCallBackList() {
        // Copy of the health registry. An empty registry gives an empty list, never null.
        List<SyncCallBack.IHealthCallBack> callBackList = new ArrayList<>();
        callBackList.addAll(syncHealthCallBackList);
        return callBackList;
    }

    /**
     * 同步配置数据使用的回调
     * @see SyncCallBack
     */
    public void registerSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        // Config listeners use the IConfigCallBack sub-interface and their own list.
        syncConfigCallBackList.add(callBack);
    }

    /**
     * @see SyncCallBack
     */
    public void unregisterSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        syncConfigCallBackList.remove(callBack);
    }

    /**
     * @see SyncCallBack
     */
    List<SyncCallBack.IConfigCallBack> getSyncConfigCallBackList() {
        // Snapshot of the config registry.
        List<SyncCallBack.IConfigCallBack> callBackList = new ArrayList<>();
        callBackList.addAll(syncConfigCallBackList);
        return callBackList;
    }

    /**
     * 同步运动数据时使用的回调
     * @see SyncCallBack
     */
    public void registerSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        // Activity listeners use the IActivityCallBack sub-interface and their own list.
        syncActivityCallBackList.add(callBack);
    }

    /**
     * @see SyncCallBack
     */
    public void unregisterSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        syncActivityCallBackList.remove(callBack);
    }

    /**
     * @see SyncCallBack
     */
    List<SyncCallBack.IActivityCallBack> getSyncActivityCallBackList() {
        // Snapshot of the activity registry.
        List<SyncCallBack.IActivityCallBack> callBackList = new ArrayList<>();
        callBackList.addAll(syncActivityCallBackList);
        return callBackList;
    }

    /**
     * 设备重启时使用的回调
     * @see RebootCallback
     */
    public void registerRebootCallBack(RebootCallback.ICallBack callBack) {
        // Reboot listeners stay registered after an event until unregisterRebootCallBack is
        // called, because nothing here removes them automatically.
        rebootCallBackList.add(callBack);
    }

    /**
     * @see RebootCallback
     */
    public void unregisterRebootCallBack(RebootCallback.ICallBack callBack) {
        rebootCallBackList.remove(callBack);
    }

    /**
     * @see RebootCallback
     */
    List<RebootCallback.ICallBack> getRebootCallBackList() {
        // Copy of the reboot registry.
        List<RebootCallback.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(rebootCallBackList);
        return callBackList;
    }

    /**
     * 设备进入DFU模式使用的回调
     * @see EnterDfuModeCallback
     */
    public void registerEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack callBack) {
        // Stored in enterDfuCallBackList, which getEnterDfuModeList copies.
        enterDfuCallBackList.add(callBack);
    }

    /**
     * @see EnterDfuModeCallback
     */
    public void unregisterEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack callBack) {
        enterDfuCallBackList.remove(callBack);
    }

    /**
     * @see EnterDfuModeCallback
     */
    List<EnterDfuModeCallback.ICallBack> getEnterDfuModeList() {
        // Snapshot of the DFU-mode registry in registration order.
        List<EnterDfuModeCallback.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(enterDfuCallBackList);
        return callBackList;
    }

    /**
     * 获取设备状态使用的回调
     * @see QueryStatusCallBack
     */
    public void registerQueryStatusCallBack(QueryStatusCallBack.ICallBack callBack) {
        // Status listeners follow the same append and first-match remove rules as the other
        // registries.
        queryStatusCallBackList.add(callBack);
    }

    /**
     * @see QueryStatusCallBack
     */
    public void unregisterQueryStatusCallBack(QueryStatusCallBack.ICallBack callBack) {
        queryStatusCallBackList.remove(callBack);
    }

    /**
     * @see QueryStatusCallBack
     */
    List<QueryStatusCallBack.ICallBack> getQueryStatusCallBackList() {
        // Copy of the status registry.
        List<QueryStatusCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(queryStatusCallBackList);
        return callBackList;
    }

    /**
     * 获取蓝牙返回的原始数据时使用的回调
     * @see DeviceGattCallBack
     */
    public void registerDeviceGattCallBack(DeviceGattCallBack.ICallBack callBack) {
        // A null passed here is stored. The dispatch loops in DeviceGattCallBack would then throw
        // NullPointerException on reaching it, and listeners after it in the list would not be
        // called.
        deviceGattCallBackList.add(callBack);
    }

    /**
     * @see DeviceGattCallBack
     */
    public void unregisterDeviceGattCallBack(DeviceGattCallBack.ICallBack callBack) {
        deviceGattCallBackList.remove(callBack);
    }

    /**
     * @see DeviceGattCallBack
     */
    List<DeviceGattCallBack.ICallBack> getDeviceGattCallBackList() {
        // Read by both static dispatchers in DeviceGattCallBack on every event, so each event sees
        // the registrations present at that moment.
        List<DeviceGattCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(deviceGattCallBackList);
        return callBackList;
    }

    /**
     * 其他协议使用的回调
     * @see OtherProtocolCallBack
     */
    public void registerOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        // Listeners for the other-protocol path, kept in their own registry.
        otherProtocolCallBackList.add(callBack);
    }

    /**
     * @see OtherProtocolCallBack
     */
    public void unregisterOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        otherProtocolCallBackList.remove(callBack);
    }

    /**
     * @see OtherProtocolCallBack
     */
    List<OtherProtocolCallBack.ICallBack> getOtherProtocolCallBackList() {
        // Snapshot of the other-protocol registry.
        List<OtherProtocolCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(otherProtocolCallBackList);
        return callBackList;
    }

    /**
     * 同步数据时使用的回调
     * @see SyncV3CallBack
     */
    public void registerSyncV3CallBack(SyncV3CallBack.ICallBack callBack) {
        // SyncV3 listeners have their own list, separate from the three SyncCallBack lists above.
        syncV3CallBackList.add(callBack);
    }

    /**
     * @see SyncV3CallBack
     */
    public void unregisterSyncV3CallBack(SyncV3CallBack.ICallBack callBack) {
        syncV3CallBackList.remove(callBack);
    }

    /**
     * @see SyncV3CallBack
     */
    List<SyncV3CallBack.ICallBack> getSyncV3CallBackList() {
        // Copy of the SyncV3 registry.
        List<SyncV3CallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(syncV3CallBackList);
        return callBackList;
    }

    /**
     * 获取设备参数时使用的回调
     * @see GetDeviceParaCallBack
     */
    public void registerGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        // Appends to the parameter-read registry, which is separate from the parameter-changed
        // registry below.
        getDeviceParaCallBackList.add(callBack);
    }

    /**
     * @see GetDeviceParaCallBack
     */
    public void unregisterGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        getDeviceParaCallBackList.remove(callBack);
    }

    /**
     * @see GetDeviceParaCallBack
     */
    List<GetDeviceParaCallBack.ICallBack> getGetDeviceParaCallBackList() {
        // Copy of the parameter-read registry.
        List<GetDeviceParaCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(getDeviceParaCallBackList);
        return callBackList;
    }

    /**
     * 设备参数变更时使用的回调
     * @see DeviceParaChangedCallBack
     */
    public void registerDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        // Listeners for device parameter changes, appended in order.
        deviceParaChangedCallBackList.add(callBack);
    }

    /**
     * @see DeviceParaChangedCallBack
     */
    public void unregisterDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        deviceParaChangedCallBackList.remove(callBack);
    }

    /**
     * @see DeviceParaChangedCallBack
     */
    List<DeviceParaChangedCallBack.ICallBack> getDeviceParaChangedCallBack() {
        // Returns a copy of the parameter-changed registry, in registration order, like the other
        // getters.
        List<DeviceParaChangedCallBack.ICallBack> callBackList = new ArrayList<>();
        callBackList.addAll(deviceParaChangedCallBackList);
        return callBackList;
    }
}
