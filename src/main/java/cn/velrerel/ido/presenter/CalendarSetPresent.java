/*
 * Turns lists of PlanVo calendar plans into JSON for AngleFitSdk.addCalendarPlanList, and on
 * success pulls the affected date range back through loadPlansByDateRange. That method rebuilds
 * CalendarRecordDomain rows in VelreRelDao and then pushes every stored record to the view. Upload
 * errors with code 60003 carry plan data in the exception message, which is turned back into
 * PlanVo objects for the view. The remaining methods read the local store: records around one
 * date, all records, and which plans share a date with stored records, whose count is kept in
 * SPUtils. Most view calls are guarded by isViewAttached.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ICalSetView;
import cn.velrerel.ido.ui.calendar.vo.PlanTempVo;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CalendarSetPresent extends BaseBusinessPresent<ICalSetView> {
    /**
     * Number of plans that shared a date with a stored record in the last markCoveredPlans call;
     * it is reset to 0 at the start of each call.
     */
    private int coverCount = 0;

    /**
     * Single-entry list holding only the current year as text.
     */
    public List<String> getCurrentYearList() {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(DateUtil.getCurrentYear()));
        return list;
    }

    /**
     * Twelve month labels zero-padded to two digits, "01" through "12".
     */
    public List<String> getMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    /**
     * Builds two-digit day numbers from "01" up to the day count of the current month, so a 30-day
     * month gives 30 entries ending in "30".
     */
    public List<String> getMonthsUntilNow() {
        int daysInMonth = DateUtil.getDaysInMonth(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth());
        List<String> list = new ArrayList<>();
        for (int i = 1; i < daysInMonth + 1; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    /**
     * Always two decimal places, using DecimalFormat's default HALF_EVEN rounding and the default
     * locale's separator, e.g. 3.14159f gives "3.14" and 2f gives "2.00".
     */
    public String formatTwoDecimals(float data) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(data);
    }

    /**
     * 时长目标(分钟)显示为 时:分:秒
     */
    public String formatMinutes(float minutes) {
        return ChangeDataUtil.formatDurationMinutes(minutes);
    }

    /**
     * Integer division drops the remainder: 125 seconds gives 2, and 59 gives 0.
     */
    @Override
    public int secondsToMinutes(int seconds) {
        return seconds/ 60;
    }

    /**
     * Uploads the plans and, on success, reloads the range from the first entry's date to the last
     * entry's date. The list must hold at least one entry and be ordered by date, since its two
     * ends bound the reload; a single entry gives a one-day range.
     */
    public void sortRecords(final List<PlanVo> recordsList) {
        String startDate,endDate;
        if (recordsList.size()==1){
            startDate=recordsList.get(0).getDate();
            endDate = startDate;

        }else {
            startDate=recordsList.get(0).getDate();
            endDate = recordsList.get(recordsList.size()-1).getDate();
        }


        // A null JSON string is reported to the view as code -1 with no plan, and nothing is sent.
        String jsonStr = GsonUtil.toJsonString(recordsList);

        if (jsonStr == null) {
            if (isViewAttached()) getView2().showPlanDetail(-1,null);
            return;
        }
        DebugLog.printInfo( " debug_log jsonStr :" + jsonStr);
        // The SDK answers through this callback; on success the returned String of ids is only
        // logged before the range reload.
        AngleFitSdk.getInstance().addCalendarPlanList(jsonStr, new AngleFitCallback() {
            @Override
            public void success(Object result) {
                String calIds = (String) result;
                handleSuccess(calIds);
            }

            public void handleSuccess(String calIds) {
                DebugLog.printInfo( "calendar-->success :" + calIds);
                loadPlansByDateRange(startDate,endDate);
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo( " debug_log error :" + e.toString());
                PlanVo planVo = null;
                // For code 60003 the exception message is parsed as a JSON list of PlanTempVo, and
                // only the first entry is copied into a PlanVo for the current user. Any other
                // code reaches the view with a null plan.
                if (e.getErrorCode()==60003){
                    List<PlanTempVo> planTempVos = GsonUtil.parseList(e.getMessage(), PlanTempVo.class);
                    PlanTempVo planTempVo = planTempVos.get(0);
                    planVo = new PlanVo();
                    planVo.setSportType(planTempVo.getSportType());
                    planVo.setDate(planTempVo.getDate());
                    planVo.setGoalType(planTempVo.getGoalType());
                    planVo.setGoalValue(planTempVo.getGoalValue());
                    planVo.setUserId(getUserId2());
                }

                if (isViewAttached()) getView2().showPlanDetail(e.getErrorCode(),planVo);

            }
        });
    }

    /**
     * Same upload and reload as sortRecords, but on error code 60003 every PlanTempVo in the
     * message becomes a PlanVo with needCover "true", and the whole list goes to showPlanList.
     * Other codes reach showPlanDetail with no plan.
     */
    public void uploadPlansAndCover(final List<PlanVo> recordsList) {
        String startDate,endDate;
        if (recordsList.size()==1){
            startDate=recordsList.get(0).getDate();
            endDate = startDate;

        }else {
            startDate=recordsList.get(0).getDate();
            endDate = recordsList.get(recordsList.size()-1).getDate();
        }

        String jsonStr = GsonUtil.toJsonString(recordsList);
        if (jsonStr == null) {
            if (isViewAttached()) getView2().showPlanDetail(-1,null);
            return;
        }
        DebugLog.printInfo( " debug_log jsonStr :" + jsonStr);
        AngleFitSdk.getInstance().addCalendarPlanList(jsonStr, new AngleFitCallback() {
            @Override
            public void success(Object result) {
                String calIds = (String) result;
                handleSuccess(calIds);
            }

            public void handleSuccess(String calIds) {
                DebugLog.printInfo( " debug_log success :" + calIds);
                loadPlansByDateRange(startDate,endDate);
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo( " debug_log error :" + e.toString());
                if (e.getErrorCode()==60003){
                    List<PlanTempVo> planTempVos = GsonUtil.parseList(e.getMessage(), PlanTempVo.class);
                    List<PlanVo> newRecords=new ArrayList<>();
                    for (int i = 0; i < planTempVos.size(); i++) {
                        PlanTempVo planTempVo = planTempVos.get(i);
                        PlanVo planVo = new PlanVo();
                        planVo.setSportType(planTempVo.getSportType());
                        planVo.setDate(planTempVo.getDate());
                        planVo.setGoalType(planTempVo.getGoalType());
                        planVo.setGoalValue(planTempVo.getGoalValue());
                        planVo.setUserId(getUserId2());
                        planVo.setNeedCover("true");
                        newRecords.add(planVo);
                    }
                    getView2().showPlanList(e.getErrorCode(),newRecords);
                }else {
                    getView2().showPlanDetail(e.getErrorCode(),null);
                }

            }
        });
    }

    /**
     * Fetches the current user's plans between the two dates and writes each one as a local
     * CalendarRecordDomain through saveCalendarRecord, before the view is refreshed. A null result
     * or an empty list ends in onPlansEmpty, and an SDK error ends in onPlanRequestFailed.
     */
    public void loadPlansByDateRange(String startDate, String endDate) {
        AngleFitSdk.getInstance().getPlansByStartDate(startDate, endDate, getUserId2(), "true", "true", new AngleFitCallback() {
            @Override
            public void success(Object result) {
                PlanCountVo planCountVo = (PlanCountVo) result;
                handleCountResult(planCountVo);
            }

            public void handleCountResult(PlanCountVo planCountVo) {
                if (planCountVo == null) {
                    if (isViewAttached()) getView2().onPlansEmpty();
                    return;
                }
                DebugLog.printInfo( "calendar-->result " + planCountVo);
                List<PlanCountVo.PlanModelPlus> list = planCountVo.getList();
                PlanCountVo.CountData count = planCountVo.getCount();
                if (list != null && list.size() > 0) {
                    for (PlanCountVo.PlanModelPlus plans : list) {
                        CalendarRecordDomain calendarRecord = new CalendarRecordDomain();
                        calendarRecord.setWeekday(String.valueOf(DateUtil.getWeekdayOfDate(plans.getDate())));
                        calendarRecord.setDate(plans.getDate());
                        // Any finish value other than 1 is stored as 0, so the stored flag is
                        // always 0 or 1.
                        if (plans.getFinish() == 1) {
                            calendarRecord.setIsFinished(1);
                        } else {
                            calendarRecord.setIsFinished(0);
                        }
                        //当前用户
                        calendarRecord.setUserId(getUserId2());
                        /**
                         * 计划目标单位 0-配速 1-时长
                         */
                        int goalType = plans.getGoalType();
                        calendarRecord.setGoalUnit(goalType);
                        // Type 0 goal values go through ChangeDataUtil.toKilometers, and the
                        // expected time is kept in minutes; CalenderEditPresent.toPlanVos
                        // multiplies by 1000 on the way back. Type 1 goals are stored as whole
                        // minutes, e.g. 1800 seconds becomes "30" and 90 seconds becomes "1".
                        // Other goal types set none of these goal fields.
                        if (goalType == 0) {
                            float formatPace = ChangeDataUtil.toKilometers(plans.getGoalValue());
                            calendarRecord.setSportGoal(String.valueOf(formatPace));
                            int expectTime = secondsToMinutes(plans.getExpectTime());
                            calendarRecord.setExpectTime(expectTime);
                            calendarRecord.setExpectCalorie(plans.getExpectCalorie());

                        } else if (goalType == 1) {
                            int duration = secondsToMinutes(plans.getGoalValue());
                            calendarRecord.setSportGoal(String.valueOf(duration));
                            calendarRecord.setExpectCalorie(plans.getExpectCalorie());
                            // Indoor sport types get an expected distance of 0 instead of the
                            // fetched value.
                            if (!SportUtil.isIndoor(plans.getSportType())) {
                                calendarRecord.setExpectDistance(plans.getExpectDistance());
                            } else {
                                calendarRecord.setExpectDistance(0);
                            }

                        }
                        /**
                         * 运动类型
                         */
                        int sportType = plans.getSportType();
                        calendarRecord.setSportType(String.valueOf(sportType));
                        VelreRelDao.getInstance().saveCalendarRecord(calendarRecord);
                    }
                    //标记星期和月的运动计划
                    SPUtils.put("week_month_count", GsonUtil.toJson(count));
                    // The count data is stored as JSON once, after the loop. The view then gets
                    // every stored record from getCalendarRecords, not only the fetched range.
                    if (isViewAttached()) {
                        getView2().showSavingPlan();
                        List<CalendarRecordDomain> newCalRecords = getCalendarRecords();
                        getView2().showRecords(newCalRecords);
                    }

                } else {
                    if (isViewAttached()) getView2().onPlansEmpty();
                }
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo( "result " + e);
                if (isViewAttached()) getView2().onPlanRequestFailed();
            }
        });
    }

    /**
     * Current user id from BusImpl; it stamps the records and plans built here and scopes the plan
     * query.
     */
    @Override
    public String getUserId2() {
        return BusImpl.getInstance().getCurrentUserId();
    }

    /**
     * Returns the record stored for the given date first, followed by the records from the day
     * before through the day after, newest first. Entries for the selected date are removed from
     * that second part so the date appears once. If the range query returns null, the result is
     * empty even when the selected date has a record.
     */
    public List<CalendarRecordDomain> getRecordsAroundDate(String date) {
        String beforeDate = DateUtil.getBeforeDate(date);
        String afterDate = DateUtil.getAfterDate(date);

        List<CalendarRecordDomain> listData = new ArrayList<>();
        List<CalendarRecordDomain> calenderRecords = VelreRelDao.getInstance().getCalendarRecordsBetween(beforeDate, afterDate);
        if (calenderRecords != null) {

            //取出已选日期的数据
            CalendarRecordDomain selectDom = VelreRelDao.getInstance().getCalendarRecordByDate(date);
            if (selectDom != null) {

                DebugLog.printInfo( " debug_log  domain " + selectDom.toString());
                Iterator<CalendarRecordDomain> iterator = calenderRecords.iterator();
                while (iterator.hasNext()) {
                    CalendarRecordDomain next = iterator.next();
                    if (next.getDate().equals(selectDom.getDate())) {
                        iterator.remove();
                    }
                }
                listData.add(selectDom);
            }
            sortByDateDesc(calenderRecords);

            listData.addAll(calenderRecords);
        }
        return listData;
    }

    /**
     * Sorts in place, newest first: a later lhs returns -1. Comparing the sign of the long
     * difference avoids narrowing it to an int.
     */
    private void sortByDateDesc(List<CalendarRecordDomain> records) {
        Collections.sort(records, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                return compareByDate((CalendarRecordDomain) o, (CalendarRecordDomain)t1);
            }

            public int compareByDate(CalendarRecordDomain lhs, CalendarRecordDomain rhs) {
                long difference = DateUtil.parseDateLong(lhs.getDate()) - DateUtil.parseDateLong(rhs.getDate());
                return difference > 0 ? -1 : (difference < 0 ? 1 : 0);
            }

        });
    }


    /**
     * Deletes on the server first. Only after success is the local row for that date and sport
     * type removed and plans reloaded from DateUtil.getDateByOffset(-1) to DateUtil.getLastDate().
     * On error the local record stays and the view gets onPlanRequestFailed.
     */
    public void deleteCalendarRecord(final CalendarRecordDomain record) {
        AngleFitSdk.getInstance().deletCalendar(record.getUserId(), record.getDate(), record.getSportType(), new AngleFitCallback<Object>() {
            @Override
            public void success(Object result) {
                VelreRelDao.getInstance().deleteCalendarRecordBySportType(record.getDate(), record.getSportType());
                loadPlansByDateRange(DateUtil.getDateByOffset(-1), DateUtil.getLastDate());
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached()) getView2().onPlanRequestFailed();
            }
        });
    }

    /**
     * Every stored calendar record, with no date filter; loadPlansByDateRange also uses it to
     * refresh the view.
     */
    public List<CalendarRecordDomain> getCalendarRecords() {
        List<CalendarRecordDomain> newCalRecords = VelreRelDao.getInstance().getCalendarRecords();
        DebugLog.printInfo( "getCalRecordDomain  " + newCalRecords.size());
        return newCalRecords;
    }

    /**
     * Sets needCover "true" on each of the caller's own PlanVo objects whose date matches a stored
     * record in the first-to-last date range, and returns them in the same order. Unmatched plans
     * keep their earlier needCover value. The break counts each plan at most once, so three plans
     * of which two hit stored dates put 2 under PLAY_SPORT_TTYPE_COVER_COUNT. The list must be
     * non-empty and ordered by date.
     */
    public ArrayList<PlanVo> markCoveredPlans(List<PlanVo> list) {
        ArrayList<PlanVo> newPlans = new ArrayList<>();
        String startDate = list.get(0).getDate();
        String endDate = list.get(list.size() - 1).getDate();

        List<CalendarRecordDomain> calenderRecords = VelreRelDao.getInstance().getCalendarRecordsBetween(startDate, endDate);
        coverCount = 0;
        for (int i = 0; i < list.size(); i++) {
            PlanVo planVo = list.get(i);
            for (int j = 0; j < calenderRecords.size(); j++) {
                CalendarRecordDomain domain = calenderRecords.get(j);
                String date1 = domain.getDate();
                if (planVo.getDate().equals(date1)) {
                    coverCount += 1;
                    planVo.setNeedCover("true");
                    break;
                }
            }
            newPlans.add(planVo);
        }
        SPUtils.put("PLAY_SPORT_TTYPE_COVER_COUNT", coverCount);
        return newPlans;
    }


}
