package cn.velrerel.ido.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.velrerel.ido.R;

/**
 * 底部分享框：0 朋友圈，1 微信好友，2 QQ
 */
public class ShareDialog extends Dialog {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        bindItem(R.id.share_to_wechat_friend, 0);
        bindItem(R.id.share_to_wehat, 1);
        bindItem(R.id.share_to_qq, 2);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void bindItem(int viewId, final int position) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
