package cn.velrerel.ido.ui.sport.view;

import android.app.Dialog;
import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.listener.OnDialogEventListener;

public class ConnectDialog extends Dialog implements View.OnClickListener{

    private OnDialogEventListener listener;

    protected ConnectDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_connect:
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
