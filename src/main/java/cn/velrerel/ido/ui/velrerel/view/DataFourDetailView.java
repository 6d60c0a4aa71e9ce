/*
 * Shows four label/value rows inflated from view_four_data. setDataItem fills the labels and
 * setData fills the values, each writing its array's entries 0 to 3 to the rows in order.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

public class DataFourDetailView extends LinearLayout {
    /**
     * Label texts for the four rows; the dataXxxText fields below hold the matching values.
     */
    private TextView itemFirstText;
    private TextView itemSecondText;
    private TextView itemThirdText;
    private TextView itemFourthText;
    private TextView dataFirstText;
    private TextView dataSecondText;
    private TextView dataThirdText;
    private TextView dataFourthText;
    public DataFourDetailView(Context context) {
        super(context);
        initView(context);
    }

    public DataFourDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataFourDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_four_data, this);
        itemFirstText = (TextView) findViewById(R.id.tv_item_fir);
        itemSecondText = (TextView) findViewById(R.id.tv_item_sec);
        itemThirdText = (TextView) findViewById(R.id.tv_item_thr);
        itemFourthText = (TextView) findViewById(R.id.tv_item_fou);

        dataFirstText = (TextView) findViewById(R.id.tv_data_fir);
        dataSecondText = (TextView) findViewById(R.id.tv_data_sec);
        dataThirdText = (TextView) findViewById(R.id.tv_data_thr);
        dataFourthText = (TextView) findViewById(R.id.tv_data_fou);

    }

    /**
     * A null array or one with fewer than four entries leaves every label unchanged; entries past
     * index 3 are ignored.
     */
    public void setDataItem(String[] items){
        if(items == null || items.length<4){
            return;
        }
        itemFirstText.setText(items[0]);
        itemSecondText.setText(items[1]);
        itemThirdText.setText(items[2]);
        itemFourthText.setText(items[3]);
    }

    /**
     * A null array leaves the values unchanged. Otherwise entries 0 to 3 are read without a length
     * check, so the array must hold at least four elements.
     */
    public void setData(Spannable[] data){
        if(data == null){
            return;
        }
        dataFirstText.setText(data[0]);
        dataSecondText.setText(data[1]);
        dataThirdText.setText(data[2]);
        dataFourthText.setText(data[3]);
    }
}
