/*
 * Holds a set of per-user values: a name, an image string, a score, a rank, a record time, sleep,
 * sport and body values each with a day count, a task-finish string, total days, a user creation
 * time and a user id. Its fields are public and also have getters and setters. It contains no
 * logic and no persistence mapping.
 */
package com.garmevio.odmframework.domain;

public class HealthIndexDomain {


    /**
     * All fields are public, so callers can change them directly without going through the
     * setters, and any rule later added to a setter would be bypassed.
     */
    public String userName;
    public String img;
    /**
     * The int fields default to 0 when the no-argument constructor is used. The String fields
     * default to null.
     */
    public int score;
    public int rank;
    public String recordTime;
    public int sleep;
    public int sleepDays;
    public int sport;
    public int sportDays;
    public String taskFinish;
    public int totalDays;
    public String userCreateTime;
    public String userId;
    public int bodyDays;
    public int body;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCreateTime() {
        return userCreateTime;
    }

    public void setUserCreateTime(String userCreateTime) {
        this.userCreateTime = userCreateTime;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public String getTaskFinish() {
        return taskFinish;
    }

    public void setTaskFinish(String taskFinish) {
        this.taskFinish = taskFinish;
    }

    public int getSportDays() {
        return sportDays;
    }

    public void setSportDays(int sportDays) {
        this.sportDays = sportDays;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public int getSleepDays() {
        return sleepDays;
    }

    public void setSleepDays(int sleepDays) {
        this.sleepDays = sleepDays;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBodyDays() {
        return bodyDays;
    }

    public void setBodyDays(int bodyDays) {
        this.bodyDays = bodyDays;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }

    /**
     * The parameter order differs from the field declaration order: body comes first and userName
     * last. Callers must pass the arguments in this order. Swapping two ints of the same type,
     * such as sleep and sleepDays, compiles without error but stores wrong values.
     */
    public HealthIndexDomain(int body, int bodyDays, String img, int rank, String recordTime, int score, int sleep, int sleepDays, int sport, int sportDays, String taskFinish, int totalDays, String userCreateTime, String userId, String userName) {
        this.body = body;
        this.bodyDays = bodyDays;
        this.img = img;
        this.rank = rank;
        this.recordTime = recordTime;
        this.score = score;
        this.sleep = sleep;
        this.sleepDays = sleepDays;
        this.sport = sport;
        this.sportDays = sportDays;
        this.taskFinish = taskFinish;
        this.totalDays = totalDays;
        this.userCreateTime = userCreateTime;
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Creates an empty instance to be filled afterwards through the setters or the public fields.
     */
    public HealthIndexDomain() {
    }
}
