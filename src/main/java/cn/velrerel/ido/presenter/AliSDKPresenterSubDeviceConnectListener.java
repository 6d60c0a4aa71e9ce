/*
 * Listener for sub-device connections. The connect-result callback logs the success flag, and the
 * error's a() value when an error is present, to both DebugLog and the presenter's logView, so the
 * presenter must be set first. The other callback only logs its two strings as topic and data.
 */
package cn.velrerel.ido.presenter;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceChannel;
import com.aliyun.alink.linksdk.channel.gateway.api.subdevice.ISubDeviceConnectListener;
import com.vallelia.library.utils.DebugLog;

class AliSDKPresenterSubDeviceConnectListener implements ISubDeviceConnectListener {

    AliSDKPresenter presenter;
    @Override
    public void a(boolean isSuccess, ISubDeviceChannel channel, AError aError) {
        DebugLog.printInfo("添加拓扑关系，onConnectResult， isSucc = "+isSuccess+", error ="+(aError != null ? aError.a() : ""));
           presenter.logView.append("\n添加拓扑关系，onConnectResult， isSucc = "+isSuccess+", error ="+(aError != null ? aError.a() : ""));

    }

    @Override
    public void a(String s, String s1) {
        DebugLog.printInfo("子设备下行： topic = "+s+" ,data = "+s1);
    }
}
