/*
 * Shared helpers for presenters: date and duration text, Bluetooth and band connection checks that
 * toast the reason for a failure, plan entries built from a weekday selection, and a
 * calendar-record list normalised to the week that contains a given time. fillWeekRecords drives
 * the week logic. It filters and deduplicates records with isSameWeek, fills weekdays "0" to "6"
 * that are missing, then orders the list with sortRecords. Device settings come through the device
 * config presenter that the parent class fetches on first use, while the user's name and the
 * week/month count are read from shared preferences.
 */
package cn.velrerel.ido.base;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.util.CatchDate;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.vo.LongSitVO;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.ble.BleManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class BaseBusinessPresent<V> extends CommonCardPresenter<V> {
    protected List<CalendarRecordDomain> calendarRecords;

    protected PlanCountVo.CountData weekMonthCount;

    public UserInfoDomain getUserInfo() {
        return VelreRelDao.getInstance().getUserInfo();
    }

    public String getRealName() {
        // Reads the key from shared preferences, falling back to an empty string; the cast expects
        // a String to be stored under it.
        return (String) SPUtils.get("CURRENT_REAL_NAME", "");
    }

    /**
     * 获取指定时间在当月的日期
     *
     * @param date
     * @return {月}月{日}日
     */
    public String formatMonthDayStart(String date) {
        return DateUtil.getStartMonth(date)
                + "月" + DateUtil.getStartDay(date) + "日";
    }

    /**
     * 获取指定时间在当月的日期
     *
     * @param date
     * @return {月}月{日}日
     */
    public String formatMonthDayEnd(String date) {
        return DateUtil.getEndMonth(date) + "月" + DateUtil.getEndDay(date)
                + "日";
    }

    /**
     * 将数字类型的秒数格式化成00:00:00形式的string
     *
     * @param num 数字类型存在的秒数
     * @return 格式化后的00:00:00形式的字符串
     */
    public String formatDuration(float num) {
        // Minutes fill the first field and seconds the second, followed by a fixed ":00", and the
        // int casts drop fractions. Example: 45.7 gives "00:45:00", and 125 gives m = 2, s = 5, so
        // "02:05:00"; 6000 gives "100:00:00" because minutes are not capped.
        StringBuffer stringBuffer = new StringBuffer();

        if (num < 60) {
            stringBuffer.append("00:");
            stringBuffer.append((int) num < 10 ? "0" + (int) num : String.valueOf((int) num));
            stringBuffer.append(":00");
        } else {
            int m = (int) (num / 60);
            int s = (int) (num % 60);

            stringBuffer.append(m < 10 ? "0" + m + ":" : m + ":");
            stringBuffer.append(s < 10 ? "0" + String.valueOf(s) : String.valueOf(s));
            stringBuffer.append(":00");
        }
        return stringBuffer.toString();
    }

    public String getUserId2() {
        return BusImpl.getInstance().getUserId();
    }

    /**
     * 检查蓝牙连接
     */
    public boolean checkBleConnected() {
        // Checks run in order: no adapter, adapter switched off, then the band link. Each failure
        // shows its own toast and returns false, so a caller only sees true when all three pass.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtil.show(VelreRel.getContext(), VelreRel.getContext().getString(R.string.phone_has_no_ble));
            return false;
        } else if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.show(VelreRel.getContext(), VelreRel.getContext().getString(R.string.phone_ble_close));
            return false;
        }

        boolean isDeviceConnected = BleManager.getInstance().isDeviceConnected();
        if (!isDeviceConnected) {
            ToastUtil.show(VelreRel.getContext(), VelreRel.getContext().getString(R.string.device_no_connect));
        }
        return isDeviceConnected;
    }

    /**
     * 手环是否已连接(不提示)
     */
    public boolean isConnected() {
        // Same link check as the last step of checkBleConnected, without any toast.
        return BleManager.getInstance().isDeviceConnected();
    }

    /**
     * 根据选中的星期生成计划列表
     */
    public List<PlanVo> generatePlans(List<Integer> mRepeatData, boolean[] week, int num, int goalType, int goalValue, int sportType) {
        List<PlanVo> plans = new ArrayList<>();
        // mRepeatData is cleared and refilled, so the caller's list ends up holding the selected
        // weekdays as well as receiving the plans.
        mRepeatData.clear();
        //遍历并添加选中的星期，用1-7来标识
        for (int i = 0; i < week.length; i++) {
            boolean b = week[i];
            if (b) {
                // Index i becomes i + 1, so a seven-element week with only indexes 1 and 6 set
                // yields [2, 7].
                mRepeatData.add(i + 1);
            }
        }
        List<String> date_week = CatchDate.getWeekdayDates(num, mRepeatData);
        DebugLog.d(" debug_log goalType---------------" + goalType);
        for (int i = 0; i < date_week.size(); i++) {
            int value = 0;
            PlanVo plan = new PlanVo();
            plan.setDate(date_week.get(i));
            plan.setGoalType(goalType);
            // goalType 0 scales goalValue by 1000 and goalType 1 by 60, so 5 becomes 5000 or 300;
            // any other type stores 0.
            if (goalType == 0) {
                value = goalValue * 1000;
            } else if (goalType == 1) {
                value = goalValue * 60;
                DebugLog.d(" debug_log  时长 " + goalValue);
            }
            plan.setGoalValue(value);
            plan.setSportType(sportType);
            plan.setUserId(BusImpl.getInstance().getUserId());

            plans.add(plan);
        }
        return plans;
    }

    /**
     * Created on first use in fillWeekRecords and reused by isSameWeek, which is only reached from
     * there after the format exists.
     */
    private SimpleDateFormat dateFormat;

    public List<CalendarRecordDomain> fillWeekRecords(List<CalendarRecordDomain> records, long value) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(value));
        // Weeks run Sunday to Saturday, so setting DAY_OF_WEEK to i + 1 below stays within the
        // week that holds value: i = 0 gives Sunday and i = 6 gives Saturday.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        List<CalendarRecordDomain> calendarRecordEntities;
        // A non-empty list is edited in place and returned, so the caller's list changes; null or
        // empty input gets a new list of seven placeholder records.
        if (records != null && records.size() != 0) {
            calendarRecordEntities = records;
            List<String> recode = new ArrayList();
            Iterator iterator = records.iterator();
            while (iterator.hasNext()) {
                CalendarRecordDomain record = (CalendarRecordDomain) iterator.next();
                String weekday = record.getWeekday();
                // Keeps the first record of each weekday that lies in the same week as value and
                // removes other-week records and later duplicates. A weekday is only marked once a
                // record for it is kept, so if its first record is from another week, a later
                // same-week record with that weekday can still be kept.
                if (!recode.contains(weekday)) {
                    boolean b = isSameWeek(record.getDate(), calendar);
                    if (b) {// 当前日期为当前周的数据
                        recode.add(weekday);
                    } else {// 当前日期不是当前周的数据
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }

            // Each weekday string "0" to "6" not kept gets a placeholder dated to that day of the
            // week, marked isFinished -1 with sport type "0". Example: if only "1" and "4" were
            // kept, five records are added for Sunday, Tuesday, Wednesday, Friday and Saturday.
            for (int i = 0; i < 7; i++) {// 填充遗漏的记录
                if (!recode.contains(String.valueOf(i))) {
                    CalendarRecordDomain record = new CalendarRecordDomain();
                    calendar.set(Calendar.DAY_OF_WEEK, i + 1);
                    record.setDate(dateFormat.format(calendar.getTime()));

                    record.setUserId(getUserId2());

                    record.setWeekday(String.valueOf(i));
                    record.setIsFinished(-1);// 未完成
                    record.setSportType("0");
                    records.add(record);
                }
            }
            // The placeholders were appended at the end, and this sort moves them into weekday
            // order.
            sortRecords(records);
        } else {
            calendarRecordEntities = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                CalendarRecordDomain record = new CalendarRecordDomain();
                calendar.set(Calendar.DAY_OF_WEEK, i + 1);
                record.setUserId(getUserId2());
                record.setDate(dateFormat.format(calendar.getTime()));
                record.setWeekday(String.valueOf(i));
                record.setIsFinished(-1);// 未完成
                record.setSportType("0");
                calendarRecordEntities.add(record);
            }
        }
        return calendarRecordEntities;
    }

    private boolean isSameWeek(String date, Calendar week) {
        // Parsing with a ParsePosition returns null instead of throwing on unreadable text, so a
        // missing or bad date counts as not in the week.
        Date d = date == null ? null : dateFormat.parse(date, new ParsePosition(0));
        if (d == null) return false;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // SUNDAY minus DAY_OF_WEEK is zero or negative, which moves each date back to its week's
        // Sunday; a Wednesday (4) moves back 3 days. The two Sundays are compared as formatted
        // text, so time of day does not matter.
        c.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        // Cloned so the caller's calendar is not moved, because fillWeekRecords later sets days on
        // it.
        Calendar s = (Calendar) week.clone();
        s.add(Calendar.DAY_OF_YEAR, Calendar.SUNDAY - s.get(Calendar.DAY_OF_WEEK));
        return dateFormat.format(c.getTime()).equals(dateFormat.format(s.getTime()));
    }

    private void sortRecords(List<CalendarRecordDomain> records) {
        Collections.sort(records, new Comparator<CalendarRecordDomain>() {
            @Override
            public int compare(CalendarRecordDomain left, CalendarRecordDomain right) {
                return compareRecords(left, right);
            }

            public int compareRecords(CalendarRecordDomain left, CalendarRecordDomain right) {
                // Orders by weekday number, then by sport type number within the same weekday.
                int weekday = NumUtil.toInteger(left.getWeekday()) - NumUtil.toInteger(right.getWeekday());
                if (weekday == 0)
                    return NumUtil.toInteger(left.getSportType()) - NumUtil.toInteger(right.getSportType());
                else
                    return weekday;
            }
        });
    }

    /**
     * 获取手表主题type
     */
    public int getWatchDialIndex2() {
        // These four getters pass straight through to the device config presenter that the parent
        // class fetches lazily.
        return getDeviceConfigPresenterCard().getWatchDialIndex();
    }

    public List<VelreRelAlarm> getVelrerelAlarms() {
        return getDeviceConfigPresenterCard().getVelrerelAlarm();
    }

    public LongSitVO getLongSit() {
        return getDeviceConfigPresenterCard().getLongsit();
    }

    public NoticeDomain getNoticeDomain2() {
        return getDeviceConfigPresenterCard().getNoticeDomain();
    }

    public int secondsToMinutes(int seconds) {
        // Integer division truncates toward zero, so 119 gives 1 and -30 gives 0.
        int minute = seconds / 60;
        return minute;
    }

    public PlanCountVo.CountData getWeekMonthCount() {
        // Parses the stored JSON on every call. Returns null when nothing is stored or parsing
        // gives null, and does not assign weekMonthCount.
        String json = (String) SPUtils.get("week_month_count", "");
        if (!TextUtils.isEmpty(json)) {
            PlanCountVo.CountData cur = GsonUtil.fromJson(json, PlanCountVo.CountData.class);
            if (cur != null)
                return cur;
        }
        return null;
    }

    public boolean isTimeInRange(int beginHour, int beginMin, int endHour, int endMin, int currentTime) {
        return DateUtil.isTimeInRange(beginHour, beginMin, endHour, endMin, currentTime);
    }
}
