package cn.velrerel.ido.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 日历同步闹钟的提示框：图标、内容，确定时回调内容类型(1 闹钟已满，2 可以添加)
 */
public class AlarmBlurDialog extends Dialog {

    private ImageView iconView;
    private TextView contentView;
    private TextView confirmButton;
    private TextView cancelButton;
    private int contentType;

    public interface OnConfirmListener {
        void onConfirm(int contentType);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public AlarmBlurDialog(Context context, int layoutRes) {
        super(context, R.style.dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutRes);
        iconView = (ImageView) findViewById(R.id.iv_alarm_icon);
        contentView = (TextView) findViewById(R.id.tv_alarm_content);
        confirmButton = (TextView) findViewById(R.id.tv_alarm_confirm);
        cancelButton = (TextView) findViewById(R.id.tv_alarm_cancel);
    }

    public void setContent(String content, int contentType) {
        this.contentType = contentType;
        contentView.setText(content);
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
    }

    public void setConfirmButton(String text, final OnConfirmListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(contentType);
                }
            }
        });
    }

    public void setCancelButton(String text, final OnCancelListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 清空内容和回调
     */
    public void reset() {
        contentType = 0;
        contentView.setText("");
        confirmButton.setOnClickListener(null);
        cancelButton.setOnClickListener(null);
    }
}
