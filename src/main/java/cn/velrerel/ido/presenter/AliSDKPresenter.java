/*
 * Holds settings and state for an Aliyun IoT SDK session. These are a TextView that the connect
 * listeners in this package append status lines to, a header map, the signing method, the secret,
 * the device name, the product key, the MAC address and a static initialized flag. The nested
 * Tracker logs the SDK's API traffic: each of its four callbacks builds multi-line text from the
 * request or wrapper plus the response or exception, and writes it through ALog.
 */
package cn.velrerel.ido.presenter;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestWrapper;

import java.util.HashMap;
import java.util.Map;

public class AliSDKPresenter {

    /**
     * The gateway, mobile and sub-device listeners append to this view directly, so it must be set
     * before any of their callbacks fire.
     */
    public TextView logView ;
    Map<String, String> headers = new HashMap<>();
    //设备信息要与调试使用的设备信息匹配
    private String mSignMethod = "sha256";
    private String mSecret = ""; //产品密钥，在一型一密中用到
    private String mDeviceName = "";
    private String mProductKey = "YOUR_PRODUCT_KEY";
    private String mMacAddress = "AA:BB:CC:DD:EE:FF";

    /**
     * Static, so one flag is shared by every instance of this presenter rather than held per
     * object.
     */
    private static boolean initialized = false;

    /**
     * Receives request outcomes through four overloads of a: two take an IoTRequestWrapper and two
     * a plain IoTRequest, each paired with either an Exception or an IoTResponse.
     */
    private static class Tracker implements com.aliyun.iot.aep.sdk.apiclient.tracker.Tracker {
        final String tag = "APIGatewaySDKDelegate.Tracker";

        @Override
        public void a(IoTRequestWrapper requestWrapper, Exception e) {
            //经过Wrapper的请求发送出错时，会走入这个函数
            ALog.a(tag, "onRawFailure:\r\n"
                    + formatWrapper(requestWrapper) + "ERROR-MESSAGE:" + e.getMessage());
        }

        @Override
        public void a(IoTRequest ioTRequest, Exception e) {
            ALog.b(tag, "onFailure:\r\n"
                    + formatRequest(ioTRequest) + "ERROR-MESSAGE:" + e.getMessage());
        }

        @Override
        public void a(IoTRequestWrapper requestWrapper, IoTResponse response) {
            //收到任何Response，都会进入这个函数
            ALog.a(tag, "onRawResponse:\r\n"
                    + formatWrapper(requestWrapper)
                    + formatResponse(response));
        }

        @Override
        public void a(IoTRequest ioTRequest, IoTResponse ioTResponse) {
            //http.request走这个回调函数
            ALog.b(tag, "onResponse:\r\n"
                    + formatRequest(ioTRequest)
                    + formatResponse(ioTResponse));
        }


        private static String formatRequest(IoTRequest request) {
            // Builds lines in the form "url:" + a() + "://" + b() + c(). A null b() becomes an
            // empty string, and a null f() leaves params empty; otherwise f() is serialised with
            // fastjson. Every line ends in CRLF, so the result can be concatenated directly with
            // formatResponse.
            return "Request:"
                    + "\r\n"
                    + "url:" + request.a()
                    + "://"
                    + (request.b() == null ? "" : request.b())
                    + request.c() + "\r\n"
                    + "apiVersion:" + request.d() + "\r\n"
                    + "params:" + (request.f() == null ? "" : JSON.toJSONString(request.f())) + "\r\n";
        }

        private static String formatWrapper(IoTRequestWrapper requestWrapper) {
            // Here b() of the wrapped request is concatenated without a null check, so a null
            // shows in the text as "null".
            IoTRequest request = requestWrapper.a;
            return "Request:"
                    + "\r\n"
                    + "id:" + requestWrapper.c.a() + "\r\n"
                    + "apiEnv:" + requestWrapper.a.d() + "\r\n"
                    + "url:" + request.a()
                    + "://"
                    + requestWrapper.a.b()
                    + request.c() + "\r\n"
                    + "apiVersion:" + request.d() + "\r\n"
                    + "params:" + (request.f() == null ? "" : JSON.toJSONString(request.f())) + "\r\n";
        }

        private static String formatResponse(IoTResponse response) {
            // A null e() leaves the data line empty; otherwise the line uses its toString().
            return "Response:"
                    + "\r\n"
                    + "id:" + response.a() + "\r\n"
                    + "code:" + response.b() + "\r\n"
                    + "message:" + response.c() + "\r\n"
                    + "localizedMsg:" + response.d() + "\r\n"
                    + "data:" + (response.e() == null ? "" : response.e().toString()) + "\r\n";
        }


    }


}
