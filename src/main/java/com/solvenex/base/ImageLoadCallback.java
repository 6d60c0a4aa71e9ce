/*
 * Handles the HTTP result of an ad image download for AdController. On success it first sends
 * impression logs when sdkData is set. It then puts the bitmap into the ImageView, shows the view
 * and reports the impression notice URLs with code 2. On error it prints the trace and calls
 * markClosed(3).
 */
package com.solvenex.base;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lib.http.response.HttpResponse;
import com.regu.Entrance;
import com.solvenex.ad.ResponseCallback;

class ImageLoadCallback implements ResponseCallback {
    final AdController loader;
    final ImageView imageView;

    ImageLoadCallback(AdController loader, ImageView imageView) {
        this.loader = loader;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(int code, HttpResponse response) {
        if (this.loader.sdkData != null) {
            // The server base comes from a system property with a local default, and the log path
            // is appended to it.
            this.loader.sendCacheRequest(System.getProperty("velrerel.adserver", "http://127.0.0.1:8082/") + "log/newMimpr");
            Entrance.sendImprLog(this.loader.context, this.loader.sdkData);
        }
        this.imageView.setImageBitmap((Bitmap) response.getContent());
        this.loader.showView(this.imageView);
        this.loader.reportUrls(2, this.loader.adInfo.impressNoticeUrls);
    }

    @Override
    public void onError(int code, String message, Object data, Exception exception, int errorType, long elapsed) {
        exception.printStackTrace();
        this.loader.markClosed(3);
    }
}
