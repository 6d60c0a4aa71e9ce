/*
 * Lists watch-face choices in a RecyclerView, one icon and name per index, and marks one index as
 * selected with a check icon, a selected text state and a highlighted background. Taps on an icon
 * are passed with that index to OnRecyclerViewItemClickListener. The adapter never changes the
 * selection itself, so the caller updates it with setSelectedPosition and then has the
 * RecyclerView redraw. The names and icons arrays are paired by index.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.activity.CoolDiaPlatActivtiy;

/**
 * 表盘适配类
 */
public class CoolDiaplateAdapter extends RecyclerView.Adapter<CoolDiaplateAdapter.CoolRecyclerHolder> {

    private Context context;

    private String[] names;
    private int[] icons;
    /**
     * -1 means nothing is selected, but the constructor always sets 0 or higher.
     */
    private int selectedPosition = -1;

    /**
     * Called on icon taps without a null check, so it must be set before the user can tap.
     */
    public OnRecyclerViewItemClickListener listener = null;

    @Override
    public void onBindViewHolder(CoolRecyclerHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public CoolRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public CoolDiaplateAdapter(CoolDiaPlatActivtiy coolDiaPlatActivtiy, String[] names, int[] icons, int dialIndex) {
        this.context = coolDiaPlatActivtiy;
        this.names = names;
        this.icons = icons;
        // A negative dial index falls back to the first item; for example, -1 selects 0.
        selectedPosition = dialIndex<0?0:dialIndex;
    }

    public CoolRecyclerHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.cool_diaplate_item, parent, false);
        CoolRecyclerHolder recyclerHolder = new CoolRecyclerHolder(view);
        return recyclerHolder;
    }

    public void bindHolder(CoolRecyclerHolder holder, int position) {

        // Both branches set every selection-related view state, so a recycled holder never keeps
        // the look of its previous position.
        if (position == selectedPosition){
            holder.tvDiaPlate.setSelected(true);
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.flItemLayout.setBackgroundResource(R.drawable.shape_diaplate_bg);
        }else {
            holder.tvDiaPlate.setSelected(false);
            holder.ivSelected.setVisibility(View.GONE);
            holder.flItemLayout.setBackground(null);
        }

        // names must have at least as many entries as icons, because getItemCount counts only the
        // icons.
        holder.ivDiaPlate.setImageResource(icons[position]);
        holder.tvDiaPlate.setText(names[position]);

        // The position is stored at bind time and read back in the click handler.
        holder.ivDiaPlate.setTag(position);
        holder.ivDiaPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick((Integer) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null icons give an empty list.
        return icons == null ? 0 : icons.length;
    }

    public class CoolRecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dia_plate)
        protected ImageView ivDiaPlate;

        @BindView(R.id.iv_selected)
        protected ImageView ivSelected;

        @BindView(R.id.tv_dia_plate)
        protected TextView tvDiaPlate;

        @BindView(R.id.fl_item_layout)
        protected FrameLayout flItemLayout;

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the value; rows are not redrawn until the adapter is notified of a change. No
     * bounds check is made, so an index outside the list leaves no item marked.
     */
    public void setSelectedPosition(int diaplateType) {
        selectedPosition = diaplateType;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;

    }
}
