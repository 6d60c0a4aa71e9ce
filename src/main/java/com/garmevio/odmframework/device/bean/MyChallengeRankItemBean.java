/*
 * Describes one user's row in a challenge ranking: rank, goal and total distance, a likes count,
 * whether the row is liked, and an image string. Fields are private and reached only through the
 * getters and setters. With no declared constructor, a new instance starts with ints at 0, liked
 * false and strings null.
 */
package com.garmevio.odmframework.device.bean;

public class MyChallengeRankItemBean {

    /**
     * goalDistance and totalDistance are independent ints; nothing here derives one from the other
     * or keeps totalDistance at or below the goal.
     */
    private int goalDistance;
    private String image;
    private boolean liked;
    private int likesNum;
    private int rank;
    private int totalDistance;
    private String userId;

    public int getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * image and userId print without quotes, so a null value and the text "null" look the same in
     * the output.
     */
    @Override
    public String toString() {
        return "MyChallengeRankItemBean{" +
                "goalDistance=" + goalDistance +
                ", image=" + image +
                ", liked=" + liked +
                ", likesNum=" + likesNum +
                ", rank=" + rank +
                ", totalDistance=" + totalDistance +
                ", userId=" + userId +
                '}';
    }
}
