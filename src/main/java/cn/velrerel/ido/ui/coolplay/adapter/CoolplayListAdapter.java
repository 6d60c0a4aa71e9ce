/*
 * Fills a list with strategy cards, each with a picture, a title and a description. Rows are
 * reused through a ViewHolder that, on first inflation, remembers the picture's original size,
 * margin, scale type and background. Each later bind with a resource restores those defaults
 * before loading the URL with Glide, because a row that last showed the no-network image had its
 * layout changed. Items without a resource get that image sized from the bitmap and placed by the
 * screen width.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.device.bean.CoolPlayStrategyBean;
import com.bumptech.glide.Glide;
import com.vallelia.library.utils.DebugLog;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Description :酷玩列表适配器
 */
public class CoolplayListAdapter extends BaseAdapter {
    private Context context;
    // 列表实体数据
    private List<CoolPlayStrategyBean> items;

    public CoolplayListAdapter(Context context, List<CoolPlayStrategyBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, and getStrategy returns null for it instead of indexing
        // into it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {

        return getStrategy(position);
    }

    public CoolPlayStrategyBean getStrategy(int position){
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coolplay_main_list, null);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.remind = (TextView) convertView.findViewById(R.id.tv_remind);
            holder.description = (TextView) convertView.findViewById(R.id.tv_dec);
            convertView.setTag(holder);
            AutoUtils.a(convertView);
            // The defaults are read only here, right after the layout is first inflated and before
            // any bind changes the params.
            RelativeLayout.LayoutParams defaultParams = (RelativeLayout.LayoutParams) holder.picture.getLayoutParams();
            holder.defaultWidth = defaultParams.width;
            holder.defaultHeight = defaultParams.height;
            holder.defaultLeftMargin = defaultParams.leftMargin;
            holder.defaultScaleType = holder.picture.getScaleType();
            holder.defaultBackground = holder.picture.getBackground();
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            CoolPlayStrategyBean strategyBean = getStrategy(position);
            if (strategyBean != null){
                if(strategyBean.getResourceBean()!=null) {
                    DebugLog.d(" debug_log  url "+strategyBean.getResourceBean().getUrl());
                    // The same params object is edited in place and set back so that the restored
                    // values take effect.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.picture.getLayoutParams();
                    params.width = holder.defaultWidth;
                    params.height = holder.defaultHeight;
                    params.leftMargin = holder.defaultLeftMargin;
                    holder.picture.setLayoutParams(params);
                    holder.picture.setBackgroundDrawable(holder.defaultBackground);
                    holder.picture.setScaleType(holder.defaultScaleType);
                    // The same placeholder image shows while loading and when loading fails.
                    Glide
                            .with(context).load(strategyBean.getResourceBean().getUrl())
                            .placeholder(R.mipmap.iv_defult_cool)
                            .error(R.mipmap.iv_defult_cool)
                            .into(holder.picture);

                    holder.remind.setText(strategyBean.getTitle());
                    holder.description.setText(strategyBean.getDescription());

                }else {
                    //无资源时显示无网络图片
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.picture.getLayoutParams();
                    // With inJustDecodeBounds set, only the bitmap's size is read into outWidth
                    // and outHeight; no pixels are loaded.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_no_wifi, options);
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    // Height is double the bitmap height. The margin centres the bitmap width on
                    // the display and adds 100; for example, a display of 1080 and a bitmap of 400
                    // give (1080 - 400) / 2 + 100 = 440.
                    layoutParams.height = options.outHeight * 2;
                    layoutParams.width = options.outWidth;
                    layoutParams.leftMargin = (width - options.outWidth) / 2 + 100;

                    holder.picture.setLayoutParams(layoutParams);
                    holder.picture.setBackgroundResource(R.mipmap.bg_no_wifi);
                    holder.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

            } else {
                // A missing strategy only sets the background colour; the other views are left as
                // they are.
                holder.picture.setBackgroundResource(R.color.cool_play_bg);
            }

        return convertView;
    }

    public void setData(List<CoolPlayStrategyBean> items) {

        // Replaces the list reference and redraws; passing null empties the list.
        this.items = items;
        notifyDataSetChanged();
    }


    class ViewHolder {
        ImageView picture;
        TextView remind;
        TextView description;
        /**
         * Captured from the freshly inflated layout and used to undo the no-network sizing when
         * the row is reused.
         */
        int defaultWidth;
        int defaultHeight;
        int defaultLeftMargin;
        ImageView.ScaleType defaultScaleType;
        Drawable defaultBackground;
    }
}
