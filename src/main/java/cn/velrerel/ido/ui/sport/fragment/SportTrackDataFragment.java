/*
 * Shows the summary figures and the recorded route of one sport session, with the route drawn on
 * an AMap map. Data arrives through setDetailEntity or through an EventBus SportDetailEvent with
 * code 4115. Either path stores the entity, its detail domain and the sport type. bindListeners
 * then renders the data: showSportData fills the text views and drawTrack draws the map. drawTrack
 * dims the map around a middle point, loads the speed colours and passes the points to
 * drawPolyline. drawPolyline adds a speed-coloured line, start and end markers and numbered
 * kilometre markers, then fits the camera to the route.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.velrerel.ido.util.ChangeDataUtil;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * createPresenter returns null, so no presenter is involved. Every figure shown comes from the
 * entity pushed in from outside.
 */
public class SportTrackDataFragment extends BaseFragment implements View.OnClickListener {

    /**** 控件 *****/

    private ImageView helpIcon;

    private TextView tvDistance;

    private TextView tvAvgPace;

    private TextView tvSportTime;

    private TextView tvHeartAvg;

    private TextView tvStep;

    private TextView tvStepFrequency;

    private TextView tvStepExtent;

    private TextView tvSportStartTime;

    private TextView tvSportEndTime;

    private LinearLayout llHeartAvg;
    //速度文案
    private TextView tvSpeed;

    //第一个水平方向数据
    private TextView tvDataExFirst;

    //第二个水平方向数据
    private TextView tvDataExSecond;

    //第三个水平方向数据
    private TextView tvDataExThird;

    /**
     * Obtained once in initMap. drawTrack and drawPolyline add their circle, markers and line
     * here, so setupView must have run before any data is drawn.
     */
    private AMap aMap;
    //帮助提示弹窗
    private Dialog helpDialog;
    //地图View
    private TextureMapView mapView;
    //地图控制
    private UiSettings uiSettings;
    //运动类型
    private SportType sportType;
    //渐变色颜色集合
    private List<Integer> colors;
    //当前渐变色
    private int[] gradientColors;
    private List<PolylineOptions> polylineOptions;

