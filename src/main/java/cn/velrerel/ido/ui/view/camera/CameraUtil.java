/*
 * Wraps the android.hardware.Camera API as a process-wide singleton that opens, previews, shoots
 * with and releases one camera at a time. A private HandlerThread opens the camera, decodes and
 * saves each captured JPEG, and schedules the follow-up shots of a burst. State such as camera,
 * previewing, remainingShots and takingPhotos is shared between that thread and the callers. The
 * expected order is openCamera, then startPreview (usually from the CamOpenOverCallback), then
 * takePictures, and finally releaseCamera. Paths of saved photos are reported through
 * TakePhotoCallBack.
 */
package cn.velrerel.ido.ui.view.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.util.FileUtils;
import cn.velrerel.ido.util.ImageUtil;

import com.vallelia.library.utils.BitmapUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.DensityUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtil {

    private Camera camera;
    private Camera.Parameters parameters;
    /**
     * Index of the last camera opened successfully. It starts as CAMERA_FACING_BACK (0) and is
     * compared with facing constants to choose focus and save rotation.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean previewing = false;
    private static CameraUtil instance;
    /**
     * Message code for JPEG bytes waiting to be decoded and saved on the handler thread.
     */
    private final int takePhotoMsg = 11;
    private int remainingShots = 1;      //剩余拍照次数
    private long shotInterval = 0;        //拍照间隔时间：毫秒
    /**
     * Starts at 1 and grows by one on each failed open; it is only logged.
     */
    private int openCount = 1;
    private CamOpenOverCallback openCallback; //打开相机回调
    private TakePhotoCallBack takePhotoCallback;

    /**
     * Runs on the HandlerThread's looper, so decoding, rotating and saving happen off the thread
     * that delivered the picture.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case takePhotoMsg:
                    byte[] src = (byte[]) msg.obj;
                    Bitmap source = null;
                    if (src != null) {
                        // Decodes with the screen width and height as target dimensions. If the
                        // data is null or decoding returns null, nothing is saved and no callback
                        // fires.
                        source = BitmapUtil.decodeBitmap(src, DensityUtils.getScreenWidth(VelreRel.getInstance().getApplicationContext()), DensityUtils.getScreenHeight(VelreRel.getInstance().getApplicationContext()));
                    }
                    if (source != null) {
                        float rotate = 0;
                        // The back camera gets 90 and any other camera -90, using the id of the
                        // camera that is open when the message is handled.
                        if (cameraId != Camera.CameraInfo.CAMERA_FACING_BACK) {
                            rotate = -90;
                        } else {
                            rotate = 90;
                        }
                        Bitmap rotatedBitmap = ImageUtil.rotateBitmap(source, rotate);
                        String path = FileUtils.saveBitmap(rotatedBitmap);
                        File file = new File(path);
                        DebugLog.printInfo("Camera 图片" + path + "大小=" + formatSize(file.length()));
                        // Both bitmaps are recycled only after saving, so they must not be used
                        // past this point.
                        rotatedBitmap.recycle();
                        source.recycle();
                        System.gc();
                        // Called on the handler thread, so a listener that touches views must
                        // switch to the main thread itself.
                        if (takePhotoCallback != null) {
                            takePhotoCallback.onPhotoTaken(path);
                        }
                    }
                    break;

                default:
            }
            return true;
        }
    };
    private Handler handler;
    private boolean takingPhotos = false;

    public void setTakePhotoCallBack(TakePhotoCallBack callBack) {
        this.takePhotoCallback = callBack;
    }

    //格式化文件大小
    public String formatSize(long size) {
        String format = "";

        // Zero and negative sizes return "0" with no unit, which also keeps log10 away from
        // non-positive input.
        if (size <= 0) {
            format = "0";
            return format;
        }

        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Counts whole steps of 1024. For 1536, log10(1536)/log10(1024) ≈ 1.06 gives group 1 and
        // "1.5 KB"; 500 gives group 0 and "500 B".
        int digitGroup = (int) (Math.log10(size) / Math.log10(1024));

        format = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroup))
                + " " + units[digitGroup];

        return format;
    }

    public interface TakePhotoCallBack {
        void onPhotoTaken(String path);
    }

    public interface CamOpenOverCallback {
        void onCameraOpened();
    }

    private CameraUtil() {
        // Starts the looper thread once per process; every later post, delayed shot and message
        // goes through this handler.
        HandlerThread handlerThread = new HandlerThread("CameraUtil");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), handlerCallback);
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Hands the JPEG bytes to the handler thread, then restarts the preview at once,
            // because the camera stops previewing after a capture.
            handler.sendMessage(handler.obtainMessage(takePhotoMsg, data));
            CameraUtil.this.camera.startPreview();
            previewing = true;
            // Each delivered picture uses up one shot. While shots remain, the next takePictures
            // call is posted after shotInterval and runs only if the camera is still open.
            remainingShots--;
            if (remainingShots > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (CameraUtil.this.camera != null) {
                            takePictures(remainingShots, shotInterval);
                        }
                    }
                }, shotInterval);
            } else {
                // takingPhotos is cleared only here, when the last shot arrives, or in
                // releaseCamera.
                takingPhotos = false;
                Log.e("CameraUtil", "连拍完成.");
            }

        }
    };

    public static synchronized CameraUtil getInstance() {
        // Lazy creation is synchronized, so two first callers cannot each start a HandlerThread.
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * 打开相机
     */
    public void openCamera(final CamOpenOverCallback callback, final int cameraId) {

        // Does nothing while a camera is held or when findCameraId found no camera (-1). A caller
        // that wants a different camera must release first, as switchCamera does.
        if (camera != null || cameraId == -1) {
            return;
        }
        // Clears every pending message and runnable on the handler before queuing the open,
        // including JPEGs not yet saved and delayed burst shots.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("CameraUtil", "Camera open....   cameraId：" + cameraId);
                try {
                    // Runs on the handler thread, and the callback runs there too. A failure
                    // leaves camera null, so a later openCamera can try again.
                    camera = Camera.open(cameraId);
                    CameraUtil.this.cameraId = cameraId;
                    Log.i("CameraUtil", "Camera open over....");
                    if (callback != null) {
                        callback.onCameraOpened();
                    }
                } catch (Exception e) {
                    openCount++;
                    DebugLog.printInfo("doOpenCamera...........openCount:" + openCount + ",Exception:" + e.getMessage()
                            + "       mCamera:" + camera);
                    e.printStackTrace();
                }
            }
        });
    }

    public void startPreview(Activity activity, SurfaceHolder holder, float screenRatio, int screenWidth, int screenHeight) {
        DebugLog.info("doStartPreview...isPreviewing:" + previewing + "        mCamera:" + camera);
        // A running preview is stopped before any parameters change.
        if (previewing && camera != null) {
            camera.stopPreview();
            previewing = false;
        }
        if (camera != null) {
            try {
                parameters = camera.getParameters();
                List<Integer> integers = parameters.getSupportedPictureFormats();
                // Sorts the format constants in ascending order and takes the largest one.
                Collections.sort(integers);
                parameters.setPictureFormat(integers.get(integers.size() - 1));
                parameters.setJpegQuality(100);
                // The CameraParamUtil steps run in this order around the size choice, all on the
                // same parameters object.
                CameraParamUtil.getInstance().prepareParameters(parameters);
                CameraParamUtil.getInstance().configureParameters(parameters);
                applyPreviewSize(screenRatio, screenWidth);
                CameraParamUtil.getInstance().completeParameters(parameters);
                // 设置自动聚焦
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Back camera: continuous-picture focus on API 14 and above when supported,
                // otherwise auto. Other cameras: fixed, but infinity wins when both are supported
                // because it is set last.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (Build.VERSION.SDK_INT >= 14 && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                } else {
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    }
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                    }
                }

                // Parameters are applied before the orientation and display surface are set and
                // before the preview starts.
                camera.setParameters(parameters);
                setCameraDisplayOrientation(activity, cameraId, camera);
                camera.setPreviewDisplay(holder);

                camera.startPreview();

                previewing = true;
                // Re-read so that the field holds what the camera reports after starting.
                parameters = camera.getParameters();

            } catch (Exception e) {
                // Failures are only logged. previewing stays false if the failure came before the
                // preview started.
                DebugLog.printInfo("doStartPreview...........IOException");
                e.printStackTrace();
            }
        }
    }

    private void applyPreviewSize(float screenRatio, int screenWidth) {
        // Pictures and preview get the same size, so captures match what is shown on screen.
        Camera.Size preiewSize = findMatchingSize(parameters);

        DebugLog.printInfo("设置的size===> " + preiewSize.width + " , " + preiewSize.height);

        parameters.setPictureSize(preiewSize.width, preiewSize.height);
        parameters.setPreviewSize(preiewSize.width, preiewSize.height);

        // startPreview calls setCameraDisplayOrientation after setParameters, and that call sets
        // the display orientation again. Rotation 0 means the JPEG is saved unrotated and is
        // turned in the handler instead.
        camera.setDisplayOrientation(180);
        parameters.setRotation(0);
    }

    // 将预览的尺寸和照片的尺寸设置相匹配
    private Camera.Size findMatchingSize(Camera.Parameters parameters) {
        // The first preview size, in list order, that is also a supported picture size is
        // preferred. Previews [1920x1080, 1280x720] with pictures [4000x3000, 1280x720] give
        // 1280x720. If no size is shared, the closest-height result is kept.
        sortSizes(parameters);

        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes(); // 照片支持的尺寸
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes(); // 预览支持的尺寸
        Camera.Size closestSize = findClosestSize(parameters); // 找到一个最相近的
        DebugLog.printInfo("最相近的size===>" + closestSize.width + " , " + closestSize.height);

        // 取第一个预览和照片都支持的尺寸
        outer:
        for (Camera.Size previewSize : previewSizeList) {
            for (Camera.Size pictureSize : pictureSizeList) {
                if (previewSize.height == pictureSize.height && previewSize.width == pictureSize.width) {   // 长宽都需要一样
                    // The values are copied into the Size from findClosestSize rather than
                    // returning the list element.
                    closestSize.height = previewSize.height;
                    closestSize.width = previewSize.width;
                    DebugLog.printInfo("相同的size===>" + closestSize.width + " , " + closestSize.height);
                    break outer;
                }
            }
        }

        return closestSize;
    }

    /**
     * 找到一个高度与预览尺寸比较匹配的照片尺寸
     */
    private Camera.Size findClosestSize(Camera.Parameters param) {
        List<Camera.Size> pictureSize = param.getSupportedPictureSizes();
        List<Camera.Size> previewSize = param.getSupportedPreviewSizes();

        // Starts from the current preview size object and uses its height as the gap to beat, so
        // only pairs closer than that count. The result is that same Size object with width and
        // height overwritten.
        Camera.Size bestSize = parameters.getPreviewSize();
        int size = bestSize.height;
        if (pictureSize == null || previewSize == null) {
            return bestSize;
        }

        // Example: current preview 640x480, preview heights 1080 and 720, pictures 4000x3000 and
        // 1920x1080. The gap of 1920 loses and the gap of 0 wins, so 1920x1080 is chosen; on a tie
        // the earlier pair is kept.
        for (Camera.Size sizeA : previewSize) {
            for (Camera.Size sizeB : pictureSize) {
                int newSize = Math.abs(sizeB.height - sizeA.height);
                if (newSize < size) {
                    bestSize.width = sizeB.width;
                    bestSize.height = sizeB.height;
                    size = newSize;
                }
            }
        }
        return bestSize;
    }

    // 按面积从大到小排序列表的副本，原列表不变
    private void sortSizes(Camera.Parameters param) {
        List<Camera.Size> previewSizes = param.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = param.getSupportedPictureSizes();

        if (previewSizes != null) {
            Collections.sort(new ArrayList<>(previewSizes), new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByArea((Camera.Size) o1, (Camera.Size) o2);
                }

                // The larger area sorts first; equal areas compare as 0.
                public int compareByArea(Camera.Size a, Camera.Size b) {
                    int aa = a.height * a.width;
                    int bb = b.height * b.width;

                    if (bb < aa) {
                        return -1;
                    }
                    if (bb > aa) {
                        return 1;
                    }
                    return 0;
                }
            });
        }

        if (pictureSizes != null) {
            Collections.sort(new ArrayList<>(pictureSizes), new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByArea((Camera.Size) o1, (Camera.Size) o2);
                }

                public int compareByArea(Camera.Size a, Camera.Size b) {
                    int aa = a.height * a.width;
                    int bb = b.height * b.width;

                    if (bb < aa) {
                        return -1;
                    }

                    if (bb > aa) {
                        return 1;
                    }

                    return 0;
                }
            });
        }
    }

    /**
     * 相机成像的角度和屏幕切换有关系
     * 纠正方法
     */

    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The display rotation constants map to 0, 90, 180 or 270 degrees below.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // gotcha 底层的相机成像的角度信息在这里
        int result;
        // Front cameras are mirrored, so the sum is reversed: orientation 270 at rotation 0 gives
        // 270, then (360 - 270) % 360 = 90. Back cameras subtract instead: orientation 90 at
        // rotation 90 gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 释放Camera
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                // Detaches the preview callback and stops the preview before release. Exceptions
                // are printed and swallowed.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                previewing = false;
                // Resetting takingPhotos lets CameraPreView.takePhotos start a new capture after
                // the camera is reopened.
                takingPhotos = false;
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isTakingPhotos() {
        return takingPhotos;
    }

    /**
     * 拍照
     */
    public void takePictures(int counts, long shotInterval) {
        this.remainingShots = counts;
        this.shotInterval = shotInterval;

        // The open is queued on the handler thread, so when the camera is null this call takes no
        // picture. The count and interval are still stored.
        if (camera == null) {
            openCamera(openCallback, cameraId);
        }

        // A shot needs a running preview, an open camera and at least one remaining shot; a count
        // of 0 or less does nothing.
        if (previewing && camera != null && remainingShots > 0) {
            takingPhotos = true;

            try {
                camera.takePicture(shutterCallback, null, pictureCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取相机id
     */
    public int findCameraId(int facing) {
        // Returns the first camera with the requested facing. If none matches but cameras exist,
        // it returns index 0; with no cameras it returns -1, which openCamera ignores.
        int cameraId = -1;
        // Search for the camera with the given facing
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1 && numberOfCameras > 0) {
            cameraId = 0;
        }
        return cameraId;
    }

    public void setFlashMode(String flachMode) {
        // Only modes the camera lists as supported are applied. With no open camera, or when
        // reading parameters fails, the request is dropped silently.
        if (camera != null) {
            try {
                List<String> supportedFlashModes = camera.getParameters().getSupportedFlashModes();
                if (supportedFlashModes != null) {
                    String cMode = toCameraFlashMode(flachMode);
                    if (supportedFlashModes.indexOf(cMode) != -1) {
                        applyFlashMode(cMode);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void applyFlashMode(String cMode) {
        final Camera.Parameters params = camera.getParameters();
        // Empty modes and the mode already active are skipped, which avoids a redundant
        // setParameters.
        if (cMode.length() > 0 && !cMode.equals(params.getFlashMode())) {
            params.setFlashMode(cMode);
            camera.setParameters(params);
        }

    }

    private String toCameraFlashMode(String mode) {
        // Maps the three app strings to camera constants, and any other string becomes auto. A
        // null mode throws here and is swallowed by setFlashMode's catch.
        if (mode.equals("flash_auto"))
            return Camera.Parameters.FLASH_MODE_AUTO;
        if (mode.equals("flash_on"))
            return Camera.Parameters.FLASH_MODE_ON;
        if (mode.equals("flash_off"))
            return Camera.Parameters.FLASH_MODE_OFF;
        return Camera.Parameters.FLASH_MODE_AUTO;
    }
}
