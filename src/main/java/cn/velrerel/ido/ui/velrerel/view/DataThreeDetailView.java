/*
 * Shows up to three label/value rows plus an optional tip line, inflated from view_three_data.
 * setDataItem fills the labels, while setData or setDataAndHide fills the values. setDataAndHide
 * can also remove the third row for cards that have only two values.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

import com.vallelia.library.utils.StringUtil;

public class DataThreeDetailView extends LinearLayout {
    private TextView itemFirstText;
    private TextView itemSecondText;
    private TextView itemThirdText;
    private TextView dataFirstText;
    private TextView dataSecondText;
    private TextView dataThirdText;
    private TextView bloodTipsText;
    private LinearLayout itemThirdLayout;
    public DataThreeDetailView(Context context) {
        super(context);
        initView(context);
    }

    public DataThreeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataThreeDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_three_data, this);
        itemFirstText = (TextView) findViewById(R.id.tv_item_fir);
        itemSecondText = (TextView) findViewById(R.id.tv_item_sec);
        itemThirdText = (TextView) findViewById(R.id.tv_item_thr);
        dataFirstText = (TextView) findViewById(R.id.tv_data_fir);
        dataSecondText = (TextView) findViewById(R.id.tv_data_sec);
        dataThirdText = (TextView) findViewById(R.id.tv_data_thr);
        bloodTipsText = (TextView) findViewById(R.id.tv_blood_tips);
        itemThirdLayout = (LinearLayout) findViewById(R.id.ll_item_thr);
    }

    /**
     * Reads entries 0 to 2 with no null or length check, so callers must pass at least three
     * values.
     */
    public void setData(Spannable[] data){
        dataFirstText.setText(data[0]);
        dataSecondText.setText(data[1]);
        dataThirdText.setText(data[2]);
    }

    /**
     * Writes only the first two values. When isFirstHide is true, the third row's layout becomes
     * GONE; otherwise the third value keeps its earlier text. No method here makes that row
     * visible again.
     */
    public void setDataAndHide(boolean isFirstHide,Spannable[] data) {
        dataFirstText.setText(data[0]);
        dataSecondText.setText(data[1]);
        if (isFirstHide) {
            itemThirdLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the tip line and sets its text; nothing in this class hides it again.
     */
    public void setShowTips(String tips){
        bloodTipsText.setVisibility(VISIBLE);
        bloodTipsText.setText(tips);
    }

    /**
     * A label is replaced only when StringUtil.isValidString accepts its entry, so a rejected
     * entry keeps the old text. Entries 0 and 1 are read unconditionally, so the array needs at
     * least two elements, while a third is optional.
     */
    public void setDataItem(String[] items){
        if(items == null){
            return;
        }
        if(StringUtil.isValidString(items[0])){
            itemFirstText.setText(items[0]);
        }
        if(StringUtil.isValidString(items[1])) {
            itemSecondText.setText(items[1]);
        }
        if(items.length>=3 && StringUtil.isValidString(items[2])){
            itemThirdText.setText(items[2]);
        }
    }
}
