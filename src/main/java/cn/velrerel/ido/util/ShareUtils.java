/*
 * Builds the share URLs from one server base, shares a webpage link through the ShareSDK Wechat,
 * QQ and WechatMoments platforms, and builds localized share text for each sport type. The three
 * share methods fill platform share params and pass each platform result to an OnShareListener
 * with a fixed flag: 1 for moments, 2 for Wechat friends, 3 for QQ. The package-level click
 * handlers, reached through the ShareUtils*ClickListener classes, first dismiss the share dialog
 * and then send an image to a fixed external activity through an Intent.
 */
package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.velrerel.ido.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.vallelia.library.utils.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;

public class ShareUtils {

    public static final String trackImageUrl;                           //轨迹分享图片
    public static final String rankShareImageUrl;                         //排名分享图片
    public static final String dialPlateImageUrl;                         //表盘分享图片
    public static final String rankShareThumbUrl;                         //排名分享图片
    public static final String weekShareImageUrl;                         //周分享图片
    public static final String trackShareUrlPrefix;                     //轨迹分享链接地址前缀
    public static final String sportShareUrlPrefix;                     //运动分享链接地址前缀
    public static final String SHARE_IMAGE;                             //运动(无轨迹)分享图片

    static {
        // Every URL below starts with this base; image files sit under its "img/" folder and page
        // links under the base itself, so rankShareThumbUrl ends up the same path as
        // rankShareImageUrl.
        String localPath = AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/";
        String resFolderName = "img/";
        trackImageUrl = localPath + resFolderName + "track.png";
        rankShareImageUrl = localPath + resFolderName + "rankShare.png";
        dialPlateImageUrl = localPath + resFolderName + "dial_plate.png";
        rankShareThumbUrl = localPath + resFolderName + "rankShare.png";
        weekShareImageUrl = localPath + resFolderName + "weekshare.png";
        // The page prefixes end in "id=", so callers append a record id to get the full link.
        trackShareUrlPrefix = localPath + "trackShare.html?id=";
        sportShareUrlPrefix = localPath + "sportShare.html?id=";
        SHARE_IMAGE = localPath + resFolderName + "sport.png";
    }

    /**
     * The int passed to each callback names the platform that reported it: 1 WechatMoments, 2
     * Wechat, 3 QQ.
     */
    public interface OnShareListener {

        void onError2(int flag);

        void onComplete2(int flag);

        void onCancel2(int flag);
    }

