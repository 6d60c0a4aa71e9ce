package com.solvenex.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lib.http.response.HttpResponse;
import com.regu.Entrance;
import com.regu.entity.SDKData;
import com.solvenex.AppConfig;
import com.solvenex.model.AdInfo;
import com.solvenex.util.AdRequestHelper;
import com.solvenex.util.AppLogger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 请求广告、加载素材、展示并上报
 */
public class AdController {
    private static volatile AdController instance;

    Context context;
    SDKData sdkData;
    AdInfo adInfo;
    private OnAdListener listener;
    private boolean closed;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AdController getInstance() {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController();
                }
            }
        }
        return instance;
    }

    /**
     * 向广告平台请求当前广告位的广告
     */
    public void loadAd(Context context, OnAdListener listener) {
        this.context = context;
        this.listener = listener;
        this.closed = false;
        this.sdkData = null;
        String adSlotId = AppConfig.getInstance().getConfiguredAdSlotId();
        Entrance.getDataList(context, adSlotId, AdRequestHelper.getInstance().buildAdRequest(null), new DataListCallback(this));
    }

    void notifyFailed() {
        markClosed(1);
    }

    /**
     * 拿到广告信息后加载素材
     */
    void handleAdInfo(AdInfo info) {
        this.adInfo = info;
        AppConfig.getInstance().setAdInfo(info);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnTouchListener(new TouchPositionListener(this));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClick();
            }
        });
        loadImage(info.imgUrl, new ImageLoadCallback(this, imageView));
    }

    private void onAdClick() {
        reportUrls(1, adInfo.clickNoticeUrls);
        if (!TextUtils.isEmpty(adInfo.clickUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.clickUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                AppLogger.getInstance().log("open click url failed: " + e.getMessage());
            }
        }
        if (listener != null) {
            listener.onAdClicked(parseType(adInfo.acType));
        }
    }

    /**
     * 在后台读取素材图片（file: 或 http 地址），结果回到主线程
     */
    private void loadImage(final String url, final com.solvenex.ad.ResponseCallback callback) {
        final long start = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    Uri uri = Uri.parse(url);
                    if ("file".equals(uri.getScheme())) {
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    } else {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        InputStream in = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception exception = error != null ? error : new IllegalStateException("no image: " + url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onResponse(200, new HttpResponse(result));
                        } else {
                            callback.onError(-1, exception.getMessage(), null, exception, 0, System.currentTimeMillis() - start);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 发送一次统计请求（失败时不重试）
     */
    void sendCacheRequest(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    AppLogger.getInstance().log("report " + url + " -> " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    AppLogger.getInstance().log("report " + url + " failed: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 上报 type 1点击 2展示
     */
    void reportUrls(int type, List<String> urls) {
        AppLogger.getInstance().log("report type " + type + ": " + urls);
        if (urls != null) {
            for (String url : urls) {
                sendCacheRequest(url);
            }
        }
    }

    /**
     * 素材加载完成，交给调用方展示
     */
    void showView(View view) {
        if (!closed && listener != null) {
            listener.onAdLoaded(view);
        }
    }

    /**
     * 结束本次广告 reason 1请求失败 3素材失败
     */
    void markClosed(int reason) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onAdFailed(reason);
        }
    }

    private static int parseType(String type) {
        try {
            return Integer.parseInt(type);
        } catch (Exception e) {
            return 0;
        }
    }
}
