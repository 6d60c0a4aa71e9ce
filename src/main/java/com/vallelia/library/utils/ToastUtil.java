/*
 * Shows short centered toasts from a String or a string resource, with every overload ending in
 * showToast(Context, String). One static Toast is created on first use and then reused, so a new
 * message replaces the current text instead of queuing another toast.
 */
package com.vallelia.library.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * <p> 吐司工具类</p>
 */

public class ToastUtil {

    private static Toast toast;

    /**
     * Toast 显示
     */
    public static void showToast(final Context context, final String content) {

        // A null Context is ignored silently instead of throwing.
        if(context == null){
            return;
        }

        // Creating, updating and showing the toast happen inside the Runnable handed to
        // ThreadUtil.runOnUiThread, not on the calling thread directly.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                    // Gravity is set only at creation; later calls keep it because they reset just
                    // text and duration.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    toast.setText(content);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public static void showToast(final Context context, final int id){

        if(context == null){
            return;
        }

        showToast(context, context.getString(id));
    }

    public static void show(Context context, String content) {
        showToast(context, content);
    }

    public static void show(Context context, int id) {
        showToast(context, id);
    }

    public static void showToastMessage(Context context, String content) {
        showToast(context, content);
    }

    public static void a(Context context, int id) {
        showToast(context, id);
    }

}
