/*
 * Connect prompt with two tappable views that forward to an optional OnDialogEventListener. The
 * connect view calls onDialogConfirm and the ignore view calls onDialogCancel. Neither tap
 * dismisses the dialog here, so closing it is left to the listener or the user.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.listener.OnDialogEventListener;

public class ConnectDialog extends Dialog implements View.OnClickListener{

    private OnDialogEventListener listener;

    public ConnectDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_connect);
        findViewById(R.id.tv_connect).setOnClickListener(this);
        findViewById(R.id.tv_ignore).setOnClickListener(this);
    }

    public void setOnDialogEventListener(OnDialogEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_connect:
                // With no listener registered, both taps do nothing.
                if (null != listener){
                    listener.onDialogConfirm();
                }
                break;
            case R.id.tv_ignore:
                if (null != listener){
                    listener.onDialogCancel();
                }
                break;
            default:break;
        }
    }
}
