package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 带开关的一行：左侧标题，右侧 SwitchButton
 */
public class ItemCommonToggleLayout extends RelativeLayout {

    private TextView titleText;
    private SwitchButton switchButton;
    private OnToggleListener listener;

    public interface OnToggleListener {
        void onToggle(boolean isOpen, ItemCommonToggleLayout layout);
    }

    public ItemCommonToggleLayout(Context context) {
        this(context, null);
    }

    public ItemCommonToggleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCommonToggleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_item_toggle, this);
        titleText = (TextView) findViewById(R.id.tv_toggle_title);
        switchButton = (SwitchButton) findViewById(R.id.sb_toggle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemCommonToggleLayout);
        titleText.setText(typedArray.getString(R.styleable.ItemCommonToggleLayout_toggleTitle));
        typedArray.recycle();
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (listener != null) {
                    listener.onToggle(isChecked, ItemCommonToggleLayout.this);
                }
            }
        });
    }

    public boolean isOpen() {
        return switchButton.isChecked();
    }

    /**
     * 设置开关状态(不触发回调)
     */
    public void setOpen(boolean open) {
        OnToggleListener saved = listener;
        listener = null;
        switchButton.setChecked(open);
        listener = saved;
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }
}
