/*
 * Declares a Retrofit service whose methods map HTTP requests onto paths relative to the base URL
 * used when the implementation is built. User-account and sleep methods return Call objects, which
 * send nothing until the caller executes or enqueues them. The generic upload, GET and POST
 * methods return RxJava Observables of raw, unparsed response bodies.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.device.bean.ResultBean;
import com.garmevio.odmframework.device.bean.SleepBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RetrofitNetWork {

    @GET("user/register?")
    Call<ResultBean> register(@Query("userId") String userId);

    @GET("user/confirm?")
    Call<ResultBean> confirm(@Query("userId") String userId, @Query("code") String code);

    @GET("user/getCode?")
    Call<ResultBean> getCode(@Query("email") String email);

    @FormUrlEncoded
    @POST("user/changePassword?")
    Call<ResultBean> changePassword(@Query("userId") String userId, @Field("newPassword") String password);


    @GET("user/exist?")
    Call<ResultBean> checkExist(@Query("userId") String userId);


    /**
     * Hits the same endpoint as getSleep, but every map entry becomes a query parameter instead of
     * the three fixed names.
     */
    @GET("sleep/recoverSleeps?")
    Call<SleepBean> getSleep2(@QueryMap Map<String, String> params);

    @GET("sleep/recoverSleeps?")
    Call<SleepBean> getSleep(@Query("userId") String userId, @Query("fromDate") String fromDate, @Query("endDate") String endDate);


    /**
     * The given path is filled into the URL and the request body is sent as one multipart part.
     */
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upLoadFile(@Path("url") String url, @Part("image\\\":filename=\\\"image.jpg") RequestBody file);


    /**
     * Each entry in params is appended as a query parameter to the caller-supplied path.
     */
    @GET("{url}")
    Observable<ResponseBody> executeGet(@Path("url") String pass,
                                        @QueryMap Map<String, String> params);

    /**
     * Each entry in parameters is sent as a form-encoded body field.
     */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> executePost(@Path("url") String pass,
                                         @FieldMap Map<String, String> parameters);

    /**
     * The body is posted unchanged, so the caller chooses its content type.
     */
    @POST("user/modify?")
    Call<ResultBean> modify(@Body RequestBody infoBody);

}
