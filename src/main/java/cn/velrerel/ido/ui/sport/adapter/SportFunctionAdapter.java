/*
 * RecyclerView adapter that shows a list of SportFunctionEntity rows, each with an icon, a name
 * and a result text. onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and
 * bindItem, which inflate item_sport_funtion and fill one SportViewHold from the list entry at
 * that position. A click on any row reports its adapter position to itemClickListener when one is
 * set.
 */
package cn.velrerel.ido.ui.sport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.SportFunctionEntity;
import cn.velrerel.ido.ui.sport.listener.OnRecyclerViewItemClickListener;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SportFunctionAdapter extends RecyclerView.Adapter {

  private LayoutInflater                   inflater;
  private List<SportFunctionEntity>        functionList;
  private OnRecyclerViewItemClickListener itemClickListener;

  /**
   * Holders always come from inflateViewHolder, so the cast to SportViewHold holds.
   */
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    bindItem((SportViewHold) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public SportViewHold inflateViewHolder(ViewGroup parent, int viewType) {
    return new SportViewHold(inflater.inflate(R.layout.item_sport_funtion, parent, false));
  }

  public void bindItem(SportViewHold holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    // A null list shows as empty rather than failing.
    return functionList != null ? functionList.size() : 0;
  }

  class SportViewHold extends RecyclerView.ViewHolder {

    private ImageView functionIcon;
    private TextView  functionName;
    private TextView  functionResult;

    public SportViewHold(View itemView) {
      super(itemView);
      functionIcon = (ImageView) itemView.findViewById(R.id.funtion_type);
      functionName = (TextView) itemView.findViewById(R.id.tv_function_type);
      functionResult = (TextView) itemView.findViewById(R.id.tv_tv_result);

      AutoUtils.a(itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Clicks are ignored while no listener is set.
          if(itemClickListener != null) {
            itemClickListener.onItemClick(getPosition());
          }
        }
      });
    }

    /**
     * Reads the entry at this position from the shared list, so the list must not shrink between
     * getItemCount and binding.
     */
    public void bind(int position) {
      SportFunctionEntity entity = functionList.get(position);
      functionIcon.setImageResource(entity.getFuntionImag());
      functionName.setText(entity.getFuntionName());
      functionResult.setText(entity.getFunctionResult());
    }
  }
}
