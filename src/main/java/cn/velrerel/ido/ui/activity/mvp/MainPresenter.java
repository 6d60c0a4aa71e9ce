/*
 * Main-screen presenter that runs network calls through AngleFitSdk and relays the outcomes to an
 * IMainView. It checks isViewAttached before every view call, so callbacks that arrive after
 * detach are dropped. It reports app login for points, checks activation and stores the result in
 * SPUtils under "activiteInDate", and records feature use. It also polls the tweet reply state on
 * a Handler and publishes TweetRedEvent on EventBus. Update and download callbacks declared by the
 * superclass are forwarded unchanged. release should run at teardown to unbind the download
 * service and stop the polling.
 */
package cn.velrerel.ido.ui.activity.mvp;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.event.TweetRedEvent;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.device.bean.UserHandleVo;
import com.garmevio.odmframework.device.bean.VersionResBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends UpdateApkVersionPresenter<IMainView> {
    // Requests the tweet reply state now and then every 30 minutes
    private static class TweetReplyTask extends Handler implements Runnable {
        /**
         * Held weakly so the queued runnable does not keep the presenter reachable.
         */
        WeakReference<MainPresenter> presenterRef;

        /**
         * The no-argument Handler binds to the Looper of the thread that constructs it. The first
         * startTweetReply must therefore run on a thread that has one, such as the main thread,
         * and the polling then runs there.
         */
        public TweetReplyTask(MainPresenter mainPresenter) {
            this.presenterRef = new WeakReference<MainPresenter>(mainPresenter);
        }

        @Override
        public void run() {
            presenterRef.get().requestTweetReply();
            // Each run sends one request, then queues itself again 1,800,000 ms (30 × 60 × 1000)
            // later, so the cycle continues until stop removes it.
            this.postDelayed(this, 30 * 60 * 1000);
        }

        public void start() {
            // Removing first keeps repeated start calls from queuing a second chain; the first
            // request then runs immediately.
            this.removeCallbacks(this);
            this.post(this);
        }

        public void stop() {
            this.removeCallbacks(this);
        }
    }
    @Override
    public void onUpdateError(AGException e) {

    }

    /**
     * 运动中回到主界面：通知手环恢复运动
     */
    public void resumeSport() {
        getSportBandPresenter().restoreSport();
    }

    public boolean isNoticeEnabled() {
        return getDeviceConfigPresenterCard().getNoticeDomain().isOnOff();
    }

    public boolean isFindPhoneEnabled() {
        // Reports false whenever the device's function table lacks find-phone support, regardless
        // of the stored setting.
        return ProtocolUtils.getInstance().getFunctionInfosByDb().findPhone ? getDeviceConfigPresenterCard().getFindPhoneOff() : false;
    }

    public boolean isCallNoticeOn() {
        return getDeviceConfigPresenterCard().getNoticeDomain().isCallonOff();
    }

    private TweetReplyTask tweetReplyTask;

    public void loginAndAddPoints() {
        // Without a network nothing is sent and no callback runs.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            UserHandleVo userHandleVo = new UserHandleVo();
            userHandleVo.setClientTime(DateUtil.getCurrentDateTime());
            userHandleVo.setHandleType("1");
            userHandleVo.setUserId(VelreRelDao.getInstance().getUserInfo().getUserId());
            AngleFitSdk.getInstance().userLoginApp(userHandleVo, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    // The SDK result is cast to String; the login outcome is only logged.
                    handleLoginResult((String) o);
                }

                public void handleLoginResult(String result) {
                    DebugLog.printInfo(" debug_log  登录成功加积分");
                }

                @Override
                public void error(AGException e) {
                    DebugLog.printInfo(" debug_log  登录失败不加积分");
                }
            });
        }

    }

    public void checkActivation() {
        AngleFitSdk.getInstance().activiteIsInDate(new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleActivationResult((String) o);
            }

            public void handleActivationResult(String result) {
                DebugLog.printInfo(" debug_log getHasActivite  result " + result);
                // Both branches store the result; only "0" also tells the view, with the message
                // "isActivite".
                if (result.equals("0")) {
                    SPUtils.put("activiteInDate", result);
                    if (isViewAttached()) getView2().onActivityChecked("isActivite");
                } else {
                    SPUtils.put("activiteInDate", result);
                }
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log getHasActivite  error " + e.toString());
                // A failure reaches the view with an empty message.
                if (isViewAttached()) getView2().onActivityFailed("");
            }
        });
    }

    /**
     * 上报功能活跃
     */
    public void recordUserEvent(String funcKey, String funcName) {
        AngleFitSdk.getInstance().activiteUserEvent(funcKey, funcName, new AngleFitCallback<Object>() {
            @Override
            public void success(Object o) {
                DebugLog.printInfo(" debug_log recordUserEvent  result " + o);
                // Success and failure use the same view callbacks as checkActivation, with an
                // empty message. Only the "isActivite" message therefore tells an activation
                // result apart.
                if (isViewAttached()) getView2().onActivityChecked("");
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo(" debug_log recordUserEvent  error " + e.toString());
                if (isViewAttached()) getView2().onActivityFailed("");
            }
        });
    }

    public void startTweetReply() {
        // One task per presenter, created lazily and reused across start and stop.
        if (tweetReplyTask == null) {
            tweetReplyTask = new TweetReplyTask(this);
        }
        tweetReplyTask.start();
    }

    public void stopTweetReply() {
        if (tweetReplyTask != null) {
            tweetReplyTask.stop();
        }
    }

    private void requestTweetReply() {
        AngleFitSdk.getInstance().tweetReply(BusImpl.getInstance().getCurrentUserId(), "1", new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleTweetReply((String) o);
            }

            public void handleTweetReply(String result) {
                DebugLog.printInfo(" debug_log  tweetReply:--- "+result);
                // A result of "1" posts TweetRedEvent(true), "0" posts TweetRedEvent(false), and
                // any other value posts nothing.
                if (result.equals("1")) {
                    EventBus.getDefault().post(new TweetRedEvent(true));
                } else if (result.equals("0")) {
                    EventBus.getDefault().post(new TweetRedEvent(false));
                }
            }

            @Override
            public void error(AGException e) {
                // Errors are only logged; the next scheduled run tries again.
                DebugLog.printInfo(" debug_log  tweetReply:"+e.toString());
            }
        });
    }

    public void release(Context context) {
        // Unbinds the download service and stops the polling so no further requests are queued.
        unbindDownloadService(context);

        stopTweetReply();
    }

    @Override
    public void onVersionUpdateAvailable(boolean updateAvailable, VersionResBean.VersionBean versionBean) {
        // From here on, the superclass's update and download callbacks pass straight to the view
        // and are dropped while no view is attached.
        if (isViewAttached()) getView2().onVersionUpdateAvailable(updateAvailable, versionBean);
    }

    @Override
    public void onVersionCheckError(String data) {
        if (isViewAttached()) getView2().logVersionCheck(data);
    }

    @Override
    public void onDownloadServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (isViewAttached()) getView2().onDownloadServiceConnected(componentName, iBinder);
    }

    @Override
    public void onDownloadServiceDisconnected(ComponentName componentName) {
        if (isViewAttached()) getView2().onDownloadServiceDisconnected(componentName);
    }

    @Override
    public void bindDownloadService(ServiceConnection conn) {
        if (isViewAttached()) getView2().bindDownloadService(conn);
    }

    @Override
    public void onDownloadStarted() {
        if (isViewAttached()) getView2().onDownloadStarted();
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (isViewAttached()) getView2().onDownloadProgress(progress);
    }

    @Override
    public void onDownloadFailed(String firmwareUrl) {
        if (isViewAttached()) getView2().onDownloadFailed(firmwareUrl);
    }

    @Override
    public void onDownloadComplete(File downloadFile) {
        if (isViewAttached()) getView2().onDownloadComplete(downloadFile);
    }

    @Override
    public void onDownloadedFile(DownloadFileInfo downloadFileInfo) {

    }
}
