package com.solvenex;

import com.solvenex.model.AdInfo;

import java.util.Set;

public class AppConfig {
    private static volatile AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                instance = new AppConfig();
            }
        }
        return instance;
    }

    private String getAdidFileKey() {
        return getAdid() + getFileSuffix();
    }

    private String getFileSuffix() {
        return "file";
    }

    private String getAdidDidKey() {
        return getAdid() + getDidSuffix();
    }

    private String getDidSuffix() {
        return "did";
    }

    public void setChangeA(int changeA) {
        PreferenceStore.getInstance().putInt2("change_A", changeA);
    }

    /**
     * 保存AdInfo数据
     *
     * @param adInfo
     */
    public void setAdInfo(AdInfo adInfo) {
        PreferenceStore.getInstance().putObject("ad_info_obj", adInfo);
    }

    /**
     * 设置联盟id
     */
    public void setAppId(String appId) {
        PreferenceStore.getInstance().putString2("appid", appId);
    }

    /**
     * 设置需要对应的did
     *
     * @param did
     */
    public void setLongByDid(String did, long adInfo) {
        PreferenceStore.getInstance().putLong2(did + getDidSuffix(), adInfo);
    }

    public void setSetByDid(String did, Set<String> adInfo) {
        PreferenceStore.getInstance().putStringSet2(did + getDidSuffix(), adInfo);
    }

    public int getAdType() {
        int changeA = getChangeA();
        int type = 2;
        switch (changeA) {
            case 10:
            case 11:
                type = 7;
                break;
            case 12:
            case 13:
                type = 2;
                break;
            default:
                type = PreferenceStore.getInstance().getInt("ad_type_b", 2);
        }
        return type;
    }

    public void setAppIdScreen(String appId) {
        PreferenceStore.getInstance().putString2("appid_screen", appId);
    }

    public void setSetByIid(String iid, Set<String> did) {
        PreferenceStore.getInstance().putStringSet2(iid + "iid", did);
    }

    public String getAppIdTest() {
        return PreferenceStore.getInstance().getString("appid_test", "");
    }

    public void setAppIdTest(String appId) {
        PreferenceStore.getInstance().putString2("appid_test", appId);
    }

    /**
     * 返回联盟id
     *
     * @return
     */
    public String getAppId() {
        return PreferenceStore.getInstance().getString(getAdType() == 7 ? "appid_screen" : "appid");
    }

    public void setAdid(String adid) {
        PreferenceStore.getInstance().putString2("adid", adid);
    }

    public String getAdid() {
        return PreferenceStore.getInstance().getString("adid");
    }

    public void setWidth(String width) {
        PreferenceStore.getInstance().putString2("width", width);
    }

    public String getWidth() {
        return PreferenceStore.getInstance().getString("width", "0");
    }

    public void setHeight(String height) {
        PreferenceStore.getInstance().putString2("height", height);
    }

    public String getHeight() {
        return PreferenceStore.getInstance().getString("height", "0");
    }

    public void setAdidFileValue(String adidFileValue) {
        PreferenceStore.getInstance().putString2(getAdidFileKey(), adidFileValue);
    }

    public String getFileValue(String adid) {
        return PreferenceStore.getInstance().getString(adid + getFileSuffix(), "");
    }

    public Set<String> getDidSet() {
        return PreferenceStore.getInstance().getStringSet(getAdidDidKey());
    }

    /**
     * 记录已安装的应用
     *
     * @param allInstallPgkName
     */
    public void setAllInstallApplication(String allInstallPgkName) {
        PreferenceStore.getInstance().putString2("all_install_application", allInstallPgkName);
    }

    /**
     * 获取已安装的应用列表
     *
     * @return
     */
    public String getAllInstallApplication() {
        return PreferenceStore.getInstance().getString("all_install_application", "");
    }

    public int getChangeA() {
        return PreferenceStore.getInstance().getInt("change_A");
    }

    public AdInfo getAdInfo() {
        return (AdInfo) PreferenceStore.getInstance().getObject("ad_info_obj");
    }

    public void setAppChannel(String appChannel) {
        PreferenceStore.getInstance().putString2("app_channel", appChannel);
    }

    /**
     * 广告状态 0正常
     */
    public void setState(int state) {
        PreferenceStore.getInstance().putInt2("state", state);
    }

    /**
     * 设置广告位id
     */
    public void setAdSlotId(String adSlotId) {
        PreferenceStore.getInstance().putString2("ad_slot_id", adSlotId);
    }

    public void setDefaultAdSlotId(String adSlotId) {
        PreferenceStore.getInstance().putString2("default_ad_slot_id", adSlotId);
    }

    /**
     * 单次请求使用的联盟id、广告位id，请求后清空
     */
    public void setTempAppId(String appId) {
        PreferenceStore.getInstance().putString2("temp_appid", appId);
    }

    public String getTempAppId() {
        return PreferenceStore.getInstance().getString("temp_appid", "");
    }

    public void setTempAdSlotId(String adSlotId) {
        PreferenceStore.getInstance().putString2("temp_ad_slot_id", adSlotId);
    }

    public String getTempAdSlotId() {
        return PreferenceStore.getInstance().getString("temp_ad_slot_id", "");
    }

    public String getConfiguredAppId() {
        return getAppId();
    }

    public String getConfiguredAdSlotId() {
        String adSlotId = PreferenceStore.getInstance().getString("ad_slot_id", "");
        return adSlotId == null || adSlotId.length() == 0 ? PreferenceStore.getInstance().getString("default_ad_slot_id", "") : adSlotId;
    }

    /**
     * 素材尺寸，未设置时为0（由服务器决定）
     */
    public String getImageWidth() {
        return getWidth();
    }

    public String getImageHeight() {
        return getHeight();
    }
}
