package com.solvenex.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 广告SDK入口
 */
public class SOLVENEX {
    private static volatile SOLVENEX instance;

    public Context context;
    public Context applicationContext;

    public static SOLVENEX getInstance() {
        if (instance == null) {
            synchronized (SOLVENEX.class) {
                if (instance == null) {
                    instance = new SOLVENEX();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
        SdkApplication.getInstance().setAppContext(applicationContext);
    }

    /**
     * 加载开屏广告
     *
     * @param appId      联盟id
     * @param appChannel 渠道
     */
    public void loadAd(Activity activity, int appId, int appChannel, OnAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new AdInitTask(this, activity, appId, appChannel, listener));
    }
}
