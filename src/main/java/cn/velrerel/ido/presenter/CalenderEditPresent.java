/*
 * Prepares one week of calendar records for editing and sends the edited plans back.
 * getCurrentWeekRecords reads the current week from VelreRelDao, and fillWeekRecords pads it to
 * one record per weekday, Sunday first, using placeholders marked isFinished -1. After editing,
 * toPlanVos turns records dated today or later into PlanVo uploads. uploadPlansAndSave sends these
 * through AngleFitSdk and, only on success, applies the same records to the local store via
 * saveOrDeleteRecords. Results go to the ICalEdit given to the constructor.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ICalEdit;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.ui.coolplay.activity.CoolLongSitActivtiy;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CalenderEditPresent extends BaseBusinessPresent<CoolLongSitActivtiy> {
    /**
     * Used for the no-network toast and its string resource.
     */
    private Context context;
    private ICalEdit calEditView;
    /**
     * Created on first use in fillWeekRecords and reused afterwards; it formats dates as
     * yyyy-MM-dd.
     */
    private SimpleDateFormat dateFormat2;

    public CalenderEditPresent(Context context, ICalEdit iCalEdit) {
        this.context = context;
        this.calEditView = iCalEdit;
    }

    /**
     * The current time serves both as the query day and as the anchor for placeholder dates, so
     * both refer to the same week.
     */
    public List<CalendarRecordDomain> getCurrentWeekRecords(){
        String today = DateUtil.getTodayDate();
        List<CalendarRecordDomain> weekRecords = VelreRelDao.getInstance().getCalendarRecordsOfWeek(today);
        long newTime = System.currentTimeMillis();
        weekRecords = fillWeekRecords(weekRecords, newTime);
        return weekRecords;
    }

    /**
     * Returns, as comma-separated indexes with a trailing comma, the entries for which
     * isSameOrAfter(date, today) is false, plus today's entries that are already finished. For
     * dates [yesterday, today finished, tomorrow] the result is "0,1,"; if no entry qualifies it
     * is empty.
     */
    public String sortRecords(List<CalendarRecordDomain> newRecords) {
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < newRecords.size(); i++) {
            if (!DateUtil.isSameOrAfter(newRecords.get(i).getDate(), DateUtil.getTodayDate())) {
                stringBuffer.append(i);
                stringBuffer.append(",");
            }
            if (newRecords.get(i).getDate().equals(DateUtil.getTodayDate()) && newRecords.get(i).getIsFinished() == 1) {
                stringBuffer.append(i);
                stringBuffer.append(",");
            }

        }
        return stringBuffer.toString();
    }

    /**
     * Always returns seven weekday slots for the week containing newTime, replacing a null or
     * empty input with a new list.
     */
    @Override
    public List<CalendarRecordDomain> fillWeekRecords(List<CalendarRecordDomain> calenderRecords, long newTime) {
        if (dateFormat2 == null) {
            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(newTime));
        // With Sunday as the first day, setting DAY_OF_WEEK to i + 1 maps index 0 to Sunday
        // through 6 to Saturday of the same week, e.g. i = 3 gives Wednesday's date.
        c.setFirstDayOfWeek(Calendar.SUNDAY);

        // No records: seven placeholders are built in weekday order, so no sort is needed.
        if (calenderRecords == null || calenderRecords.size() == 0) {
            calenderRecords = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                CalendarRecordDomain calendarRecord = new CalendarRecordDomain();
                c.set(Calendar.DAY_OF_WEEK, i + 1);
                calendarRecord.setUserId(getUserId2());
                calendarRecord.setDate(dateFormat2.format(c.getTime()));
                calendarRecord.setWeekday(String.valueOf(i));
                calendarRecord.setIsFinished(-1);
                calendarRecord.setSportType("0");
                calenderRecords.add(calendarRecord);
            }
        } else {

            // Keeps, for each weekday string, the first record whose date DateUtil.isInCurrentWeek
            // accepts. Later duplicates and records from other weeks are removed through the
            // iterator, so at most one record per weekday survives.
            List<String> dates=new ArrayList<>();
            Iterator<CalendarRecordDomain> iterator = calenderRecords.iterator();

            while (iterator.hasNext()){
                CalendarRecordDomain next = iterator.next();
                String weekday = next.getWeekday();
                if (!dates.contains(weekday)){
                    if (DateUtil.isInCurrentWeek(next.getDate())){
                        dates.add(weekday);
                    }else {
                        iterator.remove();
                    }
                }else {
                    iterator.remove();
                }
            }


            // Only the weekday strings "0" to "6" are checked; each gap gets a placeholder dated
            // from the calendar set above.
            for (int i = 0; i < 7; i++) {
                if (!dates.contains(String.valueOf(i))){
                    CalendarRecordDomain calendarRecord = new CalendarRecordDomain();
                    c.set(Calendar.DAY_OF_WEEK, i + 1);
                    calendarRecord.setDate(dateFormat2.format(c.getTime()));
                    calendarRecord.setUserId(getUserId2());
                    calendarRecord.setWeekday(String.valueOf(i));
                    calendarRecord.setIsFinished(-1);
                    calendarRecord.setSportType("0");
                    calenderRecords.add(calendarRecord);
                }
            }
            sortByWeekday(calenderRecords);
        }
        return calenderRecords;
    }

    /**
     * Orders by ascending weekday, then ascending sport type. Both fields must parse as int, or
     * Integer.parseInt throws NumberFormatException.
     */
    private void sortByWeekday(List<CalendarRecordDomain> records) {
        Collections.sort(records, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                return compareByWeekdayAndType((CalendarRecordDomain) o, (CalendarRecordDomain)t1);
            }

            public int compareByWeekdayAndType(CalendarRecordDomain lhs, CalendarRecordDomain rhs) {
                int difference = Integer.parseInt(lhs.getWeekday()) - Integer.parseInt(rhs.getWeekday());
                if (difference == 0){
                    return Integer.parseInt(lhs.getSportType()) - Integer.parseInt(rhs.getSportType());
                }else{
                    return difference;
                }
            }

        });
    }


    /**
     * Without a network, a toast is shown and nothing is sent. Local records change only after the
     * server accepts the plans; a null JSON string or an SDK error both end in showEditLoading and
     * leave the store untouched.
     */
    public void uploadPlansAndSave(final List<PlanVo> newPlansAll, final List<CalendarRecordDomain> saveRecords) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.network_unavailable));
            return;
        }
        String planJsonStr = GsonUtil.toJsonString(newPlansAll);
        if (planJsonStr == null) {
            if (calEditView != null) {
                calEditView.showEditLoading();
            }
            return;
        }
        DebugLog.printInfo( " debug_log CalendarPresenter PlanVo:" + planJsonStr);

        AngleFitSdk.getInstance().addCalendarPlanList(planJsonStr, new AngleFitCallback() {
            @Override
            public void success(Object result) {
                String calIds = (String) result;
                handleSuccess(calIds);
            }

            public void handleSuccess(String calIds) {
                saveOrDeleteRecords(saveRecords);
                if (calEditView != null) {
                    calEditView.onEditSaved();
                }
            }

            @Override
            public void error(AGException e) {
                DebugLog.printInfo( " debug_log " + e.toString());
                if (calEditView != null) {
                    calEditView.showEditLoading();
                }
            }
        });
    }


    /**
     * A record with a non-empty goal other than "0" is saved; otherwise a calId of "delete"
     * removes the stored records for that date; any other record is left alone. Because the goal
     * check comes first, a record that has both a goal and the delete marker is saved.
     */
    private void saveOrDeleteRecords(final List<CalendarRecordDomain> newRecords) {
        for (int i = 0; i < newRecords.size(); i++) {
            CalendarRecordDomain calendarRecord = newRecords.get(i);
            if (!TextUtils.isEmpty(calendarRecord.getSportGoal())&&!calendarRecord.getSportGoal().equals("0")) {
                DebugLog.printInfo( " debug_log  更新-- " + calendarRecord.getDate());
                VelreRelDao.getInstance().saveCalendarRecord(calendarRecord);
            } else if (!TextUtils.isEmpty(calendarRecord.getCalId())&&calendarRecord.getCalId().equals("delete")) {
                DebugLog.printInfo( " debug_log  delete " + calendarRecord.getDate());
                VelreRelDao.getInstance().deleteCalendarRecordByDate(calendarRecord.getDate());
            }
        }
    }

    /**
     * Only records dated today or later become plans. Goals are scaled back to the server's units:
     * unit 0 is multiplied by 1000 and unit 1 by 60, truncated to int, so "5.5" becomes 5500 and
     * "30" becomes 1800. A null or "0" goal produces no goal entry, while a calId of "delete" adds
     * an entry carrying only the user, the date and needCover "delete".
     */
    public List<PlanVo> toPlanVos(List<CalendarRecordDomain> newRecords) {
        ArrayList<PlanVo> newPlans = new ArrayList<>();
        for (int i = 0; i < newRecords.size(); i++) {
            PlanVo planVo = new PlanVo();
            CalendarRecordDomain recordDomain = newRecords.get(i);
            if (DateUtil.isSameOrAfter(recordDomain.getDate(), DateUtil.getTodayDate())) {
                if (recordDomain.getSportGoal() != null && !recordDomain.getSportGoal().equals("0")) {
                    planVo.setNeedCover("true");
                    planVo.setUserId(recordDomain.getUserId());
                    if (recordDomain.getGoalUnit() == 0) {
                        planVo.setGoalType(0);
                        int goal = (int) (Float.valueOf(recordDomain.getSportGoal()) * 1000);
                        planVo.setGoalValue(goal);
                    } else if (recordDomain.getGoalUnit() == 1) {
                        planVo.setGoalType(1);
                        int goal = (int) (Float.valueOf(recordDomain.getSportGoal()) * 60);
                        planVo.setGoalValue(goal);
                    }
                    planVo.setDate(recordDomain.getDate());
                    planVo.setSportType(Integer.valueOf(recordDomain.getSportType()));
                    newPlans.add(planVo);
                }
                if (!TextUtils.isEmpty(recordDomain.getCalId())&&recordDomain.getCalId().equals("delete")) {
                    planVo.setNeedCover("delete");
                    planVo.setUserId(recordDomain.getUserId());
                    planVo.setDate(recordDomain.getDate());
                    newPlans.add( planVo);
                }

            }
        }
        return newPlans;
    }

}
