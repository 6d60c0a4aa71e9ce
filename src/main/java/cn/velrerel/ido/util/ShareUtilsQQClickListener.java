/*
 * Click listener that keeps the dialog, image URI and activity given at construction and sends
 * each click to ShareUtils.onQQClick, which dismisses the dialog and shares the image.
 */
package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ShareUtilsQQClickListener implements View.OnClickListener {
    private Dialog dialog;
    private String imageUri;
    private Activity activity;

    ShareUtilsQQClickListener(final Dialog dialog, final String imageUri, final Activity activity) {
        this.dialog = dialog;
        this.imageUri = imageUri;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ShareUtils.onQQClick(dialog, imageUri, activity, v);
    }
}
