package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ShareUtilsLambda0 implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private String imagePath;

    @Override
    public void onClick(final View v) {
        ShareUtils.onTimeLineClick(dialog, activity, imagePath, v);
    }
}
