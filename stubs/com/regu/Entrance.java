/*
 * Stand-in for Entrance of the ad network (com.regu, an ad service that can't be had here). A plain local ad network
 * so that the ad demo shows an ad: for a known ad slot it draws the slot's creative (a splash banner with the slot
 * id) into the app's cache as a PNG and hands it out as one SDKData; an empty or unknown slot gets no ad. It counts
 * the impressions reported for each slot in its own SharedPreferences ("regu_stand_in").
 */
package com.regu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.regu.entity.SDKData;
import com.sdk.callback.DataCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

public class Entrance {

    private static final String TAG = "regu-stand-in";
    /** the ad slots this network serves: the app's splash slot */
    private static final String[] SLOTS = {"ido_ANDROID_kp001"};

    /**
     * Answers an ad request for the slot on the main looper.
     */
    public static void getDataList(final Context context, final String adSlotId, final JSONObject request, final DataCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "request " + adSlotId + " " + request);
                SDKData data = isServed(adSlotId) ? createAd(context, adSlotId, request) : null;
                if (data == null) {
                    callback.getDataListFailed();
                } else {
                    callback.getDataListSucceed(Collections.singletonList(data));
                }
            }
        });
    }

    /**
     * Counts one impression of the ad's slot.
     */
    public static void sendImprLog(Context context, SDKData data) {
        SharedPreferences sp = context.getSharedPreferences("regu_stand_in", Context.MODE_PRIVATE);
        int count = sp.getInt("impr_" + data.getAdSlotId(), 0) + 1;
        sp.edit().putInt("impr_" + data.getAdSlotId(), count).apply();
        Log.d(TAG, "impression " + data.getAdSlotId() + " #" + count);
    }

    private static boolean isServed(String adSlotId) {
        for (String slot : SLOTS) {
            if (slot.equals(adSlotId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws the slot's creative at the size the request asks for (the screen's width, a third of its height when
     * the request names no image size) and returns it as a file URL.
     */
    private static SDKData createAd(Context context, String adSlotId, JSONObject request) {
        int width = 720;
        int height = 400;
        if (request != null) {
            JSONObject image = request.optJSONObject("image");
            int w = image != null ? image.optInt("width", 0) : 0;
            int h = image != null ? image.optInt("height", 0) : 0;
            width = w > 0 ? w : request.optInt("width", width);
            height = h > 0 ? h : Math.max(1, request.optInt("height", height * 3) / 3);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x1e, 0x88, 0xe5));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 6f);
        canvas.drawText("AD  " + adSlotId, width / 2f, height / 2f + paint.getTextSize() / 3f, paint);
        File file = new File(context.getCacheDir(), "regu_" + adSlotId + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Log.w(TAG, "creative not written: " + e.getMessage());
            return null;
        } finally {
            bitmap.recycle();
        }
        return new SDKData(adSlotId, "file://" + file.getAbsolutePath());
    }
}
