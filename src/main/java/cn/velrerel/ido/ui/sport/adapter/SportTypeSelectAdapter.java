/*
 * Shows sport items in a RecyclerView, where a tap toggles an item's selection and swaps its icon,
 * and a long press starts drag-to-reorder through DragSortAdapter. createMainViewHolder inflates
 * each row and makes its holder the row's click and long-click listener. bindMainViewHolder fills
 * in text and icon and hides the row being dragged. Dragging relies on each item's getPosition
 * value acting as a stable id: getItemId exposes it, getPositionForId maps it back to a list
 * index, and moveItem reorders the list.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.dragsortview.DragSortAdapter;
import cn.velrerel.ido.ui.sport.view.dragsortview.NoForegroundShadowBuilder;

import java.util.List;

public class SportTypeSelectAdapter extends DragSortAdapter {

    public final static String TAG = SportTypeSetAdapter.class.getSimpleName();

    /**
     * The caller's list itself, not a copy, so moves and selection changes are made on that list.
     */
    private List<SportItemEntity> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMainViewHolder((MainViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMainViewHolder(parent, viewType);
    }

    class MainViewHolder extends DragSortAdapter.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ViewGroup container;
        private TextView text;
        private ImageView icon;


        public MainViewHolder(DragSortAdapter adapter, View itemView) {
            super(adapter, itemView);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            text = (TextView) itemView.findViewById(R.id.text);
            icon = (ImageView) itemView.findViewById(R.id.iv_sport_res);

        }

        @Override
        public void onClick(@NonNull View v) {
            SportItemEntity item = items.get(getPosition());
            int count = 0;
            for (SportItemEntity ent : items) {
                if (ent.isSelected()) {
                    count++;
                }
            }
            // The icon is set from the new state, using the same mapping as binding: unselected
            // uses the cycler resource, selected uses the history resource.
            item.setSelected(!item.isSelected());
            if (!item.isSelected()) {
                item.getType();
                icon.setImageResource(SportType.getSelectedCyclerResByType(item.getSportType()));
            } else {
                item.getType();
                icon.setImageResource(SportType.getHistoryResByType(item.getSportType()));
            }
        }

        @Override
        public boolean onLongClick(@NonNull View v) {
            // Returning true consumes the long press so no click follows it.
            startDrag();
            return true;
        }

        @Override
        public View.DragShadowBuilder createDragShadowBuilder(View childView, Point touchPoint) {
            return new NoForegroundShadowBuilder(childView, touchPoint);
        }
    }

    public MainViewHolder createMainViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_example, parent, false);
        final MainViewHolder holder = new MainViewHolder(this, view);
        // The same holder handles both taps and long presses on the whole row.
        view.setOnClickListener(holder);
        view.setOnLongClickListener(holder);
        return holder;
    }

    public void bindMainViewHolder(MainViewHolder holder, int position) {
        SportItemEntity item = items.get(position);
        final short sortId = item.getPosition();
        holder.text.setText(item.getTextRes());
        if (!item.isSelected()) {
            item.getType();
            holder.icon.setImageResource(SportType.getSelectedCyclerResByType(item.getSportType()));
        } else {
            item.getType();
            holder.icon.setImageResource(SportType.getHistoryResByType(item.getSportType()));
        }
        // hide the item that is currently being dragged
        holder.container.setVisibility(getDraggingId() == sortId ? View.INVISIBLE : View.VISIBLE);
        holder.container.postInvalidate();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getPosition();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getPositionForId(long sortId) {
        // Starts from the first item, so an empty list throws IndexOutOfBoundsException and an
        // unknown id yields 0. Example: ids [5,3,8] with sortId 3 gives index 1, and sortId 9
        // gives 0.
        SportItemEntity item = items.get(0);
        // The last item whose id matches is the one kept.
        for (SportItemEntity te : items) item = te.getPosition() == sortId ? te : item;
        int position = items.indexOf(item);
        return position;
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Removal happens before insertion, so toPosition counts in the shortened list. Example:
        // moving index 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        items.add(toPosition, items.remove(fromPosition));
        return true;
    }

    public SportTypeSelectAdapter(RecyclerView recyclerView, List<SportItemEntity> items) {
        super(recyclerView);
        // The list is held by reference, so later outside changes show up in getItemCount and
        // binding.
        this.items = items;
    }
}
