/*
 * Shows a pull-to-refresh header built from an inflated icon and label. The label text and the
 * header height change with the pull state, and the icon spins while refreshing. When the header
 * is shown or hidden, a separate content layout gets a negative top margin. Package-level
 * listeners drive it: update listeners call setVisibleHeight, one end listener starts
 * rotateAnimator, and another calls setViewWork(false). The view needs an Activity context, and
 * setParentContent must run before setViewWork.
 */
package cn.velrerel.ido.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.listener.OnRefreshEventListener;
import cn.velrerel.ido.ui.velrerel.listener.OnRefreshListener;

import com.vallelia.library.utils.ScreenUtils;
import com.nineoldandroids.animation.ObjectAnimator;

public class RefreshView extends LinearLayout {

    private ImageView refreshImage;
    private TextView refreshText;
    private Context context;
    /**
     * Package-visible so that RotateStartListener can build it through getRefrshingAnimation and
     * start it.
     */
    ObjectAnimator rotateAnimator;
    /**
     * Holds the screen height from ScreenUtils, not the width; setViewWork scales its margins from
     * this value.
     */
    private int screenWidth;

    private LinearLayout parentContent;
    private final int flipAngle = 180;
    private boolean control;
    private OnRefreshListener refreshListener;
    private OnRefreshEventListener refreshEventListener;

    public RefreshView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        refreshImage = (ImageView) findViewById(R.id.iv_refresh);
        // Casts the context to Activity, so creating this view from any other context throws
        // ClassCastException.
        ScreenUtils.getInstance((Activity) getContext());
        screenWidth = ScreenUtils.getScreenHeight();
    }

    public void setRefreshDegree(String degree) {
        String refreshStr = getResources().getString(R.string.sys_ing);
        // Appends a percent sign before formatting, so a degree of "45" fills the placeholder with
        // "45%".
        refreshText.setText(String.format(refreshStr, degree + "%"));
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0 so the header never gets a negative height.
        if (height < 0) {
            height = 0;
        }
        // The cast needs LinearLayout params on this view; setLayoutParams then triggers a new
        // layout.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    public void setParentContent(LinearLayout parentContent) {
        this.parentContent = parentContent;
    }

    public void setRefreshText(String refreshText) {
        this.refreshText.setText(refreshText);
    }

    public void setIsControl(boolean canToControl) {
        this.control = canToControl;
    }

    final void getRefrshingAnimation(){
        // Makes one full turn every 1000 ms at constant speed and repeats until it is cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(refreshImage,"rotation", 0.0F, 360.0F);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(Animation.INFINITE);
    }

    private void setPullDown(int visbleHeight) {
        refreshText.setText(R.string.pull_down_refresh);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = visbleHeight;
        requestLayout();
    }

    private void setRelese(int visbleHeight) {
        refreshText.setText(R.string.relese_down_refresh);
        // Integer halving, so a pull of 201 pixels shows a 100-pixel header.
        getLayoutParams().height = visbleHeight/2;
        requestLayout();
    }




    public OnRefreshListener getOnRefreshListener(){
        // Creates an empty listener once and returns that same instance on every later call.
        if(refreshListener == null){
            refreshListener = new OnRefreshListener(){
            };
        }
        return refreshListener;
    }

    public void setOnRefreshEventListener(OnRefreshEventListener listener) {
        this.refreshEventListener = listener;
    }


    // Offsets the parent content by a margin scaled from a 1920px reference size
    public void setViewWork(boolean isVisibility) {
        // Throws NullPointerException unless setParentContent was called first.
        LayoutParams layoutParams = (LayoutParams) parentContent.getLayoutParams();
        if (isVisibility) {
            // Multiplies before dividing to keep precision: a 1080-pixel-tall screen gives -50
            // here and -135 in the hidden branch.
            layoutParams.topMargin = -(screenWidth *90/1920);
            setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = -(screenWidth *240/1920);
            setVisibility(View.GONE);
        }
    }
}
