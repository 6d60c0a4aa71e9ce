/*
 * Retrofit service for sleep data: a free-form GET whose relative path and query map are given per
 * call, and a typed sleep recovery query.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.device.bean.SleepBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ISleepNetWork {

    /**
     * @param pass   url的路径,可传整个url地址
     * @param params 查询参数
     */
    @GET("{url}")
    Observable<ResponseBody> executeGet(@Path("url") String pass,
                                        @QueryMap Map<String, String> params);

    /**
     * Each argument becomes a named query parameter, and the body is converted to SleepBean by the
     * converter the Retrofit instance is built with.
     */
    @GET("sleep/recoverSleeps?")
    Call<SleepBean> getSleep(@Query("userId") String userId, @Query("fromDate") String fromDate, @Query("endDate") String endDate);

}
