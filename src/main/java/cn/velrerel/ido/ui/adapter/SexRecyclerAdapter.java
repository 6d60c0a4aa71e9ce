package cn.velrerel.ido.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 性别选择卡片：0 女，1 男（SetSexActivity 把卡片 0 存为 gender 1）
 */
public class SexRecyclerAdapter extends RecyclerView.Adapter<SexRecyclerAdapter.SexHolder> {

    private static final int[] IMAGES = {R.mipmap.sex_female, R.mipmap.sex_male};
    private static final int[] TEXTS = {R.string.female, R.string.male};

    private final Context context;
    private OnRecyclerItemOnClick listener;

    public interface OnRecyclerItemOnClick {
        void onItemClick(int pos);
    }

    public SexRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnRecyclerItemOnClick listener) {
        this.listener = listener;
    }

    @Override
    public SexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SexHolder(LayoutInflater.from(context).inflate(R.layout.item_sex_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final SexHolder holder, int position) {
        holder.image.setImageResource(IMAGES[position]);
        holder.text.setText(TEXTS[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return IMAGES.length;
    }

    static class SexHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        SexHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_sex);
            text = (TextView) itemView.findViewById(R.id.tv_sex);
        }
    }
}
