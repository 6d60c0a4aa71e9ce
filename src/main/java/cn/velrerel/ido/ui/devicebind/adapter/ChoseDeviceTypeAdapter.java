/*
 * Binds device-type entries, each a map with "title" and "remind" strings, to list rows. It uses
 * the same ViewHolder recycling as the device list, but the divider rule is reversed: only the
 * first row shows its top divider.
 */
package cn.velrerel.ido.ui.devicebind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velrerel.ido.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

public class ChoseDeviceTypeAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,String>> types;


    public ChoseDeviceTypeAdapter(Context context, List<Map<String, String>> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its child lookups are cached in the holder only when nothing is
        // recycled; otherwise the holder comes back from the row's tag.
        if (null == convertView){
            convertView = View.inflate(context, R.layout.item_listview_chose_device_type,null);
            holder = new ViewHolder();
            holder.lineView = convertView.findViewById(R.id.line_top);
            holder.iconView = (CircleImageView) convertView.findViewById(R.id.civ_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.remindView = (TextView) convertView.findViewById(R.id.tv_remind);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The visibility is set on every call, because a recycled row may have been position 0
        // with its divider shown. Only the first row draws the top line, which gives a single line
        // above the list.
        if (position == 0){
            holder.lineView.setVisibility(View.VISIBLE);
        }else {
            holder.lineView.setVisibility(View.GONE);
        }

        holder.titleView.setText(types.get(position).get("title"));
        holder.remindView.setText(types.get(position).get("remind"));

        return convertView;
    }

    class ViewHolder {
        View lineView;
        CircleImageView iconView;
        TextView titleView;
        TextView remindView;
    }

}
