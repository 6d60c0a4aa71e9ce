package cn.velrerel.ido.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 按角度旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap source, float degree) {
        if (source == null || degree % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
