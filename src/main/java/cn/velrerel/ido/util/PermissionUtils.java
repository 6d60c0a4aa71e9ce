package cn.velrerel.ido.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查与申请
 */
public class PermissionUtils {

    private static final String PREF_NAME = "permission_request";
    private static final int STORAGE_REQUEST_CODE = 10058;

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] COARSE_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 6.0 以上才需要运行时权限
     */
    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static String[] getPhonePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG};
    }

    public static String[] getSmsPermissions() {
        return new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
    }

    public static String[] getContactPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }

    public static String[] getCallPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS};
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 申请还没有得到的权限
     */
    public static void requestPermissions(Activity activity, int requestCode, String[]... groups) {
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                        && !missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (!missing.isEmpty()) {
            markRequested(activity, missing);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }

    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, STORAGE);
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, STORAGE);
    }

    /**
     * 申请存储权限
     *
     * @return false 用户已拒绝且不再询问(需要去设置里打开)，否则 true
     */
    public static boolean requestStoragePermission(Activity activity) {
        if (hasStoragePermission(activity)) {
            return true;
        }
        if (wasRequested(activity, STORAGE[0]) && !shouldShowStorageRationale(activity)) {
            return false;
        }
        requestStoragePermission(activity, STORAGE_REQUEST_CODE);
        return true;
    }

    public static boolean shouldShowStorageRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermissions(context, LOCATION);
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, LOCATION);
    }

    public static boolean hasCoarseLocationPermission(Context context) {
        return hasPermissions(context, COARSE_LOCATION);
    }

    public static void requestCoarseLocationPermission(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, COARSE_LOCATION);
    }

    /**
     * 8.0 以上安装未知来源应用的权限
     */
    public static boolean canInstallApk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * 是否需要检查定位权限(6.0 以上)
     */
    public static boolean isLocationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 定位服务(GPS 或网络定位)是否开启
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationEnabled(Context context) {
        return isLocationServiceEnabled(context);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static void markRequested(Context context, List<String> permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
    }

    private static boolean wasRequested(Context context, String permission) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(permission, false);
    }
}
