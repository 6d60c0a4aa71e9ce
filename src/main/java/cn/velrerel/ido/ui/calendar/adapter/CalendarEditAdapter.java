/*
 * Shows a week of CalendarRecordDomain entries, one row per day with weekday name, day of month,
 * and either the planned sport and goal or a no-plan label. Rows come from item_calendar_week_list
 * and are filled in bindHolder from the list passed to the constructor. setEditMode only flips a
 * flag that bindHolder reads to show or hide the drag icon, so it affects rows bound after the
 * change. Each holder records its inflated text size and weekday colours so the highlight for
 * today can be undone when the holder is reused.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
 * 日历周列表的Adapter，支持编辑模式
 */

public class CalendarEditAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CalendarRecordDomain> domains;
    private String[] sportTypes;
    /**
     * Weekday names, loaded on the first bind and indexed by the record's weekday number.
     */
    private String[] weekdays;
    private boolean isEdit = false;

    public CalendarEditAdapter(Context context, List<CalendarRecordDomain> domains) {
        this.domains = domains;
        this.context = context;
        sportTypes = context.getResources().getStringArray(R.array.calendar_sport_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CalenderRecyclerHolder inflateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_week_list,
                parent, false);
        CalenderRecyclerHolder calenderRecyclerHolder = new CalenderRecyclerHolder(convertView);

        return calenderRecyclerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CalenderRecyclerHolder) holder, position);
    }

    public void bindHolder(CalenderRecyclerHolder holder, int position) {
        CalendarRecordDomain calendar = domains.get(position);
        if (isEdit) {
            holder.ivItemDetail.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift when edit mode
            // toggles.
            holder.ivItemDetail.setVisibility(View.INVISIBLE);
        }
        if (null == weekdays) {
            weekdays = context.getResources().getStringArray(R.array.weekday);
        }
        // parseInt throws on a non-numeric weekday; a number outside 0 to length minus one is
        // skipped and leaves the previous text in place.
        int day = Integer.parseInt(calendar.getWeekday());
        if (day > -1 && day < weekdays.length) {
            holder.tvItemWeek.setText(weekdays[day]);
        }

        holder.tvItemCal.setText(DateUtil.getDayOf(calendar.getDate()));
        // Size and colour are reset to the layout defaults before the today check, so a holder
        // that showed today's highlight does not carry it to another date.
        holder.tvItemType.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTypeSize);
        holder.tvItemWeek.setTextColor(holder.defaultWeekColors);

        // A goal of "0" counts as no plan, like an empty goal: goal "50" shows the task block,
        // while "0" or "" shows the no-plan label.
        if (!TextUtils.isEmpty(calendar.getSportGoal()) && !domains.get(position).getSportGoal().equals("0")) {
            holder.rlWeekTask.setVisibility(View.VISIBLE);
            holder.tvItemNoPlan.setVisibility(View.GONE);
            int p = Integer.valueOf(domains.get(position).getSportType());
            // When the record date equals DateUtil.getCurrentDateCompact, the sport name grows to
            // 42dp converted to pixels, matching the pixel unit of the stored default, and the
            // weekday turns color_fecb00.
            if (calendar.getDate().equals(DateUtil.getCurrentDateCompact())) {
                holder.tvItemType.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(context, 42));
                holder.tvItemWeek.setTextColor(context.getResources().getColor(R.color
                        .color_fecb00));
            }
            holder.tvItemType.setText(sportTypes[p]);
            int goalUnit = domains.get(position).getGoalUnit();
            // Unit 0 appends kilometres and 1 minutes, e.g. goal "50" with unit 0 shows "50公里";
            // any other unit leaves the target text unchanged.
            if (goalUnit == 0) {
                holder.tvItemTarget.setText(domains.get(position).getSportGoal() + "公里");
            } else if (goalUnit == 1) {
                holder.tvItemTarget.setText(domains.get(position).getSportGoal() + "分钟");
            }
        } else {
            // The rest day comes from shared preferences with "null" as fallback; only the
            // matching date gets the rest-day text, and other no-plan rows keep whatever the label
            // already shows.
            String day_rest = (String) SPUtils.get("day_rest", "null");
            if (calendar.getDate().equals(day_rest)) {
                holder.tvItemNoPlan.setText(context.getString(R.string.calendar_no_plan_day));
            }
            holder.rlWeekTask.setVisibility(View.GONE);
            holder.tvItemNoPlan.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return domains.size();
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
        //拖动图标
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
        /**
         * Text size of tvItemType as inflated, in pixels, used to undo the enlargement for today.
         */
        private float defaultTypeSize;
        private ColorStateList defaultWeekColors;

        public CalenderRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The drag icon image is set once per holder; its visibility is decided on each bind
            // by edit mode.
            ivItemDetail.setImageResource(R.mipmap.iv_cal_swap_drag);
            defaultTypeSize = tvItemType.getTextSize();
            defaultWeekColors = tvItemWeek.getTextColors();
        }
    }

    public void setEditMode(boolean isEdit) {

        this.isEdit = isEdit;
    }

    public interface OnRecyclerViewItemClickListener {
    }

}
