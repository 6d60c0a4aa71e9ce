/*
 * Placeholder for a detail page with nothing to show: one icon and a tip line, switched between
 * no-network, no-task, no-data, network-error and loading states. Each state method records a code
 * in pageStatus, stops any running spin, then sets the icon, its layout params and the tip. Only
 * the loading state starts the rotation. Sizes are converted to pixels once at construction and
 * reused by the state methods and getNoTaskBgHeight.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;

public class DetailEmptyView extends LinearLayout {
    private TextView tipsText;
    private ImageView iconView;
    private LinearLayout parentLayout;

    /**
     * Pixel sizes filled in by initView: icon 100dp, margin 15dp, loading icon 50dp, text 12sp.
     */
    private int noTaskBgSize;
    private int loadingSize;
    private int margin;
    private int textSize;
    private int iconSize;

    private Context context;

    // 0 no network, 1 no task, 2 no data, 3 net error, 4 loading
    private int pageStatus = -1;

    /**
     * Built lazily by startRotateAnimation and set to null by stopRotateAnimation, so each loading
     * state gets a fresh animator.
     */
    private ObjectAnimator rotateAnimator ;

    public DetailEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public DetailEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every size conversion casts context to Activity, so this view needs an Activity context.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_empty_detail, this);
        tipsText = (TextView) findViewById(R.id.tv_empty_tips);
        iconView = (ImageView)findViewById(R.id.iv_pic);
        parentLayout = (LinearLayout)findViewById(R.id.ll_parent);
        iconSize = ScreenUtils.getInstance((Activity)context).dpToPxRounded(100);
        margin = ScreenUtils.getInstance((Activity)context).dpToPxRounded(15);
        noTaskBgSize = ScreenUtils.getInstance((Activity)context).dpToPxRounded(180);
        loadingSize = ScreenUtils.getInstance((Activity)context).dpToPxRounded(50);
        textSize = ScreenUtils.getInstance((Activity)context).spToPx(context.getResources(),12);
    }

    /**
     * Changes only the tip text and its visibility; pageStatus, the icon and any running spin stay
     * as they were.
     */
    public void setEmptyTips(@StringRes int resId) {
        tipsText.setText(resId);
        tipsText.setVisibility(View.VISIBLE);
    }

    //无网络
    public void showNoWifi() {
        pageStatus = 0;
        // Stopping first resets the icon's rotation, so a static image does not inherit the
        // loading spinner's angle.
        stopRotateAnimation();
        parentLayout.setGravity(Gravity.CENTER);
        iconView.setImageResource(R.mipmap.bg_no_wifi);
        // WRAP_CONTENT replaces the fixed loadingSize square that the loading state may have set;
        // the bottom margin separates the icon from the tip.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, margin);
        iconView.setLayoutParams(layoutParams);
        tipsText.setText(context.getResources().getString(R.string.no_wifi_reload));
        tipsText.setVisibility(View.VISIBLE);
    }

    public void setNoTaskBg(String tips) {
        pageStatus = 1;
        stopRotateAnimation();
        parentLayout.setGravity(Gravity.CENTER);
        iconView.setImageResource(R.mipmap.ic_no_data);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, margin);
        iconView.setLayoutParams(layoutParams);
        // A null or empty tips string falls back to today_no_task_tips.
        String tip = (tips == null || tips.equals("")) ? context.getResources().getString(R.string.today_no_task_tips) : tips;
        tipsText.setText(tip);
        tipsText.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other non-loading states, this one leaves parentLayout's gravity unchanged and
     * puts the margin on all four sides of the icon.
     */
    public void showNoData() {
        pageStatus = 2;
        stopRotateAnimation();
        iconView.setImageResource(R.mipmap.ic_no_data);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        iconView.setLayoutParams(layoutParams);

        tipsText.setText(context.getResources().getString(R.string.no_data_today));
        tipsText.setVisibility(View.VISIBLE);
    }

    public void showNetError() {
        pageStatus = 3;
        stopRotateAnimation();
        parentLayout.setGravity(Gravity.CENTER);
        iconView.setImageResource(R.mipmap.bg_net_error);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, margin);
        iconView.setLayoutParams(layoutParams);

        tipsText.setText(context.getResources().getString(R.string.net_error_reload));
        tipsText.setVisibility(View.VISIBLE);
    }

    /**
     * The icon is fixed at a loadingSize square. With tips it also gets a bottom margin and the
     * tip is shown; without tips the tip is GONE. Gravity is not changed.
     */
    public void setLoadingLayout(boolean isShowTips) {
        pageStatus = 4;
        stopRotateAnimation();
        iconView.setImageResource(R.mipmap.ic_loading_velrerel);
        tipsText.setText(context.getResources().getString(R.string.loading));
        if (isShowTips) {
            LayoutParams layoutParams = new LayoutParams(loadingSize,loadingSize);
            layoutParams.setMargins(0, 0, 0, margin);
            iconView.setLayoutParams(layoutParams);
            tipsText.setVisibility(View.VISIBLE);
        } else {
            iconView.setLayoutParams(new LayoutParams(loadingSize,loadingSize));
            tipsText.setVisibility(View.GONE);
        }
        startRotateAnimation();
    }

    /**
     * Adds the larger of iconSize and loadingSize, the margin and the text size. At 2 pixels per
     * dp and sp, this gives 200 + 30 + 24 = 254 pixels.
     */
    public int getNoTaskBgHeight(){
        int iconHeight = Math.max(iconSize, loadingSize);
        return iconHeight + margin + textSize;
    }

    /**
     * Returns -1 until a state method runs; setEmptyTips does not change it.
     */
    public int getPageStatus() {
        return pageStatus;
    }

    private void startRotateAnimation(){
        if(rotateAnimator == null){
            // One near-full turn from 0 to 359 degrees every 800 ms at constant speed. A repeat
            // count of -1 is ObjectAnimator.INFINITE, so the spin continues until stopped.
            rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 359f);
            rotateAnimator.setDuration(800);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(-1);
        }

        rotateAnimator.start();
    }

    /**
     * Public so callers can stop the spin themselves. It also resets the rotation to 0, sets the
     * repeat count to zero before cancelling, and drops the animator so the next start builds a
     * new one.
     */
    public void stopRotateAnimation(){
        iconView.clearAnimation();
        iconView.setRotation(0);
        if(rotateAnimator != null) {
            rotateAnimator.setRepeatCount(0);
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

}
