/*
 * Converts ad-server JSON into AdInfo objects and builds the JSON body for an ad request.
 * parseAdInfo reads the nested "adInfo" object, copies six URL arrays and the scalar fields, and
 * stores the ad id in AppConfig. buildAdRequest gathers device and screen data from DeviceUtil and
 * ids from AppConfig. It prefers one-shot temporary app and slot ids, then clears them so later
 * requests fall back to configured values.
 */
package com.solvenex.util;

import android.text.TextUtils;

import com.solvenex.AppConfig;
import com.solvenex.base.SdkApplication;
import com.solvenex.model.AdInfo;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestHelper {

    private static volatile AdRequestHelper instance;

    /**
     * 获取AdRequestHelper的单例
     *
     * @return AdRequestHelper的实例
     */
    public synchronized static AdRequestHelper getInstance() {
        // Because the whole method is synchronized, the instance is created once and every later
        // call returns that same object.
        if (instance == null) {
            synchronized (AdRequestHelper.class) {
                instance = new AdRequestHelper();
            }
        }
        return instance;
    }

    /**
     * 解析请求返回结果
     *
     * @param jsonobject 请求的返回结果是json格式
     * @return 解析完成后的AdInfo对象
     */
    public AdInfo parseAdInfo(JSONObject jsonobject) {
        //从jsonobject对象中属性adInfo对应的值,是jsonobject对象
        JSONObject adInfoObj = jsonobject.optJSONObject("adInfo");
        // If the response lacks an "adInfo" object, optJSONObject returns null and the first
        // optJSONArray call below throws NullPointerException.
        AdInfo adInfo = new AdInfo();

        //value为数组，多个展示地址
        JSONArray impressNoticeUrlArray = adInfoObj.optJSONArray("impress_notice_urls");
        // Entries are appended in array order; a missing or empty array leaves the matching list
        // as AdInfo created it.
        if (impressNoticeUrlArray != null && impressNoticeUrlArray.length() > 0) {
            for (int i = 0; i < impressNoticeUrlArray.length(); i++) {
                adInfo.impressNoticeUrls.add(impressNoticeUrlArray.optString(i));
            }
        }
        //value为数组   点击地址
        JSONArray clickNoticeUrlArray = adInfoObj.optJSONArray("click_notice_urls");
        if (clickNoticeUrlArray != null && clickNoticeUrlArray.length() > 0) {
            for (int i = 0; i < clickNoticeUrlArray.length(); i++) {
                adInfo.clickNoticeUrls.add(clickNoticeUrlArray.optString(i));
            }
        }
        // value为数组  点击之前展示地址
        JSONArray beforeImpressNoticeUrlArray = adInfoObj.optJSONArray("before_impress_notice_urls");
        if (beforeImpressNoticeUrlArray != null && beforeImpressNoticeUrlArray.length() > 0) {
            for (int i = 0; i < beforeImpressNoticeUrlArray.length(); i++) {
                adInfo.beforeImpressNoticeUrls.add(beforeImpressNoticeUrlArray.optString(i));
            }
        }
        // value为数组  下载地址
        JSONArray downloadNoticeUrlArray = adInfoObj.optJSONArray("download_notice_urls");
        if (downloadNoticeUrlArray != null && downloadNoticeUrlArray.length() > 0) {
            for (int i = 0; i < downloadNoticeUrlArray.length(); i++) {
                adInfo.downloadNoticeUrls.add(downloadNoticeUrlArray.optString(i));
            }
        }
        // value为数组  下载开始地址
        JSONArray showNoticeUrlArray = adInfoObj.optJSONArray("download_start_notice_urls");
        // The download_start_notice_urls array is stored in showNoticeUrls.
        if (showNoticeUrlArray != null && showNoticeUrlArray.length() > 0) {
            for (int i = 0; i < showNoticeUrlArray.length(); i++) {
                adInfo.showNoticeUrls.add(showNoticeUrlArray.optString(i));
            }
        }
        // value为数组   安装完成地址
        JSONArray installNoticeUrlArray = adInfoObj.optJSONArray("install_notice_urls");
        if (installNoticeUrlArray != null && installNoticeUrlArray.length() > 0) {
            for (int i = 0; i < installNoticeUrlArray.length(); i++) {
                adInfo.installNoticeUrls.add(installNoticeUrlArray.optString(i));
            }
        }
        // optString returns an empty string for absent keys, so missing text fields become ""
        // rather than null.
        adInfo.adType = adInfoObj.optString("ad_type");
        String width = adInfoObj.optString("width");
        // Blank width or height keeps the AdInfo default. A non-numeric value such as "300px"
        // makes Integer.parseInt throw NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(width)) {
            adInfo.width = Integer.parseInt(width);
        }
        String height = adInfoObj.optString("height");
        if (!TextUtils.isEmpty(height)) {
            adInfo.height = Integer.parseInt(height);
        }
        adInfo.adId = adInfoObj.optString("adid");
        // The ad id is also written to the shared AppConfig, replacing the id of the previously
        // parsed ad.
        AppConfig.getInstance().setAdid(adInfo.adId);
        adInfo.creativeType = adInfoObj.optString("creative_type");
        adInfo.acType = adInfoObj.optString("ac_type");
        adInfo.clickPosition = adInfoObj.optString("click_position");
        adInfo.appPackage = adInfoObj.optString("app_package");
        adInfo.appSize = adInfoObj.optString("app_size");
        adInfo.htmlStr = adInfoObj.optString("htmlStr");
        adInfo.description = adInfoObj.optString("description");//广告描述
        adInfo.imgUrl = adInfoObj.optString("img_url");
        adInfo.clickUrl = adInfoObj.optString("click_url");
        adInfo.title = adInfoObj.optString("title");
        adInfo.logoIcon = adInfoObj.optString("logo_icon");

        AppLogger.getInstance().log(adInfo.toString());
        return adInfo;
    }

    /**
     * 构建获取广告的请求参数
     *
     * @param checkSumAddPkg 包名
     * @return 构建完成后的JSONObject对象
     */
    public JSONObject buildAdRequest(String checkSumAddPkg) {
        JSONObject deviceObj = null;
        // pkg falls back to the host app's package name when the argument is null or empty.
        String pkg = checkSumAddPkg;
        if (TextUtils.isEmpty(pkg)) {
            pkg = SdkApplication.getInstance().getAppContext().getPackageName();
        }
        String mappid = "";
        // mappid comes from DeviceUtil when no package was passed and from AppConfig's configured
        // id otherwise. It is sent only when no temporary app id is set.
        if (TextUtils.isEmpty(checkSumAddPkg)) {
            mappid = DeviceUtil.getAppId(SdkApplication.getInstance().getAppContext());
        } else {
            mappid = String.valueOf(AppConfig.getInstance().getConfiguredAppId());
        }

        // Temporary ids take priority for this single request, and a blank temporary slot id falls
        // back to the configured slot id.
        String appId = AppConfig.getInstance().getTempAppId();
        String adslotId = AppConfig.getInstance().getTempAdSlotId();
        if (TextUtils.isEmpty(adslotId)) {
            adslotId = AppConfig.getInstance().getConfiguredAdSlotId();
        }
        String width = AppConfig.getInstance().getImageWidth();
        String height = AppConfig.getInstance().getImageHeight();

        AppLogger.getInstance()
                .logTrace("\u8bf7\u6c42\u5e7f\u544a\u7684ID: " + adslotId);

        // The object is created before the try block, so a JSONException partway through still
        // returns a partly filled object.
        deviceObj = new JSONObject();
        try {
            deviceObj.putOpt("version", "1.0");
            deviceObj.putOpt("c_type", "2");
            deviceObj.putOpt("mid", adslotId);
            // Each request gets a fresh random UUID as uid.
            String uid = UUID.randomUUID().toString();
            deviceObj.putOpt("uid", uid);
            deviceObj.putOpt("os", "ANDROID");
            deviceObj.putOpt("mac", DeviceUtil.getMacAddress(SdkApplication.getInstance().getAppContext()));
            deviceObj.putOpt("osv", DeviceUtil.getOsVersion());
            deviceObj.putOpt("networktype", DeviceUtil.getNetworkType(SdkApplication.getInstance().getAppContext()));
            deviceObj.putOpt("make", DeviceUtil.getManufacturer());
            deviceObj.putOpt("brand", DeviceUtil.getBrand());
            deviceObj.putOpt("model", DeviceUtil.getModel());
            // devicetype is 2 for tablets and 1 otherwise.
            deviceObj.putOpt("devicetype", DeviceUtil.isTablet(SdkApplication.getInstance().getAppContext()) ? 2 : 1);
            deviceObj.putOpt("imei", DeviceUtil.getImei(SdkApplication.getInstance().getAppContext()));
            deviceObj.putOpt("imsi", DeviceUtil.getImsi(SdkApplication.getInstance().getAppContext()));
            deviceObj.putOpt("androidid", DeviceUtil.getAndroidId(SdkApplication.getInstance().getAppContext()));
            deviceObj.putOpt("idfa", "");
            // Index 0 of the screen size is the width and index 1 is the height.
            deviceObj.putOpt("width", DeviceUtil.getScreenSize(SdkApplication.getInstance().getAppContext())[0]);
            deviceObj.putOpt("height", DeviceUtil.getScreenSize(SdkApplication.getInstance().getAppContext())[1]);
            deviceObj.putOpt("orientation", DeviceUtil.getOrientation(SdkApplication.getInstance().getAppContext()));
            // For example, a temporary app id "42" is sent in place of mappid; when the temporary
            // id is null or "", mappid is sent.
            String appid = TextUtils.isEmpty(appId) ? mappid : appId;
            deviceObj.putOpt("appid", appid);
            deviceObj.putOpt("appname", pkg);
            // The requested creative size comes from AppConfig as strings and is nested under
            // "image", separate from the screen size above.
            JSONObject imageObj = new JSONObject();
            imageObj.putOpt("width", width);
            imageObj.putOpt("height", height);
            deviceObj.putOpt("image", imageObj);

            AppLogger.getInstance().log(deviceObj.toString());
            // Temporaries are cleared only after the body is fully built, so a JSONException
            // thrown earlier leaves them set for the next request.
            AppConfig.getInstance().setTempAppId(null);
            AppConfig.getInstance().setTempAdSlotId(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceObj;
    }
}
