/*
 * Compound view that inflates a summary layout and fills its large figure and three items from a
 * SportHistoryDomain. The items are total exercise time, calories, weekly exercise count and total
 * distance. Only setDatas writes to the views, and it shows the domain's strings as returned,
 * except that the weekly count may be trimmed.
 */
package cn.velrerel.ido.ui.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.garmevio.odmframework.domain.SportHistoryDomain;
import com.vallelia.library.utils.StringUtil;

public class DataCountView extends LinearLayout {
    private TextView bigText;

    private TextView itemFirstText;

    private TextView itemSecText;

    private TextView itemThrText;

    public DataCountView(Context context) {
        super(context);
        initView(context);
    }

    public DataCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_data_count, this);
        bigText = (TextView) findViewById(R.id.tv_data_big);
        itemFirstText = (TextView) findViewById(R.id.tv_data_item_first);
        itemSecText = (TextView) findViewById(R.id.tv_data_item_sec);
        itemThrText = (TextView) findViewById(R.id.tv_data_item_thr);
    }

    public void setDatas(SportHistoryDomain historyDomain){
        bigText.setText(historyDomain.getTotalExerTime());
        itemFirstText.setText(historyDomain.getTotalCalories());
        String changeStr = historyDomain.getExceCountForWeek();
        if (StringUtil.isValidString(changeStr)) {
            // Only a count that StringUtil.isValidString accepts, that ends in 0 and that is
            // longer than two characters loses its last two characters. For example, "12.0"
            // (length 4) becomes "12", while "10" (length 2) is shown unchanged.
            if (changeStr.endsWith("0")) {
                if (changeStr.length() > 2) {
                    changeStr = historyDomain.getExceCountForWeek()
                            .substring(0, historyDomain.getExceCountForWeek().length() - 2);
                }
            }
        }
        String countText = String.valueOf(changeStr);
        itemSecText.setText(countText);
        itemThrText.setText(historyDomain.getTotolDistance());
    }
}
