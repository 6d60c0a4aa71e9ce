/*
 * Keeps high-accuracy AMap location running for as long as the service lives, and saves each
 * successful fix as a "longitude,latitude" string under LOCATION_POINT_KEY. When the BLE device
 * reports a one-key SOS, deviceCallback raises isSos and calls startLocation again. The next
 * successful fix in onLocationChanged clears the flag and sends an SOS message through AngleFitSdk
 * with the user id, coordinates, address and fix time. onDestroy unregisters the device callback
 * and releases the location client.
 */
package com.garmevio.odmframework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseDeviceControlAppCallBack;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vallelia.ble.BLEManager;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoolSosService extends Service implements AMapLocationListener {

    public AMapLocationClient locationClient = null;
    /**
     * Set only by the device SOS callback and cleared by the first successful fix after it; failed
     * fixes leave it set, so a pending SOS waits for the next good fix.
     */
    private boolean isSos = false;
    public AMapLocationClientOption locationOption = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is created before the device callback is registered because onOneKeySOS
        // dereferences locationClient; in the other order an early SOS event could reach a null
        // client.
        initLocation();
        BLEManager.registerDeviceControlAppCallBack(deviceCallback);
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        locationOption.setOnceLocation(false);
        //设置是否等待设备wifi刷新，如果设置为true,会自行判断是否需要刷新。如果设置为false，会按照定位模式设置的循环间隔来进行刷新。
        locationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        //关闭定位缓存
        locationOption.setLocationCacheEnable(false);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success; any other code is only logged below, and nothing is stored
            // or sent.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                int locationType = amapLocation.getLocationType();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                String date = df.format(new Date(amapLocation.getTime()));

                String userId = VelreRelDao.getInstance().getUserInfo().getUserId();
                String longitude = amapLocation.getLongitude() + "";
                String latitude = amapLocation.getLatitude() + "";
                String address = amapLocation.getAddress();
                // Longitude comes first: longitude 120.5 and latitude 30.25 give "120.5,30.25",
                // using Java's default double-to-string form.
                String pointKey = longitude + "," + latitude;
                SPUtils.put("LOCATION_POINT_KEY", pointKey);

                DebugLog.d(" debug_log  pointKey------------ " + pointKey);

                if (isSos) {
                    // Cleared before the asynchronous send starts, so later fixes from the
                    // still-running client do not send the same SOS again.
                    isSos = false;
                    DebugLog.d(" debug_log SOS 定位结果来源----- Type " + locationType + "纬度： " + longitude + " 经度 " + latitude + " 地址 " + address +
                            " userId： " + userId + " Type " + locationType);
                    AngleFitSdk.getInstance().sendSosMsg(userId, longitude, latitude, address, date, new AngleFitCallback() {
                        @Override
                        public void success(Object o) {
                            logSuccess((String) o);
                        }

                        @Override
                        public void error(AGException e) {
                            DebugLog.d("SOS " + e.toString());
                        }

                        public void logSuccess(String b) {
                            DebugLog.d("SOS " + b);
                        }
                    });
                }
            } else {
                DebugLog.d("SOS AmapError+location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }

        }
    }


    BaseDeviceControlAppCallBack deviceCallback = new BaseDeviceControlAppCallBack() {

        @Override
        public void onOneKeySOS(boolean b, long l) {
            DebugLog.d("SOS ----------------  b " + b + " l " + l);
            // The flag is raised before startLocation so that the fix which follows already sees
            // it.
            isSos = true;
            locationClient.startLocation();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops SOS events from calling startLocation on the client that the lines
        // below release.
        BLEManager.unregisterDeviceControlAppCallBack(deviceCallback);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
