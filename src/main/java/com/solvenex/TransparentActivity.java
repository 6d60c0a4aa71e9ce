package com.solvenex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.solvenex.util.ScreenManager;

public class TransparentActivity extends Activity {
    public static final String TAG = TransparentActivity.class.getSimpleName();
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);

        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);

        WindowManager.LayoutParams params = window.getAttributes();

        int width = 1;
        int height = 1;

        params.width = width;
        params.height = height;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type =  WindowManager.LayoutParams.TYPE_PHONE;

        params.x = 0;
        params.y = 0;

        window.setAttributes(params);

        /**
         * 绑定到生命周期
         */
        ScreenManager.getInstance(this).bindActivity(this);
    }

    protected void onPause() {
        super.onPause();
        paused = true;
    }

    protected void onResume() {
        super.onResume();
        if (paused) {
            finish();
            paused = false;
        }
    }

    protected void onStart() {
        super.onStart();
        if (paused) {
            finish();
            paused = false;
        }
    }

    protected void onStop() {
        super.onStop();
        paused = true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
