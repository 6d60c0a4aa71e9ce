/*
 * Generic base for screens that fixes the startup order: set the layout, bind views, create and
 * attach an optional presenter, run the subclass hooks for views, data and listeners, and finally
 * register with the application's activity list. onDestroy undoes each of these steps and
 * unregisters. On top of that it offers a lazily created handler for replacing or delayed messages
 * and runnables, one reusable loading dialog, status bar styling picked by background luminance,
 * and a blurred snapshot overlay over the current screen.
 */
package cn.velrerel.ido.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.view.LoadingDialog;
import cn.velrerel.ido.util.BlurUtil;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.HandlerUtil;
import cn.velrerel.ido.util.OnHandlerCallBack;

import com.garmevio.odmframework.Bus;
import com.garmevio.odmframework.BusImpl;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * V is the view type handed to the presenter; the cast to V in onCreate is unchecked, so nothing
 * here verifies that a subclass implements V.
 */
public abstract class BaseActivity<V, P extends BaseMvpPresent> extends AutoLayoutActivity implements OnHandlerCallBack {

    protected Unbinder unbinder;
    /**
     * Null when createPresenter returns null; onCreate and onDestroy both skip it then.
     */
    protected P presenter;
    /**
     * Created on first use by any send or post method; onDestroy sets it back to null.
     */
    protected HandlerUtil handler;
    /**
     * Created on the first show and reused after that; released in onDestroy.
     */
    private LoadingDialog loadingDialog;
    private Bus bus;
    /**
     * Decor-view drawing cache captured by addBlurOverlay and blurred into blurView.
     */
    private Bitmap snapshot;
    private View blurView;

