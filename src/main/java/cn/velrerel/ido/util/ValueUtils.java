/*
 * Holds the app's storage paths: one data folder under the external storage root, with head and
 * log folders inside it; the nested constant classes are empty.
 */
package cn.velrerel.ido.util;

import android.os.Environment;

public class ValueUtils {

    public static final String appDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/VelreRelYunDong";
    public static final String headDir = appDataDir + "/head";
    public static final String logDir = appDataDir + "/log";

    public static class TimeConstant {
    }

    public static class DisanceConstant {
    }

    public static class HeartConstant {
    }


    public static class WeightConstant {
    }

    public static class HeightConstant {
    }
}
