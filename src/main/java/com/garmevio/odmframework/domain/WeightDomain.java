package com.garmevio.odmframework.domain;

public class WeightDomain {

    private String userId;
    private float weight;
    private long date;
    private int bodyAge;
    private String bmr;
    private String bmi;
    private String skinFatRatio;
    private String skeletonMass;
    private String waterContent;
    private String RP;
    private int upload;
    private int source;

    public WeightDomain() {
    }

    public WeightDomain(String userId, float weight, long date, int bodyAge, String bmr, String bmi, String skinFatRatio, String skeletonMass, String waterContent, String RP, int upload, int source) {
        this.userId = userId;
        this.weight = weight;
        this.date = date;
        this.bodyAge = bodyAge;
        this.bmr = bmr;
        this.bmi = bmi;
        this.skinFatRatio = skinFatRatio;
        this.skeletonMass = skeletonMass;
        this.waterContent = waterContent;
        this.RP = RP;
        this.upload = upload;
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getSkinFatRatio() {
        return skinFatRatio;
    }

    public void setSkinFatRatio(String skinFatRatio) {
        this.skinFatRatio = skinFatRatio;
    }

    public String getSkeletonMass() {
        return skeletonMass;
    }

    public void setSkeletonMass(String skeletonMass) {
        this.skeletonMass = skeletonMass;
    }

    public String getWaterContent() {
        return waterContent;
    }

    public void setWaterContent(String waterContent) {
        this.waterContent = waterContent;
    }

    public String getRP() {
        return RP;
    }

    public void setRP(String RP) {
        this.RP = RP;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
