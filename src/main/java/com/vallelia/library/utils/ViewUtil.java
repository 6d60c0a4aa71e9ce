package com.vallelia.library.utils;

import android.graphics.Paint;

/**
 * <p> 绘制相关工具类</p>
 */
public class ViewUtil {

    /**
     * 文字按画笔绘制时的宽度
     */
    public static float getTextWidth(Paint paint, String text) {
        if (text == null) {
            return 0;
        }
        return paint.measureText(text);
    }
}
