/*
 * Wraps static BLEManager, LocalDataManager and DAO calls behind one shared instance, so callers
 * can start syncs, switch music and camera modes, forward call and message notices, set goals and
 * read stored health records. Most methods are one-line pass-throughs. The app-switch methods
 * first copy their int arguments into the matching AppExchangeData*Para object and then send it.
 * getContext returns null until init has stored a Context.
 */
package com.solmeza.multi.nativeprotocol;

import android.content.Context;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.Units;

import java.util.List;
import java.util.UUID;

/**
 * A lazily created singleton: getInstance builds the instance on its first call. Static members
 * such as appSwitchDataEnd and getIsBind need no instance at all.
 */
public class ProtocolUtils {
    public static final String TAG = "PROTOCOL  ===>  ";

    /**
     * Uses the Bluetooth base UUID form, with 0x0AF0 as its 16-bit short value.
     */
    public static final UUID RX_SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");

    /**
     * Stays null until the first getInstance call, and only that synchronized method writes it.
     */
    private static ProtocolUtils instance = null;

    public static final String dbName = "blesdk_solmeza.db";

    private static String CHAR_ENCODE = "UTF-8";

    Protocol p = Protocol.getInstance();

    /** 手机蓝牙没有打开 */
    public static int BLUETOOTH_NOT_OPEN = -1;
    /** 蓝牙没有连接 */
    public static int DEVICE_NOT_CONNECT = -2;
    /** 设备不支持蓝牙 */
    public static int DEVICE_NO_BLUEETOOTH = -3;
    /**
     * Status codes: 0 is SUCCESS and the failures are negative, with -1 for phone Bluetooth off,
     * -2 for device not connected, -3 for no Bluetooth support and -4 for a generic error. These
     * fields are static but not final, so any code can reassign them at run time.
     */
    public static int ERROR = -4;
    public static int SUCCESS = 0;

    /**
     * Set only by init.
     */
    private Context context;

    /**
     * Synchronized on the class, so two threads calling at the same time still get the same
     * instance instead of each building one.
     */
    public synchronized static ProtocolUtils getInstance() {
        if (instance == null) {
            instance = new ProtocolUtils();
        }
        return instance;
    }

    /**
     * 获取上下文
     * 
     * @return
     */
    public Context getContext() {
        return context;
    }

    /**
     * Starts the health-data sync through BLEManager; unlike firstStartSyncHealthData, it does not
     * start the config-info sync.
     */
    public void StartSyncHealthData(){
        BLEManager.startSyncHealthData();
    }

    public void init(Context context) {
        this.context = context;
    }

    /** 日历 */
    public long activityDate = 0;

    /** 同步前是否已经设置过时间 */
    public boolean isSetTimeBeforeSyn = false;

    /**
     * 第一次同步配置信息
     */
    public void firstStartSyncHealthData() {
        // Despite the method name, this starts the config-info sync, not the health-data sync that
        // StartSyncHealthData runs.
        BLEManager.startSyncConfigInfo();
    }

    /**
     * 自动重连
     */
    public void reConnect() {
        BLEManager.autoConnect();
    }


    /**
     * 从数据库获取支持功能列表
     */
    public SupportFunctionInfo getFunctionInfosByDb() {
        // Reads the support-function list from the local database through VelreRelDao rather than
        // asking the device.
        return VelreRelDao.getInstance().getSupportFunctionInfo();
    }

    /**
     * 同步acitvity数据
     * 
     */
    public void startSyncActivityData() {
        BLEManager.startSyncActivityData();
    }

    /**
     * 开始音乐控制模式
     */
    public void startMusic() {
        BLEManager.enterMusicMode();
    }

    /**
     * 停止音乐控制模式
     */
    public void stopMusic() {
        BLEManager.exitMusicMode();
    }

    /**
     * 切换app数据暂停
     */
    public void appSwitchPause(AppExchangeDataPausePara param) {
        BLEManager.appExchangeDataPause(param);
    }

    /**
     * Builds the pause parameters from the four time fields and sends them, the same as passing a
     * filled AppExchangeDataPausePara to the other overload.
     */
    public void appSwitchPause(int day,int hour,int minute,int second) {
        AppExchangeDataPausePara pausePara = new AppExchangeDataPausePara();
        pausePara.day = day;
        pausePara.hour = hour;
        pausePara.minute = minute;
        pausePara.second = second;
        BLEManager.appExchangeDataPause(pausePara);
    }

    /**
     * 切换app数据恢复
     */
    public void appSwitchRestore(int day,int hour,int minute,int second) {
        // Resume counterpart of appSwitchPause: the same four time fields go into an
        // AppExchangeDataResumePara before it is sent.
        AppExchangeDataResumePara resumePara = new AppExchangeDataResumePara();
        resumePara.day = day;
        resumePara.hour = hour;
        resumePara.minute = minute;
        resumePara.second = second;
        BLEManager.appExchangeDataResume(resumePara);
    }

    /**
     * 切换app数据结束
     */
    public static void appSwitchDataEnd(int day,int hour,int minute,int second,int sport_type, int durations, int calories, int distance, int is_save) {
      // Static, unlike the other switch methods, so it can be called as
      // ProtocolUtils.appSwitchDataEnd without getInstance. All nine arguments are copied into the
      // stop parameters before the single send.
      AppExchangeDataStopPara  exchangeDataStopPara= new AppExchangeDataStopPara();
      exchangeDataStopPara.day = day;
      exchangeDataStopPara.hour = hour;
      exchangeDataStopPara.minute = minute;
      exchangeDataStopPara.second = second;
      exchangeDataStopPara.sport_type = sport_type;
      exchangeDataStopPara.durations = durations;
      exchangeDataStopPara.calories = calories;
      exchangeDataStopPara.distance = distance;
      exchangeDataStopPara.is_save = is_save;
        BLEManager.appExchangeDataStop(exchangeDataStopPara);
    }

