/*
 * Shows a week of CalendarRecordDomain entries, one row per day with weekday name, day of month,
 * and either the planned sport with its goal or a no-plan label. Rows use item_calendar_week_list.
 * bindHolder sets the sport text size and weekday colour on both branches, so a recycled holder
 * does not keep another day's highlight. A tap on any row reaches the single onClick, which reads
 * the position tag written by bindHolder and passes it to the listener set through
 * setOnItemClickListener; a null list counts as empty.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DensityUtils;
import com.vallelia.library.utils.SPUtils;

import java.util.List;

/**
 * 日历任务周列表的Adapter
 */

public class CalendarTaskAdapter extends RecyclerView.Adapter implements View
        .OnClickListener {
    private Context context;
    private List<CalendarRecordDomain> domains;
    private String[] sportTypes;
    private String[] weekdays;

    public OnRecyclerViewItemClickListener itemClickListener = null;

    public CalendarTaskAdapter(Context context, List<CalendarRecordDomain> domains) {
        this.domains = domains;
        this.context = context;
        sportTypes = context.getResources().getStringArray(R.array.calendar_sport_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CalenderRecyclerHolder inflateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_week_list, parent, false);
        CalenderRecyclerHolder calenderRecyclerHolder = new CalenderRecyclerHolder(convertView);
        // The click listener is attached once per inflated view, not per bind; the position it
        // reports comes from the tag refreshed on each bind.
        convertView.setOnClickListener(this);

        return calenderRecyclerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CalenderRecyclerHolder) holder, position);
    }

    public void bindHolder(CalenderRecyclerHolder holder, int position) {
        CalendarRecordDomain calendar = domains.get(position);
        if (null == weekdays) {
            weekdays = context.getResources().getStringArray(R.array.weekday);
        }
        // parseInt throws on a non-numeric weekday; a number outside the weekdays array is skipped
        // and leaves the previous text.
        int day = Integer.parseInt(calendar.getWeekday());
        if(day>-1&&day<weekdays.length){
            holder.tvItemWeek.setText(weekdays[day]);
        }
        holder.tvItemCal.setText(DateUtil.getDayOf(calendar.getDate()));

        // E.g. goal "50" shows the task block, while goal "" or "0" shows the no-plan label.
        if(!TextUtils.isEmpty(calendar.getSportGoal())&&!calendar.getSportGoal().equals("0")){
            holder.rlWeekTask.setVisibility(View.VISIBLE);
            holder.tvItemNoPlan.setVisibility(View.GONE);
            // valueOf throws on a non-numeric sport type, and the number must index within
            // sportTypes.
            int p = Integer.valueOf(domains.get(position).getSportType());
            // Today is matched by string equality with DateUtil.getCurrentDate; a match uses 30sp
            // sport text and a color_fecb00 weekday, and other days use 26sp and color_333333.
            if (calendar.getDate().equals(DateUtil.getCurrentDate())){
                //计划时间是今天
                holder.tvItemType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                holder.tvItemWeek.setTextColor(context.getResources().getColor(R.color.color_fecb00));
            } else {
                holder.tvItemType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                holder.tvItemWeek.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
            holder.tvItemType.setText(sportTypes[p]);
            int goalUnit = domains.get(position).getGoalUnit();
            // Any unit other than 0 is shown as minutes: unit 0 with goal "50" appends
            // R.string.km, while unit 1 or 2 appends R.string.min.
            holder.tvItemTarget.setText(domains.get(position).getSportGoal()+context.getResources().getString((goalUnit==0 ? R.string.km : R.string.min)));
        } else {
            // The rest day comes from shared preferences under day_rest with "null" as fallback;
            // only a matching date gets the rest-day text, and other no-plan rows keep the label's
            // current text.
            String day_rest= (String) SPUtils.get("day_rest","null");
            if (calendar.getDate().equals(day_rest)){
                //该日被设为休息日
                holder.tvItemNoPlan.setText(context.getString(R.string.calendar_no_plan_day));
            }
            holder.rlWeekTask.setVisibility(View.GONE);
            holder.tvItemNoPlan.setVisibility(View.VISIBLE);
            // Reset to 26sp here too, since this holder may last have shown today's enlarged 30sp
            // text.
            holder.tvItemType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            //当天即使未设置计划，星期也高亮显示
            if (calendar.getDate().equals(DateUtil.getCurrentDate())){
                //计划时间是今天
                holder.tvItemWeek.setTextColor(context.getResources().getColor(R.color.color_fecb00));
            } else {
                holder.tvItemWeek.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        // Set on every bind because holders move between positions; onClick casts it back to
        // Integer.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return domains == null ? 0 : domains.size();
    }


    public class CalenderRecyclerHolder extends RecyclerView.ViewHolder {

        //星期
        @BindView(R.id.tv_item_week)
        protected TextView tvItemWeek;
        //日历几号
        @BindView(R.id.tv_item_cal)
        protected TextView tvItemCal;
        //无计划
        @BindView(R.id.tv_item_no_plan)
        protected TextView tvItemNoPlan;
        //详情图标
        @BindView(R.id.iv_item_detail)
        protected ImageView ivItemDetail;
        //运动安排
        @BindView(R.id.rl_week_task)
        protected LinearLayout rlWeekTask;
        //具体运动，骑行
        @BindView(R.id.tv_item_type)
        protected TextView tvItemType;
        //目标值,50公里
        @BindView(R.id.tv_item_target)
        protected TextView tvItemTarget;

        public CalenderRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Receives taps from every row view, since the adapter registers itself once per inflated
     * view; taps before a listener is set are ignored.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
