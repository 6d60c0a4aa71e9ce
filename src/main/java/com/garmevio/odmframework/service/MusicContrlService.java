/*
 * Turns music-control events from the BLE device into phone media actions. Play, stop, previous
 * and next first open the music app whose package is saved under MUSIC_PACKAGE_NAME_KEY and then
 * send media keys. Volume up and down change the music stream volume, and pause is ignored.
 * sendMediaKey builds a down and an up event, and dispatchKey delivers each one through
 * AudioManager. settingCallback and connectCallback put the device into or out of music mode
 * according to DeviceConfigPresenterCard's music switch, after a MUSIC_SWITCH setting succeeds and
 * after every connection.
 */
package com.garmevio.odmframework.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseDeviceControlAppCallBack;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.util.SystemUtil;

public class MusicContrlService extends Service {
    private PackageManager packageManager ;
    private AudioManager audioManager;
    private String musicPackageName;
    /**
     * Created when the service object is constructed, so runnables posted to it with a delay run
     * on that thread's looper.
     */
    private Handler handler = new Handler();


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Volume keys are not sent as key events: dispatchKey turns both the down and the up event
     * into an adjustStreamVolume call, so one device press moves the music volume two steps.
     */
    private void volumeDown() {
        // 向下的调整音量
        sendMediaKey(KeyEvent.KEYCODE_VOLUME_DOWN);
    }

    private void volumeUp() {
        sendMediaKey(KeyEvent.KEYCODE_VOLUME_UP);
    }

