package cn.velrerel.ido.presenter;

import android.app.Activity;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.impl.IAlarmAddView;
import cn.velrerel.ido.util.AlarmUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加闹钟：滚轮的小时、分钟、上下午数据，以及时间是否已过
 */
public class AlarmAddPresent extends BaseMvpPresent<IAlarmAddView> {

    private final Activity activity;

    public AlarmAddPresent(Activity activity, IAlarmAddView view) {
        this.activity = activity;
        attachView(view);
    }

    public List<String> getMinuteList() {
        return numberList(0, 59);
    }

    /**
     * 12 小时制：1~12
     */
    public List<String> getHour12List() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public List<String> getHour24List() {
        return numberList(0, 23);
    }

    public List<String> getAmPmList() {
        List<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.alarm_am));
        list.add(activity.getString(R.string.alarm_pm));
        return list;
    }

    /**
     * 指定时间是否已经过去(不晚于现在)
     */
    public boolean isTimePassed(int year, int month, int day, int hour, int minute) {
        return AlarmUtil.isTimePassed(year, month, day, hour, minute);
    }

    private static List<String> numberList(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }
}
