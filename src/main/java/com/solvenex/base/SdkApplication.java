package com.solvenex.base;

import android.content.Context;

/**
 * 保存广告SDK使用的Application Context
 */
public class SdkApplication {
    private static volatile SdkApplication instance;
    private Context appContext;

    public static SdkApplication getInstance() {
        if (instance == null) {
            synchronized (SdkApplication.class) {
                if (instance == null) {
                    instance = new SdkApplication();
                }
            }
        }
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
