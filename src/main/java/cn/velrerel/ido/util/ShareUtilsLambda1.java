package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ShareUtilsLambda1 implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private String imagePath;

    @Override
    public void onClick(final View v) {
        ShareUtils.onWeChatImageClick(dialog, activity, imagePath, v);
    }
}
