/*
 * Listener for the mobile long-connection channel's state. Every change is logged with DebugLog,
 * and the four known states append a status line to the presenter's logView. Both the presenter
 * and its logView must be set before the first callback.
 */
package cn.velrerel.ido.presenter;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.vallelia.library.utils.DebugLog;

class AliSDKPresenterMobileConnectListener implements IMobileConnectListener {
    AliSDKPresenter presenter;


    @Override
    public void a(MobileConnectState mobileConnectState) {
        DebugLog.printInfo("onConnectStateChange(), state = "+mobileConnectState.toString());
        // CONNECTING matches both this check and the chain below, so that state appends two
        // similar lines to the log view.
        if(mobileConnectState == MobileConnectState.CONNECTING){
            presenter.logView.append("\n长连接通道的初始化中.....");
        }
        if(mobileConnectState == MobileConnectState.CONNECTING){
            presenter.logView.append("\n长连接通道初始化中.....");
        }else if(mobileConnectState == MobileConnectState.CONNECTED){
            presenter.logView.append("\n长连接通道初始化成功");
        }else if(mobileConnectState == MobileConnectState.CONNECTFAIL){
            presenter.logView. append("\n长连接通道初始化失败");
        }else if(mobileConnectState == MobileConnectState.DISCONNECTED){
            presenter.logView. append("\n设长连接通道 断开");
        }

    }
}
