/*
 * Caches the screen size and density of the first Activity passed to getInstance and converts dp
 * and sp to pixels. Later calls ignore their argument, and the static getters return -1 until that
 * first call.
 */
package com.vallelia.library.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ScreenUtils {

    private static ScreenUtils instance;

    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static float density = -1;

    /**
     * 首次调用时读取屏幕宽高和密度
     */
    public static ScreenUtils getInstance(Activity activity){
        if (instance == null){
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            density = dm.density;
            instance = new ScreenUtils();
        }

        return  instance;
    }

    public static void init(Activity activity){
        getInstance(activity);
    }

    /**
     * 注意：必须在调用getInstance之后调用才会生效
     * @return 获取到的屏幕宽度
     */
    public static int getScreenWidth(){
        return screenWidth;
    }

    /**
     * 注意：必须在调用getInstance之后调用才会生效
     * @return 获取到的屏幕高度
     */
    public static int getScreenHeight(){
        return screenHeight;
    }

    private ScreenUtils(){}

    public float getDensity() {
        return density;
    }

    public int dpToPx(float dp)
    {
        // Adding 0.5 before the cast rounds positive results: density 2.75 and 10 dp give 27.5 +
        // 0.5 = 28.
        return (int) (getDensity() * dp + 0.5f);
    }

    public int dp2px(float dp)
    {
        return dpToPx(dp);
    }

    public int dpToPxRounded(float dp)
    {
        // Same computation as dpToPx.
        return (int) (getDensity() * dp + 0.5f);
    }

    public int spToPx(Resources resources, int sp) {
        // Uses the given resources' metrics rather than the cached density, so the user's font
        // scale applies; the cast truncates.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    public int toPx(Resources resources, int sp) {
        return spToPx(resources, sp);
    }
}
