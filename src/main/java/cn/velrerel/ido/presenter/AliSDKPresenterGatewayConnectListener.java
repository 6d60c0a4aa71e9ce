/*
 * Listener that reports gateway connect-state changes. Every state is logged with DebugLog.
 * Connecting, connected, failed and disconnected each also append a matching line to the owning
 * presenter's logView; any other state is only logged. The package-private presenter field must be
 * assigned before the callback fires, since it is dereferenced without a check.
 */
package cn.velrerel.ido.presenter;

import com.aliyun.alink.linksdk.channel.gateway.api.GatewayConnectState;
import com.aliyun.alink.linksdk.channel.gateway.api.IGatewayConnectListener;
import com.vallelia.library.utils.DebugLog;

class AliSDKPresenterGatewayConnectListener implements IGatewayConnectListener {

    AliSDKPresenter presenter;


    @Override
    public void a(GatewayConnectState gatewayConnectState) {
        DebugLog.printInfo("onConnectStateChange(), state = "+gatewayConnectState.toString());
        if(gatewayConnectState == GatewayConnectState.CONNECTING){

            presenter.logView. append("\n设备网关 SDK的初始化中.....");
        }else if(gatewayConnectState == GatewayConnectState.CONNECTED){
            presenter.logView. append("\n设备网关 SDK的初始化成功");
        }else if(gatewayConnectState == GatewayConnectState.CONNECTFAIL){
            presenter.logView. append("\n设备网关 SDK的初始化失败");
        }else if(gatewayConnectState == GatewayConnectState.DISCONNECTED){
            presenter.logView.append("\n设备网关 断开");
        }
    }
}
