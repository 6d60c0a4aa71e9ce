package com.solvenex.base;

import android.view.View;

/**
 * 广告回调
 */
public interface OnAdListener {

    void onAdClicked(int adType);

    void onAdLoaded(View adView);

    void onAdFailed(int adType);
}
