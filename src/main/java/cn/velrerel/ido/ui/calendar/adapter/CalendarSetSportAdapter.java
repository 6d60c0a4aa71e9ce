/*
 * Lays out sport choices as cells of icon and name, giving the one at selectedIndex its selected
 * image and dark text while the others get their unselected image and grey text. The cell count
 * comes from selectedImages, and each position indexes selectedImages, unselectedImages and the
 * sport name array together, so all three must be at least that long. Tapping an icon only reports
 * its position and ImageView to the listener; selectedIndex changes only through the constructor
 * or setSelectedIndex, and a new value shows on cells bound after it.
 */
package cn.velrerel.ido.ui.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.calendar.activity.CalendarSetActivity;

/**
 * 选择运动类型的Adapter，是个类似这样的适配器：
 * 　　-------------------------------------
 * 　　   图标1       图标2     图标3      ...
 * 　　骑行        跑步      登山       ...
 * 　　-------------------------------------
 */

public class CalendarSetSportAdapter extends RecyclerView.Adapter implements View
        .OnClickListener {

    /**
     * Adapter的Context
     */
    private Context context;
    /**
     * 已经选中的index
     */
    private int selectedIndex = 0;
    /**
     * 展示的未选中的图片
     */
    private int[] unselectedImages;
    /**
     * 选中后的高亮图片
     */
    private int[] selectedImages;
    /**
     * 对应的运动名字
     */
    private String[] sportNames;

    public OnRecyclerViewItemClickListener itemClickListener = null;

    /**
     * Accepts a CalendarSetActivity as the context; a selectedIndex outside 0 to count minus one
     * highlights no cell.
     */
    public CalendarSetSportAdapter(CalendarSetActivity context, int[] selectedImages,
                                   int[] unselectedImages, int selectedIndex) {

        this.context = context;
        this.selectedImages = selectedImages;
        this.unselectedImages = unselectedImages;
        sportNames = this.context.getResources().getStringArray(R.array.calendar_sport_type);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CoolRecyclerHolder inflateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.calendar_sport_item,
                parent, false);
        CoolRecyclerHolder coolRecyclerHolder = new CoolRecyclerHolder(convertView);

        return coolRecyclerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CoolRecyclerHolder) holder, position);
    }

    public void bindHolder(CoolRecyclerHolder holder, int position) {
        // E.g. selectedIndex 1: cell 1 gets selectedImages[1] and color_333333, while cells 0 and
        // 2 get their unselectedImages entries and color_999999.
        if (position == selectedIndex) {
            holder.ivImage.setImageResource(selectedImages[position]);
            // 选中的颜色
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            holder.ivImage.setImageResource(unselectedImages[position]);
            // 未选中的颜色
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        holder.textView.setText(sportNames[position]);

        // The tag carries the position to the shared onClick; only the icon listens for taps, not
        // the whole cell.
        holder.ivImage.setTag(position);
        holder.ivImage.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        // The count follows selectedImages alone.
        return selectedImages.length;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((Integer) v.getTag(), (ImageView) v);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int pos, ImageView imageView);
    }

    public class CoolRecyclerHolder extends RecyclerView.ViewHolder {

        //运动图标
        @BindView(R.id.iv_cal_sport)
        protected ImageView ivImage;
        //运动名字
        @BindView(R.id.tv_cal_sport)
        protected TextView textView;

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
