/*
 * Shows the camera preview on a transparent SurfaceView and forwards user actions to the shared
 * CameraUtil singleton. When the surface is created, the view notifies the optional
 * SurfaceViewCallBack and asks CameraUtil to open the current camera. CameraUtil opens it on its
 * own handler thread and then calls back onCameraOpened, which starts the preview on this view's
 * holder. Switching and restarting release the camera before opening it again, resuming first
 * starts the preview and then does the same, and destroying the surface releases it.
 */
package cn.velrerel.ido.ui.view.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.DensityUtils;

public class CameraPreView extends SurfaceView implements SurfaceHolder.Callback, CameraUtil.CamOpenOverCallback {

    private SurfaceHolder holder;
    private Context context;
    private float screenRatio;    // 屏幕分辨率的比例
    private int screenWidth;
    private int screenHeight;

    /**
     * Starts at 0; switchCamera replaces it with an index returned by findCameraId.
     */
    private int cameraId = 0;
    private SurfaceViewCallBack surfaceViewCallBack;

    public CameraPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        this.context = context;
        DebugLog.printInfo("mContext:" + this.context);
        // Height over width, e.g. 1920 / 1080 gives about 1.78; it is passed through to
        // startPreview.
        screenRatio = (float) DensityUtils.getScreenHeight(context) / DensityUtils.getScreenWidth(context);

        this.holder = getHolder();
        this.holder.setFormat(PixelFormat.TRANSPARENT); // translucent半透明 transparent透明
        this.holder.addCallback(this);

        screenWidth = DensityUtils.getScreenWidth(context);
        screenHeight = DensityUtils.getScreenHeight(context);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceViewCallBack != null) {
            surfaceViewCallBack.onSurfaceReady();
        }
        // Opening is asynchronous, so the preview starts only when onCameraOpened is called back.
        CameraUtil.getInstance().openCamera(this, cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DebugLog.printInfo("自动对焦");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After the callback is removed, this view is no longer told about later creation or
        // destruction of this holder's surface.
        this.holder.removeCallback(this);
        CameraUtil.getInstance().releaseCamera();
    }

    /**
     * 闪光灯处理
     */
    public void setFlashMode(String mode) {
        CameraUtil.getInstance().setFlashMode(mode);
    }

    //拍照处理
    public void takePhotos() {
        // Taps while a capture is still running are ignored. A request is one shot with a 2000 ms
        // interval; with a count of 1 no further shot is scheduled, so the interval is never used.
        if (!CameraUtil.getInstance().isTakingPhotos()) {
            CameraUtil.getInstance().takePictures(1, 1000 * 2);
        }
    }

    public void releaseCamera() {
        CameraUtil.getInstance().releaseCamera();
    }

    public void restartCamera() {
        CameraUtil.getInstance().releaseCamera();
        CameraUtil.getInstance().openCamera(this, cameraId);
    }

    public void resume() {
        // Starts the preview on any camera still open, then releases and reopens it. If no camera
        // is open, startPreview does nothing and only the reopen takes effect.
        onCameraOpened();
        restartCamera();
    }

    //切换摄像头（前、后置）
    public void switchCamera() {
        // Index 0 is treated as the back camera. findCameraId(1) looks for facing 1 and falls back
        // to 0 when no such camera exists, so a device with one camera stays on 0.
        if (cameraId == 0) {
            cameraId = CameraUtil.getInstance().findCameraId(1);
        } else {
            cameraId = CameraUtil.getInstance().findCameraId(0);
        }
        CameraUtil.getInstance().releaseCamera();   //释放Camera
        CameraUtil.getInstance().openCamera(this, cameraId);    //打开Camera
    }

    public void setSurfaceViewCallBack(SurfaceViewCallBack callBack) {
        this.surfaceViewCallBack = callBack;
    }

    @Override
    public void onCameraOpened() {
        // Runs on CameraUtil's handler thread. The cast requires this view's context to be an
        // Activity, which is used to read the display rotation.
        CameraUtil.getInstance().startPreview((Activity) getContext(), holder, screenRatio, screenWidth, screenHeight);
    }

    public interface SurfaceViewCallBack {
        void onSurfaceReady();
    }
}
