package cn.velrerel.ido.ui.view.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

/**
 * 相机参数：在设置预览尺寸前后补全格式、白平衡、防闪烁、场景等通用参数(只设置设备支持的值)
 */
public class CameraParamUtil {

    private static CameraParamUtil instance;

    public static CameraParamUtil getInstance() {
        if (instance == null) {
            instance = new CameraParamUtil();
        }
        return instance;
    }

    /**
     * 预览数据格式
     */
    public void prepareParameters(Camera.Parameters parameters) {
        List<Integer> formats = parameters.getSupportedPreviewFormats();
        if (formats != null && formats.contains(ImageFormat.NV21)) {
            parameters.setPreviewFormat(ImageFormat.NV21);
        }
    }

    /**
     * 白平衡和防闪烁
     */
    public void configureParameters(Camera.Parameters parameters) {
        if (contains(parameters.getSupportedWhiteBalance(), Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        if (contains(parameters.getSupportedAntibanding(), Camera.Parameters.ANTIBANDING_AUTO)) {
            parameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
        }
    }

    /**
     * 场景模式和闪光灯
     */
    public void completeParameters(Camera.Parameters parameters) {
        if (contains(parameters.getSupportedSceneModes(), Camera.Parameters.SCENE_MODE_AUTO)) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        }
        if (contains(parameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    private static boolean contains(List<String> list, String value) {
        return list != null && list.contains(value);
    }
}
