/*
 * Backs a list of alarms. Each row shows the alarm's time in 24-hour or 12-hour form, its type
 * label, a synced or not-synced note, its repeat days and an on/off switch. getView reuses rows
 * through a ViewHolder kept in the row view's tag, and reports switch changes with the row
 * position through OncheckItemListener. The alarm list is stored by reference, so changes to it
 * appear only after the owner tells the adapter the data changed.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.activity.CoolAlarmListActivity;
import cn.velrerel.ido.ui.view.SwitchButton;

import com.garmevio.odmframework.device.bean.VelreRelAlarm;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟
 */
public class CoolAlarmAdapter extends BaseAdapter {

    /**
     * Shared with the caller; getCount reads its size on every call.
     */
    private List<VelreRelAlarm> alarms;
    private Context context;
    /**
     * Indexed by VelreRelAlarm.getAlarmType(), so every alarm type must be a valid index into this
     * array.
     */
    private String[] alarmTypes;
    /**
     * A value of 1 selects 24-hour display, and 2 selects 12-hour display with an AM/PM label.
     */
    private int displayMode;
    /**
     * This is a precondition: set it through setOnCheckItemListener before any switch can be
     * toggled, because the switch callback calls it without a null check.
     */
    public OncheckItemListener listener;

    public CoolAlarmAdapter(CoolAlarmListActivity coolAlarmListActivity, List<VelreRelAlarm> alarmList, String[] typeList, int displayMode) {
        super();
        this.alarms = alarmList;
        this.context = coolAlarmListActivity;
        this.alarmTypes = typeList;
        this.displayMode = displayMode;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return alarms != null && alarms.size() > 0 ? alarms.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list; a position outside the list still throws.
        return alarms != null && alarms.size() > 0 ? alarms.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final VelreRelAlarm velreRelAlarm = alarms.get(position);
        ViewHolder viewHolder = null;
        // Recycled rows carry their ViewHolder in the tag, so the view lookups in ViewHolder run
        // only for newly inflated rows.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alarm_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
/**
 * 1为24小时
 * 2为12小时
 */
        if (displayMode == 1){
            /*24小时*/
            viewHolder.tvAmPm.setVisibility(View.GONE);
            // 24-hour mode hides the AM/PM label; for example, 7:05 shows as "07:05".
            viewHolder.tvDateTime.setText(formatTime(velreRelAlarm.getAlarmHour(),velreRelAlarm.getAlarmMinute()));
        }else if (displayMode == 2 ){
            /*12小时*/
            viewHolder.tvAmPm.setVisibility(View.VISIBLE);
            // formatTimeWithAmPm also writes AM or PM into tvAmPm as a side effect.
            viewHolder.tvDateTime.setText(formatTimeWithAmPm(velreRelAlarm.getAlarmHour(),velreRelAlarm.getAlarmMinute(),viewHolder.tvAmPm));
        }

        viewHolder.tvAlarmType.setText(alarmTypes[velreRelAlarm.getAlarmType()]);
        // isSyn chooses between the synced string and the not-synced string.
        viewHolder.tvTipSyn.setText(alarms.get(position).isSyn()?context.getString(R.string.sysned):context.getString(R.string.no_sysn));
        // A new listener replaces the one from the row's previous use, so the callback reports
        // this row's position and not a recycled one.
        viewHolder.sbOnoff.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                listener.onCheckChanged(isChecked, position);
            }
        });
        // Day names come back Monday first, and their count decides which text is shown below.
        List<String> names = getWeekDayNames(velreRelAlarm);
        if (names.size() > 0) {
            viewHolder.sbOnoff.setChecked(velreRelAlarm.getOn_off());
            // When all seven days are set, the single "everyday" string is shown.
            if (names.size() == 7) {
                viewHolder.llWeekDays.setVisibility(View.GONE);
                viewHolder.tvWeekdays.setVisibility(View.VISIBLE);
                viewHolder.tvWeekdays.setText(context.getResources().getString(R.string.everyday));
            } else {
                if (names.size() == 1) {
                    viewHolder.llWeekDays.setVisibility(View.GONE);
                    viewHolder.tvWeekdays.setVisibility(View.VISIBLE);
                    viewHolder.tvWeekdays.setText(names.get(0));

                } else {
                    // Two to six days are appended one after another with nothing between them.
                    viewHolder.llWeekDays.setVisibility(View.GONE);
                    viewHolder.tvWeekdays.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    for (String name : names) {
                        sb.append(name);
                    }
                    viewHolder.tvWeekdays.setText(sb.toString());
                }
            }
        } else {
            // When no repeat day is set, the notice string is shown. llWeekDays is hidden in every
            // branch, so only tvWeekdays ever shows the days.
            viewHolder.llWeekDays.setVisibility(View.GONE);
            viewHolder.tvWeekdays.setVisibility(View.VISIBLE);
            viewHolder.tvWeekdays.setText(context.getResources().getString(R.string.notice));
            viewHolder.sbOnoff.setChecked(velreRelAlarm.getOn_off());
        }
        return convertView;
    }

    /**
     * Builds "HH:mm" with a zero-padded hour and minute; for example, (7, 5) gives "07:05" and
     * (18, 30) gives "18:30".
     */
    private String formatTime( int hours, int minutes) {
        StringBuffer sb = new StringBuffer();
        if (hours != 24)
            if (hours < 10)
                sb.append("0" + hours);
            else
                sb.append("" + hours);
        if (minutes < 10)
            sb.append(":0" + minutes);
        else
            sb.append(":" + minutes);
        return sb.toString();
    }

    /**
     * Maps an hour from 0 to 23 to 12-hour text and sets the AM/PM label. Hour 0 becomes "12" AM,
     * 1 to 9 are zero-padded AM ("09"), 10 and 11 stay as they are AM, 12 stays "12" PM, and 13 to
     * 23 have 12 subtracted without padding, so 15:07 gives "3:07" PM.
     */
    private String formatTimeWithAmPm( int hours, int minutes, TextView tvAmpm) {
        StringBuffer sb = new StringBuffer();

        if (hours == 0) {
            tvAmpm.setText(context.getString(R.string.alarm_am));
            sb.append("12");
        } else if (hours < 10) {
            tvAmpm.setText(context.getString(R.string.alarm_am));
            sb.append("0" + hours);
        } else if (hours == 12) {
            tvAmpm.setText(context.getString(R.string.alarm_pm));
            sb.append(hours);
        } else if (hours > 12) {
            tvAmpm.setText(context.getString(R.string.alarm_pm));
            sb.append("" + (hours - 12));
        } else {
            tvAmpm.setText(context.getString(R.string.alarm_am));
            sb.append("" + hours);
        }

        // Minutes are always two digits; for example, 5 gives ":05".
        if (minutes < 10)
            sb.append(":0" + minutes);
        else
            sb.append(":" + minutes);
        return sb.toString();
    }

    /**
     * Reads getWeekRepeat() as seven flags, with index 0 for Monday through index 6 for Sunday,
     * and collects the localized name of each set day in that order. The array must have at least
     * seven entries.
     */
    private List<String> getWeekDayNames(VelreRelAlarm velreRelAlarm) {
        ArrayList<String> weeks = new ArrayList<String>();
        if (velreRelAlarm.getWeekRepeat()[0]) {
            weeks.add(context.getString(R.string.monday));
        }
        if (velreRelAlarm.getWeekRepeat()[1]) {
            weeks.add(context.getString(R.string.tuesday));
        }
        if (velreRelAlarm.getWeekRepeat()[2]) {
            weeks.add(context.getString(R.string.wednesday));
        }
        if (velreRelAlarm.getWeekRepeat()[3]) {
            weeks.add(context.getString(R.string.thursday));
        }
        if (velreRelAlarm.getWeekRepeat()[4]) {
            weeks.add(context.getString(R.string.friday));
        }
        if (velreRelAlarm.getWeekRepeat()[5]) {
            weeks.add(context.getString(R.string.saturday));
        }
        if (velreRelAlarm.getWeekRepeat()[6]) {
            weeks.add(context.getString(R.string.sunday));
        }
        return weeks;
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the fields by id.
     */
    public class ViewHolder {
        @BindView(R.id.tv_alarm_am_pm)
        protected TextView tvAmPm;

        @BindView(R.id.tv_alarm_date_time)
        protected TextView tvDateTime;

        @BindView(R.id.tv_alarm_type)
        protected TextView tvAlarmType;

        @BindView(R.id.tv_tip_syn)
        protected TextView tvTipSyn;

        @BindView(R.id.tv_alarm_weekday)
        protected TextView tvWeekdays;

        @BindView(R.id.ll_week_days)
        protected LinearLayout llWeekDays;

        @BindView(R.id.sb_item_onoff)
        protected
        SwitchButton sbOnoff;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCheckItemListener(OncheckItemListener listener) {
        this.listener = listener;

    }

    /**
     * Receives the new switch state and the row's position in the alarm list.
     */
    public interface OncheckItemListener {
        void onCheckChanged(boolean on_off, int position);
    }
}
