/*
 * Handles the reply to a calendar delete request whose `callback`, `date`, `sportType` and
 * `presenter` fields are filled in before use. A `Boolean` reply reports empty lists at once. Any
 * other reply is parsed as month-view JSON on a task passed to `executeTask`, its plan items are
 * turned into `CalendarRecordDomain` objects, and these are reported. After reporting, matching
 * entries are evicted from the presenter's cache through `access$2800`. A parse failure reports
 * error -1000 and evicts nothing.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.calendar.vo.CalendarMonthViewVo;
import cn.velrerel.ido.ui.calendar.vo.PlanItemVo;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

class CalendarPresenterDeleteCallback implements AngleFitCallback<Object> {
    CalendarPresenter.CalendarGetAndDeleteCallback callback;
    String date;
    String sportType;
    CalendarPresenter presenter;

    @Override
    public void success( Object planData) {

        // A `Boolean` reply is handled the same way whatever its value.
        if (planData instanceof Boolean) {
            if (callback!=null){
                callback.onRecordsLoaded(new ArrayList<CalendarRecordDomain>(),new ArrayList<String>());
                // Eviction happens only when a callback is set, because it sits inside the null
                // check.
                CalendarPresenter.access$2800(presenter, date, sportType);
            }
        } else{
            VelreRel.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The reply is cast to `String`; a reply of any other type throws here and
                        // ends up in the catch below.
                        CalendarMonthViewVo monthViewVo = GsonUtil.parseObject((String) planData, CalendarMonthViewVo.class);
                        if (monthViewVo != null) {
                            List<String> dates = monthViewVo.getDates();
                            List<CalendarRecordDomain> records = new ArrayList<>();
                            List<PlanItemVo> planItems = monthViewVo.getPlanItems();
                            if (planItems != null && planItems.size() > 0) {
                                for (PlanItemVo itemVo : planItems) {
                                    CalendarRecordDomain recordDomain = new CalendarRecordDomain();
                                    // The finished flag becomes 1 or 0, unlike the -1 that
                                    // `fillMissingWeekdays` gives placeholders.
                                    if (itemVo.isFinished()) {
                                        recordDomain.setIsFinished(1);
                                    } else {
                                        recordDomain.setIsFinished(0);
                                    }
                                    int goalType = itemVo.getGoalType();
                                    // The unit is `goalType` + 1, so distance (0) becomes 1 and
                                    // time (1) becomes 2.
                                    recordDomain.setGoalUnit(itemVo.getGoalType() + 1);
                                    if (goalType == 0) {//goaltype = 0代表目标是距离，单位：m
                                        // Distance goals arrive in metres and are stored divided
                                        // by 1000.
                                        recordDomain.setSportGoal(String.valueOf(itemVo.getGoalValue() / 1000));
                                    } else if (goalType == 1) {//goaltype = 1代表目标是时间，单位：秒
                                        // Time goals arrive in seconds and are stored divided by
                                        // 60.
                                        recordDomain.setSportGoal(String.valueOf(itemVo.getGoalValue() / 60));
                                    }else {
                                        recordDomain.setSportGoal("");
                                    }
                                    // These records have no date set, unlike those built by the
                                    // month-view callback.
                                    recordDomain.setSportType(String.valueOf(itemVo.getType()));
                                    records.add(recordDomain);
                                }
                            }
                            if (callback != null) {
                                // Null dates from the payload are replaced by an empty list, so
                                // the receiver never gets null.
                                callback.onRecordsLoaded(records, dates == null ? new ArrayList<String>() : dates);
                                CalendarPresenter.access$2800(presenter, date, sportType);
                            }
                        } else {
                            if (callback != null) {
                                callback.onRecordsLoaded(new ArrayList<CalendarRecordDomain>(), new ArrayList<String>());
                                CalendarPresenter.access$2800(presenter, date, sportType);
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            // Any exception in parsing or conversion is reported as code -1000,
                            // and the original exception is discarded.
                            callback.onError(new AGException(-1000));
                        }
                    }
                }
            }, CalendarPresenter.class.getName() + "deletCalendar()");
        }
    }

    @Override
    public void error(AGException e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
