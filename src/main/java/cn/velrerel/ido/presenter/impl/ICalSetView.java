/*
 * Plan view callbacks: plan detail and plan lists arrive tagged with the responseId of their
 * request, alongside calendar records, a saving state, a request failure and an empty-plans
 * signal.
 */
package cn.velrerel.ido.presenter.impl;

import cn.velrerel.ido.ui.calendar.vo.PlanVo;

import com.garmevio.odmframework.domain.CalendarRecordDomain;

import java.util.List;

public interface ICalSetView {
    void showPlanDetail(int responseId, PlanVo planVo);
    void showPlanList(int responseId, List<PlanVo> planList);
    void showRecords(List<CalendarRecordDomain> domains);
    void showSavingPlan();
    void onPlanRequestFailed();
    void onPlansEmpty();
}