    /**
     * APP同步中
     */
    public void appSwitchDataIng(int day,int hour,int minute,int second,int status, int duration, int calories, int distance) {
        // Fills each in-progress field from the arguments. The Ing object names its field
        // duration, while the stop object uses durations.
        AppExchangeDataIngPara para = new AppExchangeDataIngPara();
        para.day = day;
        para.hour = hour;
        para.minute = minute;
        para.second = second;
        para.status = status;
        para.duration = duration;
        para.calories = calories;
        para.distance = distance;
        BLEManager.appExchangeDataIng(para);
    }

    public void appSwitchDataIng(AppExchangeDataStartPara para,int status, int duration, int calories, int distance) {
        // Takes the day, hour, minute and second from the given start parameters, so a caller can
        // report progress with the same time fields it passed to appSwitchDataStart. para must not
        // be null, because its fields are read directly.
        AppExchangeDataIngPara para1 = new AppExchangeDataIngPara();
        para1.day = para.day;
        para1.hour = para.hour;
        para1.minute = para.minute;
        para1.second = para.second;
        para1.status = status;
        para1.duration = duration;
        para1.calories = calories;
        para1.distance = distance;
        BLEManager.appExchangeDataIng(para1);
    }

    /**
     * APP同步中
     */
    public void appSwitchDataIng(AppExchangeDataIngPara param) {
        BLEManager.appExchangeDataIng(param);
    }

    /**
     * 切换APP数据开始
     */
    public void appSwitchDataStart(AppExchangeDataStartPara param) {
        BLEManager.appExchangeDataStart(param);
    }

    /**
     * 固件升级模式
     */
    public void upgradeMode() {
    }

    /**
     * 来电
     * 
     * @param name
     * @param phoneNumber
     */
    public void setCallEvt(String name, String phoneNumber) {
        // Both values go to the device in a single IncomingCallInfo; stopCall sends the matching
        // stop.
        IncomingCallInfo incomingCallInfo = new IncomingCallInfo();
        incomingCallInfo.phoneNumber = phoneNumber;
        incomingCallInfo.name = name;
        BLEManager.setIncomingCallInfo(incomingCallInfo);
    }

    /**
     * 发送短信
     * 
     * @param type
     *            消息类型
     * @param name
     * @param number
     * @param content
     */
    public void setSmsEvt(int type, String name, String number, String content) {
        // Copies type, content, number and name into one NewMessageInfo before sending it.
        NewMessageInfo newMessageInfo = new NewMessageInfo();
        newMessageInfo.type = type;
        newMessageInfo.content = content;
        newMessageInfo.number = number;
        newMessageInfo.name = name;
        BLEManager.setNewMessageDetailInfo(newMessageInfo);
    }

    /**
     * 停止电话
     */
    public void stopCall() {
        BLEManager.setStopInComingCall();
    }

    /**
     * 设置步数目标值
     * 
     * @param goal
     */
    public void setSportGoal(int goal) {
        // Only sport_step is set; any other Goal fields keep whatever the new object starts with.
        Goal sportGoal = new Goal();
        sportGoal.sport_step = goal;
        BLEManager.setGoal(sportGoal);
    }

    /**
     * 断开连接
     */
    public void setUnConnect() {
        BLEManager.disConnect();
    }

    /**
     * 进入相机模式
     */
    public void startPhoto() {
        BLEManager.enterCameraMode();
    }


    public Units getUnits() {
        // Reads from the local database through SolmeZaPlusDao, not from the device.
        return SolmeZaPlusDao.getPlusInstance().getUnits();
    }

    public static boolean getIsBind() {
        // Static, and reads the bind state stored locally through LocalDataManager.
        return LocalDataManager.isBind();
    }

    /**
     *  获取运动数据
     */
    public HealthSport getHealthSport(int timeTamp, int hour, int minute) {
         // Passes timeTamp, hour and minute unchanged to LocalDataManager. The same three
         // arguments select records in getHealthRate, getHeartRateItems and getHealthSportItem.
         return LocalDataManager.getHealthSportByDay(timeTamp,hour,minute);
    }

    public void connect(String address) {
    }

    /**
     * 退出相机模式
     */
    public void stopPhoto(){
        BLEManager.exitCameraMode();
    }

    /**
     * 获取心率的数据
     */
    public HealthHeartRate getHealthRate(int timeTamp, int hour, int minute) {
        return LocalDataManager.getHealthHeartRateByDay(timeTamp, hour, minute);
    }

    /**
     * 获取心率表
     */
    public List<HealthHeartRateItem> getHeartRateItems(int timeTamp, int hour, int minute) {
         return LocalDataManager.getHealthHeartRateItemByDay(timeTamp, hour, minute);
    }

    /**
     * 获取运动记录表
     */
    public List<HealthSportItem> getHealthSportItem(int timeTamp, int hour, int minute) {
        return  LocalDataManager.getHealthSportItemByDay(timeTamp, hour, minute);
    }
}
