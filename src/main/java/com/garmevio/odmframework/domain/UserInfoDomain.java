package com.garmevio.odmframework.domain;

public class UserInfoDomain implements Cloneable {

    private String userId;
    private String showName;
    private String image;
    private String mobile;
    private String email;
    private String qq;
    private String weixin;
    private int gender;
    private float height;
    private float weight;
    private int year;
    private int month;
    private int day;
    private String createdDateime;

    public UserInfoDomain() {
    }

    public UserInfoDomain(String userId, String showName, String image, String mobile, String email, String qq, String weixin, int gender, float height, float weight, int year, int month, int day, String createdDateime) {
        this.userId = userId;
        this.showName = showName;
        this.image = image;
        this.mobile = mobile;
        this.email = email;
        this.qq = qq;
        this.weixin = weixin;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.year = year;
        this.month = month;
        this.day = day;
        this.createdDateime = createdDateime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getCreatedDateime() {
        return createdDateime;
    }

    public void setCreatedDateime(String createdDateime) {
        this.createdDateime = createdDateime;
    }

    @Override
    public UserInfoDomain clone() {
        UserInfoDomain userInfoDomain;
        try {
            userInfoDomain = (UserInfoDomain) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            userInfoDomain = this;
        }
        return userInfoDomain;
    }

    @Override
    public String toString() {
        return "UserInfoDomain{" +
                "userId='" + userId + '\'' +
                ", showName='" + showName + '\'' +
                ", image='" + image + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", qq='" + qq + '\'' +
                ", weixin='" + weixin + '\'' +
                ", gender=" + gender +
                ", height=" + height +
                ", weight=" + weight +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", createdDateime='" + createdDateime + '\'' +
                '}';
    }
}
