/*
 * Compound LinearLayout that inflates layout_blood and looks up its tips, count and date texts and
 * the BloodpressureAnalysisView chart. Each constructor calls initViews, which also puts the chart
 * into 24-hour time labels.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;

public class BloodLayoutView extends LinearLayout {

    private TextView tipsView;
    private TextView countView;
    private TextView dateView;
    private BloodpressureAnalysisView bloodView;

    public BloodLayoutView(Context context) {
        super(context);
        initViews(context);
    }

    public BloodLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BloodLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_blood,this);

        tipsView = (TextView) findViewById(R.id.tv_bp_tips);
        countView = (TextView) findViewById(R.id.tv_count_bp);
        dateView = (TextView) findViewById(R.id.tv_date);
        // The cast needs blood_view in layout_blood to be a BloodpressureAnalysisView, otherwise
        // ClassCastException is thrown.
        bloodView = (BloodpressureAnalysisView) findViewById(R.id.blood_view);
        bloodView.setIs24Hour(true);
    }


}
