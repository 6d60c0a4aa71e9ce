/*
 * Computes live workout figures and turns pace values into minute-and-second text using the
 * min_code and sec_code string resources. User and device presenters are looked up from BusImpl by
 * class name on each call, so every method needing the user reads the current profile at that
 * moment. The sport type fixes a calorie factor at construction, and the heart-rate extremes live
 * in fields, so repeated getHeartRateZones calls on one instance report the max and min across
 * every list passed so far. Pace text is built by splitting a number's decimal string at its point
 * and turning the fraction into seconds.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.content.Context;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.garmevio.odmframework.presenter.UserPresenterCard;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * <p>描述：运动过程中数据计算处理助手</p>
 */
public class SportProcessHelper {

    private SportType sportType;

    /**
     * Default for distance sports not named in the constructor and for non-distance types, whose
     * calories return 0 anyway.
     */
    private double paceFactor = 0.8214;

    public SportProcessHelper(SportType sportType) {
        this.sportType = sportType;
        if (sportType == SportType.WALKTHONS || sportType == SportType.ONFOOT) {
            paceFactor = 0.8214;
        } else if (sportType == SportType.RUN) {
            paceFactor = 1.036;
        } else if (sportType == SportType.CYCLING) {
            paceFactor = 0.6142;
        }
    }


    public int calculateCalories(Context context, double meter) {
        if (!sportType.isDistance()) {
            return 0;
        }
        UserPresenterCard presenter = (UserPresenterCard)
                BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.UserPresenterCard");
        UserInfoDomain current = presenter.getCurrentUser(context);
        // Multiplies the meter argument as given, with no kilometre conversion: weight 60 and
        // meter 5 while running gives 60 × 5 × 1.036 = 310.8, returned as 310.
        return (int) (current.getWeight() * meter * paceFactor);
    }

    /**
     * Never reset, so both values persist across calls on the same instance; -1 in minHeartRate
     * means no sample has been seen yet.
     */
    private int maxHeartRate;
    private int minHeartRate = -1;

    public int[] getHeartRateZones(Context context, List<Integer> heartRateList, int pace) {
        int[] heartRates = null;
        if (heartRateList != null && !heartRateList.isEmpty()) {
            heartRates = new int[7];
            int temp1 = 0;
            int temp2 = 0;
            int temp3 = 0;
            int temp4 = 0;
            int temp5 = 0;
            DeviceConfigPresenterCard card = (DeviceConfigPresenterCard)
                    BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.DeviceConfigPresenterCard");
            int maxHr = card.getHeartRateInterval().userMaxHR;
            // A zero device maximum falls back to 220 minus age, with age taken as the current
            // year minus the user's year.
            if (maxHr == 0) {
                UserPresenterCard p = (UserPresenterCard)
                        BusImpl.getInstance().getPresenter
                                ("com.garmevio.odmframework.presenter.UserPresenterCard");
                UserInfoDomain info = p.getCurrentUser(context);
                maxHr = 220 - (Calendar.getInstance().get(Calendar.YEAR) - info.getYear());
            }
            for (Integer integer : heartRateList) {
                if (integer > maxHeartRate) {
                    maxHeartRate = integer;
                }
                if (minHeartRate == -1) {
                    minHeartRate = integer;
                }
                if (integer < minHeartRate) {
                    minHeartRate = integer;
                }
                // Bands sit at 95, 85, 70 and 50 percent of the maximum; with 190 the thresholds
                // are 180.5, 161.5, 133 and 95.
                if (integer >= maxHr * 0.95) {
                    temp1++;
                } else if (integer < maxHr * 0.95 && integer >= maxHr * 0.85) {
                    temp2++;
                } else if (integer < maxHr * 0.85 && integer >= maxHr * 0.70) {
                    temp3++;
                } else if (integer < maxHr * 0.70 && integer >= maxHr * 0.50) {
                    temp4++;
                } else {
                    temp5++;
                }
            }
            heartRates[0] = maxHeartRate;
            heartRates[1] = minHeartRate;
            // Each zone's sample count minus one times pace, integer-divided by 1000: 4 samples
            // with pace 2500 give 3 × 2500 / 1000 = 7; an empty zone gives 0.
            heartRates[2] = temp1 == 0 ? 0 : (int) ((((temp1 - 1) * pace) / 1000));
            heartRates[3] = temp2 == 0 ? 0 : (int) ((((temp2 - 1) * pace) / 1000));
            heartRates[4] = temp3 == 0 ? 0 : (int) ((((temp3 - 1) * pace) / 1000));
            heartRates[5] = temp4 == 0 ? 0 : (int) ((((temp4 - 1) * pace) / 1000));
            heartRates[6] = temp5 == 0 ? 0 : (int) ((((temp5 - 1) * pace) / 1000));
        }
        return heartRates;
    }

    public String getAvgPaceText(Context context, List<LatlngAndSpeedEntity> entities) {
        String avgPaceText = "";
        if (entities == null || entities.isEmpty()) {
            // An empty or null list yields the text for minute 0, second 0 rather than null.
            avgPaceText = "0" + context.getString(R.string.min_code) + "0"
                    + context.getString(R.string.sec_code);
        } else {
            float temp = 0;
            float value = 0;
            for (LatlngAndSpeedEntity entity : entities) {
                temp += entity.getAvgPaceSpeed();
            }
            value = temp / entities.size();
            int index = (int) value;
            // The fractional digits become a fraction of a minute times 60, truncated: 5.5 gives
            // minute 5, second 30, and 5.25 gives minute 5, second 15.
            int second = (int) (Float.valueOf("0." + String.valueOf(value).split
                    ("\\.")[1]) * 60);
            avgPaceText = index + context.getString(R.string.min_code) + second +
                    context.getString(R.string.sec_code);
        }
        return avgPaceText;
    }

