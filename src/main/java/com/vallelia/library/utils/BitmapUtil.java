package com.vallelia.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * <p> 图片工具类</p>
 */
public class BitmapUtil {

    /**
     * 按目标宽高缩小采样解码图片数据
     */
    public static Bitmap decodeBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // 照片可能是横向的，按长边对长边比较
            int srcLong = Math.max(options.outWidth, options.outHeight);
            int srcShort = Math.min(options.outWidth, options.outHeight);
            int reqLong = Math.max(reqWidth, reqHeight);
            int reqShort = Math.min(reqWidth, reqHeight);
            while (srcLong / (sampleSize * 2) >= reqLong && srcShort / (sampleSize * 2) >= reqShort) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 把View当前的内容画成图片，View还没有大小时返回null
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
