/*
 * Fills the intensity section of a sport-history detail summary: a MET value with its intensity
 * label, heart-rate max/min/spread, speed or pace max/min/spread, and two line graphs of the
 * uploaded heart-rate and pace samples. Data arrives in one of two ways. setData only stores the
 * entity, while an event-bus event with code 4115 stores it and calls loadData at once. loadData
 * refreshes the texts from the detail domain and then rebuilds both graphs from the upload items.
 * A missing value is shown as "-/-", and that marker also decides whether tapping a heart-rate row
 * opens SumUnderstandMoreActivity. The fragment registers with the event bus in onCreate and
 * unregisters in onDestroy.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.ui.fragment.BaseFragment;
import cn.velrerel.ido.ui.sport.activity.SumUnderstandMoreActivity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEvent;
import cn.velrerel.ido.ui.sport.entity.UpLoadItemsEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.view.chatsview.graph.SumJcoolGraph;
import cn.velrerel.ido.ui.sport.view.chatsview.models.SumJchart;
import cn.velrerel.ido.util.ChangeDataUtil;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:
 * <p>
 * 运动历史详情-概况页-运动强度数据
 */
public class ExerciseIntensityFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Value views filled by refreshTexts; each shows "-/-" when its source value is empty or
     * exactly "0".
     */
    private TextView metText;//MET值
    private TextView maxHeartText;//最大心率值
    private TextView minHeartText;//最小心率
    private TextView floatHeartText;//波动心率值
    private TextView maxPaceText;//最大配速
    private TextView minPaceText;//最小配速
    private TextView floatPaceText;//波动配速
    /**
     * Label derived from the MET value by getIntensityLevel; set to empty text when there is no
     * MET.
     */
    private TextView intensityLevelText;//运动强度等级

    /**
     * Heart-rate rows used as click targets; a tap only navigates when the row's value shows
     * "-/-".
     */
    private LinearLayout maxHeartLayout, minHeartLayout, floatHeartLayout;

    private ImageView helpIcon;
    private SumJcoolGraph paceGraph, heartRateGraph;

    /**
     * Obtained on the first help tap and reused on later taps.
     */
    private Dialog helpDialog;
    /**
     * Whole entity, read by the two graph methods for its upload items.
     */
    private SportDetailEntity sportDetail;
    /**
     * Summary values read by refreshTexts; when null every value shows "-/-".
     */
    private SportHistoryDetailDomain detailDomain;

    /**
     * Captions over the speed column, switched to pace captions for running records.
     */
    private TextView maxDataText, minDataText, floatDataText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so getSportDetailEvent receives events from creation on; matched by the
        // unregister in onDestroy.
        EventBusUtils.register(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise_intensity;
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        // No presenter: data is pushed in through setData or the event bus.
        return null;
    }

    @Override
    protected void initViews() {
        helpIcon = (ImageView) rootView.findViewById(R.id.iv_help);
        metText = (TextView) rootView.findViewById(R.id.tv_met);

        maxHeartText = (TextView) rootView.findViewById(R.id.tv_max_heart);
        minHeartText = (TextView) rootView.findViewById(R.id.tv_min_heart);
        floatHeartText = (TextView) rootView.findViewById(R.id.tv_float_heart);

        maxPaceText = (TextView) rootView.findViewById(R.id.tv_max_pace);
        minPaceText = (TextView) rootView.findViewById(R.id.tv_min_pace);
        floatPaceText = (TextView) rootView.findViewById(R.id.tv_float_pace);

        intensityLevelText = (TextView) rootView.findViewById(R.id.tv_intensity_level);

        maxHeartLayout = (LinearLayout) rootView.findViewById(R.id.ll_max_heart);
        minHeartLayout = (LinearLayout) rootView.findViewById(R.id.ll_min_heart);
        floatHeartLayout = (LinearLayout) rootView.findViewById(R.id.ll_float_heart);

        paceGraph = (SumJcoolGraph) rootView.findViewById(R.id.graph_pace);
        heartRateGraph = (SumJcoolGraph) rootView.findViewById(R.id.graph_hr);

        maxDataText = (TextView) rootView.findViewById(R.id.tv_max_data);
        minDataText = (TextView) rootView.findViewById(R.id.tv_min_data);
        floatDataText = (TextView) rootView.findViewById(R.id.tv_float_data);
    }

    @Override
    protected void loadData() {
        // Texts first, then graphs. Each step checks its own source for null, so loadData can run
        // before any data arrives: texts fall back to placeholders and the graphs are left
        // untouched.
        refreshTexts();
        drawHeartRateGraph();
        drawPaceGraph();
    }

    @Override
    protected void bindListeners() {
        helpIcon.setOnClickListener(this);
        maxHeartLayout.setOnClickListener(this);
        minHeartLayout.setOnClickListener(this);
        floatHeartLayout.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initViews has looked up the graphs, so animation starts only
        // once both exist; it replays each time the page becomes visible.
        if (isVisibleToUser) {
            if (paceGraph != null && heartRateGraph != null) {
                paceGraph.startAnimation();
                heartRateGraph.startAnimation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                // The first tap obtains the dialog from DialogUtil; later taps reshow the cached
                // one only when it is not already on screen.
                if (helpDialog == null) {
                    helpDialog = DialogUtil.showSportIntensityHelpDialog(getContext());
                } else {
                    if (!helpDialog.isShowing()) {
                        helpDialog.show();
                    }
                }
                break;

            case R.id.ll_max_heart:
                // Compares against the placeholder written by refreshTexts, so the explanation
                // screen opens only for rows with no heart-rate value; rows with a value ignore
                // the tap.
                if (maxHeartText.getText().toString().equals("-/-")) {
                    startActivity(new Intent(getActivity(), SumUnderstandMoreActivity.class));
                }
                break;

            case R.id.ll_min_heart:
                if (minHeartText.getText().toString().equals("-/-")) {
                    startActivity(new Intent(getActivity(), SumUnderstandMoreActivity.class));
                }
                break;

            case R.id.ll_float_heart:
                if (floatHeartText.getText().toString().equals("-/-")) {
                    startActivity(new Intent(getActivity(), SumUnderstandMoreActivity.class));
                }
                break;
        }
    }

    /**
     * Copies the detail domain into the views. Speed strings start as formatted floats, with the
     * spread taken as half of fastest minus slowest. For example, 12.0 and 8.0 give 2.0, shown
     * after formatting with a ± prefix. Every value that is empty or exactly "0" becomes "-/-".
     */
    private void refreshTexts() {
        if (null != detailDomain) {
            String met = ChangeDataUtil.convertUnitString(detailDomain.getMet(), 1);
            String maxHeart = detailDomain.getMaxHeartRate();
            String minHeart = detailDomain.getMinHeartRate();
            String floatHeart = detailDomain.getHeartFloat();
            String fastestSpeed = StringUtil.formatFloat((float) detailDomain.getFastestSpeed());
            String slowestSpeed = StringUtil.formatFloat((float) detailDomain.getSlowestSpeed());
            String speedFloat = StringUtil.formatFloat((float) (detailDomain.getFastestSpeed() - detailDomain.getSlowestSpeed()) / 2);
            // Running records replace all three speed strings with the domain's preformatted pace
            // strings and relabel the captions; other types keep the speed strings and the
            // layout's captions.
            if (detailDomain.getCalendarType() == SportType.RUN.getType()) {
                fastestSpeed = detailDomain.getFastestRunPace();
                slowestSpeed = detailDomain.getSlowlyRunPace();
                speedFloat = detailDomain.getRunPaceFloat();
                maxDataText.setText(R.string.max_pace);
                minDataText.setText(R.string.min_pace);
                floatDataText.setText(R.string.float_pace);
            }

            // The MET text is parsed back to a float only for the level lookup; a missing MET also
            // clears the level label.
            if (StringUtil.isNotEmpty(met) && !met.equals("0")) {
                metText.setText(met);
                float metValue = NumUtil.toFloat(met);
                intensityLevelText.setText(getIntensityLevel(metValue));
            } else {
                metText.setText("-/-");
                intensityLevelText.setText("");
            }

            // The remaining values follow one rule: the domain string is shown as is, and the two
            // spread rows get a ± prefix.
            if (StringUtil.isNotEmpty(maxHeart) && !maxHeart.equals("0")) {
                maxHeartText.setText(maxHeart);
            } else {
                maxHeartText.setText("-/-");
            }

            if (StringUtil.isNotEmpty(minHeart) && !minHeart.equals("0")) {
                minHeartText.setText(minHeart);
            } else {
                minHeartText.setText("-/-");
            }

            if (StringUtil.isNotEmpty(floatHeart) && !floatHeart.equals("0")) {
                floatHeartText.setText("±" + floatHeart);
            } else {
                floatHeartText.setText("-/-");
            }

            if (StringUtil.isNotEmpty(fastestSpeed) && !fastestSpeed.equals("0")) {
                maxPaceText.setText(fastestSpeed);
            } else {
                maxPaceText.setText("-/-");
            }

            if (StringUtil.isNotEmpty(slowestSpeed) && !slowestSpeed.equals("0")) {
                minPaceText.setText(slowestSpeed);
            } else {
                minPaceText.setText("-/-");
            }

            if (StringUtil.isNotEmpty(speedFloat) && !speedFloat.equals("0")) {
                floatPaceText.setText("±" + speedFloat);
            } else {
                floatPaceText.setText("-/-");
            }
        } else {
            // No domain at all: every value becomes the placeholder, which also makes each
            // heart-row tap open the explanation screen.
            metText.setText("-/-");
            maxHeartText.setText("-/-");
            minHeartText.setText("-/-");
            floatHeartText.setText("-/-");

            maxPaceText.setText("-/-");
            minPaceText.setText("-/-");
            floatPaceText.setText("-/-");

            intensityLevelText.setText("");
        }
    }

    /**
     * Only stores the entity and its domain; nothing is redrawn here, so the views change on the
     * next loadData. A null argument keeps the previous data.
     */
    public void setData(SportDetailEntity sportDetailEntity) {
        DebugLog.d("设置了页面数据");
        if (null != sportDetailEntity) {
            this.sportDetail = sportDetailEntity;
            this.detailDomain = sportDetailEntity.getDetailDomain();
        }
    }

    /**
     * Event-bus handler: only code 4115 is acted on. It replaces both stored fields from the
     * event's data and reloads at once; other codes are ignored.
     */
    @Subscribe
    public void getSportDetailEvent(SportDetailEvent sportDetailEvent) {
        switch (sportDetailEvent.getCode()) {
            case 4115:
                DebugLog.d("sportHistory-->接收HaveTrackSummaryActivity发送过来的运动详情数据");
                sportDetail = sportDetailEvent.getData();
                detailDomain = sportDetail.getDetailDomain();
                loadData();
                break;
        }
    }

    /**
     * 根据MET值返回运动强度等级：
     * 小于1.6 一般活动；1.6-3.9 低强度；4.0-5.9 中等强度；
     * 6.0-7.9 高强度；8.0-9.9 很高强度；10.0及以上 超高强度
     */
    private String getIntensityLevel(float met) {
        // Checks the ranges in ascending order; for example 6.5 lands in the 6.0 to 7.9 branch and
        // returns the high-strength string. The label stays empty if no branch matches.
        String level = "";
        if (met < 1.6) {
            level = getResources().getString(R.string.normal_activity);
        } else if (met >= 1.6F && met <= 3.9F) {
            level = getResources().getString(R.string.light_exercise);
        } else if (met >= (float) 4.0 && met <= (float) 5.9) {
            level = getResources().getString(R.string.medium_intensity);
        } else if (met >= (float) 6.0 && met <= (float) 7.9) {
            level = getResources().getString(R.string.high_strength);
        } else if (met >= (float) 8.0 && met <= (float) 9.9) {
            level = getResources().getString(R.string.very_high_strength);
        } else if (met >= (float) 10.0) {
            level = getResources().getString(R.string.ultra_high_strength);
        }

        return level;
    }

    /**
     * Builds one chart point per heart-rate sample, using element 1 of each array, then styles and
     * feeds the heart-rate graph. Does nothing when the entity or its upload items are null.
     */
    private void drawHeartRateGraph() {
        if (null != sportDetail) {
            UpLoadItemsEntity itemsEntity = sportDetail.getUpLoadItemsEntity();
            if (null != itemsEntity) {
                List<SumJchart> hrCharts = new ArrayList<>();
                List<Integer[]> heartRates = itemsEntity.getHeartRates();
                if (null != heartRates && heartRates.size() > 0) {
                    // A lone sample is followed by a zero point, so the graph gets at least two
                    // points; one sample of 120 gives the points 120 and 0.
                    if (heartRates.size() == 1) {
                        float hrValue = heartRates.get(0)[1];
                        hrCharts.add(new SumJchart(hrValue, Color.TRANSPARENT));
                        hrCharts.add(new SumJchart(0, Color.TRANSPARENT));
                        DebugLog.print("hrValue：" + hrValue);
                    } else {
                        for (Integer[] heartRate : heartRates) {
                            float hrValue = heartRate[1];
                            hrCharts.add(new SumJchart(hrValue, Color.TRANSPARENT));
                            DebugLog.print("hrValue：" + hrValue);
                        }
                    }
                } else {
                    // No samples: two zero points, keeping the same two-point minimum as above.
                    hrCharts.add(new SumJchart(0, Color.TRANSPARENT));
                    hrCharts.add(new SumJchart(0, Color.TRANSPARENT));
                }

                // The point setting and normal colour are applied before setChartData, and the
                // shaded-area colours after it. The second colour is the first with an alpha byte
                // of 0x30 in #AARRGGBB form.
                heartRateGraph.setLinePointRadio(0);
                heartRateGraph.setNormalColor(Color.TRANSPARENT);
                heartRateGraph.setChartData(hrCharts);

                heartRateGraph.setShaderAreaColors(Color.parseColor("#ff5460"), Color.parseColor("#30ff5460"));
            }
        }
    }

    /**
     * Same construction as drawHeartRateGraph, applied to the Float pace samples and the pace
     * graph with its own colour pair.
     */
    private void drawPaceGraph() {
        if (null != sportDetail) {
            UpLoadItemsEntity itemsEntity = sportDetail.getUpLoadItemsEntity();
            if (null != itemsEntity) {
                List<SumJchart> paceCharts = new ArrayList<>();
                List<Float[]> paces = itemsEntity.getPaces();
                if (null != paces && paces.size() > 0) {
                    if (paces.size() == 1) {
                        // Single-sample and empty cases pad to two points exactly as for heart
                        // rate.
                        float paceValue = paces.get(0)[1];
                        paceCharts.add(new SumJchart(paceValue, Color.TRANSPARENT));
                        paceCharts.add(new SumJchart(0, Color.TRANSPARENT));
                        DebugLog.print("paceValue：" + paceValue);
                    } else {
                        for (Float[] pace : paces) {
                            float paceValue = pace[1];
                            paceCharts.add(new SumJchart(paceValue, Color.TRANSPARENT));
                            DebugLog.print("paceValue：" + paceValue);
                        }
                    }
                } else {
                    paceCharts.add(new SumJchart(0, Color.TRANSPARENT));
                    paceCharts.add(new SumJchart(0, Color.TRANSPARENT));
                }

                paceGraph.setLinePointRadio(0);
                paceGraph.setNormalColor(Color.TRANSPARENT);
                paceGraph.setChartData(paceCharts);

                paceGraph.setShaderAreaColors(Color.parseColor("#ffb617"), Color.parseColor("#30ffb617"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus drops this fragment when it is
        // destroyed.
        EventBusUtils.unregister(this);
    }

}
