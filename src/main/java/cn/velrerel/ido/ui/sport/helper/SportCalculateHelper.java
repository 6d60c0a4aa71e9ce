/*
 * Derives workout figures for one sport type from recorded data: calories from distance and user
 * weight, heart-rate extremes and time per zone, pace and speed statistics, cadence, ratios and a
 * metabolic value. The user and device presenters come from inherited CommonCardPresenter
 * accessors, so the current user's weight and year and the device's maximum heart rate are read at
 * call time rather than stored. Rounding and text formatting go through ChangeDataUtil, and the
 * only state is the sport type fixed at construction.
 */
package cn.velrerel.ido.ui.sport.helper;

import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.domain.UserInfoDomain;

import java.util.Calendar;
import java.util.List;

/**
 * <p>描述：运动数据计算代理辅助类</p>
 * 1 需要设置运动类型，并读取当前用户信息<br>
 * 2 需要获取设备信息，即获取心率区间的数据<br>
 * 3 部分数值为0时直接返回0<br>
 * 4 配速范围转换时会进位
 */
public class SportCalculateHelper extends CommonCardPresenter {
    private SportType sportType;

    public SportCalculateHelper(SportType sportType) {
        this.sportType = sportType;
    }
    //计算卡路里系数
    private double getCalorieCoefficient() {
        // Distance sports not named below keep the default 0.8214; null or non-distance types get
        // 1.0, though calculateCalories returns 0 for non-distance types before reaching this.
        double calorieCoefficient = 0.8214;
        if (sportType == null || !sportType.isDistance()) {
            calorieCoefficient = 1.0;
        }else if (sportType == SportType.WALKTHONS || sportType == SportType.ONFOOT) {
            calorieCoefficient = 0.8214;
        }else if (sportType == SportType.RUN) {
            calorieCoefficient = 1.036;
        }else if (sportType == SportType.CYCLING) {
            calorieCoefficient = 0.6142;
        }
        return calorieCoefficient;
    }
    //计算运动消耗卡路里
    public int calculateCalories(int distance) {
        if (!sportType.isDistance()) {return 0;}
        // Weight times kilometres times coefficient, truncated toward zero: weight 60 running 5 km
        // gives 60 × 5 × 1.036 = 310.8, returned as 310.
        return (int) (getUserPresenterCard().getCurrentUser(null).getWeight() * ChangeDataUtil.toKilometers(distance)
                * getCalorieCoefficient());
    }
    //运动心率计算
    public int[] getHeartRateZones(List<Integer> heartRateList) {
        // Stays null for a null or empty list, so callers must handle null; otherwise the slots
        // are max, min, then five zone durations from the highest zone to the lowest.
        int[] heartRates = null;
        if (heartRateList != null && !heartRateList.isEmpty()) {
            heartRates = new int[7];
            int max = 0;
            // -1 marks that no sample has been seen yet, so the first bpm always becomes the
            // minimum.
            int min = -1;
            int temp1 = 0;
            int temp2 = 0;
            int temp3 = 0;
            int temp4 = 0;
            int temp5 = 0;
            int userMaxHeartRate = getDeviceConfigPresenterCard().getHeartRateInterval().userMaxHR;
            // A zero device maximum falls back to 220 minus age, with age taken as the current
            // year minus the user's year; an age of 30 gives 190.
            if (userMaxHeartRate == 0) {
                UserInfoDomain infoDomain = getUserPresenterCard().getCurrentUser(null);
                userMaxHeartRate = 220 - (Calendar.getInstance().get(Calendar.YEAR) - infoDomain.getYear());
            }
            for (Integer bpm : heartRateList) {
                if (bpm > max) {
                    max = bpm;
                }
                if (min == -1) {
                    min = bpm;
                }
                if (bpm < min) {
                    min = bpm;
                }
                // Zones are bands of the maximum: with 190, samples at or above 180.5, 161.5, 133
                // and 95 fall into the first four counters and anything lower into the fifth.
                if (bpm >= userMaxHeartRate * 0.95) {
                    temp1++;
                }else if (bpm < userMaxHeartRate * 0.95 && bpm >= userMaxHeartRate * 0.85) {
                    temp2++;
                }else if (bpm < userMaxHeartRate * 0.85 && bpm >= userMaxHeartRate * 0.70) {
                    temp3++;
                }else if (bpm < userMaxHeartRate * 0.70 && bpm >= userMaxHeartRate * 0.50) {
                    temp4++;
                }else {
                    temp5++;
                }
            }
            heartRates[0] = max;
            heartRates[1] = min;
            heartRates[2] = toZoneDuration(temp1);
            heartRates[3] = toZoneDuration(temp2);
            heartRates[4] = toZoneDuration(temp3);
            heartRates[5] = toZoneDuration(temp4);
            heartRates[6] = toZoneDuration(temp5);
        }
        return heartRates;
    }
    //计算心率区间内运动（时间）
    private int toZoneDuration(int baseTime) {
        if (baseTime == 0) {return baseTime;}
        // Each sample after the first in a zone adds 5, so 1 sample gives 0 and 4 samples give 15;
        // an empty zone stays 0.
        return (baseTime - 1) * 5;
    }
    //计算二分之一PaceSpeed区间值
    public float getRoundedHalfDiff(int abs, int smb) {
        // Half the spread rounded to one decimal, e.g. 9 and 4 give 2.5.
        float avg = (abs - smb) / 2.0f;
        return  ChangeDataUtil.roundToDigits(avg, 1);
    }
    //获取平均配速字符串
    private String getAvgPaceText(List<LatlngAndSpeedEntity> entities) {
        String avgPace;
        if (entities == null || entities.isEmpty()) {
            avgPace = ChangeDataUtil.formatMinutesAndSeconds(0, 0);
        } else {
            float temp =  0;
            for (LatlngAndSpeedEntity entity : entities) {
                temp += entity.getAvgPaceSpeed();
            }
            avgPace = ChangeDataUtil.formatPace(temp / entities.size());
        }
        return avgPace;
    }
    //计算平均配速字符串
    public String formatPace(long time, int distance) {
        if (distance <= 0) {return ChangeDataUtil.formatMinutesAndSeconds(0, 0);}
        // Time over 60 is rounded to two decimals, then divided by kilometres: 1500 over 5 km
        // gives 25.00 / 5 = 5.0 per km.
        float pace = time / 60f;
        pace = ChangeDataUtil.roundToDigits(pace, 2);
        pace = pace / ChangeDataUtil.toKilometers(distance);
        return ChangeDataUtil.formatPace(pace);
    }
    //计算配速半边值
    private float getPaceHalfRange(float abs, float smb) {
        // Adds 0.5 to half the spread but keeps the float, so 8 and 5 give 2.0 and 9 and 4 give
        // 3.0.
        float temp = (abs - smb) / 2 + 0.5f;
        return temp;}
    //配速统计计算
    public String[] getPaceStats(List<LatlngAndSpeedEntity> entityList) {
        // Slots are average, maximum, minimum and half-range pace text; the list is iterated
        // directly, so it must not be null.
        String [] paces = new String[4];
        paces[0] = getAvgPaceText(entityList);
        float min = 0;
        float max = 0;
        for (LatlngAndSpeedEntity entity : entityList) {
            max = entity.getAvgPaceSpeed() > max ? entity.getAvgPaceSpeed() : max;
            // Zero paces never become the minimum; the first non-zero pace seeds it, and if every
            // pace is zero the minimum stays 0.
            min = (entity.getAvgPaceSpeed() != 0 && (min == 0 || entity.getAvgPaceSpeed() < min)) ? entity.getAvgPaceSpeed() : min;}
        paces[1] = ChangeDataUtil.formatPace(max);
        paces[2] = ChangeDataUtil.formatPace(min);
        paces[3] = ChangeDataUtil.formatPace(getPaceHalfRange(max, min));
        return paces;
    }
    //速度统计计算
    public float[] getSpeedStats(List<LatlngAndSpeedEntity> entityList, int distance, long duration) {
        float[] speedStats;
        // Returns null for a null or empty list; otherwise slots are average speed, maximum,
        // minimum and half-range, where the average comes from total distance and duration rather
        // than from the samples.
        if (entityList == null || entityList.isEmpty()) {speedStats = null;} else {
        speedStats = new float[4];
        speedStats[0] = getAvgSpeed(duration, distance);
        float min = 0;
        float max = 0;
        for (LatlngAndSpeedEntity entity : entityList) {
            max = entity.getCurrentSpeed() > max ? entity.getCurrentSpeed() : max;
            // As with paces, zero speeds are skipped when tracking the minimum.
            min = (entity.getCurrentSpeed() != 0 && (min == 0 || entity.getCurrentSpeed() < min)) ? entity.getCurrentSpeed() : min;}
        speedStats[1] = max;
        speedStats[2] = min;
        speedStats[3] = getSpeedHalfRange(max, min);}
        return speedStats;
    }
    //速度半边值
    private float getSpeedHalfRange(float abs, float smb) {
        float avg = (abs - smb) / 2.0f;
        // Half the spread rounded to two decimals, without the 0.5 offset used for pace.
        return ChangeDataUtil.roundToDigits(avg, 2);
    }
    //平均运动速度
    public float getAvgSpeed(long duration, int distance) {
        float avgSpeedPerHour = 0;
        // Zero distance or zero duration yields 0; otherwise distance per duration unit rounded to
        // two decimals, e.g. 3000 over 1200 gives 2.5.
        if (distance > 0 && duration != 0) {
            float calculateTime = duration * 1.0f;
            float result = distance * 1.0f / calculateTime;
            avgSpeedPerHour = ChangeDataUtil.roundToDigits(result, 2);
        } return avgSpeedPerHour;
    }
    //计算步频
    public int getCadencePerMinute(int stepCount, long duration) {
        // 时长不足一分钟时返回0，避免除数为0
        int result = (duration == 0 || duration / 60 == 0) ? 0 : (int)(stepCount / (duration / 60));
        // Whole minutes come from integer division, so 150 steps over a duration of 90 count as
        // one minute and give 150.
        return result;
    }
    //比例运算，保留一位小数
    public float getRatioRounded(int numerator, int denominator) {
        if (0 == denominator) {
            return 0f;
        }
        // Rounded to one decimal, e.g. 1 over 3 gives 0.3; a zero denominator has already returned
        // 0.
        float temp = numerator / (denominator * 1.0f);
        return ChangeDataUtil.roundToDigits(temp, 1);
    }
    //计算代谢当量
    public float getMetabolicRate(int calories, long duration) {
        float weight = getUserPresenterCard().getCurrentUser(null).getWeight();
        float kilometerCalorie;
        // duration / 60f is zero only when duration is 0, so any non-zero duration is divided.
        if (duration / 60f == 0 || weight == 0) {
            kilometerCalorie = 0;
        } else {
            // Calories per minute divided by weight and by 0.0167, rounded to one decimal: 300
            // over 3600 with weight 60 gives 5 / 60 / 0.0167 ≈ 4.99, returned as 5.0.
            kilometerCalorie = ChangeDataUtil.roundToDigits(calories / (duration / 60f) / weight / 0.0167f, 1);}
        return kilometerCalorie;}
}
