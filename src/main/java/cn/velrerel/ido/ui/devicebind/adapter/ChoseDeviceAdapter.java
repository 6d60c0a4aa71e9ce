/*
 * Binds device entries, each a map holding "title" and "remind" strings, to the rows of a
 * device-picking list. getView inflates a row layout only when it gets no recycled row, keeps the
 * row's child views in a ViewHolder stored as the row's tag, and reuses them on later calls. It
 * then fills in both texts, shows the bottom divider on every row except the last, and picks the
 * icon by row position from a fixed table.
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

public class ChoseDeviceAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String,String>> devices;

    //设备图标
    private int[] deviceIcons = new int[]{
            R.mipmap.iv_device_205n,
            R.mipmap.device_dh_ott_hr,
            R.mipmap.device_dh_130plus_color_hr,
            R.mipmap.device_pom_pro,
            R.mipmap.device_new_pom_pro,
            R.mipmap.device_dh_oof_plus_hr,
            R.mipmap.device_dh_ote_hm,
            R.mipmap.iv_device_id115pluscolorhr,
            R.mipmap.iv_device_dh101hr,
            R.mipmap.iv_device_id130hr,
            R.mipmap.iv_device_dh115hr,
            R.mipmap.iv_device_dh115,
            R.mipmap.iv_device_dh115lite
    };


    public ChoseDeviceAdapter(Context context, List<Map<String, String>> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once; recycled rows get their cached holder back from the tag.
        if (null == convertView){
            convertView = View.inflate(context, R.layout.item_listview_chose_device,null);
            holder = new ViewHolder();
            holder.lineView = convertView.findViewById(R.id.line_bottom);
            holder.iconView = (CircleImageView) convertView.findViewById(R.id.civ_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.remindView = (TextView) convertView.findViewById(R.id.tv_remind);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the visibility, because a recycled row may come from the last position
        // with its divider hidden. Hiding the divider on the last row avoids a line under the
        // list.
        if (position == devices.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(devices.get(position).get("title"));
        holder.remindView.setText(devices.get(position).get("remind"));

        // The icon follows the row position, not the entry's content. The table has 13 entries, so
        // position 13 or beyond falls back to deviceIcons[0]. For example, position 15 shows the
        // first icon.
        if (position < deviceIcons.length){
            holder.iconView.setImageResource(deviceIcons[position]);
        }else {
            holder.iconView.setImageResource(deviceIcons[0]);
        }

        return convertView;
    }

    class ViewHolder {
        View lineView;
        CircleImageView iconView;
        TextView titleView;
        TextView remindView;
    }
}
