/*
 * Title bar with two text tabs and an indicator view that slides between them. Tapping a tab
 * recolours both labels, animates the indicator and then tells the registered listener which index
 * was chosen. setCurrentSelected does the same without the callback, so code can set the state
 * directly. Tapping tv_indoor selects index 1 and tapping tv_outdoor selects index 0.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.donghalibrary.utils.ScreenAdapterUtils;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.sport.listener.OnSelectedPositionListener;
import cn.velrerel.ido.util.EaseElasticOutInterpolator;
import cn.velrerel.ido.util.StatusBarUtil;

import com.vallelia.library.utils.ScreenUtils;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Description: 运动室内外 运动选择页
 */

public class SportSelectTitle extends LinearLayout implements View.OnClickListener {
    private TitleView titleView;
    /**
     * Kept so setCurrentSelected can cast it to Activity. A view built with a non-Activity context
     * throws ClassCastException when index 1 is selected.
     */
    private Context context;
    private View selectedIndicator;
    private TextView outdoorText, indoorText;
    private OnSelectedPositionListener selectedListener;

    public SportSelectTitle(Context context) {
        this(context, null);
    }

    public SportSelectTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportSelectTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_sport_selected_title, this);
        titleView = (TitleView) findViewById(R.id.title);
        selectedIndicator = findViewById(R.id.v_selected);
        indoorText = (TextView) findViewById(R.id.tv_indoor);
        outdoorText = (TextView) findViewById(R.id.tv_outdoor);

        indoorText.setOnClickListener(this);
        outdoorText.setOnClickListener(this);
    }

    /**
     * Runs only when the view is inflated from XML. When StatusBarUtil reports the status bar as
     * not reserved, the title gets a top margin equal to the status bar height.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!StatusBarUtil.isStatusBarReserved()) {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = ScreenAdapterUtils.getStatusBarHeight(getResources());
        }
    }

    /**
     * Index 0 gives tv_outdoor color_333333 and tv_indoor color_999999, and moves the indicator to
     * translation 0. Any other index swaps the colours and moves it to half the screen width, for
     * example 540 on a 1080-pixel-wide screen.
     */
    public void setCurrentSelected(int index) {
        if (index == 0) {
            indoorText.setTextColor(getResources().getColor(R.color.color_999999));
            outdoorText.setTextColor(getResources().getColor(R.color.color_333333));
            animateIndicator(0);
        } else {
            indoorText.setTextColor(getResources().getColor(R.color.color_333333));
            outdoorText.setTextColor(getResources().getColor(R.color.color_999999));
            ScreenUtils.getInstance((Activity) context);
            // ScreenUtils.getInstance is called with the Activity before the static getScreenWidth
            // is read.
            animateIndicator(ScreenUtils.getScreenWidth() / 2);
        }
    }

    /**
     * Animates translationX from the indicator's current getX() to the given target over 300 ms
     * with an elastic ease-out.
     */
    private void animateIndicator(int right) {
        selectedIndicator.clearAnimation();
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(selectedIndicator, "translationX", selectedIndicator.getX(), right);
        translateAnimator.setDuration(300);
        translateAnimator.setInterpolator(new EaseElasticOutInterpolator(300));
        translateAnimator.start();
    }

    public void setSelectedPositionListener(OnSelectedPositionListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * The tab state is applied before the listener runs, so the listener sees the new selection
     * already set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_indoor:
                setCurrentSelected(1);
                if (selectedListener != null) {
                    selectedListener.onPositionSelected(1);
                }
                break;
            case R.id.tv_outdoor:
                setCurrentSelected(0);
                if (selectedListener != null) {
                    selectedListener.onPositionSelected(0);
                }
                break;
        }
    }
}
