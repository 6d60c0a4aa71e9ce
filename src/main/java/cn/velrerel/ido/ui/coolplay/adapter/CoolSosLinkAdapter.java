/*
 * Builds clickable rows from the cool_sos_list_item layout for a list of CoolSosPersonBean entries
 * and reports a click as the row's position. Binding puts no data into the views; it only tags
 * each row with its position and attaches this adapter as the click handler.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.device.bean.CoolSosPersonBean;

import java.util.List;

/**
 * Description :联系人列表适配器
 */

public class CoolSosLinkAdapter extends RecyclerView.Adapter<CoolSosLinkAdapter.CoolRecyclerHolder>
        implements View.OnClickListener {
    private Context context;
    private List<CoolSosPersonBean> persons;
    /**
     * There is no setter, so callers assign this public field directly; clicks are dropped while
     * it is null.
     */
    public OnRecyclerViewItemClickListener itemClickListener;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Description :视图渲染
     */
    @Override
    public CoolRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View views = (LayoutInflater.from(viewGroup.getContext())).inflate(
                R.layout.cool_sos_list_item, viewGroup, false);
        CoolRecyclerHolder coolholder = new CoolRecyclerHolder(views);
        return coolholder;
    }

    /**
     * Description :内容绑定
     */
    @Override
    public void onBindViewHolder(CoolRecyclerHolder coolholder, int position) {
        // Both the tag and the listener are set on each bind, so a recycled row reports the
        // position it was last bound to.
        coolholder.itemView.setTag(position);
        coolholder.itemView.setOnClickListener(this);
    }

    /**
     * Description :计数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return persons == null ? 0 : persons.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) v.getTag());
        }
    }



    /**
     * Description :显示视图
     */
    public class CoolRecyclerHolder extends RecyclerView.ViewHolder {

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
