package com.solvenex.ad;

import com.lib.http.response.HttpResponse;

/**
 * 广告素材请求回调
 */
public interface ResponseCallback {

    void onResponse(int code, HttpResponse response);

    void onError(int code, String message, Object data, Exception exception, int errorType, long elapsed);
}