    /**
     * Set by setDetailEntity or by getSportDetailEvent. Both showSportData and drawTrack do
     * nothing while it is null.
     */
    private SportDetailEntity detailEntity;
    /**
     * Can be null even when detailEntity is set. showSportData then shows the placeholder in the
     * summary fields. sportType stays null, and getSpeedColor treats null as a non-cycling sport.
     */
    private SportHistoryDetailDomain detailDomain;
    /**
     * Covers every point of the route and is rebuilt on each drawPolyline call.
     */
    private LatLngBounds bounds;
    private UpLoadItemsEntity upLoadItems;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected void setupView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View rootView) {
        super.setupView(inflater, container, savedInstanceState, rootView);
        // Paired with the unregister in onDestroy. From here on, SportDetailEvent posts reach
        // getSportDetailEvent.
        EventBusUtils.register(this);
        initHandler();

        mapView = (TextureMapView) rootView.findViewById(R.id.view_map_line);
        // A TextureMapView must receive its host's lifecycle calls. This call and the forwards in
        // onResume, onPause, onSaveInstanceState and onDestroy keep it in step with the fragment.
        mapView.onCreate(savedInstanceState);
        mapView.setBackgroundColor(getResources().getColor(R.color.transparent));
        initMap();
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // Only the first call configures the map: it turns the zoom buttons off and sets zoom 17.
        // drawPolyline later replaces that zoom by fitting the camera to the route.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_data;
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        mapView.onDestroy();
    }

    @Override
    protected void initViews() {
        helpIcon = (ImageView) rootView.findViewById(R.id.iv_help);
        tvDistance = (TextView) rootView.findViewById(R.id.tv_distance);
        tvAvgPace = (TextView) rootView.findViewById(R.id.tv_avg_pace);
        tvSportTime = (TextView) rootView.findViewById(R.id.tv_sport_time);
        tvHeartAvg = (TextView) rootView.findViewById(R.id.tv_heart_avg);
        tvStep = (TextView) rootView.findViewById(R.id.tv_step);
        tvStepFrequency = (TextView) rootView.findViewById(R.id.tv_step_frequency);
        tvStepExtent = (TextView) rootView.findViewById(R.id.tv_step_extent);
        llHeartAvg = (LinearLayout) rootView.findViewById(R.id.ll_heart_avg);
        tvSportStartTime = (TextView) rootView.findViewById(R.id.tv_sport_start_time);
        tvSportEndTime = (TextView) rootView.findViewById(R.id.tv_sport_end_time);
        tvSpeed = (TextView) rootView.findViewById(R.id.tv_speed);
        tvDataExFirst = (TextView) rootView.findViewById(R.id.tv_data_ex_first);
        tvDataExSecond = (TextView) rootView.findViewById(R.id.tv_data_ex_second);
        tvDataExThird = (TextView) rootView.findViewById(R.id.tv_data_ex_third);
    }

    @Override
    protected void bindListeners() {
        // Despite the name, this renders data: text first, then the map. getSportDetailEvent calls
        // it again when new data arrives. The click listeners are attached in loadData instead.
        showSportData();
        drawTrack();
    }

    /**
     * 画轨迹
     */
    private void drawTrack() {
        if (detailEntity != null) {
            upLoadItems = detailEntity.getUpLoadItemsEntity();
            // Without at least one point nothing is drawn: no dim circle, no markers, no line.
            // Points do exist past this check, so initColors runs before drawPolyline, whose
            // getSpeedColor indexes gradientColors.
            if (upLoadItems == null || upLoadItems.getLatlngs() == null || upLoadItems.getLatlngs().size() == 0)
                return;

            // 先初始化颜色
            initColors();

            Double[] ds = null;
            // The camera centre is the middle element when there are more than two points,
            // otherwise the first. For example, 5 points pick index 2, 3 points pick index 1, and
            // 2 points pick index 0.
            if (upLoadItems.getLatlngs().size() > 2) {
                ds = upLoadItems.getLatlngs().get(upLoadItems.getLatlngs().size() / 2);
            } else if (!upLoadItems.getLatlngs().isEmpty()) {
                ds = upLoadItems.getLatlngs().get(0);
            }

            // 用中点将地图中心点进行移动
            if (ds != null) {
                // Index 1 is read as latitude and index 2 as longitude, the same layout
                // drawPolyline uses.
                LatLng latLng = new LatLng(ds[1], ds[2]);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                //填充地图背景色
                CircleOptions options = new CircleOptions();
                // The circle has a radius of 10,000 km and a fill of black at alpha 200 of 255, so
                // it darkens the map around the route. Its z-index of 10 sits below the route
                // line's 11, so the line stays on top.
                options.zIndex(10);
                options.radius(10_000_000);
                options.center(latLng);
                options.fillColor(Color.argb(200, 0, 0, 0));
                aMap.addCircle(options);
            }
            // 画轨迹
            drawPolyline(upLoadItems.getLatlngs());
        }
    }

    @Override
    protected void loadData() {
        // Tap handling is wired here, separate from the data rendering in bindListeners.
        helpIcon.setOnClickListener(this);
        llHeartAvg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The first tap gets the dialog from DialogUtil and caches it. Later taps show it
            // again only when it is not already showing.
            case R.id.iv_help:
                //提示信息弹窗
                if (null == helpDialog) {
                    helpDialog = DialogUtil.showSportTrackHelpDialog(getContext());
                } else if (!helpDialog.isShowing()) {
                    helpDialog.show();
                }
                break;
            case R.id.ll_heart_avg:
                // The explanation screen opens only when the heart-rate field holds the
                // placeholder, meaning showSportData had no heart rate. Tapping a real value does
                // nothing.
                if (tvHeartAvg.getText().toString().equals("-/-")) {
                    startActivity(new Intent(getActivity(), SumUnderstandMoreActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否是速度运动
     *
     * @param type 运动类型
     * @return 是否
     */
    private boolean isDistanceSport(SportType type) {
        // For the three types listed here, showSportData shows average speed in place of average
        // pace.
        return type == SportType.WALKTHONS || type == SportType.CYCLING || type == SportType.ONFOOT;
    }

    /**
     * 显示运动的数据
     */
    private void showSportData() {
        // With no entity nothing changes. With an entity but no domain, every summary field except
        // the start and end times becomes the placeholder.
        if (detailEntity != null) {
            if (detailDomain != null) {
                String startTime = detailDomain.getStartTime();
                String endTime = detailDomain.getEndTime();

                String distance = detailDomain.getDistance();
                String runningPaceAvg = detailDomain.getRunningPaceAvg();
                // For speed sports, the pace slot gets the formatted average speed and its label
                // switches to the average-speed string. Other types keep the running pace and the
                // layout's own label.
                if (isDistanceSport(SportType.getTypeByKey(detailDomain.getCalendarType()))) {
                    //速度运动显示平均速度
                    runningPaceAvg = ChangeDataUtil.formatPaceString(detailDomain.getSpeedAvg());
                    tvSpeed.setText(getContext().getResources().getString(R.string.avg_speed));
                }

                String totalTime = detailDomain.getTotalTime();
                String heartRateAvg = detailDomain.getHeartRateAvg();
                String steps = detailDomain.getSteps();
                String stepFrequency = ChangeDataUtil.convertUnitString(detailDomain.getStepRate(), 1);
                String stepExtent = ChangeDataUtil.convertUnitString(detailDomain.getStepRange(), 1);
                //如果是骑行数据
                if (detailDomain.getCalendarType() == SportType.CYCLING.getType()) {
                    // Cycling reuses the three step rows for maximum altitude, climbing distance
                    // and downhill distance, and relabels them. These values come straight from
                    // String.valueOf without the unit conversion used for step data.
                    steps = String.valueOf(detailDomain.getAltitude());
                    stepFrequency = String.valueOf(detailDomain.getClimbingMileage());
                    stepExtent = String.valueOf(detailDomain.getDownhillMileage());
                    tvDataExFirst.setText(getContext().getResources().getString(R.string.max_alititude));
                    tvDataExSecond.setText(getContext().getResources().getString(R.string.distance_clim));
                    tvDataExThird.setText(getContext().getResources().getString(R.string.distance_down));
                }

                // Each field below follows the same rule: an empty value or the literal string 0
                // shows the placeholder instead.
                if (StringUtil.isNotEmpty(startTime) && !startTime.equals("0"))
                    tvSportStartTime.setText(startTime);
                else
                    tvSportStartTime.setText("-/-");
                if (StringUtil.isNotEmpty(endTime) && !endTime.equals("0"))
                    tvSportEndTime.setText(endTime);
                else
                    tvSportEndTime.setText("-/-");

                if (StringUtil.isNotEmpty(distance) && !distance.equals("0")) {
                    // The value is divided by 1000 and rounded down to two decimals. For example,
                    // 12345 becomes 12.345 and is shown as 12.34, so the shown figure never
                    // exceeds the recorded one.
                    double doubleValue = new BigDecimal(NumUtil.parseFloat(distance) / 1000f).setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                    tvDistance.setText(String.valueOf(doubleValue));
                } else {
                    tvDistance.setText("-/-");
                }

                if (StringUtil.isNotEmpty(runningPaceAvg) && !runningPaceAvg.equals("0"))
                    tvAvgPace.setText(runningPaceAvg);
                else
                    tvAvgPace.setText("-/-");
                // totalTime is parsed to an integer and formatted by DateUtil.formatSeconds. The
                // other fields are shown as text.
                if (StringUtil.isNotEmpty(totalTime) && !totalTime.equals("0"))
                    tvSportTime.setText(DateUtil.formatSeconds(NumUtil.parseInteger(totalTime).intValue()));
                else
                    tvSportTime.setText("-/-");
                if (StringUtil.isNotEmpty(heartRateAvg) && !heartRateAvg.equals("0"))
                    tvHeartAvg.setText(heartRateAvg);
                else
                    tvHeartAvg.setText("-/-");
                if (StringUtil.isNotEmpty(steps) && !steps.equals("0"))
                    tvStep.setText(steps);
                else
                    tvStep.setText("-/-");
                if (StringUtil.isNotEmpty(stepFrequency) && !stepFrequency.equals("0"))
                    tvStepFrequency.setText(stepFrequency);
                else
                    tvStepFrequency.setText("-/-");
                // Only this value is reparsed with parseFloat and reformatted with
                // NumUtil.formatNumber. For cycling it holds the downhill distance.
                if (StringUtil.isNotEmpty(stepExtent) && !stepExtent.equals("0"))
                    tvStepExtent.setText("" + NumUtil.formatNumber(NumUtil.parseFloat(stepExtent)));
                else
                    tvStepExtent.setText("-/-");

            } else {
                tvDistance.setText("-/-");
                tvAvgPace.setText("-/-");
                tvSportTime.setText("-/-");
                tvHeartAvg.setText("-/-");
                tvStep.setText("-/-");
                tvStepFrequency.setText("-/-");
                tvStepExtent.setText("-/-");
            }
        }
    }

    /**
     * A null argument is ignored and the current data kept. This method only stores data and does
     * not render, so nothing changes on screen until bindListeners runs.
     */
    public void setDetailEntity(SportDetailEntity detailEntity) {
        DebugLog.d("设置了页面数据");
        if (detailEntity != null) {
            this.detailEntity = detailEntity;
            detailDomain = detailEntity.getDetailDomain();
            // sportType selects the colour bands in getSpeedColor. It becomes null when the entity
            // has no domain.
            sportType = detailDomain != null ? SportType.getTypeByKey(detailDomain.getCalendarType()) : null;
        }
    }

    /**
     * Runs when a SportDetailEvent is posted while the fragment is registered, which lasts from
     * setupView until onDestroy.
     */
    @Subscribe
    public void getSportDetailEvent(SportDetailEvent event) {
        // Events with any other code are ignored.
        if (event.getCode() == 4115) {
            DebugLog.d("sportHistory-->接收HaveTrackSummaryActivity发送过来的运动详情数据");
            detailEntity = event.getData();
            // event.getData() is used without a null check, so a 4115 event must carry an entity.
            // Its domain, however, may be null.
            detailDomain = detailEntity.getDetailDomain();
            sportType = detailDomain != null ? SportType.getTypeByKey(detailDomain.getCalendarType()) : null;
            // Rendering is posted through handlerUtil rather than run inside the subscriber. The
            // posted rerun repeats both showSportData and drawTrack.
            handlerUtil.post(new Runnable() {
                @Override
                public void run() {
                    bindListeners();
                }
            });
        }
    }


    /**
     * Walks the points once, collecting vertices, per-vertex colours and bounds, and adds markers
     * along the way. Only after the loop does it add the line and move the camera.
     */
    private void drawPolyline(List<Double[]> latLngs) {

        // colors gets exactly one entry per point, added in the loop below, so entry i is the
        // colour of vertex i.
        if (colors == null) {
            colors = new ArrayList<>();
        }
        if (polylineOptions == null) {
            polylineOptions = new ArrayList<>();
        }

        PolylineOptions polylineOption = createPolylineOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        MarkerOptions markerOptions5Km;
        //公里碑数量
        int kilometreStoneCount = 0;
        int i = 0;

        for (Double[] latLng : latLngs) {
            LatLng latLng2 = new LatLng(latLng[1], latLng[2]);
            //添加线路点位置
            polylineOption.add(latLng2);
            //添加线路缩放点
            builder.include(latLng2);
            // Index 0 is the point's speed, mapped to one of the five gradient colours.
            colors.add(getSpeedColor(latLng[0]));

            // The first point gets the start icon and the last point gets the end icon. A
            // single-point route gets both icons at the same spot.
            if (i == 0) {
                markerOptions5Km = new MarkerOptions();
                markerOptions5Km.position(latLng2);
                markerOptions5Km.anchor(0.5f, 0.5f);
                markerOptions5Km.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start_point)));
                aMap.addMarker(markerOptions5Km);
            }

            if (i == latLngs.size() - 1) {
                markerOptions5Km = new MarkerOptions();
                markerOptions5Km.position(latLng2);
                markerOptions5Km.anchor(0.5f, 0.5f);
                markerOptions5Km.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_end_point)));
                aMap.addMarker(markerOptions5Km);
            }

            //计算公里碑
            if (latLng[3] == 1) {
                // A value of 1 at index 3 adds a kilometre marker whose label counts flagged
                // points in order. For example, the first flagged point shows 1 and the third
                // shows 3. The marker icon is rendered from an inflated layout.
                kilometreStoneCount++;
                //将自定义控件转换为图标
                View mview = getActivity().getLayoutInflater().inflate(R.layout.view_sum_marker, null);
                TextView disTv = (TextView) mview.findViewById(R.id.tv_distance);
                disTv.setText(kilometreStoneCount + "");
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng2);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(BitmapDescriptorFactory.fromView(mview));
                aMap.addMarker(markerOptions);
            }
            i++;
        }
        // createPolylineOptions enabled gradient mode, so the colour list blends along the line.
        // The z-index of 11 keeps the line above the dim circle at 10.
        polylineOption.colorValues(colors);
        polylineOption.zIndex(11);
        aMap.addPolyline(polylineOption);
        bounds = builder.build();
        // The camera fits every point with padding from a dimension resource. This replaces both
        // the earlier zoom of 17 and the move to the middle point in drawTrack.
        int padding = (int) getContext().getResources().getDimension(R.dimen.sw_dp_50);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    private PolylineOptions createPolylineOptions() {
        PolylineOptions polylineOptions = new PolylineOptions();
        // Gradient mode makes colorValues blend between the colours of neighbouring vertices.
        polylineOptions.useGradient(true);
        polylineOptions.width(10f);
        return polylineOptions;
    }

    /**
     * Returns an index into gradientColors, so initColors must have run first. Cycling uses three
     * bands: 6 or more gives 0, 2 up to 6 gives 2, and below 2 gives 4. Other types use five
     * bands: 10 or more gives 0, 8 to 10 gives 1, 7 to 8 gives 2, 6 to 7 gives 3, and above 0 but
     * below 6 gives 4. A speed of 0 or less falls back to 0. For example, 7.5 on a run gives index
     * 2.
     */
    private int getSpeedColor(double speed) {
        if (sportType != null && sportType == SportType.CYCLING) {
            if (speed >= 6) {
                return gradientColors[0];
            } else if (speed < 6 && speed >= 2) {
                return gradientColors[2];
            } else if (speed < 2) {
                return gradientColors[4];
            } else {
                return gradientColors[1];
            }
        } else {
            if (speed >= 10) {
                return gradientColors[0];
            } else if (speed < 10 && speed >= 8) {
                return gradientColors[1];
            } else if (speed < 8 && speed >= 7) {
                return gradientColors[2];
            } else if (speed < 7 && speed >= 6) {
                return gradientColors[3];
            } else if (speed > 0 && speed < 6) {
                return gradientColors[4];
            } else {
                return gradientColors[0];
            }
        }
    }

    /**
     * Rebuilt on every drawTrack call. Index 0 is used for the top speed band and index 4 for the
     * lowest, following getSpeedColor.
     */
    private void initColors() {
        gradientColors = new int[5];
        gradientColors[0] = getResources().getColor(R.color.color_9dfe25);
        gradientColors[1] = getResources().getColor(R.color.color_d4ed10);
        gradientColors[2] = getResources().getColor(R.color.color_ffce00);
        gradientColors[3] = getResources().getColor(R.color.color_ff9c00);
        gradientColors[4] = getResources().getColor(R.color.color_ff4800);
    }
}