    public String formatPace(Context context, long duration, int meter) {
        if (meter <= 0) {
            return "0" + context.getString(R.string.min_code) + "0"
                    + context.getString(R.string.sec_code);
        }
        // Locale.US forces '.' as the decimal separator, so Double.parseDouble and the later split
        // on '.' work under any device locale; the round trip also limits the value to two
        // decimals.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Duration over 60 divided by kilometres: 1650 over 5000 meters gives 27.5 / 5 = 5.5,
        // shown as minute 5, second 30.
        double avgMetabolic = Double.parseDouble(decimalFormat.format((duration / 60.0) /
                (meter / 1000.0)));
        int index = (int) avgMetabolic;
        int second = 0;
        String[] strings = String.valueOf(avgMetabolic).split("\\.");
        if (strings.length >= 2) {
            second = (int) (Float.valueOf("0." + strings[1]) * 60);
        }
        return index + context.getString(R.string.min_code) + second + context.getString(R.string
                .sec_code);


    }

    public float getSpeedRatio(int duration, double meter) {
        if (duration == 0) {
            return 0f;
        }
        // Plain meters per duration unit with no rounding; zero duration has already returned 0.
        return (float) (meter / (duration * 1.0f));
    }

    public String[] getPaceStats(Context context, List<LatlngAndSpeedEntity> entityList) {
        String[] paces = null;
        if (entityList == null || entityList.isEmpty()) {
            paces = null;
        } else {
            // Slot order here is average, half-range, minimum, maximum, unlike the other stats
            // arrays.
            paces = new String[4];
            paces[0] = getAvgPaceText(context, entityList);
            float min = 0;
            float max = 0;
            for (LatlngAndSpeedEntity entity : entityList) {
                // While min is still 0 the current pace replaces it, so leading zero paces are
                // skipped; later zeros never lower it, and all-zero input leaves 0.
                if (min == 0) {
                    min = entity.getAvgPaceSpeed();
                }
                if (entity.getAvgPaceSpeed() < min && entity.getAvgPaceSpeed() != 0) {
                    min = entity.getAvgPaceSpeed();
                }
                max = entity.getAvgPaceSpeed() > max ? entity.getAvgPaceSpeed() : max;
            }
            // The half-range arrives as a whole number, so its text always shows second 0, e.g. 3
            // becomes minute 3, second 0.
            paces[1] = formatMinutes(context, getRoundedHalfRange(max, min));
            paces[3] = formatMinutes(context, max);
            paces[2] = formatMinutes(context, min);
        }
        return paces;
    }

    public float[] getSpeedStats(List<LatlngAndSpeedEntity> entityList) {
        float[] speedStats = null;
        if (entityList == null || entityList.isEmpty()) {
            speedStats = null;
        } else {
            // Slots are maximum, minimum and the unrounded half of their difference; no average is
            // included.
            speedStats = new float[3];
            float min = 0;
            float max = 0;
            for (LatlngAndSpeedEntity entity : entityList) {
                if (min == 0) {
                    min = entity.getCurrentSpeed();
                }
                if (entity.getCurrentSpeed() < min && entity.getCurrentSpeed() != 0) {
                    min = entity.getCurrentSpeed();
                }
                max = entity.getCurrentSpeed() > max ? entity.getCurrentSpeed() : max;
            }
            speedStats[0] = max;
            speedStats[1] = min;
            speedStats[2] = (max - min) / 2;
        }
        return speedStats;
    }

    public float getSpeedKmh(double meter, long duration) {
        if (meter <= 0) {
            return 0f;
        }
        // Kilometres over hours: 5000 meters in a duration of 1800 gives 5 / 0.5 = 10.
        return (float) ((meter / 1000) / (duration / 3600f));
    }

    private String formatMinutes(Context context, float minuteValue) {
        // Works like the average pace text: 7.25 becomes minute 7, second 15, with the fraction
        // truncated after multiplying by 60.
        String[] values = String.valueOf(minuteValue).split("\\.");
        int minute = Integer.valueOf(values[0]);
        int second = (int) (Float.valueOf("0." + values[1]) * 60);
        return minute + context.getString(R.string.min_code) + second + context.getString(R.string
                .sec_code);
    }

    public int getRoundedHalfRange(float abs, float smb) {
        // Adding 0.5 before truncating rounds half up for a non-negative spread: 9 and 4 give 3,
        // while 8 and 5 give 2.
        double avg = (abs - smb) / 2 + 0.5;
        return (int) avg;
    }

    public int getCadencePerMinute(int stepCount, long duration) {
        // Steps per fractional minute, truncated: 150 steps over 90 give 150 / 1.5 = 100; zero
        // steps return 0 before any division.
        int result = stepCount == 0 ? 0 : (int) (stepCount / Double.valueOf(duration / 60.0));
        return result;
    }

    public double getMetabolicRate(Context context, int calories, long duration) {
        UserPresenterCard presenter = (UserPresenterCard)
                BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.UserPresenterCard");
        UserInfoDomain current = presenter.getCurrentUser(context);
        // Calories per minute divided by weight and by 0.0167, returned unrounded: 300 over 3600
        // with weight 60 gives about 4.99.
        return calories / (duration / 60.0) / current.getWeight() / 0.0167;
    }

}
