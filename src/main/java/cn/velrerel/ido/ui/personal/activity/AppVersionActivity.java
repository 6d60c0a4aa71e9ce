/*
 * Shows the app version and opens the about-us and user-protocol pages; five taps on the logo
 * within one second reveal a feedback row. Tapping that row sets logFile to a zip path and opens
 * FeedbackActivity. uploadLog sends logFile to the server through AngleFitSdk and only logs the
 * outcome, so logFile must be set before it runs.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.ItemCommonLayout;

import com.garmevio.odmframework.Constant;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;

import java.io.File;

public class AppVersionActivity extends BaseActivity implements View.OnClickListener {

    private TextView versionText;
    private ItemCommonLayout aboutUsLayout;
    private ItemCommonLayout userProtocolLayout;
    private ItemCommonLayout feedbackLayout;
    private ImageView logoImage;
    private TitleView titleView;

    @Override
    protected BaseMvpPresent createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_version;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        versionText = (TextView) findViewById(R.id.tv_app_version);
        aboutUsLayout = (ItemCommonLayout) findViewById(R.id.icl_about_us);
        userProtocolLayout = (ItemCommonLayout) findViewById(R.id.icl_user_protocol);
        logoImage = (ImageView)findViewById(R.id.app_logo_img);
        feedbackLayout = (ItemCommonLayout)findViewById(R.id.tv_feedback_log);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.app_version));

    }

    @Override
    protected void initListeners() {
        aboutUsLayout.setOnClickListener(this);
        userProtocolLayout.setOnClickListener(this);
        logoImage.setOnClickListener(this::onClick);
        feedbackLayout.setOnClickListener(this::onClick);
        titleView.setBackListener(() -> finish());
    }

    @Override
    protected void initData() {
        versionText.setText(AppUtil.getVersionName(VelreRel.getInstance()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icl_about_us:
                Intent aboutIntent = new Intent(this, UsAndProtocolActivity.class);
                // UsAndProtocolActivity gets TYPE 1 from this row and TYPE 2 from the protocol
                // row.
                aboutIntent.putExtra("TYPE", 1);
                startActivity(aboutIntent);
                break;
            case R.id.icl_user_protocol:
                Intent protocolIntent = new Intent(this, UsAndProtocolActivity.class);
                protocolIntent.putExtra("TYPE", 2);
                startActivity(protocolIntent);
                break;
            case R.id.app_logo_img:
                // Five taps within 1000 ms reveal the feedback row.
                checkRapidClicks(5, 1000);
                break;
            case R.id.tv_feedback_log:
                // The zip task writes the logs to this path and uploadLog reads it, so both depend
                // on this tap having happened.
                logFile = new File(Constant.rootDir, "/donghalog.zip");
                Intent intent = new Intent(AppVersionActivity.this,FeedbackActivity.class);
                startActivity(intent);
                break;
        }

    }

    File logFile;

    /**
     * Both outcomes hide the loading indicator and write a debug log; the success value is cast to
     * String, so any other type throws ClassCastException.
     */
    final void uploadLog(){
        AngleFitSdk.getInstance().upLoadLogFileToServer(logFile, new AngleFitCallback() {
            @Override
            public void success(Object success) {
                onUploadSuccess((String) success);
            }

            @Override
            public void error(AGException exception) {
                    dismissLoading2();
                    DebugLog.d("upLoadLog(fail):" + exception.toString());
            }

            public void onUploadSuccess(String success){
                dismissLoading2();
                DebugLog.d("upLoadLog(success):" + success);
            }
        });
    }

    /**
     * Sliding window holding the times of the latest taps, oldest first.
     */
    long[] clickTimestamps;//连续点击时间戳
    /**
     * Each tap shifts the window left and stores the current uptime last; if the oldest stored tap
     * is within duration of now, count taps fell inside duration. With count 5 and taps at t,
     * t+200, …, t+800, the check is t >= t+800-1000, which holds. Unused slots hold 0, which
     * passes only if uptime is below duration. The window is reset after a hit so the next tap
     * starts a fresh count.
     */
    private void checkRapidClicks(int count, long duration) {
        if (clickTimestamps == null) {
            clickTimestamps = new long[count];
        }
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - duration)) {
            clickTimestamps = new long[count];
            showMessage("连续点击了" + count + "次");
            feedbackLayout.setVisibility(View.VISIBLE);
        }
    }
}
