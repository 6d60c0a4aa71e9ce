package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 运动控制：暂停、继续、结束、锁屏（右滑解锁）
 * 状态：0 暂停，1 运动中，2 锁屏
 */
public class SportControllView extends FrameLayout implements View.OnClickListener {

    public interface OnSportPauseListener {
        void onResumeClick();

        void onPauseClick();

        void onEndClick();

        void onLockChanged(boolean isLocked);
    }

    private TextView pauseTv;
    private TextView lockTv;
    private TextView resumeTv;
    private TextView endTv;
    private LinearLayout runningLayout;
    private LinearLayout pausedLayout;
    private SlideUnLockView slideUnLockView;

    private int sportStatus = 1;
    private boolean locked;
    private OnSportPauseListener listener;

    public SportControllView(Context context) {
        this(context, null);
    }

    public SportControllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportControllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        runningLayout = createRow(context);
        lockTv = createButton(context, runningLayout, R.string.sport_lock);
        pauseTv = createButton(context, runningLayout, R.string.sport_pause);
        pausedLayout = createRow(context);
        resumeTv = createButton(context, pausedLayout, R.string.sport_resume);
        endTv = createButton(context, pausedLayout, R.string.sport_end);
        slideUnLockView = new SlideUnLockView(context);
        addView(slideUnLockView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        slideUnLockView.setOnSlideToLockListener(() -> {
            if (listener != null) {
                listener.onLockChanged(false);
            }
        });
        refresh();
    }

    private LinearLayout createRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return row;
    }

    private TextView createButton(Context context, LinearLayout row, int textRes) {
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == pauseTv) {
            listener.onPauseClick();
        } else if (v == resumeTv) {
            listener.onResumeClick();
        } else if (v == endTv) {
            endTv.setEnabled(false);
            resumeTv.setEnabled(false);
            listener.onEndClick();
        } else if (v == lockTv) {
            listener.onLockChanged(true);
        }
    }

    /**
     * @param sportStatus 0 暂停，1 运动中，2 锁屏
     */
    public void setSportStatus(int sportStatus) {
        this.sportStatus = sportStatus;
        locked = sportStatus == 2;
        refresh();
    }

    public void setLockedStatue(boolean isLocked) {
        locked = isLocked;
        if (isLocked) {
            sportStatus = 2;
        } else if (sportStatus == 2) {
            sportStatus = 1;
        }
        refresh();
    }

    /**
     * 结束运动被取消时，恢复按钮；结束处理中为 false
     */
    public void setIsRecoverProgress(boolean isRecover) {
        endTv.setEnabled(isRecover);
        resumeTv.setEnabled(isRecover);
    }

    public void setOnSportPauseListener(OnSportPauseListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        runningLayout.setVisibility(!locked && sportStatus == 1 ? VISIBLE : GONE);
        pausedLayout.setVisibility(!locked && sportStatus == 0 ? VISIBLE : GONE);
        slideUnLockView.setVisibility(locked ? VISIBLE : GONE);
    }
}
