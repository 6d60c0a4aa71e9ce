/*
 * Presenter for the photo screen: the constructor stores the activity as a Context together with
 * the camera view callback, and nothing else is done.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ICameraView;
import cn.velrerel.ido.ui.coolplay.activity.CoolLongSitActivtiy;
import cn.velrerel.ido.ui.coolplay.activity.CoolTakePhotoActivity;

public class  TakePhotoPresent extends BaseBusinessPresent<CoolLongSitActivtiy>{

    private Context context;
    private ICameraView cameraView;

    public TakePhotoPresent(CoolTakePhotoActivity view, ICameraView icamera_view) {
        this.context = view;
        this.cameraView = icamera_view;
    }

}
