/*
 * Calendar home view callbacks: a presenter refreshes the calendar, shows weather, shows records
 * together with plan count data, and reports whether adding a calendar entry worked.
 */
package cn.velrerel.ido.presenter.impl;

import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.ble.protocol.model.WeatherInfo;

import java.util.List;

public interface ICalendarHomeView {
    void refreshCalendar();
    void showWeather(WeatherInfo info);
    void showCalendarRecords(List<CalendarRecordDomain> domains, PlanCountVo.CountData countData);
    void onCalendarAdded();
    void onCalendarAddFailed();
}
