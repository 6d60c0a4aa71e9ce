/*
 * Presenter for the alarm home screen, bound to an IAlarmHomeView. sortRecords hands the alarm
 * list to the device config card and reports the outcome to the view only while the view is
 * attached: on the success callback it dismisses loading and shows a failure message if the result
 * is false, and on an error it shows the failure message. isExpired delegates to AlarmUtil.
 * calculateNextAlarmTime returns today's date, or the following day, depending on the current date
 * and the alarm's weekday repeat flags.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.IAlarmHomeView;
import cn.velrerel.ido.util.AlarmUtil;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.vallelia.library.utils.DateUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.Calendar;
import java.util.List;

public class AlarmHomePresent extends BaseBusinessPresent<IAlarmHomeView> {


    public void sortRecords(List<VelreRelAlarm> recordList) {

        getDeviceConfigPresenterCard().setVelrerelAlarm(recordList, new BaseCallback() {

            @Override
            public void success(Object obj) {
                // The success result is cast to Boolean. A null result counts as success, since
                // only Boolean.FALSE triggers the failure message.
                Boolean result = (Boolean) obj;
                onDone(result);


            }

            public void onDone(Boolean success) {

                if (isViewAttached()) {
                    getView2().dismissLoading();
                    if (Boolean.FALSE.equals(success)) {
                        getView2().showSaveFailed();
                    }

                }
            }

            @Override
            public void error(AGException e) {

                if (isViewAttached()) {
                    getView2().showSaveFailed();

                }
            }
        });

    }

    /**
     * 闹钟时间是否已过
     */
    public boolean isExpired(int year, int month, int day, int hour, int minute) {
        return AlarmUtil.isTimePassed(year, month, day, hour, minute);
    }

    /**
     * Works out the date on which the given alarm rings next.
     *
     * @param context Context
     * @return Year, month and day of the next ring.
     */
    public int[] calculateNextAlarmTime(Context context, VelreRelAlarm alarm) {
        int[] calculatedTime = new int[3];

        TimeUtils.getTimeMode(context);

        int currentYear = DateUtil.getCurrentYear();

        int currentMon = DateUtil.getCurrentMonth();

        int currentDay = DateUtil.getCurrentDay();

        // Year and month start as today's values. Only the day moves forward, plus the month and
        // year when the month ends.
        calculatedTime[0] = currentYear;
        calculatedTime[1] = currentMon;

        int currAlarmHour = alarm.getAlarmHour();

        int currAlarmMinute = alarm.getAlarmMinute();

        boolean isOnce = true;
        boolean[] repeatDays = alarm.getWeekRepeat();
        // If alarm is set to run once, the week repeat booleans will be all
        // false.
        for (boolean weekday : repeatDays) {
            if (weekday) {
                isOnce = false;//不是单次模式
                break;
            }
        }

        // A one-shot alarm that passes isTimeInRange for today's date is placed on the next day. A
        // repeating alarm, or a one-shot alarm that fails the check, keeps today's date.
        if (isOnce
                && isTimeInRange(currentYear, currentMon, currentDay,
                currAlarmHour, currAlarmMinute)) {

            Calendar today = Calendar.getInstance();
            // Month end rolls over. For example, on the last day of April the day becomes 1 and
            // the month becomes currentMon + 1. In December the year rises by one and the month
            // becomes currentMon - 11, which with currentMon 12 gives 1.
            if (currentDay >= today.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                calculatedTime[2] = 1;
                if (today.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    calculatedTime[0] = currentYear + 1;
                    calculatedTime[1] = currentMon - 11;
                } else {
                    calculatedTime[1] = currentMon + 1;
                }
            } else {
                calculatedTime[2] = currentDay + 1;
            }
        } else {
            calculatedTime[2] = currentDay;
        }
        return calculatedTime;
    }
}
