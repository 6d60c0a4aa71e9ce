/*
 * Shows one tile per goal label in a RecyclerView, filling each tile with the stored goal value
 * and unit read from VelreRelDao. Labels are matched against localized string resources, so the
 * list must contain those exact strings for a tile to show a value. The goal is read once on
 * construction and again through refreshGoal, which setLabels also calls, and then every tile
 * rebinds. Tile width is recalculated on each bind, and clicks are passed by position to an
 * optional ItemLister.
 */
package cn.velrerel.ido.ui.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.domain.GoalDomain;
import com.vallelia.library.utils.ScreenUtils;

import java.util.List;

public class GoalTypeAdapter extends RecyclerView.Adapter {
    Context context;
    List<String> labels;
    /**
     * Shared by all tiles and recomputed on every bind from the screen width and the item count.
     */
    float itemWidth;
    ItemLister itemListener;
    GoalDomain goalDomain;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        this.bindItemViewHolder((GoalViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    public void setItemListener(ItemLister itemListener) {
        this.itemListener = itemListener;
    }

    public GoalTypeAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
        goalDomain = VelreRelDao.getInstance().getGoal();
    }

    public void setLabels(List<String> labels){
        this.labels = labels;
        refreshGoal();
    }

    public void refreshGoal() {
        // Re-reads the stored goal and rebinds every tile, so edits saved elsewhere show up here.
        goalDomain = VelreRelDao.getInstance().getGoal();
        notifyDataSetChanged();
    }

    public GoalViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.target_item_layout, parent, false);
        return new GoalViewHolder(view);
    }


    public void bindItemViewHolder(final GoalViewHolder holder, final int position) {
        String label = labels.get(position);
        // A recycled holder may have shown sleep, so the second value and unit are hidden first.
        // Only the sleep branch shows them again.
        holder.secondUnitText.setVisibility(View.GONE);
        holder.secondValueText.setVisibility(View.GONE);
        // Up to three items share the screen width evenly. With more than three, the width is
        // divided by 3.5. On a 1080-pixel screen, 2 items get 540 pixels each and 5 items get 308.
        itemWidth = ScreenUtils.getScreenWidth() / (this.getItemCount() > 3 ? 3.5f : (float) this.getItemCount());
        if (context.getString(R.string.step).equals(label)) {
            holder.valueText.setText("" + goalDomain.getGoalStep());
            holder.unitText.setText(R.string.step_str);
        } else if (context.getString(R.string.distance).equals(label)) {
            String distance = ChangeDataUtil.formatKilometersDigits(goalDomain.getGoalDistance(), 1);
            holder.valueText.setText(distance);
            holder.unitText.setText(R.string.km);
        }else if (context.getString(R.string.cal).equals(label)){
            holder.valueText.setText("" + goalDomain.getGoalCalory());
            holder.unitText.setText(R.string.cal_str);
        } else if (context.getString(R.string.sleep).equals(label)) {
            holder.unitText.setText(R.string.hour);
            holder.secondUnitText.setText(R.string.min);
            // Splits the stored minutes into hours and leftover minutes, shown as two
            // value-and-unit pairs.
            holder.valueText.setText("" + goalDomain.getGoalSleep() / 60);
            holder.secondValueText.setText("" + goalDomain.getGoalSleep() % 60);
            holder.secondUnitText.setVisibility(View.VISIBLE);
            holder.secondValueText.setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.weight).equals(label)) {
            String weight = "" + goalDomain.getGoalWeigthFloat();
            holder.valueText.setText(weight);
            holder.unitText.setText(R.string.kg);
            holder.secondUnitText.setVisibility(View.GONE);
        }
        // A label that matches none of the strings still gets its name, but its value and unit
        // texts keep whatever the holder last showed.
        holder.nameText.setText(label);
        holder.itemLayout.getLayoutParams().width = (int) itemWidth;
        // Captures the position at bind time and passes it to the listener. The listener may be
        // null, in which case the click is ignored.
        holder.itemLayout.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Caches the tile's name view, its two value and two unit views, and the layout whose width is
     * set on each bind.
     */
    class GoalViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public NumTextView valueText;
        public NumTextView secondValueText;
        public TextView unitText;
        public TextView secondUnitText;
        public LinearLayout itemLayout;

        public GoalViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.nameTv);
            valueText = (NumTextView) itemView.findViewById(R.id.valueTv);
            secondValueText = (NumTextView) itemView.findViewById(R.id.valueTv2);
            unitText = (TextView) itemView.findViewById(R.id.unitTv);
            secondUnitText = (TextView) itemView.findViewById(R.id.unitTv2);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Receives the adapter position of the clicked tile.
     */
    public interface ItemLister {
        void onItemClick(int position);
    }
}
