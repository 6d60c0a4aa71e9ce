package com.solvenex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一条广告：素材、尺寸、点击行为和各类上报地址
 */
public class AdInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> impressNoticeUrls = new ArrayList<>();
    public List<String> clickNoticeUrls = new ArrayList<>();
    public List<String> beforeImpressNoticeUrls = new ArrayList<>();
    public List<String> downloadNoticeUrls = new ArrayList<>();
    public List<String> showNoticeUrls = new ArrayList<>();
    public List<String> installNoticeUrls = new ArrayList<>();
    public String adType;
    public int width;
    public int height;
    public String adId;
    public String creativeType;
    public String acType;
    public String clickPosition;
    public String appPackage;
    public String appSize;
    public String htmlStr;
    public String description;
    public String imgUrl;
    public String clickUrl;
    public String title;
    public String logoIcon;
    // 点击时按下、抬起的位置
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    @Override
    public String toString() {
        return "AdInfo{adId=" + adId + ", adType=" + adType + ", creativeType=" + creativeType + ", acType=" + acType
                + ", imgUrl=" + imgUrl + ", clickUrl=" + clickUrl + ", width=" + width + ", height=" + height
                + ", title=" + title + "}";
    }
}
