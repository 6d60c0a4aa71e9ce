/*
 * Shows sport types as image-and-label cells, each with a selected and an unselected picture
 * chosen by the item's checked flag. Clicks are attached to the image, not the whole cell. The
 * listener receives the position stored in that image's tag together with the image itself, so it
 * can change the picture directly.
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
import cn.velrerel.ido.ui.coolplay.activity.CoolSportTypeActivity;
import cn.velrerel.ido.ui.coolplay.vo.SportModelData;

import java.util.List;

/**
 * Description :运动类型列表适配器
 */
public class CoolSportAdapter extends RecyclerView.Adapter<CoolSportAdapter.CoolRecyclerHolder>
        implements View.OnClickListener{
    private Context context;
    private List<SportModelData> sports;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored until then.
     */
    public OnRecyclerViewItemClickListener itemClickListener=null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position,ImageView ivImage);
    }

    public CoolSportAdapter(CoolSportTypeActivity context, List<SportModelData> sports){
        this.sports=sports;
        this.context=context;
    }

    /**
     * Description :视图渲染
     */
    @Override
    public CoolRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View views=(LayoutInflater.from(context)).inflate(
                R.layout.coolplay_grid_item,viewGroup,false);
        CoolRecyclerHolder coolholder=new CoolRecyclerHolder(views);
        return coolholder;
    }

    /**
     * Description :内容绑定
     */
    @Override
    public void onBindViewHolder(CoolRecyclerHolder coolholder, int position) {
        // A checked item shows getSelImageId and an unchecked one shows getUnselImageId; a change
        // to the flag appears only after the cell is bound again.
        if (sports.get(position).isChecked()){
            coolholder.ivImage.setImageResource(sports.get(position).getSelImageId());
        }else{
            coolholder.ivImage.setImageResource(sports.get(position).getUnselImageId());
        }
        coolholder.textView.setText(sports.get(position).getName());
        // The tag goes on the image because that view is the click target; onClick reads it back
        // as the position.
        coolholder.ivImage.setTag(position);
        coolholder.ivImage.setOnClickListener(this);
    }

    /**
     * Description :计数
     */
    @Override
    public int getItemCount() {
        return sports.size();
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener!=null){
            // The cast holds because only image views are given this adapter as their click
            // handler.
            itemClickListener.onItemClick((int)v.getTag(), (ImageView) v);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        itemClickListener=listener;
    }

    /**
     * Description :显示视图
     */
    public class CoolRecyclerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_sport)
        protected ImageView ivImage;

        @BindView(R.id.tv_sport)
        protected TextView textView;

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