    /**
     * Activity的入口方法
     *
     * @param savedInstanceState 保存状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 5.0以上允许WebView绘制整个文档
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // Must run before any WebView is created, so it comes ahead of setContentView, which
            // may inflate one.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(getLayoutId());
        bus = BusImpl.getInstance();
        // Binding happens after the layout is set, so the annotated views already exist.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // Attached before the init hooks so they can use the presenter.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initViews();
        initData();
        initListeners();
        // Registered last, after every hook has run.
        VelreRel.getInstance().addActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract P createPresenter();

    /**
     * 根据背景颜色设置状态栏样式
     *
     * @param color
     */
    protected void setStatusBarColor(@ColorInt int color) {
        // On API 23 and up, a luminance of 0.5 or more sets the light-status-bar flag and anything
        // darker sets 0; setSystemUiVisibility replaces all UI flags, so any others on the decor
        // view are cleared. Example: white gives 1.0 and the light flag, black gives 0.0 and flags
        // 0. Older versions only get the system-bar drawing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightColor(color)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
            VelreRel.lightStatusBar = false;
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            VelreRel.lightStatusBar = true;
        }
    }

    /**
     * 判断颜色是否是浅色
     *
     * @param color
     * @return
     */
    private boolean isLightColor(@ColorInt int color) {
        // calculateLuminance returns 0 for black up to 1 for white.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }


    /**
     * 初始化Handler
     */
    public void initHandler() {
        if (handler == null) {
            // Created once; later calls keep the existing handler.
            handler = new HandlerUtil<BaseActivity>(this);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Forwards to handleMessage2, an empty hook for subclasses to override.
        handleMessage2(message);
    }

    public void handleMessage2(Message message) {

    }

    protected void showMessage(String msg) {
        DialogUtil.showToast(VelreRel.getInstance(), msg);
    }

    protected void showMessageRes(int msgRes) {
        DialogUtil.showToast(VelreRel.getInstance(), msgRes);
    }

    /**
     * 发送指定消息
     *
     * @param msgType
     * @param delayTime
     */
    protected void sendDelayedMessage(int msgType, long delayTime) {
        if (handler == null) {
            initHandler();
        }
        //清除消息
        handler.removeMessages(msgType);
        // -1 means send at once; any other value is a delay in milliseconds. The removal above
        // leaves just one pending message of this type.
        if (delayTime != -1) {
            handler.sendEmptyMessageDelayed(msgType, delayTime);
        } else {
            handler.sendEmptyMessage(msgType);
        }
    }

    /**
     * 发送指定消息
     *
     * @param message
     * @param delayTime
     */
    protected void sendMessage(Message message, long delayTime) {
        if (handler == null) {
            initHandler();
        }
        //清除消息
        handler.removeMessages(message.what);
        // Pending messages with the same what are dropped before this one is queued, as in
        // sendDelayedMessage.
        if (delayTime != -1) {
            handler.sendMessageDelayed(message, delayTime);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * 发送携带数据的消息
     *
     * @param msgType   消息类型
     * @param msgObject 数据
     * @param delayTime 延迟时间
     */
    protected void sendMessageWithObject(int msgType, Object msgObject, long delayTime) {
        if (handler == null) {
            initHandler();
        }
        // Unlike the two senders above, nothing is removed first, so several messages of one type
        // can be pending at once.
        Message message = handler.obtainMessage(msgType);
        message.obj = msgObject;
        if (delayTime != -1) {
            handler.sendMessageDelayed(message, delayTime);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * 发送runnable
     *
     * @param runnable
     * @param delayTime
     */
    protected void postRunnable(Runnable runnable, long delayTime) {
        if (handler == null) {
            initHandler();
        }
        // Runnables are not deduplicated, so posting the same one twice runs it twice.
        if (delayTime != -1) {
            handler.postDelayed(runnable, delayTime);
        } else {
            handler.post(runnable);
        }
    }

    protected Bus getBus() {
        return bus;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: unbind views, detach the presenter, drop every pending
        // message and runnable of the handler (a null token matches all), then unregister from the
        // application list.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Set to null so a send after destroy builds a fresh handler rather than reusing the
            // cleared one.
            handler = null;
        }
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        VelreRel.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 关闭Loading
     */
    protected void dismissLoading2() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示Loading
     */
    protected void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 更新并显示Loading
     *
     * @param msg
     */
    protected void showLoadingWithMessage(String msg) {
        updateLoading(0, msg);
    }

    /**
     * 更新并显示Loading
     *
     * @param loadingType 0消息 1加载
     * @param msg         文字信息
     */
    protected void updateLoading(int loadingType, String msg) {
        // Type 0 sets the message text; any other value switches to loading mode and ignores msg.
        // In both cases the shared dialog is then shown.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingType == 0) {
            loadingDialog.setMessageText(msg);
        } else {
            loadingDialog.setLoadingMode();
        }
        loadingDialog.show();
    }

    /**
     * 启动新的activity + requestCode + 传递bundle数据
     */
    protected void launchActivity(Class target, int requestCode, Bundle bundle) {
        // Always starts the activity for a result; a null bundle just adds no extras.
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 将现有页面作为模糊背景显示
     */
    public void addBlurOverlay() {
        // Snapshots the whole decor view, lays a full-screen plain view over the content, and
        // blurs the snapshot into it on that view's first pre-draw, once it has been laid out. The
        // listener removes itself so the blur runs once, and a missing or recycled snapshot leaves
        // the view unblurred.
        getWindow().getDecorView().buildDrawingCache(true);
        snapshot = getWindow().getDecorView().getDrawingCache(true);
        blurView = new View(this);
        addContentView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        blurView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                blurView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (snapshot != null && !snapshot.isRecycled()) {
                    BlurUtil.applyBlurToView(BaseActivity.this, snapshot, blurView);
                }
                return true;
            }
        });
    }

    /**
     * 移除现有背景
     */
    public void removeBlurOverlay() {
        // Detaches the overlay view if it is attached; the snapshot bitmap is kept, not recycled.
        if (blurView != null) {
            if (blurView.getParent() != null) {
                ((ViewGroup) blurView.getParent()).removeView(blurView);
            }
        }
        if (snapshot != null) {
            // 不在此处回收
        }
    }

    public void startBackgroundService(Class serviceClass) {
        // Uses the framework bus context, not this activity. On API 26 and up the service is
        // started as a foreground service, which must call startForeground soon after it starts;
        // older versions use a plain startService.
        Intent intent = new Intent(BusImpl.getInstance().getContext(), serviceClass);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BusImpl.getInstance().getContext().startForegroundService(intent);
        } else {
            BusImpl.getInstance().getContext().startService(intent);
        }
    }
}
