/*
 * Shows a list of MusicPlayData entries as icon-and-title rows and marks one selected entry with a
 * right arrow and a darker title. Every row view shares this adapter as its click handler. Binding
 * stores the position in the row's tag, and a click passes the view and that position to the
 * listener.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.vo.MusicPlayData;

import java.util.List;

/**
 * Description :音乐播放控制适配器
 */
public class MusciControlAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<MusicPlayData> playList;
    /**
     * Compared with equals during binding; null means no row is marked.
     */
    private MusicPlayData selected;
    private OnItemClickListener itemClickListener;

    public MusciControlAdapter(List<MusicPlayData> playList, MusicPlayData selected) {
        this.playList = playList;
        this.selected = selected;
    }

    /**
     * Only stores the value; rows show the new selection once they are bound again, for example
     * after a notify call.
     */
    public void setSelected(MusicPlayData selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return playList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place where holders for this adapter are
        // made.
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_musci_control, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);

        return holder;

    }

    public void bindHolder(ViewHolder holder, int position) {
        MusicPlayData playData = playList.get(position);

        holder.icon.setImageDrawable(playData.getPlayIcon());
        holder.title.setText(playData.getPlayName());
        holder.itemView.setTag(position);

        // The selected row gets a visible arrow and the darker #666666 title, while every other
        // row hides its arrow and uses #999999, so both branches reset recycled rows.
        if (selected != null && selected.equals(playData)) {
            holder.rightArrow.setVisibility(View.VISIBLE);
            holder.title.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.rightArrow.setVisibility(View.GONE);
            holder.title.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            // The tag set in bindHolder is unboxed here back into the row's position.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView rightArrow;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            rightArrow = (ImageView) itemView.findViewById(R.id.iv_right);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
