/*
 * Wraps permission checks and requests for the sport screen: location and storage through
 * PermissionUtils, phone calls through ActivityCompat directly. The host activity must forward its
 * request results to onRequestPermissionsResult, which matches the request codes used here and
 * notifies the listener only on a grant, so setPermissionResultListener should be called before
 * any result arrives. It also builds intents for the app details and location settings screens and
 * checks whether GPS is on.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.listener.OnPermissionResultListener;
import cn.velrerel.ido.util.PermissionUtils;

import com.vallelia.library.utils.ToastUtil;

/**
 * <p>描述：运动界面权限申请助手</p>
 * 权限申请列表<br>
 * ACCESS_FINE_LOCATION<br>
 * WRITE_EXTERNAL_STORAGE<br>
 * ACCESS_COARSE_LOCATION<br>
 */
public class SportPermissionHelper {
    /**
     * Serves both as the Context for permission checks and as the Activity that shows request
     * dialogs and receives their results.
     */
    private Activity activity;
    /**
     * Optional; while null, a granted result notifies nobody.
     */
    private OnPermissionResultListener listener;

    public SportPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    //1 所有权限申请
    public void requestAllPermissions() {
        // Fine and coarse location are requested separately with their own codes, so when both are
        // missing two requests go out and each result arrives on its own.
        if (!PermissionUtils.hasLocationPermission(activity)) {
            PermissionUtils.requestLocationPermission(activity, 10056);
        }
        if (!PermissionUtils.hasCoarseLocationPermission((Context) activity)) {
            PermissionUtils.requestCoarseLocationPermission(activity, 10060);
        }
    }
    //判断当前应用是否有位置相关权限
    public boolean hasLocationPermission() {
        return PermissionUtils.hasLocationPermission(activity);
    }

    //2 读写内存权限申请
    public void requestStoragePermission() {
        if (!PermissionUtils.hasStoragePermission(activity)) {
            PermissionUtils.requestStoragePermission(activity, 10058);
        }
    }
    //判断当前应用是否有读写内存权限
    public boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission(activity);
    }

    //3 权限申请结果回调接口
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Only the first grant result is inspected, and an empty array counts as not granted; only
        // a grant reaches the listener.
        switch (requestCode) {
            //位置相关权限申请回调
            case 10056:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (null != listener) {listener.onPermissionResult();}
                } else {
                    // 授权失败
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION))
                    {
                    } else {}
                }
                break;
            //读写内存权限申请回调
            case 10058:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (null != listener) {listener.onPermissionResult();}
                } else {
                    // 授权失败
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                    } else {}
                }
                break;
            //粗略定位权限申请回调
            case 10060:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (null != listener) {listener.onPermissionResult();}
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION))
                    {}else {}
                }
                break;
        }
    }

    //4 启动应用详情设置
    public Intent getAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app; the intent is only returned, so
        // the caller must start it.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
    //4 启动系统定位设置
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
    //GPS 是否打开，没打开时提示
    public boolean checkGps() {
        boolean enabled = PermissionUtils.isGpsEnabled(activity);
        if (!enabled) {
            // The hint appears only when GPS is off, and the state is still returned so callers
            // can both warn and branch.
            ToastUtil.showToast(activity, R.string.open_gps_with_map);
        }
        return enabled;
    }

    //打电话权限
    public boolean hasCallPhonePermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCallPhonePermission() {
        if (!hasCallPhonePermission()) {
            // Uses code 10062, which has no case in onRequestPermissionsResult, so its result
            // never reaches the listener.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 10062);
        }
    }

    //5 设置权限申请监听回调方法
    public void setPermissionResultListener(OnPermissionResultListener listener) {
        this.listener = listener;
    }
}
