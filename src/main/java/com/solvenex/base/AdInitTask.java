/*
 * Runnable that first initializes the SDK with the given context, then fills the shared AppConfig
 * singleton with the app id and channel as decimal strings, state 0 and a fixed slot id used as
 * both current and default.
 */
package com.solvenex.base;

import android.content.Context;

import com.solvenex.AppConfig;

class AdInitTask implements Runnable {
    final SOLVENEX sdk;
    final Context context;
    final int appId;
    final int appChannel;
    final OnAdListener listener;

    AdInitTask(SOLVENEX sdk, Context context, int appId, int appChannel, OnAdListener listener) {
        this.sdk = sdk;
        this.context = context;
        this.appId = appId;
        this.appChannel = appChannel;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.sdk.init(this.context);
        AppConfig.getInstance().setAppId(String.valueOf(appId));
        AppConfig.getInstance().setAppChannel(String.valueOf(appChannel));
        AppConfig.getInstance().setState(0);
        AppConfig.getInstance().setAdSlotId("ido_ANDROID_kp001");
        AppConfig.getInstance().setDefaultAdSlotId("ido_ANDROID_kp001");
        // The ad is loaded last so that the request sees the config values just written. It uses
        // the sdk's own context field, not the constructor's context.
        AdController.getInstance()
                .loadAd(this.sdk.context, this.listener);
    }
}
