/*
 * Gathers a display name, an image, three target rates, and lists of sport, sleep, heart-rate,
 * blood-pressure and weight entries, each entry type being a non-static inner class. Fields are
 * package-private, so code outside the package goes through the getters and setters. Sport, Sleep
 * and HeartRate entries count as equal when their date strings match, which governs list lookups
 * such as contains and indexOf. Weight and BloodPressure keep identity equality.
 */
package com.garmevio.odmframework.device.bean;

import java.util.List;

public class VelreRelMainData {
    String showName;
    /**
     * The three rates are floats, but their setters take int, so a value set through them is
     * always whole; for example, setStepTargetRate(75) stores 75.0f.
     */
    float stepTargetRate;
    float sleepRateTargetRate;
    float trainingTargetRate;
    String image;
    List<Sport> sports;
    List<Sleep> sleeps;
    List<HeartRate> heartRates;
    /**
     * latsTen holds BloodPressure entries and lastFifteen holds Weight entries, and this class
     * does not limit the size of either list.
     */
    List<BloodPressure> latsTen;
    List<Weight> lastFifteen;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public float getStepTargetRate() {
        return stepTargetRate;
    }

    /**
     * The int argument is widened to float on assignment, so a fractional rate cannot be passed in
     * through this method.
     */
    public void setStepTargetRate(int stepTargetRate) {
        this.stepTargetRate = stepTargetRate;
    }

    public float getSleepRateTargetRate() {
        return sleepRateTargetRate;
    }

    public void setSleepRateTargetRate(int sleepRateTargetRate) {
        this.sleepRateTargetRate = sleepRateTargetRate;
    }

    public float getTrainingTargetRate() {
        return trainingTargetRate;
    }

    public void setTrainingTargetRate(int trainingTargetRate) {
        this.trainingTargetRate = trainingTargetRate;
    }

    public List<Sport> getSports() {
        return sports;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getSports.
     */
    public void setSports(List<Sport> sports) {
        this.sports = sports;
    }

    public List<Sleep> getSleeps() {
        return sleeps;
    }

    public void setSleeps(List<Sleep> sleeps) {
        this.sleeps = sleeps;
    }

    public List<HeartRate> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<HeartRate> heartRates) {
        this.heartRates = heartRates;
    }

    public List<BloodPressure> getLatsTen() {
        return latsTen;
    }

    public void setLatsTen(List<BloodPressure> latsTen) {
        this.latsTen = latsTen;
    }

    public List<Weight> getLastFifteen() {
        return lastFifteen;
    }

    public void setLastFifteen(List<Weight> lastFifteen) {
        this.lastFifteen = lastFifteen;
    }

    @Override
    public String toString() {
        return "VelreRelMainData{" +
                "showName='" + showName + '\'' +
                ", stepTargetRate=" + stepTargetRate +
                ", sleepRateTargetRate=" + sleepRateTargetRate +
                ", trainingTargetRate=" + trainingTargetRate +
                ", image='" + image + '\'' +
                ", sports=" + sports +
                ", sleeps=" + sleeps +
                ", heartRates=" + heartRates +
                ", latsTen=" + latsTen +
                ", lastFifteen=" + lastFifteen +
                '}';
    }

    public class Sport {
        public String date;
        public String steps;//步数

        @Override
        public String toString() {
            return "Sport{" +
                    "date='" + date + '\'' +
                    ", steps='" + steps + '\'' +
                    '}';
        }

        /**
         * Equality uses only date, so a Sport with the same date but different steps counts as
         * equal, and List.remove(obj) removes the first entry with that date.
         */
        @Override
        public boolean equals(Object obj) {
            Sport sport = (Sport) obj;
            return date.equals(sport.date);
        }
    }

    public class Sleep {
        public String date;
        public int totalMinutes;
        public int deepSleepMinutes;

        @Override
        public String toString() {
            return "Sleep{" +
                    "date='" + date + '\'' +
                    ", totalMinutes=" + totalMinutes +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            // Sleep entries match on date alone, ignoring totalMinutes and deepSleepMinutes.
            Sleep sleep = (Sleep) obj;
            return date.equals(sleep.date);
        }
    }

    public class HeartRate {
        public int silentHeartRate;
        public String date;

        @Override
        public String toString() {
            return "HeartRate{" +
                    "date='" + date + '\'' +
                    ", silentHeartRate=" + silentHeartRate +
                    '}';
        }

        @Override
        public boolean equals(Object obj) {
            // HeartRate entries match on date alone, so in a list holding two records for one day,
            // a lookup finds the first.
            HeartRate rate = (HeartRate) obj;
            return date.equals(rate.date);
        }
    }

    /**
     * There is no equals override, so two Weight objects with the same values stay distinct in
     * list lookups.
     */
    public class Weight {
        public float weight;
        public String createTime;
        public int source;

        @Override
        public String toString() {
            return "Weight{" +
                    "weight=" + weight +
                    ", source=" + source +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }

    /**
     * BloodPressure likewise keeps identity equality; offset is printed but not interpreted here.
     */
    public class BloodPressure {
        public int systolicPressure;
        public int offset;
        public int diastolicPressure;
        public String createTime;

        @Override
        public String toString() {
            return "BloodPressure{" +
                    "systolicPressure=" + systolicPressure +
                    ", offset=" + offset +
                    ", diastolicPressure=" + diastolicPressure +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
