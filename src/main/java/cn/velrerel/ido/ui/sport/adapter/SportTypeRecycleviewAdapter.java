/*
 * RecyclerView adapter that lists sport types as an icon plus a label in item_example rows.
 * bindHolder styles each row by its entity's selection flag and, when a listener is already set,
 * wires the icon to report the row's position. Selection state lives in the SportItemEntity
 * objects; the adapter only reads it.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import java.util.List;

/**
 * 运动类型适配器
 */

public class SportTypeRecycleviewAdapter extends RecyclerView.Adapter {

    private List<SportItemEntity>   items;
    private OnItemClickListener     itemClickListener;
    /**
     * Holds the entity of the row bound most recently; overwritten on each bind.
     */
    private SportItemEntity         currentItem;
    private       Context           context;

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    /**
     * Receives the tapped icon view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SportTypeRecycleviewAdapter(Context mcontext, List<SportItemEntity> mdata) {
        context = mcontext;
        items = mdata;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return items.size();
    }

    public void bindHolder(final MyHolder holder, final int position) {

        currentItem = items.get(position);

        holder.text.setText(currentItem.getTextRes());
        // Unselected rows get the cycler icon and grey text at 0.7 alpha; selected rows get the
        // history icon and dark text at full alpha.
        if (!currentItem.isSelected()) {
            currentItem.getType();
            holder.icon.setImageResource(SportType.getSelectedCyclerResByType(currentItem.getSportType()));
            holder.text.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.text.setAlpha(0.7f);
        } else {
            currentItem.getType();
            holder.icon.setImageResource(SportType.getHistoryResByType(currentItem.getSportType()));
            holder.text.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.text.setAlpha(1);

        }
        holder.container.postInvalidate();
        // The click handler is attached during binding, so a listener set after rows are bound
        // takes effect only once those rows rebind.
        if (itemClickListener != null) {
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.icon, position);
                }
            });
        }

    }

    public MyHolder inflateHolder(ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(context).inflate(R.layout.item_example, null);
        return new MyHolder(mview);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView     icon;
        private TextView      text;
        private LinearLayout container;

        public MyHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_sport_res);
            text = (TextView) view.findViewById(R.id.text);
            container = (LinearLayout) view.findViewById(R.id.container);
        }


    }


}
