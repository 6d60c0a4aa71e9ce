package com.garmevio.odmframework.domain;

/**
 * 手环上显示的运动模式（DeviceConfigDomain 的 sportModeSelectBool 列，json），与 QuickSportMode 一一对应
 */
public class SportTypeDomain {

    public boolean run;
    public boolean walk;
    public boolean by_bike;
    public boolean on_foot;
    public boolean swim;
    public boolean mountain_climbing;
    public boolean badminton;
    public boolean other;
    public boolean fitness;
    public boolean spinning;
    public boolean ellipsoid;
    public boolean treadmill;
    public boolean sit_up;
    public boolean push_up;
    public boolean dumbbell;
    public boolean weightlifting;
    public boolean bodybuilding_exercise;
    public boolean yoga;
    public boolean rope_skipping;
    public boolean table_tennis;
    public boolean basketball;
    public boolean footballl;
    public boolean volleyball;
    public boolean tennis;
    public boolean golf;
    public boolean baseball;
    public boolean skiing;
    public boolean roller_skating;
    public boolean dance;

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public boolean isBy_bike() {
        return by_bike;
    }

    public void setBy_bike(boolean by_bike) {
        this.by_bike = by_bike;
    }

    public boolean isWalk() {
        return walk;
    }

    public void setWalk(boolean walk) {
        this.walk = walk;
    }

    public boolean isFitness() {
        return fitness;
    }

    public void setFitness(boolean fitness) {
        this.fitness = fitness;
    }

    public boolean isTreadmill() {
        return treadmill;
    }

    public void setTreadmill(boolean treadmill) {
        this.treadmill = treadmill;
    }

    public boolean isMountain_climbing() {
        return mountain_climbing;
    }

    public void setMountain_climbing(boolean mountain_climbing) {
        this.mountain_climbing = mountain_climbing;
    }

    public boolean isOn_foot() {
        return on_foot;
    }

    public void setOn_foot(boolean on_foot) {
        this.on_foot = on_foot;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
    }

    public boolean isFootballl() {
        return footballl;
    }

    public void setFootballl(boolean footballl) {
        this.footballl = footballl;
    }

    public boolean isBasketball() {
        return basketball;
    }

    public void setBasketball(boolean basketball) {
        this.basketball = basketball;
    }

    public boolean isTennis() {
        return tennis;
    }

    public void setTennis(boolean tennis) {
        this.tennis = tennis;
    }

    public boolean isBadminton() {
        return badminton;
    }

    public void setBadminton(boolean badminton) {
        this.badminton = badminton;
    }

    public boolean isDance() {
        return dance;
    }

    public void setDance(boolean dance) {
        this.dance = dance;
    }

    public boolean isYoga() {
        return yoga;
    }

    public void setYoga(boolean yoga) {
        this.yoga = yoga;
    }
}
