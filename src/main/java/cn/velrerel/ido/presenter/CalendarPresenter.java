/*
 * Keeps an in-memory cache of calendar records in `records`, which the callback classes in this
 * package add to after fetches and prune after deletes. `fillMissingWeekdays` pads a list of
 * records so each weekday index from 0 to 6 appears at least once, then sorts it, so a caller
 * always gets a full Sunday-to-Saturday week. `getTodayRecords` reads today's records straight
 * from the DAO without touching the cache. `set` collects key/value parameters into a lazily
 * created map.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalendarPresenter implements PresenterCard {
    private Map<String, Object> params;
    /**
     * Package-private so the callbacks can read and append to it directly; they do this from tasks
     * passed to `executeTask`, while `removeCache` deletes from it.
     */
    List<CalendarRecordDomain> records = new ArrayList<>();

    /**
     * Static bridge that lets `CalendarPresenterDeleteCallback` reach the private `removeCache` to
     * evict records after a delete.
     */
    static void access$2800(CalendarPresenter presenter, String date, String sportType) {
        presenter.removeCache(date, sportType);
    }

    public List<CalendarRecordDomain> getRecords() {
        return records;
    }

    /**
     * Removes every cached record whose date equals the given date after `DateUtil.removeDashes`,
     * and whose sport type equals `sportType`. Removal goes through the iterator so the list can
     * shrink while it is being walked.
     */
    private void removeCache(String date, String sportType) {
        Iterator<CalendarRecordDomain> iterator = records.iterator();
        while (iterator.hasNext()) {
            CalendarRecordDomain record = iterator.next();
            if (record.getDate().equals(DateUtil.removeDashes(date)) && sportType.equals(record.getSportType())) {
                DebugLog.info("del cache ");
                iterator.remove();
            }
        }

    }

    /**
     * The local list hides the `records` field, so the cache is left alone. Passing the current
     * date as both bounds limits the query to today, and a null DAO result gives an empty list.
     */
    public List<CalendarRecordDomain> getTodayRecords(){
        List<CalendarRecordDomain> records=new ArrayList<>();
         List<CalendarRecordDomain> list = VelreRelDao.getInstance().getCalendarRecordsBetween(DateUtil.getCurrentDate(), DateUtil.getCurrentDate());
        if (list!=null){
            records.addAll(list);
        }
        return records;
    }
    /**
     * Created on first use of `fillMissingWeekdays` and reused after that; it yields compact dates
     * such as "yyyyMMdd" with no separators.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Weekday index i maps to `Calendar.DAY_OF_WEEK` SUNDAY + i, so 0 is Sunday and 6 is Saturday.
     * Setting `DAY_OF_WEEK` keeps the week of `currentTimeMillis`, so placeholder dates fall in
     * the Sunday-first week that contains that moment. Each placeholder has `isFinished` -1 and
     * sport type "0".
     */
    public List<CalendarRecordDomain> fillMissingWeekdays( List<CalendarRecordDomain> records,long currentTimeMillis) {
        if (dateFormat==null){
            dateFormat=new SimpleDateFormat("yyyyMMdd");}
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis));
        //一周第一天为周日，周日的代表是1，周一代表是2，周二代表是3，周三代表是4，周四代表是5，周五代表是6，周六代表是7
        int firstDayOfWeek = Calendar.SUNDAY;
        calendar.setFirstDayOfWeek(firstDayOfWeek);

        // For a null or empty input, a new list is built rather than filling the caller's list. It
        // holds seven placeholders created in index order, so no sort is needed.
        if (records==null||records.size()==0){
             records=new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                CalendarRecordDomain recordDomain = new CalendarRecordDomain();
                calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
                recordDomain.setDate(dateFormat.format(calendar.getTime()));
                recordDomain.setWeekday(String.valueOf(i));
                recordDomain.setIsFinished(-1);
                recordDomain.setSportType("0");
                records.add(recordDomain);
            }
        }else {
            // Weekdays are compared as strings, and a weekday with several records is listed only
            // once.
            List<String> weekdays = new ArrayList<>();
            for (CalendarRecordDomain record : records) {
                String weekday = record.getWeekday();
                if (!weekdays.contains(weekday)) {
                    weekdays.add(weekday);
                }
            }
            // Example: input with records for weekdays "1" and "3" gets placeholders for 0, 2, 4,
            // 5 and 6. The caller's list is changed in place and then sorted.
            for (int j = 0; j < 7; j++) {
                if (!weekdays.contains(String.valueOf(j))) {
                    CalendarRecordDomain recordDomain = new CalendarRecordDomain();
                    calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + j);
                    recordDomain.setDate(dateFormat.format(calendar.getTime()));
                    recordDomain.setWeekday(String.valueOf(j));
                    recordDomain.setIsFinished(-1);
                    recordDomain.setSportType("0");
                    records.add(recordDomain);
                }
            }
            sortRecords(records);
        }
        return records;
    }

    private void sortRecords( List<CalendarRecordDomain> records) {
        Collections.sort(records, new SampleComparator());
    }

    /**
     * Orders records by numeric weekday, then by numeric sport type, with non-numeric values
     * counted as 0. For example, weekday "2" with sport "3" against weekday "2" with sport "1"
     * gives a weekday difference of 0, then 3 - 1 = 2, so the sport-1 record sorts first.
     */
    class SampleComparator implements Comparator {
        public int compareRecords(CalendarRecordDomain one, CalendarRecordDomain another) {
            int diff = NumUtil.parseIntOrZero(one.getWeekday()) - NumUtil.parseIntOrZero(another.getWeekday());
            if (diff==0){
                diff=NumUtil.parseIntOrZero(one.getSportType())-NumUtil.parseIntOrZero(another.getSportType());
            }
            return diff;
        }

        @Override
        public int compare(Object o, Object o1) {
            return compareRecords((CalendarRecordDomain) o, (CalendarRecordDomain) o1);
        }
    }



    /**
     * Builds no card and always returns null.
     */
    @Override
    public ODMCard init(Object... objects) {
        return null;
    }

    /**
     * Pairs with an invalid key or a null value are dropped without notice, and a repeated key
     * overwrites the earlier value.
     */
    @Override
    public void set(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (StringUtil.isValidString(key) && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Receives the records and date strings parsed from a month view, or an `AGException` when the
     * call or the parsing fails.
     */
    public interface CalendarGetAndDeleteCallback {
        void onRecordsLoaded(List<CalendarRecordDomain> records, List<String> dates);

        void onError(AGException exception);
    }
}
