/*
 * Presenter for goal-completion details and the calendar date range. Two helpers read the user's
 * creation date-time: getDaysSinceRegister counts from it to now through DateUtil, and
 * getRegisterDateRange returns that date and today as formatted strings. The three load methods
 * pass a start/end range to the goal card's day, week or month query. Each forwards the resulting
 * list to the IVelrerelCalDetal given in the constructor; errors are swallowed, so the view gets
 * no call on failure.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.IVelrerelCalDetal;
import cn.velrerel.ido.ui.coolplay.activity.CoolLongSitActivtiy;
import cn.velrerel.ido.vo.GoalCompleVo;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseCalDetailPresent extends BaseBusinessPresent<CoolLongSitActivtiy> {

    /**
     * Results go to this interface rather than to the base class's attached view, so they are
     * delivered without any attachment check.
     */
    private IVelrerelCalDetal view;
    /**
     * After getRegisterDateRange succeeds, holds the parsed registration date as the string form
     * of its long value.
     */
    private String registerDays;


    public BaseCalDetailPresent(IVelrerelCalDetal view) {
        this.view = view;
    }

    public int getDaysSinceRegister() {
        String dateString = VelreRelDao.getInstance().getUserInfo().getCreatedDateime();
        // Keeps the text before the first space and drops the time part. A null user info or date
        // string throws here, whereas getRegisterDateRange checks both.
        dateString = dateString.split(" ")[0];
        Date registerDate = DateUtil.parseDate(dateString);
        DebugLog.printInfo(" debug_log  注册日期 "+dateString);
        return DateUtil.countPagesBetween(registerDate, new Date());
    }


    /**
     * 获取从注册日期起,这个用于日历控件显示日期范围
     */
    public List<String> getRegisterDateRange() {
        List<String> ret = new ArrayList<>();
        UserInfoDomain userInfo = getUserInfo();
        if (null != userInfo) {
            String datetime = userInfo.getCreatedDateime();
            if (StringUtil.isValidString(datetime)) {
                String[] temp = datetime.split(" ");
                // Only a value with exactly one space, date then time, yields a range. Otherwise
                // the list comes back empty, as it also does for null user info or an invalid
                // string.
                if (temp.length == 2) {
                    registerDays = String.valueOf(DateUtil.parseDateLong(temp[0]));
                    // When filled, the list has two entries: index 0 is the registration date and
                    // index 1 is today.
                    ret.add(DateUtil.formatCompactDate(registerDays));
                    ret.add(DateUtil.formatDayOf(new Date()));
                }

            }
        }
        return ret;
    }

    /**
     * 加载日目标完成详情.
     */
    public void loadDayGoals(String start, String end) {
        getGoalCard().queryDayGoals(start, end, new BaseCallback() {

            @Override
            public void success(Object obj) {
                // The cast only checks that the result is a List; element types are not verified
                // until the view reads them.
                List<GoalCompleVo> goalList = (List<GoalCompleVo>) obj;
                onGoalsLoaded(goalList);
            }

            @Override
            public void error(AGException e) {

            }

            public void onGoalsLoaded(List<GoalCompleVo> recordList) {
                view.showGoalDetails(recordList);
            }

        });
    }

    /**
     * 加载周目标完成情况
     */
    public void loadWeekGoals(String start, String end) {
        // Same flow as loadDayGoals, but through the week query; errors are likewise swallowed.
        getGoalCard().queryWeekGoals(start, end, new BaseCallback() {

            @Override
            public void success(Object obj) {
                List<GoalCompleVo> goalList = (List<GoalCompleVo>) obj;
                onGoalsLoaded(goalList);
            }

            @Override
            public void error(AGException e) {

            }

            public void onGoalsLoaded(List<GoalCompleVo> recordList) {
                view.showGoalDetails(recordList);
            }

        });
    }

    /**
     * 加载月目标完成情况
     */
    public void loadMonthGoals(String start, String end) {
        // Same flow as loadDayGoals, but through the month query; errors are likewise swallowed.
        getGoalCard().queryMonthGoals(start, end, new BaseCallback() {

            @Override
            public void success(Object obj) {
                List<GoalCompleVo> goalList = (List<GoalCompleVo>) obj;
                onGoalsLoaded(goalList);
            }

            @Override
            public void error(AGException e) {

            }

            public void onGoalsLoaded(List<GoalCompleVo> recordList) {
                view.showGoalDetails(recordList);
            }

        });
    }
}
