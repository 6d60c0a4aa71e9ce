/*
 * Device notice card. setTipsType switches the title and description between a "not bound" and a
 * "not connected" message, and tapping the close icon forwards the click to an OnFunctionListener
 * registered through setOnItemChilrenClickListener.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;

public class VelreRelTipsCardView extends LinearLayout {

    private OnFunctionListener listener;

    private TextView titleText;

    private TextView descText;


    public VelreRelTipsCardView(Context context) {
        this(context, null);
    }

    public VelreRelTipsCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VelreRelTipsCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_device_tips, this);
        ImageView closeImage = findViewById(R.id.iv_cancel_notice);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered, or after it is cleared with null, are
                // ignored.
                if (listener != null) {
                    listener.onFunctionClick();
                }
            }
        });
        titleText = findViewById(R.id.tv_tips_title);
        descText = findViewById(R.id.tv_tips_desc);
    }

    /**
     * Keeps a single listener, so each call replaces the previous one.
     */
    public void setOnItemChilrenClickListener(OnFunctionListener listener) {
        this.listener = listener;
    }

    public void setTipsType(int type) {
        // Only 0 selects the not-bound texts; any other value, including a negative one, selects
        // the not-connected texts.
        if (type == 0) {
            titleText.setText(R.string.device_no_bind_yet);
            descText.setText(R.string.bind_device_tips);
        } else {
            titleText.setText(R.string.device_no_connect_title);
            descText.setText(R.string.device_no_connect_tips);
        }
    }
}
