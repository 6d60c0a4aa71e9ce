/*
 * Pairs plan counters with a list of plan entries: count holds totals in a CountData and list
 * holds PlanModelPlus items. Both nested types are non-static inner classes, so each instance is
 * tied to an enclosing PlanCountVo and must be built as vo.new CountData() or vo.new
 * PlanModelPlus() from outside. Nothing here computes the counters from the list, so the two can
 * disagree unless whoever fills them keeps them in step.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

public class PlanCountVo {

    /**
     * Null until setCount is called, so check for null before reading the totals.
     */
    private CountData count;
    private List<PlanModelPlus> list;

    public CountData getCount() {
        return count;
    }

    public void setCount(CountData count) {
        this.count = count;
    }

    public List<PlanModelPlus> getList() {
        return list;
    }

    public void setList(List<PlanModelPlus> list) {
        this.list = list;
    }

    /**
     * One plan entry holds a date and a time as separate strings, expected calorie, distance and
     * time figures, a finish value, a goal type and value, a sport type, an id and a userId.
     */
    public class PlanModelPlus {

        private String date;
        private int expectCalorie;
        private int expectDistance;
        /**
         * expectTime is an int while time is a String, so the two hold different things and cannot
         * be swapped.
         */
        private int expectTime;
        /**
         * finish is an int, not a boolean, and this class does not interpret its values.
         */
        private int finish;
        private int goalType;
        private int goalValue;
        private String id;
        private int sportType;
        private String time;
        private String userId;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getExpectCalorie() {
            return expectCalorie;
        }

        public void setExpectCalorie(int expectCalorie) {
            this.expectCalorie = expectCalorie;
        }

        public int getExpectDistance() {
            return expectDistance;
        }

        public void setExpectDistance(int expectDistance) {
            this.expectDistance = expectDistance;
        }

        public int getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(int expectTime) {
            this.expectTime = expectTime;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getGoalType() {
            return goalType;
        }

        public void setGoalType(int goalType) {
            this.goalType = goalType;
        }

        public int getGoalValue() {
            return goalValue;
        }

        public void setGoalValue(int goalValue) {
            this.goalValue = goalValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Four counters that default to 0. Nothing keeps weekFinished at or below weekTotal, or
     * finishedAllTotal at or below allTotal. A rate such as weekFinished * 100 / weekTotal gives 3
     * * 100 / 4 = 75 with int division, and throws ArithmeticException when weekTotal is 0.
     */
    public class CountData {

        private int allTotal;
        private int finishedAllTotal;
        private int weekFinished;
        private int weekTotal;

        public int getAllTotal() {
            return allTotal;
        }

        public void setAllTotal(int allTotal) {
            this.allTotal = allTotal;
        }

        public int getFinishedAllTotal() {
            return finishedAllTotal;
        }

        public void setFinishedAllTotal(int finishedAllTotal) {
            this.finishedAllTotal = finishedAllTotal;
        }

        public int getWeekFinished() {
            return weekFinished;
        }

        public void setWeekFinished(int weekFinished) {
            this.weekFinished = weekFinished;
        }

        public int getWeekTotal() {
            return weekTotal;
        }

        public void setWeekTotal(int weekTotal) {
            this.weekTotal = weekTotal;
        }
    }
}
