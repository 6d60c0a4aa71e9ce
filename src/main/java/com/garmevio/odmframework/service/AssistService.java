package com.garmevio.odmframework.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.PhoneStateListener;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseDeviceControlAppCallBack;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.library.utils.DebugLog;

/**
 * 来电、短信提醒: watches incoming calls and SMS and, as the band's notice settings allow (NoticeDomain: onOff,
 * callonOff with callDelay seconds, msgonOff), hands them to the band; a call answered or ended stops the band's
 * call reminder. 查找手机: on the band's request the phone rings (the default ringtone) and vibrates until the band
 * ends it, the time it gives (seconds) runs out or find phone is switched off.
 */
public class AssistService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TelephonyManager telephonyManager;
    private Runnable pendingCall;
    private boolean callSent;
    private MediaPlayer findPhonePlayer;

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            callStateChanged(state, incomingNumber);
        }
    };

    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            smsReceived(intent);
        }
    };

    private final BaseDeviceControlAppCallBack findPhoneCallBack = new BaseDeviceControlAppCallBack() {
        @Override
        public void onFindPhone(boolean isEnabled, long outTime) {
            if (isEnabled && isFindPhoneOn()) {
                startFindPhone(outTime);
            } else {
                stopFindPhone();
            }
        }
    };

    private final Runnable stopFindPhone = new Runnable() {
        @Override
        public void run() {
            stopFindPhone();
        }
    };

    // 查找手机关闭: 开关在设置回调之后才存下, 稍后再看
    private final Runnable findPhoneSwitched = new Runnable() {
        @Override
        public void run() {
            if (!isFindPhoneOn()) {
                stopFindPhone();
            }
        }
    };

    private final SettingCallBack.ICallBack settingCallBack = new SettingCallBack.ICallBack() {
        @Override
        public void onSuccess(SettingCallBack.SettingType type) {
            if (type == SettingCallBack.SettingType.FIND_PHONE_SWITCH) {
                handler.post(findPhoneSwitched);
            }
        }

        @Override
        public void onFailed(SettingCallBack.SettingType type) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            DebugLog.d("AssistService 没有电话权限:" + e.getMessage());
        }
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        BLEManager.registerDeviceControlAppCallBack(findPhoneCallBack);
        BLEManager.registerSettingCallBack(settingCallBack);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("assist_service", "AssistService",
                    NotificationManager.IMPORTANCE_LOW));
            startForeground(10002, new Notification.Builder(this, "assist_service")
                    .setSmallIcon(getApplicationInfo().icon).build());
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NoticeDomain getNotice() {
        DeviceConfigPresenterCard card = (DeviceConfigPresenterCard) BusImpl.getInstance()
                .getPresenter(DeviceConfigPresenterCard.class.getName());
        return card == null ? null : card.getNoticeDomain();
    }

    private boolean isFindPhoneOn() {
        DeviceConfigPresenterCard card = (DeviceConfigPresenterCard) BusImpl.getInstance()
                .getPresenter(DeviceConfigPresenterCard.class.getName());
        return card != null && card.getFindPhoneOff();
    }

    private void startFindPhone(long outTime) {
        stopFindPhone();
        findPhonePlayer = new MediaPlayer();
        try {
            findPhonePlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            findPhonePlayer.setAudioStreamType(AudioManager.STREAM_RING);
            findPhonePlayer.setLooping(true);
            findPhonePlayer.prepare();
            findPhonePlayer.start();
        } catch (Exception e) {
            DebugLog.d("AssistService 铃声播放失败:" + e.getMessage());
        }
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 1000, 1000}, 0);
        if (outTime > 0) {
            handler.postDelayed(stopFindPhone, outTime * 1000L);
        }
    }

    private void stopFindPhone() {
        handler.removeCallbacks(stopFindPhone);
        if (findPhonePlayer != null) {
            findPhonePlayer.release();
            findPhonePlayer = null;
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        }
    }

    void callStateChanged(int state, final String number) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            NoticeDomain notice = getNotice();
            if (notice == null || !notice.isCallonOff()) {
                return;
            }
            cancelPendingCall();
            pendingCall = new Runnable() {
                @Override
                public void run() {
                    pendingCall = null;
                    callSent = true;
                    ProtocolUtils.getInstance().setCallEvt(contactName(number), number == null ? "" : number);
                }
            };
            handler.postDelayed(pendingCall, Math.max(0, notice.getCallDelay()) * 1000L);
        } else {
            // 接听或挂断
            cancelPendingCall();
            if (callSent) {
                callSent = false;
                ProtocolUtils.getInstance().stopCall();
            }
        }
    }

    private void cancelPendingCall() {
        if (pendingCall != null) {
            handler.removeCallbacks(pendingCall);
            pendingCall = null;
        }
    }

    void smsReceived(Intent intent) {
        NoticeDomain notice = getNotice();
        if (notice == null || !notice.isOnOff() || !notice.isMsgonOff()) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0 || messages[0] == null) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                content.append(message.getMessageBody());
            }
        }
        String number = messages[0].getOriginatingAddress();
        ProtocolUtils.getInstance().setSmsEvt(Constants.MSG_TYPE_MSG, contactName(number), number, content.toString());
    }

    /**
     * 通讯录中的名字, 没有时用号码
     */
    private String contactName(String number) {
        if (number == null || number.isEmpty()) {
            return "";
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            DebugLog.d("AssistService 读取联系人失败:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return number;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPendingCall();
        stopFindPhone();
        BLEManager.unregisterDeviceControlAppCallBack(findPhoneCallBack);
        BLEManager.unregisterSettingCallBack(settingCallBack);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        unregisterReceiver(smsReceiver);
    }
}
