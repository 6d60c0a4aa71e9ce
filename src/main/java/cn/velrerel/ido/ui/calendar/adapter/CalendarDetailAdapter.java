/*
 * Feeds a RecyclerView with one row per CalendarRecordDomain, showing the date as month and day,
 * the sport name with its goal as distance or time, and a finished marker. Rows are inflated from
 * calendar_detail_item and filled by bindHolder, which reads the record at the row's position from
 * the list given to the constructor. The list is held by reference, not copied, so later changes
 * to it appear on the next bind. A long press on a row passes the row's position, kept as the item
 * view's tag, to the listener set through setOnItemClickListener.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NumUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 日历详情列表的Adapter
 */

public class CalendarDetailAdapter extends RecyclerView.Adapter implements View.OnLongClickListener {

    private Context context;
    private List<CalendarRecordDomain> domains;
    public OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Sport names from calendar_sport_type, loaded once in the constructor and indexed by a
     * record's sport type number.
     */
    private String[] sportTypes;

    public CalendarDetailAdapter(Context context, List<CalendarRecordDomain> domains) {
        this.domains = domains;
        this.context = context;
        sportTypes = context.getResources().getStringArray(R.array.calendar_sport_type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CalenderRecyclerHolder inflateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.calendar_detail_item,
                parent, false);
        CalenderRecyclerHolder calenderRecyclerHolder = new CalenderRecyclerHolder(convertView);
        return calenderRecyclerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CalenderRecyclerHolder) holder, position);
    }

    public void bindHolder(CalenderRecyclerHolder holder, int position) {

        CalendarRecordDomain record = domains.get(position);
        if (record != null) {
            // An empty date leaves tvDetailDate with whatever text it already has.
            if (!TextUtils.isEmpty(record.getDate())) {
                //获取日历月份及日期
                String month = DateUtil.getMonthOf(record.getDate());
                String day = DateUtil.getDayOf(record.getDate());
                holder.tvDetailDate.setText(String.format(context.getResources().getString(R
                        .string.calendar_detail_month_day), month, day));
            }
            //1. 获取运动类型及目标值
            int p = NumUtil.parseIntOrZero(domains.get(position).getSportType());
            String goalValue = record.getSportGoal();

            if (!TextUtils.isEmpty(goalValue)) {
                //1.1 目标值单位为公里
                if (record.getGoalUnit() == 0) {
                    holder.tvDetailData.setText(String.format(context.getResources().getString(R
                                    .string.calendar_detail_sport),
                            sportTypes[p], goalValue));
                } else if (record.getGoalUnit() == 1) {
                    holder.tvDetailData.setText(String.format(context.getResources().getString(R
                                    .string.calendar_detail_time),
                            sportTypes[p], goalValue));
                }

                //判断当前日期是否是已完成
                int finish = record.getIsFinished();
                // isFinished 0 hides the marker and any other value, such as 1, shows it.
                holder.tvDetailFinish.setVisibility(finish == 0 ? View.GONE : View.VISIBLE);
            } else {
                //1.2 如果当日无运动，目标显示“暂无安排”
                holder.tvDetailData.setText("暂无安排");
                holder.tvDetailFinish.setVisibility(View.GONE);
            }

        }
        // The position is stored as the tag so the one shared onLongClick can tell which row was
        // pressed; it is set on every bind because a holder is reused for other positions.
        holder.itemView.setTag(position);
        holder.itemView.setOnLongClickListener(this);
    }


    @Override
    public int getItemCount() {
        return domains.size();
    }


    /**
     * Called from onLongClick with the position of the pressed row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Holds the three row views, which ButterKnife.bind fills from the inflated layout in the
     * constructor.
     */
    public class CalenderRecyclerHolder extends RecyclerView.ViewHolder {

        //日期
        @BindView(R.id.tv_detail_date)
        protected TextView tvDetailDate;
        //具体数据
        @BindView(R.id.tv_detail_data)
        protected TextView tvDetailData;
        //是否已完成
        @BindView(R.id.tv_detail_finish)
        protected TextView tvDetailFinish;

        public CalenderRecyclerHolder(View itemView) {
            super(itemView);
            AutoUtils.a(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @Override
    public boolean onLongClick(View v) {
        // Reads back the position tag written in bindHolder; itemClickListener is called without a
        // null check, so it must be set before any long press.
        itemClickListener.onItemClick((Integer) v.getTag());
        return true; //注意，当处理了长按事件，返回true
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
