package cn.velrerel.ido.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import cn.velrerel.donghalibrary.utils.ScreenAdapterUtils;
import cn.velrerel.ido.VelreRel;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return ScreenAdapterUtils.getStatusBarHeight(context.getResources());
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方，6.0 以上使用深色图标
     */
    public static void lightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏位置是否已由系统预留(内容不延伸到状态栏下方)
     */
    public static boolean isStatusBarReserved() {
        return VelreRel.lightStatusBar;
    }
}
