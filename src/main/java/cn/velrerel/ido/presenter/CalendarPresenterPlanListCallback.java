package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.calendar.vo.PlanItemVo;
import cn.velrerel.ido.ui.calendar.vo.PlanListVo;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles the reply to a plan-list request and always produces a padded, sorted week of records. A
 * `Boolean` reply yields seven placeholders from `fillMissingWeekdays`. Any other reply is parsed
 * as an array of `PlanListVo` on a task passed to `executeTask`, and each plan item is flattened
 * into a record that carries its list's week and date. Each record is appended to the presenter's
 * shared cache before the week is padded and returned. Parse or conversion failures report error
 * -1000.
 */
class CalendarPresenterPlanListCallback implements AngleFitCallback<Object> {
    AngleFitCallback callback;
    CalendarPresenter presenter;

    @Override
    public void success(Object planData) {
        if (planData instanceof Boolean) {
            // An empty list makes `fillMissingWeekdays` return seven placeholders dated in the
            // current week.
            long currentTimeMillis = System.currentTimeMillis();
            List<CalendarRecordDomain> records = new ArrayList<>();
            records = presenter.fillMissingWeekdays(records,currentTimeMillis);
            if (callback != null) {
                callback.success(records);
            }
        } else {
            VelreRel.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null array, or a null item list inside it, throws within the try and
                        // is reported as -1000.
                        List<PlanListVo> planListVos = GsonUtil.parseArray((String) planData, PlanListVo[].class);
                        List<CalendarRecordDomain> records = new ArrayList<>();
                        for (PlanListVo planListVo : planListVos) {
                            List<PlanItemVo> planItems = planListVo.getPlanItems();
                            for (PlanItemVo planItem : planItems) {
                                CalendarRecordDomain recordDomain = new CalendarRecordDomain();
                                recordDomain.setWeekday(String.valueOf(planListVo.getWeek()));
                                // The year comes from the current clock, while the month and day
                                // come from the payload.
                                recordDomain.setDate(String.valueOf(DateUtil.makeDateLong(Calendar.getInstance().get(Calendar.YEAR),planListVo.getMonth(),planListVo.getDay())));
                                if (planItem.isFinished()) {
                                    recordDomain.setIsFinished(1);
                                } else {
                                    recordDomain.setIsFinished(0);
                                }
                                int goalType = planItem.getGoalType();
                                recordDomain.setGoalUnit(planItem.getGoalType() + 1);
                                if (goalType == 0) {//goaltype = 0代表目标是距离，单位：m
                                    recordDomain.setSportGoal(String.valueOf(planItem.getGoalValue() / 1000));
                                } else if (goalType == 1) {//goaltype = 1代表目标是时间，单位：秒
                                    recordDomain.setSportGoal(String.valueOf(planItem.getGoalValue() / 60));
                                }else {
                                    recordDomain.setSportGoal("");
                                }

                                recordDomain.setSportType(String.valueOf(planItem.getType()));
                                records.add(recordDomain);
                                // Every record is appended to the shared cache with no check for
                                // the same date and sport type.
                                presenter.records.add(recordDomain);
                                DebugLog.printInfo("getCalendarList CalendarRecordDomain:"+recordDomain.toString());
                            }
                        }

                        long currentTimeMillis = System.currentTimeMillis();
                        // Weekdays with no records get placeholders, and the list is sorted by
                        // weekday and then sport type.
                        records = presenter.fillMissingWeekdays(records,currentTimeMillis);

                        if (callback != null) {
                            callback.success(records);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.error(new AGException(-1000));
                        }
                    }
                }
            }, CalendarPresenter.class.getName() + "getCalendarList()");
        }
    }

    @Override
    public void error(AGException exception) {
        // No null check is made here, so `callback` must be set before an error can arrive.
        callback.error(exception);
    }
}
