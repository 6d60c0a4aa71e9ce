/*
 * RecyclerView adapter for picking a sport type with single selection. Rows are inflated through
 * data binding from item_sport, and bind pushes the SportItemEntity into the binding and picks the
 * selected or normal icon from its type. A row click first reports the position to
 * itemClickListener, then marks that entry selected and all others unselected and redraws the
 * whole list; without a listener a click changes nothing.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.databinding.ItemSportBinding;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;
import cn.velrerel.ido.ui.sport.listener.OnRecyclerViewItemClickListener;

import com.vallelia.library.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动类型适配器
 */

public class SportTypeAdapter extends RecyclerView.Adapter {

  private LayoutInflater                   inflater;
  private List<SportItemEntity>            items;
  private OnRecyclerViewItemClickListener itemClickListener;
  /**
   * Reassigned on every inflate and every bind, so it refers only to the row handled most
   * recently.
   */
  private ItemSportBinding binding;

  public SportTypeAdapter(List<SportItemEntity> items, Context context) {
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    bindItem((SportViewHold) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public SportViewHold inflateViewHolder(ViewGroup parent, int viewType) {
    binding = DataBindingUtil.inflate(inflater, R.layout.item_sport, parent, false);
    return new SportViewHold(binding.getRoot());
  }

  public void bindItem(SportViewHold holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  class SportViewHold extends RecyclerView.ViewHolder {

    private ImageView iconView;

    public SportViewHold(View itemView) {
      super(itemView);
      iconView = (ImageView) itemView.findViewById(R.id.iv_sport_type);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(getPosition());
            // A null list is replaced by an empty one, so the loop below runs zero times.
            if (items == null) {
              items = new ArrayList<>();
            }
            DebugLog.info("select position = " + getPosition());
            for (int i = 0; i < items.size(); i++) {
              DebugLog.info("position = " + getPosition() + "  current = " + i);
              SportItemEntity entity = items.get(i);
              if (i == getPosition()) {
                entity.setSelected(true);
              } else {
                entity.setSelected(false);
              }
            }
            // Rebinding every row is what swaps the icons, since bind chooses them from
            // isSelected().
            notifyDataSetChanged();
          }
        }
      });
    }

    /**
     * Binding data and icon both come from items.get(position); the icon reflects the entity's
     * selection flag at bind time.
     */
    public void bind(int position) {
      binding = DataBindingUtil.bind(itemView);
      binding.setItem(items.get(position));
      binding.executePendingBindings();

      if (items.get(position).isSelected()) {
        iconView.setImageResource(items.get(position).getType().getDrawResSelected());
      } else {
        iconView.setImageResource(items.get(position).getType().getDrawRes());
      }

    }
  }
}
