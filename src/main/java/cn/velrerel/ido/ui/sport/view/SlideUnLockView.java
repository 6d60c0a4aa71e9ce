/*
 * Hides this view and notifies a listener once the user drags right across the inflated layout's
 * root by about this view's width. The root child gets this object as its touch listener. A press
 * stores the start x, and each move compares the horizontal offset with the view width.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.DebugLog;

/**
 * 向右滑动解锁
 *
 */

public class SlideUnLockView extends RelativeLayout implements View.OnTouchListener {

    /**
     * X of the last ACTION_DOWN, in the root child's coordinates; each move offset is measured
     * from it.
     */
    private float touchStartX;

    private OnSlideToUnLockListener listener;

    public interface OnSlideToUnLockListener {
        void onSlideUnlock();
    }

    public SlideUnLockView(Context context) {
        super(context);
        initView(context);
    }

    public SlideUnLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlideUnLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_slide, this);
        View root = findViewById(R.id.root);
        root.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DebugLog.info("MotionEvent " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                DebugLog.info("touchX " + touchStartX);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - touchStartX;
                DebugLog.info("moveX " + moveX);
                // Leftward drags are ignored, so only a rightward offset can unlock.
                if (moveX < 0) {
                    return false;
                }

                // Unlocks when the drag ends up within 150 px of this view's width, whether short
                // of it or past it: with a width of 600, a drag of 460 gives 140 and unlocks,
                // while 440 gives 160 and does not.
                float mDistance = Math.abs(getWidth() - moveX);
                DebugLog.info("moveX mSlideViewDisTance " + mDistance);
                if (mDistance < 150) {
                    // 隐藏控件，如果有监听，则回调监听
                    setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onSlideUnlock();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 设置滑动到相应位置的监听
     *
     * @param listener
     */
    public void setOnSlideToLockListener(OnSlideToUnLockListener listener) {
        this.listener = listener;
    }

}
