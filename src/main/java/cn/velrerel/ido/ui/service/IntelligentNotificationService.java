package cn.velrerel.ido.ui.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.library.utils.DebugLog;

/**
 * 智能通知：读取手机通知栏中社交应用的消息，按消息提醒开关转发到手环
 */
public class IntelligentNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null || !BLEManager.isConnected()) {
            return;
        }
        DeviceConfigPresenterCard configPresenter = (DeviceConfigPresenterCard) BusImpl.getInstance()
                .getPresenter("com.garmevio.odmframework.presenter.DeviceConfigPresenterCard");
        if (configPresenter == null) {
            return;
        }
        NoticeDomain notice = configPresenter.getNoticeDomain();
        if (notice == null || !notice.isOnOff()) {
            return;
        }
        int type = messageType(sbn.getPackageName(), notice);
        if (type == 0) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        String title = extras == null ? null : charSequenceToString(extras.getCharSequence(Notification.EXTRA_TITLE));
        String content = extras == null ? null : charSequenceToString(extras.getCharSequence(Notification.EXTRA_TEXT));
        if (content == null) {
            content = charSequenceToString(sbn.getNotification().tickerText);
        }
        if (content == null) {
            return;
        }
        NewMessageInfo info = new NewMessageInfo();
        info.type = type;
        info.name = title == null ? "" : title;
        info.number = "";
        info.content = content;
        DebugLog.d("IntelligentNotification " + sbn.getPackageName() + " type " + type);
        BLEManager.setNewMessageDetailInfo(info);
    }

    /**
     * 应用包名对应的手环消息类型，该应用的提醒关闭时为 0
     */
    private static int messageType(String packageName, NoticeDomain notice) {
        if ("com.tencent.mm".equals(packageName)) {
            return notice.isWxonOff() ? NewMessageInfo.TYPE_WX : 0;
        } else if ("com.tencent.mobileqq".equals(packageName)) {
            return notice.isQQonOff() ? NewMessageInfo.TYPE_QQ : 0;
        } else if ("com.sina.weibo".equals(packageName)) {
            return notice.isWeiboonOff() ? NewMessageInfo.TYPE_WEIBO : 0;
        } else if ("com.facebook.katana".equals(packageName)) {
            return notice.isFacebookonOff() ? NewMessageInfo.TYPE_FACEBOOK : 0;
        } else if ("com.twitter.android".equals(packageName)) {
            return notice.isTwitteronOff() ? NewMessageInfo.TYPE_TWITTER : 0;
        } else if ("com.whatsapp".equals(packageName)) {
            return notice.isWhatsapponOff() ? NewMessageInfo.TYPE_WHATSAPP : 0;
        } else if ("com.instagram.android".equals(packageName)) {
            return notice.isInstagramonOff() ? NewMessageInfo.TYPE_INSTAGRAM : 0;
        } else if ("com.linkedin.android".equals(packageName)) {
            return notice.isLinkedinonOff() ? NewMessageInfo.TYPE_LINKEDIN : 0;
        }
        return 0;
    }

    private static String charSequenceToString(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