    /**
     * 分享至微信好友
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param listener 回调接口
     */
    public static void shareToWeChat(final String url, String imageUrl, String title, String text, final OnShareListener listener) {
        // url is the link the shared card opens and imageUrl is its thumbnail; the result comes
        // back only through listener, since the method returns nothing.
        Wechat.ShareParams params = new Wechat.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform weChatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set on the platform before share() is called, so this call's callbacks
        // reach the caller's listener.
        weChatPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DebugLog.d("shareToWeChat--------------------onComplete");
                // A null listener is allowed; the outcome is then only logged.
                if (listener != null) {
                    listener.onComplete2(2);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.d("shareToWeChat--------------------onError");
                if (listener != null) {
                    listener.onError2(2);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DebugLog.d("shareToWeChat--------------------onCancel");
                if (listener != null) {
                    listener.onCancel2(2);
                }
            }
        });
        weChatPlatform.share(params);
    }

    /**
     * 分享至QQ
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param listener 回调接口
     */
    public static void shareToQQ(final String url, String imageUrl, String title, String text, final OnShareListener listener) {
        QQ.ShareParams params = new QQ.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        // QQ params take the link through setTitleUrl rather than setUrl as in the Wechat method.
        params.setTitleUrl(url);
        params.setText(text);
        params.setImageUrl(imageUrl);
        Platform thisPlatform = ShareSDK.getPlatform(QQ.NAME);
        thisPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DebugLog.d("shareToQQ--------------------onComplete");
                if (listener != null) {
                    listener.onComplete2(3);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.d("shareToQQ--------------------onError");
                if (listener != null) {
                    listener.onError2(3);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DebugLog.d("shareToQQ--------------------onCancel");
                if (listener != null) {
                    listener.onCancel2(3);
                }
            }
        });
        thisPlatform.share(params);
    }

    /**
     * 分享至微信朋友圈
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param listener 回调接口
     */
    public static void shareToMoments(final String url, String imageUrl, String title, String text, final OnShareListener listener) {
        WechatMoments.ShareParams params = new WechatMoments.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        // Here the caller's text becomes the card title and the title argument is not read; the
        // body text is set empty.
        params.setTitle(text);
        params.setText("");
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform wechatMomentPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMomentPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                DebugLog.d("shareToMoments--------------------onComplete");
                if (listener != null) {
                    listener.onComplete2(1);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.d("shareToMoments--------------------onError");
                if (listener != null) {
                    listener.onError2(1);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DebugLog.d("shareToMoments--------------------onCancel");
                if (listener != null) {
                    listener.onCancel2(1);
                }
            }
        });
        wechatMomentPlatform.share(params);
    }


    /**
     * 获取运动的分享文案
     *
     * @param context      context
     * @param date         日期，以"-"分隔的年、月、日
     * @param type         运动类型
     * @param distance     距离
     * @param time         时间
     * @param numberStep   步数
     * @param calorie      卡路里
     * @param jumpCount    计数
     * @return 分享文案
     */
    public static String getShareText(Context context, String date, int type, String distance, String time, String numberStep, String calorie, String jumpCount) {
        String result = "";
        String year;
        String month;
        String day;
        // Uses the date only when it splits on "-" into at least three parts, e.g. "2019-5-20"
        // gives year "2019", month "5", day "20"; otherwise today's date is used.
        if (date != null && !date.equals("") && date.split("-") != null && date.split("-").length >= 3) {
            year = date.split("-")[0];
            month = date.split("-")[1];
            day = date.split("-")[2];
        } else {
            year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so 1 is added to get the month as people write it.
            month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
            day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        // Each type picks one string resource and fills its placeholders in a fixed order; the
        // date parts are used only by type 1, and any type outside 0 to 13 returns the empty
        // string.
        if (0 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_run), new Object[]{distance, time});
        } else if (1 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_bike), new Object[]{year, month, day, time, distance});
        } else if (2 == type) {
            // For type 2 a step count of exactly "0" switches to the distance-based text, e.g. "0"
            // steps with distance "1.2" fills share_text_walk2 with "1.2".
            if (numberStep.equals("0")) {
                result = String.format(context.getResources().getString(R.string.share_text_walk2), new Object[]{distance});
            } else {
                result = String.format(context.getResources().getString(R.string.share_text_walk), new Object[]{numberStep});
            }
        } else if (3 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_fitness), new Object[]{calorie});
        } else if (4 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_treadmill), new Object[]{distance, calorie});
        } else if (5 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_climp), new Object[]{time});
        } else if (6 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_walk_outside), new Object[]{calorie, distance});
        } else if (7 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_spinning), new Object[]{calorie});
        } else if (8 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_football), new Object[]{calorie, distance});
        } else if (9 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_basketball), new Object[]{calorie, distance});
        } else if (10 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_tenis), new Object[]{calorie, numberStep, distance});
        } else if (11 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_badminton), new Object[]{calorie, jumpCount});
        } else if (12 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_dance), new Object[]{calorie, jumpCount});
        } else if (13 == type) {
            result = String.format(context.getResources().getString(R.string.share_text_yoga), new Object[]{calorie});
        }

        return result;
    }

    /**
     * Dismisses the dialog before leaving the app, then sends the image to a fixed package and its
     * timeline activity; v is not read.
     */
    static final void onTimeLineClick(Dialog dialog, Activity activity, String imagePath, View v) {
        dialog.dismiss();
        String packageName = "com.tencent.mm";
        String className = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        shareFileToComponent(packageName, className, activity, imagePath);
    }

    /**
     * Same flow as onTimeLineClick but targets the image-share activity of the same package.
     */
    static final void onWeChatImageClick(Dialog dialog, Activity activity, String imagePath, View v) {
        dialog.dismiss();
        String packageName = "com.tencent.mm";
        String className = "com.tencent.mm.ui.tools.ShareImgUI";
        shareFileToComponent(packageName, className, activity, imagePath);
    }

    /**
     * Unlike the other two handlers, imageUri must already be a URI string; it is parsed as given,
     * not copied to the gallery.
     */
    static final void onQQClick(Dialog dialog, String imageUri, Activity activity, View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        intent.setType("image/*");
        // The send intent is wrapped in a system chooser with the given title.
        activity.startActivity(Intent.createChooser(intent, "分享图片QQQ"));
    }

    private static void shareFileToComponent(String packageName, String className, Context context, String imagePath) {
        Intent intent = new Intent();
        // The image is first copied into the MediaStore gallery; path is the content URI string it
        // returns, or the empty string if the file was not found.
        String path = insertImageToGallery(context, imagePath);
        intent.setComponent(new ComponentName(packageName, className));
        // On Android N and later a FileProvider URI with this authority is built for the raw file
        // path, and read permission on it is granted to the receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, "cn.velrerel.ido.fileProvider", new File(imagePath));
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            DebugLog.d(" debug_log  startInent---------  " + apkUri.getPath());
            intent.putExtra(Intent.EXTRA_STREAM, apkUri);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "一些文字");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        intent.setType("image/*");
        // Callers pass an Activity as context, so the activity can be started without a new-task
        // flag.
        context.startActivity(intent);
    }

    private static String insertImageToGallery(Context context, String path) {
        String s = "";
        try {
            // The title and description strings are stored with the new gallery entry; a missing
            // file is caught here and leaves s empty.
            s = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "心率曲线", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return s;
    }
}
