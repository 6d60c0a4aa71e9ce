/*
 * Shows a list of FunctionShowBean entries in a RecyclerView, each row with an icon, a name and a
 * type text. The adapter is itself the click listener of every row it creates. bindHolder stores
 * the row's position in the view tag, and onClick reads it back to pass that position and the
 * entry's function name to the registered OnRecyclerViewItemClickListener. The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.coolplay.vo.FunctionShowBean;

import java.util.List;

/**
 * 设备Adapter
 */
public class CoolRecyclerAdapter extends RecyclerView.Adapter<CoolRecyclerAdapter.CoolRecyclerHolder> implements View.OnClickListener {

    private Context context;
    /**
     * getImagePath must return a drawable resource id, because its value goes to setImageResource.
     */
    private List<FunctionShowBean> functions;

    public OnRecyclerViewItemClickListener listener = null;

    @Override
    public void onBindViewHolder(CoolRecyclerHolder holder, int position) {
        bindHolder(holder,position);
    }

    @Override
    public CoolRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    public CoolRecyclerAdapter(BraceletSetActivtiy braceletSetActivtiy, List<FunctionShowBean> functions) {

        this.functions = functions;
        context = braceletSetActivtiy;
    }

    public CoolRecyclerHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.cool_equipment_item,parent,false);
        CoolRecyclerHolder recyclerHolder = new CoolRecyclerHolder(view);
        // One listener is attached when a row is created rather than on every bind, and the tag
        // set in bindHolder tells onClick which entry was tapped.
        view.setOnClickListener(this);
        return recyclerHolder;
    }

    public void bindHolder(CoolRecyclerHolder holder, int position) {

        holder.ivHeader.setImageResource(functions.get(position).getImagePath());
        holder.tvMindle.setText(functions.get(position).getFunctionName());
        holder.tvLast.setText(functions.get(position).getFunctionType());

        // Must be set on every bind, because recycled rows move to other positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        return functions == null ? 0 : functions.size();
    }

    @Override
    public void onClick(View v) {

        // Taps are ignored when no listener is set. The tag must hold an Integer, which bindHolder
        // provides.
        if (listener != null)
            listener.onItemClick((Integer) v.getTag(), functions.get((Integer)  v.getTag()).getFunctionName());
    }

    public class CoolRecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_type)
        protected ImageView ivHeader;

        @BindView(R.id.tv_item_type)
        protected TextView tvMindle;

        @BindView(R.id.tv_item_show)
        protected TextView tvLast;

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //define interface
    public  interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped position and the function name at that position.
         */
        void onItemClick(int position, String name);
    }

    public  void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;

    }
}
