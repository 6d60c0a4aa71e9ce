package cn.velrerel.ido.util;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.vallelia.library.utils.DebugLog;

import java.util.HashMap;

/**
 * 分享截图：1 朋友圈，2 微信好友，3 QQ
 */
public class ShareBitMapUtil {

    public static void shareImage(final int shareType, Bitmap bitmap, String imagePath, final ShareUtils.OnShareListener listener) {
        String platformName;
        Platform.ShareParams params;
        if (shareType == 1) {
            platformName = WechatMoments.NAME;
            params = new WechatMoments.ShareParams();
        } else if (shareType == 2) {
            platformName = Wechat.NAME;
            params = new Wechat.ShareParams();
        } else {
            platformName = QQ.NAME;
            params = new QQ.ShareParams();
        }
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DebugLog.d("shareImage--------------------onComplete " + shareType);
                if (listener != null) {
                    listener.onComplete2(shareType);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.d("shareImage--------------------onError " + shareType);
                if (listener != null) {
                    listener.onError2(shareType);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DebugLog.d("shareImage--------------------onCancel " + shareType);
                if (listener != null) {
                    listener.onCancel2(shareType);
                }
            }
        });
        platform.share(params);
    }
}
