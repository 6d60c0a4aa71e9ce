/*
 * Shows a list of Contact entries as rows with a name and a phone number. Each row view is created
 * with this adapter as its click handler. Binding stores the row's position in the view tag, and a
 * click reads that tag back to hand the listener both the position and the matching contact from
 * the same list.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.coolplay.activity.CoolSosPersonActivity;
import cn.velrerel.ido.ui.coolplay.vo.Contact;

import java.util.List;

/**
 * Description :联系人列表适配器
 */

public class CoolRecyclerPersonAdapter extends RecyclerView.Adapter<CoolRecyclerPersonAdapter.CoolRecyclerHolder>
        implements View.OnClickListener{
    private Context context;
    private List<Contact> contacts;
    /**
     * Public and null by default; clicks are ignored until a listener is assigned here or through
     * setOnItemClickListener.
     */
    public OnRecyclerViewItemClickListener itemClickListener=null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position,Contact contact);
    }

    public CoolRecyclerPersonAdapter(CoolSosPersonActivity context, List<Contact> contacts){
        this.contacts=contacts;
        this.context=context;
    }

    /**
     * Description :视图渲染
     */
    @Override
    public CoolRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View views=(LayoutInflater.from(context)).inflate(
                R.layout.sos_item_person,viewGroup,false);
        CoolRecyclerHolder coolholder=new CoolRecyclerHolder(views);
        // One shared listener serves every row, so the row is identified later only by the tag set
        // in onBindViewHolder.
        views.setOnClickListener(this);
        return coolholder;
    }

    /**
     * Description :内容绑定
     */
    @Override
    public void onBindViewHolder(CoolRecyclerHolder coolholder, int position) {
        Contact Contactmodel=contacts.get(position);
        if(Contactmodel!=null){
            // An empty or null name or phone leaves that text view unchanged rather than setting
            // blank text.
            if(!TextUtils.isEmpty(Contactmodel.getName())){
                coolholder.tvName.setText(Contactmodel.getName());
            }
            if(!TextUtils.isEmpty(Contactmodel.getPhone())){
                coolholder.tvPhone.setText(Contactmodel.getPhone());
            }
            // The tag is set only for non-null contacts; onClick unboxes it as an int position.
            coolholder.itemView.setTag(position);
        }
    }

    /**
     * Description :计数
     */
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener!=null){
            // A tag of 2 yields contacts.get(2), so the list must not shrink between binding and
            // the click.
            itemClickListener.onItemClick((int)v.getTag(),contacts.get((int)v.getTag()));
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        itemClickListener=listener;
    }

    /**
     * Description :显示视图
     */
    public class CoolRecyclerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        protected TextView tvName;

        @BindView(R.id.tv_phone)
        protected TextView tvPhone;

        public CoolRecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
