package cn.velrerel.ido.ui.sport.entity;

/**
 * 上传到服务器的运动小结（字段对应 SportHistoryDetailDomain，items 为轨迹、心率、配速的 JSON）
 */
public class SportDetailForUploadEntity {
    private String userId;
    private String dataId;
    private String date;
    private String dayOfWeek;
    private String startTime;
    private String endTime;
    private int sportType;
    private String distance;
    private String totalTime;
    private String calorie;
    private String averagePace;
    private String maxSpeed;
    private String minSpeed;
    private String paceSpeedFloating;
    private double averageSpeed;
    private int fastestSpeed;
    private int slowestSpeed;
    private int speedFluctuation;
    private int averageHeartRate;
    private String maxHeartRate;
    private String minHeartRate;
    private int heartRateFluctuations;
    private String met;
    private String cardiopulmonaryExercise;
    private String fatExercise;
    private String extremeExercise;
    private String dailyHeartRate;
    private String dangerousHeartRate;
    private String steps;
    private String stepFrequency;
    private String stride;
    private int height;
    private String climbingMileage;
    private String downhillMileage;
    private String items;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(String averagePace) {
        this.averagePace = averagePace;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getPaceSpeedFloating() {
        return paceSpeedFloating;
    }

    public void setPaceSpeedFloating(String paceSpeedFloating) {
        this.paceSpeedFloating = paceSpeedFloating;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getFastestSpeed() {
        return fastestSpeed;
    }

    public void setFastestSpeed(int fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public int getSlowestSpeed() {
        return slowestSpeed;
    }

    public void setSlowestSpeed(int slowestSpeed) {
        this.slowestSpeed = slowestSpeed;
    }

    public int getSpeedFluctuation() {
        return speedFluctuation;
    }

    public void setSpeedFluctuation(int speedFluctuation) {
        this.speedFluctuation = speedFluctuation;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public String getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(String minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getHeartRateFluctuations() {
        return heartRateFluctuations;
    }

    public void setHeartRateFluctuations(int heartRateFluctuations) {
        this.heartRateFluctuations = heartRateFluctuations;
    }

    public String getMet() {
        return met;
    }

    public void setMet(String met) {
        this.met = met;
    }

    public String getCardiopulmonaryExercise() {
        return cardiopulmonaryExercise;
    }

    public void setCardiopulmonaryExercise(String cardiopulmonaryExercise) {
        this.cardiopulmonaryExercise = cardiopulmonaryExercise;
    }

    public String getFatExercise() {
        return fatExercise;
    }

    public void setFatExercise(String fatExercise) {
        this.fatExercise = fatExercise;
    }

    public String getExtremeExercise() {
        return extremeExercise;
    }

    public void setExtremeExercise(String extremeExercise) {
        this.extremeExercise = extremeExercise;
    }

    public String getDailyHeartRate() {
        return dailyHeartRate;
    }

    public void setDailyHeartRate(String dailyHeartRate) {
        this.dailyHeartRate = dailyHeartRate;
    }

    public String getDangerousHeartRate() {
        return dangerousHeartRate;
    }

    public void setDangerousHeartRate(String dangerousHeartRate) {
        this.dangerousHeartRate = dangerousHeartRate;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(String stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public String getStride() {
        return stride;
    }

    public void setStride(String stride) {
        this.stride = stride;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getClimbingMileage() {
        return climbingMileage;
    }

    public void setClimbingMileage(String climbingMileage) {
        this.climbingMileage = climbingMileage;
    }

    public String getDownhillMileage() {
        return downhillMileage;
    }

    public void setDownhillMileage(String downhillMileage) {
        this.downhillMileage = downhillMileage;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
