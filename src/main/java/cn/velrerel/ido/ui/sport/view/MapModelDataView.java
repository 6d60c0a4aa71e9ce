/*
 * Map-mode overlay with two text views, each showing a large value above a smaller grey label in a
 * single Spannable. The first item holds a distance-like value with a caller-supplied label. The
 * second always holds a duration under the duration label, and every text passes through
 * buildValueSpannable.
 */
package cn.velrerel.ido.ui.sport.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.ScreenUtils;

public class MapModelDataView extends LinearLayout {

    private TextView itemFirstView;

    private TextView itemSecView;

    public MapModelDataView(Context context) {
        super(context);
        initView(context);
    }

    public MapModelDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapModelDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_map_data, this);
        itemFirstView = (TextView) findViewById(R.id.tv_item_first);
        itemSecView = (TextView) findViewById(R.id.tv_item_sec);
        // Placeholders shown until the first update: 0.00 over the km label and 00:00:00 over the
        // duration label.
        itemFirstView.setText(buildValueSpannable("0.00", getResources().getString(R.string.km)));
        itemSecView.setText(buildValueSpannable("00:00:00", getResources().getString(R.string.duration)));
    }

    /**
     * Updates both items at once; only the first item's label can be chosen by the caller.
     */
    public void setValues(String distance, String distanceLabel, String duration){
        itemFirstView.setText(buildValueSpannable(distance, distanceLabel));
        itemSecView.setText(buildValueSpannable(duration, getResources().getString(R.string.duration)));
    }
    public void setFirstItem(String distance, String distanceLabel){
        itemFirstView.setText(buildValueSpannable(distance, distanceLabel));
    }

    public void setDataSec(String duration){
        itemSecView.setText(buildValueSpannable(duration, getResources().getString(R.string.duration)));
    }

    /**
     * Builds "value\ntag" with the value sized large and the newline plus tag sized small and
     * coloured grey. The context must be an Activity, because it is cast for ScreenUtils.
     */
    private Spannable buildValueSpannable(String value, String tag){
        String sourceText = value+"\n"+tag;
        Spannable spannable = new SpannableString(sourceText);
        ScreenUtils.getInstance((Activity) getContext());
        // Sizes are pixel values for AbsoluteSizeSpan, scaled from a 1280-high reference. A 1920
        // px screen gives 72 * 1920 / 1280 = 108 for the value and 28 * 1920 / 1280 = 42 for the
        // label.
        int primarySize =  (72 * ScreenUtils.getScreenHeight())/1280;
        AbsoluteSizeSpan primarySizeSpan = new AbsoluteSizeSpan(primarySize);
        spannable.setSpan(primarySizeSpan, 0, value.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ScreenUtils.getInstance((Activity) getContext());
        int secondarySize = (28* ScreenUtils.getScreenHeight())/1280;
        AbsoluteSizeSpan secondarySizeSpan = new AbsoluteSizeSpan(secondarySize);
        // The end index (tag+value).length()+1 equals the full text length, which counts the
        // newline. For value "0.00" and tag "km", the text has 7 characters, the large span covers
        // 0 to 4 and the small span covers 4 to 7.
        spannable.setSpan(secondarySizeSpan, value.length(), (tag+value).length()+1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = getResources().getColor(R.color.color_999999);
        ForegroundColorSpan secondaryColorSpan = new ForegroundColorSpan(color);
        spannable.setSpan(secondaryColorSpan, value.length(), (tag+value).length()+1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
