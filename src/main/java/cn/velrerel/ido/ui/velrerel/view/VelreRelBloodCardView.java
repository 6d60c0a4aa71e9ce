/*
 * Blood pressure card with a chart of readings, an x-axis labelled from 00:00 to 24:00, a headline
 * and the latest reading shown as systolic/diastolic. Construction draws a placeholder chart of 15
 * fixed items and sets the texts to their zero defaults. setBloodData then rewrites the texts. It
 * replaces the chart and hides the tip only when at least 15 readings arrive.
 */
package cn.velrerel.ido.ui.velrerel.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.vo.BloodDataVO;
import cn.velrerel.ido.vo.BloodDetailDataVO;

import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.hrules.charter.CharterXLabels;
import com.vallelia.library.utils.ScreenUtils;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class VelreRelBloodCardView extends LinearLayout {
    private BloodpressureAnalysisView bloodChart;
    private CharterXLabels labels;
    private TextView cardDescText,cardValueText;
    private TextView tipsText;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    public VelreRelBloodCardView(Context context) {
        this(context,null);
    }

    public VelreRelBloodCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VelreRelBloodCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * setupLabels casts the context to Activity, so this view needs an Activity context.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_velrerel_blood, this);
        labels = (CharterXLabels)findViewById(R.id.blood_charter_label);
        bloodChart = (BloodpressureAnalysisView)findViewById(R.id.chart_blood);
        cardDescText = (TextView)findViewById(R.id.tv_heightgst_blood);
        cardValueText = (TextView)findViewById(R.id.tv_card_data);
        tipsText = (TextView)findViewById(R.id.tv_tips);
        setupLabels();
        showDefaultChart();
        setCardDesc("0/0");
        setCardValues(0,0);
    }

    /**
     * The headline uses the maximum reading; if there is none, "0/0" is passed, which setCardDesc
     * turns into today's date. A null or empty lastData stops after the headline and keeps the
     * previous card value and chart.
     */
    public void setBloodData(BloodDataVO bloodDetailDataVOS){
        List<BloodDetailDataVO> bloodData = bloodDetailDataVOS.getLastData();
        if(bloodDetailDataVOS.getMaxBlood() != null){
            setCardDesc(bloodDetailDataVOS.getMaxBlood().getSysBlood()+"/"+bloodDetailDataVOS.getMaxBlood().getDiasBlood());
        }else {
            setCardDesc("0/0");
        }

        if(bloodData == null || bloodData.isEmpty()){
            return;
        }

        // The card value comes from the last element: for readings 120/80 then 118/76, it shows
        // "118/76".
        setCardValues(bloodData.get(bloodData.size()-1).getSysBlood(),bloodData.get(bloodData.size()-1).getDiasBlood());
        int centerValue = 15;

        // With fewer than 15 readings, the placeholder chart and the tip stay. 15 is the same
        // count that showDefaultChart draws.
        if(bloodData.size() < centerValue){
            return;
        }
        tipsText.setVisibility(GONE);
        LinkedList<BloodPressureDomainItem> bpdomainitems = new LinkedList<>();
        // Each reading becomes one chart item, keeping list order.
        for(BloodDetailDataVO bloodDetailDataVO:bloodData){
            BloodPressureDomainItem domainItem = new BloodPressureDomainItem();
            domainItem.diastolic_pressure = bloodDetailDataVO.getDiasBlood();
            domainItem.systolic_pressure = bloodDetailDataVO.getSysBlood();
            bpdomainitems.add(domainItem);
        }

        bloodChart.setNormalColor(getResources().getColor(R.color.color_2da3ba));
        bloodChart.setDataItems(bpdomainitems, 1);
    }

    public void setCardDesc(String text){
        // "0/0" after trimming means no data, so the headline shows today's date as year-month-day
        // without zero padding. Any other text is formatted into date_max.
        if(text.trim().equals("0/0")){
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1.
            int month = Calendar.getInstance().get(Calendar.MONTH)+1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            text = String.valueOf(year)+"-"+month+"-"+day;
            cardDescText.setText(text);
            return;
        }
        cardDescText.setText(getResources().getString(R.string.date_max,text));
    }

    /**
     * Joins the two numbers with a slash: (120, 80) gives "120/80".
     */
    public void setCardValues(int maxValue,int minValue){
        cardValueText.setText(maxValue+"/"+minValue);
    }

    /**
     * Placeholder of 15 identical items, drawn until setBloodData supplies at least 15 real
     * readings.
     */
    private void showDefaultChart(){
        LinkedList<BloodPressureDomainItem> bpdomainitems = new LinkedList<>();
        for(int i=0;i<15;i++){
            BloodPressureDomainItem domainItem = new BloodPressureDomainItem();
            domainItem.diastolic_pressure = 2;
            domainItem.systolic_pressure = 200;
            bpdomainitems.add(domainItem);
        }
        bloodChart.setDataItems(bpdomainitems, 1);
    }

    /**
     * Two labels pinned to the chart edges, sized at 10sp; the ScreenUtils call casts the context
     * to Activity.
     */
    private void setupLabels(){
        labels.setValues(new String[]{"00:00","24:00"});
        labels.setStickyEdges(true);
        labels.setLabelColor(getResources().getColor(R.color.color_999999));
        labels.setLabelSize(ScreenUtils.getInstance((Activity)getContext()).spToPx(getResources(),10));
    }
}
