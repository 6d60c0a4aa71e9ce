/*
 * Title bar of the sport screen with history, settings and a device connection area.
 * setDeviceStatus stores a status code and updates the status text and link icon. onClick uses the
 * stored code to either show a reconnect dialog (1) or open device selection directly (2).
 * setIsHide(true) makes the view ignore every click. Two of the screen launches cast the context
 * to Activity or BaseActivity to set transition animations, so the view has to live in such a
 * context.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.sport.activity.ExerciseSetActivity;
import cn.velrerel.ido.ui.sport.activity.SportHistoryActivity;
import cn.velrerel.ido.ui.sport.listener.OnDialogEventListener;

import com.vallelia.library.utils.SPUtils;

public class SportTitleView extends LinearLayout implements View.OnClickListener {
    private ImageView historyButton, settingButton, linkIcon;
    private  ConnectDialog connectDialog;
    private LinearLayout connectLayout;
    private TextView deviceStatusText;
    /**
     * Stays 0 until setDeviceStatus is called, so the connection area does nothing on tap before
     * that.
     */
    private int deviceStatus;
    /**
     * When true, onClick ignores all clicks.
     */
    private boolean isHidden;
    public SportTitleView(Context context) {
        super(context);
        initView(context);
    }

    public SportTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SportTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only the history and settings icons and the connection row get the click listener. The link
     * icon and status text react through their parent row.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sport_title, this);

        historyButton = (ImageView) findViewById(R.id.img_history);
        settingButton = (ImageView) findViewById(R.id.img_setting);
        linkIcon = (ImageView) findViewById(R.id.iv_link);

        historyButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        connectLayout = (LinearLayout) findViewById(R.id.ll_connect);
        connectLayout.setOnClickListener(this);
        deviceStatusText=(TextView)findViewById(R.id.tv_device_status);



    }

    // 0: connected, 1: not connected, 2: no device bound
    public void setDeviceStatus(int status0){

        deviceStatus=status0;

        // Codes other than 0, 1 and 2 are stored but leave the text and icon as they were.
        if (status0 == 2) {
            deviceStatusText.setText(R.string.device_status_unbind);
            linkIcon.setImageResource(R.mipmap.ic_unbound);

        } else if (status0 == 0) {
            deviceStatusText.setText(R.string.device_status_connected);
            linkIcon.setImageResource(R.mipmap.ic_link);

        } else if (status0 == 1) {
            deviceStatusText.setText(R.string.device_status_unconnect);
            linkIcon.setImageResource(R.mipmap.ic_device_unlink);
        }
    }

    public void setIsHide(boolean isHide){
        isHidden=isHide;
    }

    @Override
    public void onClick(View v) {
        // Any click while hidden is dropped, including one on the settings icon.
        if (!isHidden) {
            switch (v.getId()) {
                case R.id.img_setting:
                    getContext().startActivity(new Intent(getContext(), ExerciseSetActivity.class));
                    break;
                case R.id.ll_connect:
                    // Status 0 (connected) has no branch, so tapping the row does nothing.
                    if (deviceStatus == 1) {
                        // The dialog is created once and reused. Its confirm and cancel handlers
                        // are attached only at creation.
                        if (connectDialog == null) {
                            connectDialog = new ConnectDialog(getContext());
                            connectDialog.setOnDialogEventListener(new OnDialogEventListener() {
                                @Override
                                public void onDialogConfirm() {
                                    Intent intent = new Intent(getContext(), ChoseDeviceActivity.class);
                                    // The selection screen is opened with ACTIVITY_IN_TYPE set to
                                    // 1, the same as in the unbound branch below.
                                    intent.putExtra("ACTIVITY_IN_TYPE", 1);
                                    getContext().startActivity(intent);
                                    ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                                    connectDialog.dismiss();
                                    // The isbinded_sport flag is stored as true as soon as the
                                    // selection screen opens, whatever happens there.
                                    SPUtils.put(getContext(), "isbinded_sport", true);
                                }

                                @Override
                                public void onDialogCancel() {
                                    connectDialog.dismiss();
                                }
                            });
                        }
                        connectDialog.show();

                    } else if (deviceStatus == 2) {
                        // With no bound device, device selection opens without the dialog.
                        Intent intent1 = new Intent(getContext(), ChoseDeviceActivity.class);
                        intent1.putExtra("ACTIVITY_IN_TYPE", 1);
                        getContext().startActivity(intent1);
                        ((Activity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                        SPUtils.put(getContext(), "isbinded_sport", true);
                    }
                    break;
                case R.id.img_history:
                    //启动历史数据查询页面
                    getContext().startActivity(new Intent(getContext(), SportHistoryActivity.class));
                    ((BaseActivity) getContext()).overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);

                    break;
            }
        }
    }

}
