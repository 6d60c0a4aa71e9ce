package cn.velrerel.ido.ui.sport.view.dragsortview;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;

/**
 * 长按拖动排序的 RecyclerView 适配器：拖动经过哪一项，就把被拖的项移到那里
 */
public abstract class DragSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnDragListener {

    private final RecyclerView recyclerView;
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setHasStableIds(true);
        recyclerView.setOnDragListener(this);
    }

    /**
     * 正在拖动的项的 id，没有拖动时为 RecyclerView.NO_ID
     */
    public long getDraggingId() {
        return draggingId;
    }

    public abstract int getPositionForId(long id);

    public abstract boolean moveItem(int fromPosition, int toPosition);

    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (draggingId == RecyclerView.NO_ID) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    int toPosition = recyclerView.getChildAdapterPosition(child);
                    int fromPosition = getPositionForId(draggingId);
                    if (toPosition != RecyclerView.NO_POSITION && fromPosition >= 0 && fromPosition != toPosition
                            && moveItem(fromPosition, toPosition)) {
                        notifyItemMoved(fromPosition, toPosition);
                    }
                }
                return true;
            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_ENDED:
                draggingId = RecyclerView.NO_ID;
                notifyDataSetChanged();
                return true;
            default:
                return true;
        }
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        private final DragSortAdapter adapter;

        public ViewHolder(DragSortAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * 开始拖动这一项
         */
        public void startDrag() {
            Point touchPoint = new Point(itemView.getWidth() / 2, itemView.getHeight() / 2);
            adapter.draggingId = getItemId();
            itemView.startDrag(null, createDragShadowBuilder(itemView, touchPoint), null, 0);
            adapter.notifyItemChanged(getAdapterPosition());
        }

        public View.DragShadowBuilder createDragShadowBuilder(View itemView, Point touchPoint) {
            return new NoForegroundShadowBuilder(itemView, touchPoint);
        }
    }
}