    private void playNext() {
        DebugLog.d("下一曲成功");
        // Read on every event, so a newly chosen music app takes effect without restarting the
        // service; the empty default means no app was chosen and nothing is launched.
        musicPackageName= (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
        if(!musicPackageName.equals("")){
            try {
                // Launch failures are printed and swallowed so the media keys below are still
                // sent.
                Intent intent = packageManager.getLaunchIntentForPackage(musicPackageName);
                if (intent != null) {
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // A paused player is started before NEXT is sent, so skipping also resumes playback.
        if (!audioManager.isMusicActive()) {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    private void play()  {
        DebugLog.d("手环控制App开始音乐成功");
        musicPackageName= (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
        if(!musicPackageName.equals("")){
            try {
                Intent intent = packageManager.getLaunchIntentForPackage(musicPackageName);
                if (intent != null) {
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Acts as a toggle: it pauses while music is active and plays otherwise.
        if (audioManager.isMusicActive()) {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        } else {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    private void stop()  {
        DebugLog.d("手环控制App结束音乐成功");
        musicPackageName= (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
        if(!musicPackageName.equals("")){
            try {
                Intent intent = packageManager.getLaunchIntentForPackage(musicPackageName);
                if (intent != null) {
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Same toggle as play(): a STOP event pauses active music or starts paused music.
        if (audioManager.isMusicActive()) {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        } else {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    private void playPrevious()  {
        DebugLog.d("上一曲成功");
        musicPackageName= (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
        if(!musicPackageName.equals("")){
            try {
                Intent intent = packageManager.getLaunchIntentForPackage(musicPackageName);
                if (intent != null) {
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (!audioManager.isMusicActive()) {
            sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        DebugLog.d("android.os.Build.MANUFACTURER:" + android.os.Build.MANUFACTURER);
        // On the one manufacturer matched here, PREVIOUS is sent again after 100 ms on the
        // handler's thread, followed by PLAY if music is still not active.
        if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
            DebugLog.d("魅族手机再发一次");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    if (!audioManager.isMusicActive()) {
                        sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
                    }
                }
            }, 100);

        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Both managers are set before the callbacks are registered below, because any of those
        // callbacks can reach code that uses them.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        packageManager = getPackageManager();
        DebugLog.d( "onCreate");
        BLEManager.registerSettingCallBack(settingCallback);
        BLEManager.registerDeviceControlAppCallBack(deviceCallback);
        BLEManager.registerConnectCallBack(connectCallback);
    }


    /**
     * 构造按键事件 发送
     */
    public boolean sendMediaKey(int keyCode) {

        // The event time is the current uptime for the single manufacturer and device pair checked
        // here and one millisecond earlier on every other device; both events share it.
        long eventtime = 0;
        if (Build.MANUFACTURER.equalsIgnoreCase("motorola") && Build.DEVICE.equalsIgnoreCase("shamu")) {
            eventtime = SystemClock.uptimeMillis();
        } else {
            eventtime = SystemClock.uptimeMillis() - 1;
        }

        KeyEvent downEvent = new KeyEvent(eventtime, eventtime, KeyEvent.ACTION_DOWN, keyCode, 0);
        dispatchKey(downEvent, keyCode);
        // changeAction copies the down event with ACTION_UP, so the pair reads as one press with
        // equal times.
        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        dispatchKey(upEvent, keyCode);
        DebugLog.d("----AudioManager 发送键值成功----" );
        // Returns false in every case; no caller uses the result.
        return false;
    }


    BaseDeviceControlAppCallBack deviceCallback = new BaseDeviceControlAppCallBack() {

        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType deviceControlType) {
            DebugLog.d( "onControlEvent:" + deviceControlType.toString());
            if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.START) {
                play();
            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.PAUSE) {
                // 暂停不做处理
            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.STOP) {
                stop();

            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.PREVIOUS) {
                playPrevious();

            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.NEXT) {
                playNext();
            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.VOLUME_UP) {
                volumeUp();
            } else if (deviceControlType == DeviceControlAppCallBack.DeviceControlEventType.VOLUME_DOWN) {
                volumeDown();
            }
        }
    };

    SettingCallBack.ICallBack settingCallback = new SettingCallBack.ICallBack() {

        @Override
        public void onSuccess(SettingCallBack.SettingType settingType) {

            // Only a successful MUSIC_SWITCH setting is acted on, and the mode follows the switch
            // value DeviceConfigPresenterCard holds at that moment.
            if (settingType == SettingCallBack.SettingType.MUSIC_SWITCH) {
                boolean on = ((DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(DeviceConfigPresenterCard.class.getName())).getMusicOnoff();
                if (on) {
                    BLEManager.enterMusicMode();
                } else {
                    BLEManager.exitMusicMode();
                }
            }
        }

        @Override
        public void onFailed(SettingCallBack.SettingType settingType) {

        }
    };

    ConnectCallBack.ICallBack connectCallback = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnectSuccess() {
            String memo = "手机型号 " + SystemUtil.getSystemVersion() + " 手机名称 " + SystemUtil.getSystemModel() + " 蓝牙连接成功----";
            DebugLog.d( " debug_log  " + memo);

            // Re-applied on every successful connection so the device's music mode matches the
            // stored switch after a reconnect.
            boolean on = ((DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(DeviceConfigPresenterCard.class.getName())).getMusicOnoff();
            if (on) {
                BLEManager.enterMusicMode();
            } else {
                BLEManager.exitMusicMode();
            }

        }

        @Override
        public void onConnectFailed() {
            String memo = "手机型号 " + SystemUtil.getSystemVersion() + " 手机名称 " + SystemUtil.getSystemModel() + " 蓝牙连接失败----";
            DebugLog.d( " debug_log  " + memo);
        }

        @Override
        public void onConnectBreak() {
            String memo = "手机型号 " + SystemUtil.getSystemVersion() + " 手机名称 " + SystemUtil.getSystemModel() + " 蓝牙断开连接----";
            DebugLog.d( " debug_log  " + memo);
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {

        }

        @Override
        public void onInitCompleted() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops device and setting events from reaching the media methods after the service ends.
        BLEManager.unregisterDeviceControlAppCallBack(deviceCallback);
        BLEManager.unregisterSettingCallBack(settingCallback);
    }

    private void dispatchKey(KeyEvent event, int keycode) {

        // Fetched again if null so a key can still be delivered when audioManager was never set.
        if (null == audioManager) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if(keycode == KeyEvent.KEYCODE_VOLUME_UP){
            // FLAG_SHOW_UI makes the system show its volume panel for each step.
            audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI );
         }else if(keycode == KeyEvent.KEYCODE_VOLUME_DOWN){
            audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI );
        }else{
            try {
                // Other keys go out as media button events; an error is printed and the other
                // event of the pair is still sent.
                audioManager.dispatchMediaKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }
}
