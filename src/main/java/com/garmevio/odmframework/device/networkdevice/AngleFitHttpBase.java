/*
 * Wraps OkHttp for the network device layer. The builder methods create a POST, PUT or GET
 * request, log its URL, and hand it to one of four dispatchers that enqueue it asynchronously.
 * Each dispatcher moves its outcome onto the Android main thread with runOnMainThread before it
 * calls the AngleFitCallback. requestMethod and requestMethodNew read the body as an envelope
 * whose result code must equal SUCCESS before its data is delivered. requestMethodNoParse passes
 * the raw body string, and downMethod passes the Response itself. requestMethod reuses one static
 * client with 10-second timeouts, while the other three build a new client for every call.
 */
package com.garmevio.odmframework.device.networkdevice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.google.gson.Gson;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class AngleFitHttpBase {

    Gson gson = new Gson();
    /**
     * Bound to the main looper, so runnables posted from OkHttp's worker threads run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static final String PNG_FILE_FORMAT = ".png";
    /**
     * Prefix for the stdout output of showErrorMessage and showMessage(boolean).
     */
    private static final String Tag = AngleFitHttpBase.class.getSimpleName();
    /**
     * Shared by all instances. It is built on the first requestMethod call and reused after that.
     * The other dispatchers declare a local variable with the same name that hides this field.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Fixed at false, so every !debug branch attaches a body-level logging interceptor.
     */
    private static final boolean debug = false;
    public static final MediaType MediaType_PNG = MediaType.parse("image/png; charset=utf-8");
    private static final MediaType MediaType_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Result code in the reply envelope that marks success; any other code that parses goes to the
     * error path.
     */
    private static final int SUCCESS = 1;

    /**
     * Posts param as a JSON body. A null or empty param does not fail: for example, param "" sends
     * a zero-length POST that still carries the JSON media type.
     */
    protected void jsonRequestMethod(String param, String url, AngleFitCallback callback) {
        RequestBody requestBody;
        Request.Builder builder = new Request.Builder();
        if (!TextUtils.isEmpty(param)) {
            requestBody = RequestBody.create(MediaType_JSON, param);
        } else {
            requestBody = RequestBody.create(MediaType_JSON, "");
        }

        builder.post(requestBody);
        // Request.Builder.url throws IllegalArgumentException on a malformed URL before anything
        // is enqueued, so that error reaches the caller directly instead of the callback.
        Request request = builder.url(url).build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * Runs r inline when already on the main thread, and otherwise posts it to the main handler.
     * So a caller that is already on the UI thread gets its callback before this method returns.
     */
    protected void runOnMainThread(Runnable r) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    @Deprecated
    protected void postRequestMethod(RequestBody requestBody, String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * Same as postRequestMethod, but routed through requestMethodNew, whose client allows
     * 300-second connect and read timeouts.
     */
    protected void postRequestMethodNew(RequestBody requestBody, String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethodNew(request, callback);
    }

    /**
     * Posts the given body with an extra content-type header on the request, and parses the reply
     * as an envelope through requestMethod.
     */
    protected void postJsonRequestMethod(RequestBody requestBody, String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("content-type", "application/json;charset:utf-8")
                .post(requestBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * Posts a form body with no fields, so all input has to be carried in url.
     */
    protected void postRequestMethod(String url, AngleFitCallback callback) {
        RequestBody formBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * The reply is parsed as an envelope through requestMethod like any other POST; it is not
     * handed over as a raw Response the way downMethod does.
     */
    protected void downRequestMethod(RequestBody requestBody, String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    protected void putRequestMethod(RequestBody requestBody, String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * The builder's default method is GET, so no method call is needed here.
     */
    public void getRequestMethod(String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        showMessage("url请求地址=" + url);
        requestMethod(request, callback);
    }

    /**
     * GET whose reply string is handed to the callback without envelope parsing.
     */
    public void getRequestMethodNoParse(String url, AngleFitCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        showMessage("url请求地址=" + url);
        requestMethodNoParse(request, callback);
    }

    /**
     * Builds a fresh client with OkHttp's default timeouts on every call. On a 2xx reply it passes
     * the raw body string to success, on an HTTP error it passes the status code and message, and
     * on a transport failure it reports code -2.
     */
    private void requestMethodNoParse(Request request, AngleFitCallback callback) {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient;
        if (!debug) {
            //这边可以实列化一个日志拦截器,用于观察数据的网络请求
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    DebugLog.d("message = [" + message + "]");
                }
            });
            httpLoggingInterceptor.setLevel(level);
            //添加到okhttp网络访问框架中
            newBuilder.addInterceptor(httpLoggingInterceptor);
        }

        okHttpClient = newBuilder.build();

        // enqueue returns at once, and OkHttp calls onFailure or onResponse later on one of its
        // worker threads.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                DebugLog.d(e.toString());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.error(new AGException(-2, e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                IOException readError = null;
                try {
                    // Reading the body can block on network I/O, so it is done here on the worker
                    // thread rather than inside the posted runnable. A non-2xx reply leaves body
                    // null.
                    body = response.isSuccessful() ? response.body().string() : null;
                } catch (IOException e) {
                    readError = e;
                }
                // Copied into final locals so the anonymous Runnable can capture them.
                final String result = body;
                final IOException error = readError;
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!response.isSuccessful()) {
                            if (callback != null) {
                                callback.error(new AGException(response.code(), response.message()));
                            }
                        } else {
                            try {
                                // A read failure is rethrown, so the catch below reports
                                // success(false) in place of the body string.
                                if (error != null) {
                                    throw error;
                                }
                                if (callback != null) {
                                    callback.success(result);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.success(false);
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Enqueues on a new client from buildOkHttpCall. BaseCallback supplies the failure path. This
     * override reads the body on the worker thread and then parses it on the main thread with
     * handleOnResponse.
     */
    private void requestMethodNew(Request request, AngleFitCallback callback) {
        buildOkHttpCall(request).enqueue(new BaseCallback(callback) {
            @Override
            public void onResponse(Call call, final Response response) {
                String body = null;
                try {
                    // A read failure is only printed; result stays null and is still passed on to
                    // handleOnResponse.
                    body = response.isSuccessful() ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String result = body;
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        handleOnResponse(response, result, callback);
                    }
                });
            }
        });
    }

    /**
     * Unlike requestMethod, the client is built anew each time with 300-second connect and read
     * timeouts and is not stored, so nothing carries over between calls.
     */
    private Call buildOkHttpCall(Request request) {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(300, TimeUnit.SECONDS);
        builder.readTimeout(300, TimeUnit.SECONDS);
        if (!debug) {
            //这边可以实列化一个日志拦截器,用于观察数据的网络请求
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    DebugLog.d("message = [" + message + "]");
                }
            });
            httpLoggingInterceptor.setLevel(level);
            //添加到okhttp网络访问框架中
            builder.addInterceptor(httpLoggingInterceptor);
        }

        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(request);
        return call;
    }


    /**
     * OkHttp callback that sends transport failures to handleOnFailure. Its onResponse does
     * nothing, so any user has to override it, as requestMethodNew does.
     */
    class BaseCallback implements Callback {

        AngleFitCallback callback;

        public BaseCallback(AngleFitCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            handleOnFailure(e, callback);
        }


        @Override
        public void onResponse(Call call, okhttp3.Response response) {

        }
    }


    /**
     * Logs the IOException and reports it on the main thread as code -2, the same code the other
     * dispatchers use for transport failures.
     */
    private void handleOnFailure(final IOException e, final AngleFitCallback callback) {
        DebugLog.d(e.toString());
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.error(new AGException(-2, e.getMessage()));
                }
            }
        });
    }

    /**
     * Runs on the main thread once the body is read. For example, result code 1 with data delivers
     * success(data). Code 1 with empty data delivers success(null). Any other numeric code
     * delivers error with that code and the envelope message. HTTP 404 delivers error(404, status
     * message). A code that is not an integer delivers error(-1, exception message).
     */
    private void handleOnResponse(Response response, String result, AngleFitCallback callback) {
        if (callback != null) {
            try {
                if (!response.isSuccessful()) {
                    callError(callback, response.code(), response.message());
                } else {
                    showMessage(result);
                    String resultCode = GsonUtil.getResultCode(result);
                    // parseInt throws NumberFormatException on a null or non-numeric code, and the
                    // catch below turns that into error -1.
                    int errorCode = Integer.parseInt(resultCode);
                    showOtherMessage("获取返回码=" + errorCode);
                    if (errorCode == SUCCESS) {
                        String data = GsonUtil.getData(result);

                        // isEmpty also treats the text null as empty, so data that comes back as
                        // that four-letter string maps to success(null).
                        if (isEmpty(data)) {
                            callback.success(null);
                        } else {
                            showOtherMessage("获取的data数据=" + errorCode);
                            callback.success(data);
                        }
                    } else {
                        String errorMessage = GsonUtil.getMessage(result);
                        callError(callback, errorCode, errorMessage);
                    }
                }

            } catch (Exception e) {
                // Also catches exceptions thrown inside the callback's own success handler. These
                // reach the same callback as error -1, after success may already have partly run.
                e.printStackTrace();
                callError(callback, -1, e.getMessage());
            }
        }
    }

    /**
     * Writes to stdout, not DebugLog, prefixed with Tag.
     */
    public void showErrorMessage(AGException e) {
        System.out.println(Tag + " 【错误码=" + e.getErrorCode() + ",错误信息=" + e.getMessage() + "】");
    }

    public void showMessage(String message) {
        DebugLog.d(message);
    }

    /**
     * Discards its message, so the return-code and data traces passed to it produce no output
     * unless a subclass overrides it.
     */
    public void showOtherMessage(String message) {
    }

    protected void showMessage(boolean b) {
        System.out.println(Tag + " " + b);
    }

    protected void showOtherMessage(boolean b) {
    }

    /**
     * Treats null, "" and the literal text null as empty; a string of only spaces counts as
     * non-empty.
     */
    protected boolean isEmpty(String str) {
        if (str == null || str.isEmpty() || str.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    protected String getEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Runs the error on the main thread. When called from handleOnResponse it is already there, so
     * it runs inline.
     */
    private void callError(AngleFitCallback callback, final int code, final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {

                if (callback != null) {
                    callback.error(new AGException(code, message));
                }
            }
        });

    }

    @Deprecated
    private void requestMethod(Request request, AngleFitCallback callback) {
        if (okHttpClient == null) {
            OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
            newBuilder.connectTimeout(10, TimeUnit.SECONDS);
            newBuilder.readTimeout(10, TimeUnit.SECONDS);
            if (!debug) {
                //这边可以实列化一个日志拦截器,用于观察数据的网络请求
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        DebugLog.d("message = [" + message + "]");
                    }
                });
                httpLoggingInterceptor.setLevel(level);
                //添加到okhttp网络访问框架中
                newBuilder.addInterceptor(httpLoggingInterceptor);
            }

            okHttpClient = newBuilder.build();
        }


        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                DebugLog.d(e.toString());
                runOnMainThread(() -> {
                    if (callback != null) {
                        callback.error(new AGException(-2, e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    body = response.isSuccessful() ? response.body().string() : null;
                } catch (IOException e) {
                    // A read failure is only printed; result stays null and still goes into the
                    // parsing below.
                    e.printStackTrace();
                }
                final String result = body;
                runOnMainThread(() -> {
                    try {
                        if (!response.isSuccessful()) {
                            if (callback != null) {
                                callback.error(new AGException(response.code(), response.message()));
                            }
                        } else {
                            showMessage(result);
                            String resultCode = GsonUtil.getResultCode(result);
                            int errorCode = Integer.parseInt(resultCode);
                            showOtherMessage("获取返回码=" + errorCode);
                            if (errorCode == SUCCESS) {
                                String data = GsonUtil.getData(result);
                                if (isEmpty(data)) {
                                    if (callback != null) {
                                        callback.success(null);
                                    }
                                } else {
                                    if (callback != null) {
                                        showOtherMessage("获取的data数据=" + errorCode);
                                        callback.success(data);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    // For this result code the error text comes from the data
                                    // field, not the message field.
                                    if (errorCode == 60003) {
                                        String data = GsonUtil.getData(result);
                                        callback.error(new AGException(errorCode, data));
                                    } else {
                                        String errorMessage = GsonUtil.getMessage(result);
                                        callback.error(new AGException(errorCode, errorMessage));
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Covers a non-numeric result code and exceptions thrown by the callback
                        // itself, both reported as -1.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.error(new AGException(-1, e.getMessage()));
                        }
                    }
                });


            }
        });

    }


    /**
     * Delivers the Response object to success without reading its body, on a new client with
     * default timeouts. The receiver then owns the body and has to read or close it, as OkHttp
     * requires.
     */
    protected void downMethod(Request request, AngleFitCallback<Response> callback) {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        OkHttpClient okHttpClient;
        if (!debug) {
            //这边可以实列化一个日志拦截器,用于观察数据的网络请求
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    DebugLog.d("message = [" + message + "]");
                }
            });
            httpLoggingInterceptor.setLevel(level);
            //添加到okhttp网络访问框架中
            newBuilder.addInterceptor(httpLoggingInterceptor);
        }

        okHttpClient = newBuilder.build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                DebugLog.d(e.toString());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.error(new AGException(-2, e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {

                // Even a success is posted to the main thread, so the receiver gets the Response
                // there with its body still unread.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!response.isSuccessful()) {
                                if (callback != null) {
                                    callback.error(new AGException(response.code(), response.message()));
                                }
                            } else {

                                if (callback != null) {
                                    callback.success(response);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.error(new AGException(-1, e.getMessage()));
                            }
                        }
                    }
                });



            }
        });
    }
}
