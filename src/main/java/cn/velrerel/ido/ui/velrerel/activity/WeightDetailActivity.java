/*
 * Shows the user's weight history and BMI: a scrollable weight line chart, the selected weight, a
 * BMI bar, change markers against earlier values, and a bell-shaped rank graph. loadWeightData
 * gets a WeightDetailBean through the WeightDetailPresenterCard on getBus(). The callback stores
 * it in detailData and posts 1010 on success or 1009 on failure. handleMessage2 then shows an
 * error, empty or content state. showContent fills, in order, the tips and BMI bar, the change
 * indicators, the line chart and the rank graph. BMI band limits come from the user's height, read
 * once in initViews.
 */
package cn.velrerel.ido.ui.velrerel.activity;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.WeightDetailPresenterCard;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.BmiSeekBar;
import cn.velrerel.ido.ui.velrerel.view.DetailEmptyView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.velrerel.view.WeightLineView;
import cn.velrerel.ido.ui.velrerel.view.WeightRankGraph;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.WeightDetailBean;
import com.garmevio.odmframework.device.bean.WeightItemBean;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.jonas.jgraph.models.Jchart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WeightDetailActivity  extends BaseActivity{
    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_detail;
    }


    private WeightLineView weightLineView;
    private WeightRankGraph rankGraph;
    private TextView weightText;
    private BmiSeekBar bmiSeekBar;
    private TitleView titleView;
    private ImageView lastDayFlag;
    private TextView lastDayText;
    private ImageView lastMonthFlag;
    private TextView lastMonthText;
    private ImageView lastYearFlag;
    private TextView lastYearText;
    private ScrollView contentScroll;
    private DetailEmptyView emptyView;
    /**
     * Shared by the load callback, the handler and the chart listener; null until a load succeeds.
     */
    private WeightDetailBean detailData;
    /**
     * BMI limits for the user's height, handed to the BMI bar.
     */
    private int[] weightScale;
    private TextView tipsText;
    private SimpleDateFormat dateFormat;

    @Override
    protected void initListeners() {
       // The chart passes the index of the focused point, which isLightColor uses as a position in
       // detailData's list.
       weightLineView.setDateScrollingLinstener(new WeightLineView.onDateScrolling(){
           @Override
           public void onPositionChanged(int pos) {
               isLightColor(pos);
           }
       });
        // The empty view starts as a loading indicator, and tapping it reloads with the loading
        // state shown again.
        emptyView.setLoadingLayout(true);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setLoadingLayout(true);
                loadWeightData();
            }
        });
    }

    @Override
    protected void initData() {
        loadWeightData();
    }

    /**
     * Asks the presenter card each time it is called, so a retry replaces detailData with the
     * newest result.
     */
    private void loadWeightData() {

        WeightDetailPresenterCard service = (WeightDetailPresenterCard) getBus().getPresenterCard(WeightDetailPresenterCard.class.getName());
        service.loadWeightDetail(2017,11,8, new BaseCallback() {
            @Override
            public void success(Object o) {
                handleWeightData((WeightDetailBean) o);
            }

            public void handleWeightData(WeightDetailBean o) {
                detailData = o;
                        // Only the data is stored here; views are updated later in handleMessage2
                        // under code 1010.
                        sendDelayedMessage(1010, -1L);
            }

            @Override
            public void error(AGException exception) {
               sendDelayedMessage(1009, -1L);
            }
        });
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.color_white));
        initHandler();
        dateFormat = new SimpleDateFormat("MM" + getResources().getString(R.string.month) + "dd" + getResources().getString(R.string.day));
        weightLineView = (WeightLineView) findViewById(R.id.v_weight_chart);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setAlpha(1);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
        titleView.setSpaceLineShow(false);
        tipsText = (TextView) findViewById(R.id.tv_weight_tips);
        // A 0% rank is shown until bindDetail gets a real rank.
        String str = getString(R.string.weight_tips, "0%");
        tipsText.setText(str);
        rankGraph = (WeightRankGraph) findViewById(R.id.rank_weight);
        weightText = (TextView) findViewById(R.id.tv_weight);
        bmiSeekBar = (BmiSeekBar) findViewById(R.id.bmi_seek);
        contentScroll = (ScrollView) findViewById(R.id.content);
        emptyView = (DetailEmptyView) findViewById(R.id.view_empty);
        lastDayText = (TextView) findViewById(R.id.tv_count_last);
        lastMonthText = (TextView) findViewById(R.id.tv_count_last_month);
        lastYearText = (TextView) findViewById(R.id.tv_count_last_year);
        lastDayFlag = (ImageView) findViewById(R.id.iv_flag_last);
        lastMonthFlag = (ImageView) findViewById(R.id.iv_flag_month);
        lastYearFlag = (ImageView) findViewById(R.id.iv_flag_year);
        // Height is divided by 100 before use. A missing user record or a zero height both fall
        // back to 1.75, so the BMI thresholds always get a non-zero height.
        UserInfoDomain infoDomain = VelreRelDao.getInstance().getUserInfo();
        float height = 0;
        if (infoDomain != null) {
            height = infoDomain.getHeight() / 100F;
        }
        height = height == 0 ? 1.75F : height;
        weightScale = NumUtil.getBmiThresholds(height);
        bmiSeekBar.setWeightKg(weightScale);
        bmiSeekBar.setMax(100);
    }

    private void bindDetail() {
        // When the rank is null the tips text keeps its last value.
        String rank = detailData.getRank();
        if(rank!=null){
            tipsText.setText(getString(R.string.weight_tips,rank));
        }
        DebugLog.info("lineLenght "+bmiSeekBar.getLineLenght());
        float percent=0.0F;
        //将BMI映射到进度条位置，每个BMI区间占五分之一
        if(detailData.getBmi()<=18.5){
            // Each band is scaled linearly into its 20 points. For example, BMI 21.2 lands at
            // (21.2-18.5)/5.4*20+20+0.5 = 30.5, and BMI 30 at (30-27.9)/4.1*20+60 ≈ 70.2.
            percent=(float)((detailData.getBmi()-0)/18.5*100/5*1+0.5);
        }else if(detailData.getBmi()>18.5&&detailData.getBmi()<=23.9){
            percent=(float)((detailData.getBmi()-18.5)/5.399999999999999*100/5+20+0.5);
        }else if(detailData.getBmi()>23.9&&detailData.getBmi()<=27.9){
            percent=(float)((detailData.getBmi()-23.9)/4*100/5+40);
        }else if(detailData.getBmi()>27.9&&detailData.getBmi()<=32.0F){
            percent=(float)((detailData.getBmi()-27.9)/4.100000000000001*100/5+60);
        }else{
            // Any BMI above 32 is pinned at 90 rather than continuing the scale.
            percent=90;
        }
        bmiSeekBar.setSeekTo(percent);
        // The same indicator logic runs on the change since the last entry, the last month and the
        // last year.
        setChangeIndicator(detailData.getLastOne(),lastDayFlag,lastDayText);
        setChangeIndicator(detailData.getLastMonth(),lastMonthFlag,lastMonthText);
        setChangeIndicator(detailData.getLastYear(),lastYearFlag,lastYearText);
    }

    /**
     * The text shows the absolute change. A rise gets the pink icon and a fall the green icon.
     * Exactly zero hides the icon and shows the default placeholder text instead of 0.0.
     */
    private void setChangeIndicator(double value, ImageView imageView, TextView textView) {
        textView.setText(""+Math.abs(value));
        if(value>0){
            imageView.setImageResource(R.mipmap.ic_pink);
            return;
        }
        if(value<0){
            imageView.setImageResource(R.mipmap.ic_green);
            return;
        }
        imageView.setVisibility(View.INVISIBLE);
        textView.setText(getResources().getString(R.string.default_value));
    }


    /**
     * Returns early when there is no list, because the chart can report a position before data is
     * loaded. The title shows the entry's date as month and day, parsed from yyyy-MM-dd HH:mm:ss.
     */
    public void isLightColor(int pos) {
        if(detailData==null||detailData.getList()==null||detailData.getList().isEmpty()){
            return;
        }
        WeightItemBean bean = detailData.getList().get(pos);
        String time=dateFormat.format(DateUtil.parseDateWithPattern(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        titleView.setTitle(time);
        weightText.setText(""+bean.getWeight());
    }

    /**
     * The chart gets the weights as floats, in list order, so a chart position maps straight to
     * the same index in detailData's list; index 0 is then selected.
     */
    private void bindChart() {
        List<WeightItemBean> list = detailData.getList();
        LinkedList<Float> weight= new LinkedList<>();
        for (WeightItemBean bean : list) {
            weight.add((float) bean.getWeight());
        }
        weightLineView.setDatas(weight);
        isLightColor(0);
    }

    private void initRankGraph() {
        List<Jchart> data = new ArrayList<>();
        // The height is 120*exp(-(i-10)^2/18): 120 at i = 10, about 72.8 at i = 7 or 13, and near
        // zero at both ends of the 20 bars.
        for (int i = 0; i < 20; i++) {
            //BMI 分布：以标准 BMI 为中心的钟形曲线
            Jchart weight = new Jchart((float) (120 * Math.exp(-(i - 10) * (i - 10) / 18.0)), Color.RED);
            weight.a("");
            data.add(weight);
        }
        rankGraph.setNormalColor(getResources().getColor(R.color.color_5a7adf));
        rankGraph.setShaderAreaColors(getResources().getColor(R.color.color_335a7adf),getResources().getColor(R.color.color_white));
        rankGraph.a(data);
        //排名越靠前离中心越近，偏瘦在左，偏胖在右
        int offset = (100 - NumUtil.parseIntOrZero(detailData.getRank())) / 10;
        int index = Math.max(0, Math.min(19, detailData.getBmi() < 22 ? 10 - offset : 10 + offset));
        rankGraph.a(index,data.get(index).i());
        rankGraph.invalidate();

    }

    @Override
    public void handleMessage2(Message msg) {
        // Only 1009 (failure) and 1010 (success) are handled; any other code is ignored.
        switch (msg.what){
            case 1009:
                showErrorState();
                break;
            case 1010:
                // A success with a null or empty list is treated as no data, not as an error.
                if (detailData == null||detailData.getList()==null||detailData.getList().isEmpty()) {
                    showEmptyState();
                }else{
                    showContent();
                }
                break;
        }

    }

    private void showEmptyState() {
       emptyView.showNoData();
    }

    /**
     * Shows the no-wifi state when the device has no network, and the generic network error
     * otherwise.
     */
    private void showErrorState() {
        if(!NetWorkUtil.isNetworkAvailable(this)){
            emptyView.showNoWifi();
            return;
        }
        emptyView.showNetError();
    }

    /**
     * Makes the content visible before binding. Every step here reads detailData, which the check
     * under code 1010 has shown to hold a non-empty list.
     */
    private void showContent() {
       emptyView.setVisibility(View.GONE);
       contentScroll.setVisibility(View.VISIBLE);
       bindDetail();
       bindChart();
       initRankGraph();
    }
}
