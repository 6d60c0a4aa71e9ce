/*
 * Sport-history client built on AngleFitSdk and reached through one shared instance. Each method
 * builds a URL from the inherited baseUrl, hands it to an inherited JSON or POST helper, and
 * relays the outcome to an optional AngleFitCallback, skipping a null callback.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class SportAngleFitSdk extends AngleFitSdk {

    private static SportAngleFitSdk instance = null;

    public static SportAngleFitSdk getInstance(){
        // The first call creates the instance; later calls return the same one.
        if(instance == null){
            instance = new SportAngleFitSdk();
        }

        return instance;
    }

    /**
     * 保存运动历史记录
     * @param json
     * @param callback
     */
    public void saveHistory(String json, AngleFitCallback<Object> callback){
        showMessage(json);
        // Returns before any request, so an empty payload never reaches the server; the caller
        // sees code -6 only if it passed a callback.
        if(isEmpty(json)){
            if(callback != null){
              callback.error(new AGException(-6, "请求的json数据不能为空"));
            }
            return;
        }
        jsonRequestMethod(json, baseUrl + "sportsHistory/saveMovementData", callback);
    }

    /**
     * 获取历史运动记录列表
     * @param userId
     * @param callback
     */
    public void getHistoryList(String userId, int pageNum, int pageSize, int sportType, final AngleFitCallback<String> callback){
        String phoneUrl = baseUrl + "sportsHistory/getUserAllMotionData";
        String typeId = "";
        // -1 means no type filter: sportType 3 is sent as "3", while -1 is sent as an empty
        // string.
        if(sportType != -1){
            typeId = sportType + "";
        }
        RequestBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sportType", typeId)
                .add("pageNum", pageNum + "")
                .add("pageSize", pageSize + "")
                .build();
        // The wrapper forwards success and error unchanged, adding only a null check on the
        // caller's callback.
        postRequestMethod(formBody, phoneUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                if(callback != null){
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException e) {
                if(callback != null){
                    callback.error(e);
                }
            }
        });
    }

    /**
     * 获取单条运动信息的详情
     * @param sportId
     * @param callback
     */
    public void getSportItemDeitalById(String sportId, AngleFitCallback<String> callback){
        String phoneUrl = baseUrl + "sportsHistory/getUserMotionDataDetails?sportId=" + sportId;
        postRequestMethod(phoneUrl, new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                if(!isEmpty(data)){
                    if(callback != null) {
                        // If the caller's success handler throws, the exception is caught and
                        // reported to the same callback as error code -1.
                        try {
                            callback.success(data);
                        } catch (Exception e) {
                            callback.error(new AGException(-1, e));
                        }
                    }
                } else if(callback != null){
                    // Empty response data counts as a failure with code -1, the same code used for
                    // a throwing handler.
                    callback.error(new AGException(-1, "返回的数据为空"));
                }
            }

            @Override
            public void error(AGException e) {
                if(callback != null){
                    callback.error(e);
                }
            }
        });
    }
}
