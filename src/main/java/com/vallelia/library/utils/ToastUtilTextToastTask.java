/*
 * Runnable that shows a short centered toast built from an inflated custom layout holding the
 * content text. The package-private activity and content fields must be set before run, on a
 * thread with a Looper, normally the main thread.
 */
package com.vallelia.library.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.library.R;

final class ToastUtilTextToastTask implements Runnable {

  Activity activity;
  String content;

  @Override
  public void run() {
    View view =
        LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
    TextView contentTv = view.findViewById(R.id.toastContent);
    contentTv.setText(content);
    Toast toast = new Toast(activity);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setView(view);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }
}
