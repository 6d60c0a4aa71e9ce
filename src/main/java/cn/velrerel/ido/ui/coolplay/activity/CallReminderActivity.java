/*
 * Lets the user switch incoming-call reminders on or off and pick a delay, then passes the setting
 * to CallReminderPresenter. initData loads a NoticeDomain from the presenter into callOnOff and
 * callDelay and positions the switch and seek bar from them. The listeners keep those two fields
 * current while the user edits. The sync button or the system back key then copies them into
 * noticeDomain before handing it on. The fields are the only state shared by loading, editing and
 * saving, so noticeDomain must have been loaded before either save path runs.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.CallReminderPresenter;
import cn.velrerel.ido.presenter.impl.ICallReminderView;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.util.PermissionUtils;

import com.garmevio.odmframework.domain.NoticeDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

public class CallReminderActivity extends BaseActivity implements ICallReminderView {

    @BindView(R.id.tv_cool_call_reminder)
    protected TitleView tvTitle;
    @BindView(R.id.sb_callreminder_onoff)
    protected SwitchButton sbCallOnoff;
    @BindView(R.id.rl_delay_control)
    protected RelativeLayout relativeLayout;
    @BindView(R.id.tv_call_delay_time)
    protected TextView tvDealyTime;
    @BindView(R.id.sb_call_delay_time)
    protected SeekBar sbCallDelayTime;
    /**
     * Working copy of the reminder switch; written by initData and the switch listener, read by
     * both save paths.
     */
    private boolean callOnOff;
    /**
     * Working copy of the delay, kept between minDelay and maxDelay by the seek bar listener; it
     * keeps its value while the switch is off.
     */
    private int callDelay;
    private NoticeDomain noticeDomain;
    /**
     * Bounds of the delay shown in cool_call_delay_time; the seek bar position is mapped onto this
     * 3 to 30 range.
     */
    private final int minDelay=3;
    private final int maxDelay=30;
    /**
     * 拖动的比例 剩余调整的时间/进度条的最大时间
     */
    private float delayScale=0.27f;

    @Override
    protected BaseMvpPresent createPresenter() {
        // The presenter is stored in the base class field, and every later cast in this class
        // relies on it being a CallReminderPresenter.
        return initPresenter();
    }

    protected CallReminderPresenter initPresenter() {
        presenter = new CallReminderPresenter(this, this);
        return (CallReminderPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_call_reminder;
    }


    @Override
    protected void initListeners() {
        // The title bar back arrow only finishes; saveNoticeSettings runs from onBackPressed, so
        // only the system back key saves the temporary notice.
        tvTitle.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });

        tvTitle.setRightButton(R.string.syn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied or sent when the presenter reports no connection; the edits
                // stay only in the fields.
                if(((CallReminderPresenter) presenter).checkBleConnected()) {
                    noticeDomain.setCallonOff(callOnOff);
                    noticeDomain.setCallDelay(callDelay);
                    ((CallReminderPresenter) presenter).setNotice(noticeDomain);
                }
            }
        });

        sbCallOnoff.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                DebugLog.d("isChecked " + isChecked);
                callOnOff = isChecked;
                relativeLayout.setVisibility(callOnOff ? View.VISIBLE : View.GONE);
            }
        });
        sbCallDelayTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DebugLog.d("progress " + progress);
                //减速拖动
                float currentDelay = delayScale * progress;
                // Scale, truncate, then offset: progress 50 gives 0.27 * 50 = 13.5, cast to 13,
                // plus 3 = 16. Progress 0 gives minDelay (3), and progress 100 gives 27 + 3 = 30,
                // which is maxDelay.
                callDelay = ((int)currentDelay)+minDelay;
                tvDealyTime.setText(String.format(getString(R.string.cool_call_delay_time), callDelay ==minDelay?minDelay:callDelay));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Used from onBackPressed; unlike the sync button it calls saveTempNotice and does not check
     * for a connection first.
     */
    private void saveNoticeSettings() {
        noticeDomain.setCallonOff(callOnOff);
        noticeDomain.setCallDelay(callDelay);
        ((CallReminderPresenter) presenter).saveTempNotice(noticeDomain);
    }

    @Override
    protected void initData() {
        // The request code 1101 is matched in onRequestPermissionsResult, which only reports the
        // outcome as a toast.
        PermissionUtils.requestPermissions(CallReminderActivity.this, 1101, new String[][]{PermissionUtils.getCallPermissions()});

        noticeDomain = ((CallReminderPresenter) presenter).getNoticeDomain2();
        // With a null result both fields keep their previous values, which are false and 0 on the
        // first load.
        if (noticeDomain != null) {
            DebugLog.d("noticeDomain " + noticeDomain.toString());
            callOnOff = noticeDomain.isCallonOff();
            callDelay = noticeDomain.callDelay;
        }
        if (callOnOff) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        tvDealyTime.setText(String.format(getString(R.string.cool_call_delay_time), callDelay == minDelay ? minDelay:callDelay));
        sbCallOnoff.setChecked(callOnOff);
        //定位拖动
        float scale=((float)(callDelay-3))*100/(maxDelay-minDelay);
        int progress= ((int) scale);
        sbCallDelayTime.setProgress(progress);
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        tvTitle.setTitle(getString(R.string.cool_call_reminder));
    }

    @Override
    public void onReminderSaved() {
        // When the reminder is off, initData runs again: it reloads noticeDomain from the
        // presenter, refreshes the views and requests the permission again.
        if (!callOnOff) initData();
        ToastUtil.showToast(this, getString(R.string.syn_success));
    }

    @Override
    public void showReminderStatus(String message) {
        ToastUtil.showToast(this, getString(R.string.syn_success) + message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(CallReminderActivity.this, "来电提醒授权成功");
            } else {
                ToastUtil.showToast(CallReminderActivity.this, "来电提醒授权失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the temporary save still runs afterwards within this
        // same call.
        super.onBackPressed();
        saveNoticeSettings();
    }
}
