/*
 * Gives bind-flow screens a shared way to close themselves. Each instance registers a receiver in
 * onCreate for the "BIND_SUCCESS_ACTIVITY_FINISH" action and unregisters it in onDestroy. When
 * that broadcast arrives, the receiver calls the subclass's onPageFinish. Subclasses supply the
 * layout, views, data, listeners and their own closing behaviour.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;

import com.vallelia.library.utils.DebugLog;

/**
 * 绑定设备 BaseActivity
 */

public abstract class BindBaseActivity<V, P extends BaseMvpPresent> extends BaseActivity<V, P> {

    /**
     * 界面销毁广播接收者
     */
    protected BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter built in registerFinishReceiver lists only this action, and any other
            // intent that reaches this receiver is ignored.
            if (intent.getAction().equals("BIND_SUCCESS_ACTIVITY_FINISH")) {
                DebugLog.printInfo("BindBaseActivity 接收到页面销毁广播");
                onPageFinish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerFinishReceiver();
    }

    /**
     * 注册页面销毁广播
     */
    protected void registerFinishReceiver() {
        // This null check mirrors the one in onDestroy, so register and unregister stay paired as
        // long as the field is not reassigned.
        if (finishReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("BIND_SUCCESS_ACTIVITY_FINISH");
            registerReceiver(finishReceiver, filter);
            DebugLog.printInfo("BindBaseActivity 注册了页面销毁广播");
        }
    }

    /**
     * 绑定成功的界面销毁
     */
    protected abstract void onPageFinish();

    @Override
    protected abstract int getLayoutId();

    @Override
    protected abstract void initViews();

    @Override
    protected abstract void initData();

    @Override
    protected abstract void initListeners();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration made in onCreate, so the receiver does not stay
        // registered past the activity.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            DebugLog.printInfo("BindBaseActivity 注销广播");
        }
    }

}
