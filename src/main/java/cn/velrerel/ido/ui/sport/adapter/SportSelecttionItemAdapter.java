/*
 * Binds a list of sport items into a RecyclerView. Each row is inflated from item_example and
 * shows the item's text resource and an icon chosen by its sport type and selection flag.
 * onCreateViewHolder builds an ItemViewHolder that looks up the icon and text views once, and
 * onBindViewHolder fills them from the item at the same position. getItemViewType returns the
 * sport type itself, so rows of different types go to separate recycling pools even though they
 * share one layout.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import java.util.List;

public class SportSelecttionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SportItemEntity> items;
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_example, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        items.get(position).getType().getType();
        itemHolder.text.setText(items.get(position).getTextRes());
        // An unselected item takes its image from getSelectedCyclerResByType and a selected one
        // from getHistoryResByType, both keyed by getSportType.
        if (!items.get(position).isSelected()) {
            items.get(position).getType();
            itemHolder.icon.setImageResource(SportType.getSelectedCyclerResByType(items.get(position).getSportType()));
        } else {
            items.get(position).getType();
            itemHolder.icon.setImageResource(SportType.getHistoryResByType(items.get(position).getSportType()));
        }
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getSportType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickLitener {
    }

    /**
     * Caches the icon and text views so each bind reuses them instead of calling findViewById
     * again on every scroll.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_sport_res);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
