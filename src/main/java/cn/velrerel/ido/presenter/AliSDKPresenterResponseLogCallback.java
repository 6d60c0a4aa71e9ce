/*
 * IoT API callback that logs a received response: the code from b(), then the values of c(), d(),
 * e() and a(), each on its own DebugLog line. The exception overload has an empty body, so failed
 * requests leave no log here.
 */
package cn.velrerel.ido.presenter;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.vallelia.library.utils.DebugLog;

class AliSDKPresenterResponseLogCallback implements IoTCallback {


    @Override
    public void a(IoTRequest request, Exception e) {
    }

    @Override
    public void a(IoTRequest request, IoTResponse response) {
        int code = response.b();
        DebugLog.printInfo("code：" + code);
        DebugLog.printInfo("getMessage：" + response.c());
        DebugLog.printInfo("getLocalizedMsg：" + response.d());
        DebugLog.printInfo("getData：" + response.e());
        DebugLog.printInfo("getId：" + response.a());
        if (200 != code) {
            response.c();
            response.d();
        } else {
            response.e();
        }
    }
}
