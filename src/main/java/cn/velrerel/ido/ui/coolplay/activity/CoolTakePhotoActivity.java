package cn.velrerel.ido.ui.coolplay.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.presenter.TakePhotoPresent;
import cn.velrerel.ido.presenter.impl.ICameraView;
import cn.velrerel.ido.ui.view.camera.CameraPreView;
import cn.velrerel.ido.ui.view.camera.CameraUtil;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.library.utils.ToastUtil;

/**
 * 遥控拍照：手环进入拍照模式，手环的拍照键触发拍照
 */
public class CoolTakePhotoActivity extends BaseActivity<ICameraView, TakePhotoPresent> implements ICameraView, View.OnClickListener {

    private static final int REQUEST_CAMERA = 301;

    private CameraPreView cameraPreView;
    private ImageView takePhotoView;
    private ImageView switchCameraView;
    private ImageView backView;

    /**
     * 手环的拍照键和退出拍照
     */
    private DeviceControlAppCallBack.ICallBack controlCallBack = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {
            if (eventType == DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO) {
                cameraPreView.takePhotos();
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.TAKE_MULTI_PHOTO) {
                if (!CameraUtil.getInstance().isTakingPhotos()) {
                    CameraUtil.getInstance().takePictures(3, 1000);
                }
            } else if (eventType == DeviceControlAppCallBack.DeviceControlEventType.CLOSE_CAMERA) {
                finish();
            }
        }

        @Override
        public void onFindPhone(boolean isEnabled, long outTime) {

        }

        @Override
        public void onAntiLostNotice(boolean isEnable, long time) {

        }

        @Override
        public void onOneKeySOS(boolean isEnable, long time) {

        }
    };

    @Override
    protected TakePhotoPresent createPresenter() {
        return new TakePhotoPresent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initViews() {
        cameraPreView = (CameraPreView) findViewById(R.id.camera_preview);
        takePhotoView = (ImageView) findViewById(R.id.iv_take_photo);
        switchCameraView = (ImageView) findViewById(R.id.iv_switch_camera);
        backView = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA);
        }
        BLEManager.registerDeviceControlAppCallBack(controlCallBack);
        BLEManager.enterCameraMode();
        CameraUtil.getInstance().setTakePhotoCallBack(path -> ToastUtil.showToast(this, getString(R.string.cool_photo_saved) + path));
    }

    @Override
    protected void initListeners() {
        takePhotoView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraPreView.restartCamera();
            } else {
                ToastUtil.showToast(this, R.string.cool_camera_permission);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo:
                cameraPreView.takePhotos();
                break;
            case R.id.iv_switch_camera:
                cameraPreView.switchCamera();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        BLEManager.unregisterDeviceControlAppCallBack(controlCallBack);
        BLEManager.exitCameraMode();
        CameraUtil.getInstance().setTakePhotoCallBack(null);
        cameraPreView.releaseCamera();
        super.onDestroy();
    }
}
