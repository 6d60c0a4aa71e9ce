package cn.velrerel.donghalibrary.utils;

import android.content.res.Resources;

/**
 * 屏幕适配工具
 */
public class ScreenAdapterUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
