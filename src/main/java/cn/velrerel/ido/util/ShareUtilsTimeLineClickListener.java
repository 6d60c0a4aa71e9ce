/*
 * Click listener that stores the dialog, activity and image file path from its constructor and
 * passes each click to ShareUtils.onTimeLineClick, which dismisses the dialog and shares the
 * image.
 */
package cn.velrerel.ido.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class ShareUtilsTimeLineClickListener implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private String imagePath;

    ShareUtilsTimeLineClickListener(final Dialog dialog, final Activity activity, final String imagePath) {
        this.dialog = dialog;
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(final View v) {
        ShareUtils.onTimeLineClick(dialog, activity, imagePath, v);
    }
}
