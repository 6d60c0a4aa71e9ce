/*
 * Logs when an AMap camera move starts changing and when it finishes; it holds no state and does
 * not move the camera.
 */
package cn.velrerel.ido.ui.sport.helper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.vallelia.library.utils.DebugLog;

class MapHelperCameraChangeListener implements AMap.OnCameraChangeListener {
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        DebugLog.info("camera onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        DebugLog.info("camera onCameraChangeFinish");
    }
}
