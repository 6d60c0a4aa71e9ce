package cn.velrerel.ido.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 加载中对话框：加载模式显示转圈，消息模式只显示文字
 */
public class LoadingDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        messageView = (TextView) findViewById(R.id.tv_loading_msg);
    }

    /**
     * 消息模式：显示文字，隐藏转圈
     */
    public void setMessageText(String message) {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    /**
     * 加载模式：只显示转圈
     */
    public void setLoadingMode() {
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * 关闭并释放(页面销毁时调用)
     */
    public void release() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void destroy() {
        release();
    }
}
