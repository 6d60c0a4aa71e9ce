/*
 * Drives an AMap view for a workout, serving as both the map's location source and the location
 * client's listener. startSportMap registers this object with the map, and AMap then calls
 * activate, which starts a high-accuracy client whose fixes land in onLocationChanged. In sport
 * mode, a fix more than 2 m from the previous one becomes a pace-coloured polyline segment, adds
 * to totalDistance and is stored as a LatlngAndSpeedEntity. Outside sport mode, fixes only steer
 * the camera and then draw a dimming circle. restoreRoute must run before tracking, because it
 * creates the polyline, point and colour state that drawing reads.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;

import com.garmevio.odmframework.BusImpl;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.ScreenUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapHelper implements AMapLocationListener, LocationSource {

    private int screenHeight;
    private int screenWidth;
    private ScreenUtils screenUtils;

    /**
     * While true, onLocationChanged ignores every fix, so nothing is drawn or counted during a
     * pause.
     */
    private boolean locationPaused;
    private long startTime;
    private OnLocationChangedListener mListener;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    private TextureMapView mapView;
    /**
     * Sport-mode segments are drawn and counted only while this is true; fixes still update
     * lastPoint either way.
     */
    private boolean trackingEnabled;
    /**
     * Last fix used to position the camera outside sport mode; it only changes when a fix lands
     * more than 10 m away.
     */
    private LatLng anchorLatLng;
    /**
     * Time of the last accepted segment in milliseconds; it is zero until the first one, which
     * makes that segment's pace 0.
     */
    private long lastLocationTime;
    private OnMapLocationListener mapLocationListener;
    private double altitude;
    private boolean sportMode;
    /**
     * Running route length in metres, from live segments and restored points.
     */
    private double totalDistance;
    private List<PolylineOptions> polylines;
    /**
     * Colours for the current polyline only, one per vertex; reset when a new polyline is started.
     */
    private List<Integer> colorValues;
    private CircleOptions centerCircle;
    private boolean circleAdded;
    private LatLng lastPoint;
    private float kmDistance;
    private SportDetailPresenterCard sportPresenter;
    private boolean firstCameraChange = true;
    /**
     * Set when a camera move finishes that recenter() did not start; it stops the automatic zoom
     * on each fix.
     */
    private boolean cameraMoved;
    private int[] paceColors;
    private boolean cameraAnimating;
    private Context context;
    private CopyOnWriteArrayList<LatlngAndSpeedEntity> points;

    private ViewGroup parentView;
    AMap aMap;
    private MyLocationStyle locationStyle;
    private UiSettings uiSettings;

    public MapHelper(Context context, TextureMapView mapView, ViewGroup parentView) {
        this.mapView = mapView;
        this.context = context;
        this.parentView = parentView;
        // The context must be an Activity or this cast throws.
        this.screenUtils = ScreenUtils.getInstance((Activity) context);
        this.screenHeight = ScreenUtils.getScreenHeight();
        this.screenWidth = ScreenUtils.getScreenWidth();

        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            // Gestures stay off until restoreRoute turns them back on.
            uiSettings.setAllGesturesEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(19));
        }
    }

    public void startSportMap(boolean sportMode) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(21));
        this.sportMode = sportMode;
        // Registering this object as location source, followed by enabling my-location, leads AMap
        // to call activate.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);

        locationStyle = new MyLocationStyle();
        if(!sportMode) locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_mylocation)));
        locationStyle.myLocationType(4);
        locationStyle.interval(2000);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(locationStyle);
        startTime = System.currentTimeMillis();

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                DebugLog.info("camera onCameraChange");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                DebugLog.info("camera onCameraChangeFinish");
                // a camera change not caused by recenter() means the user moved the map
                if (!firstCameraChange) {
                    cameraMoved = !cameraAnimating;
                    cameraAnimating = false;
                } else {
                    firstCameraChange = false;
                }
            }
        });
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Covers the map with a 10,000 km radius circle of semi-transparent black centred on the
     * anchor; it is added at most once, and only after an anchor fix exists.
     */
    public void drawCenterCircle() {
        if (aMap != null && centerCircle == null && anchorLatLng != null) {
            centerCircle = new CircleOptions();
            centerCircle.zIndex(10);
            centerCircle.radius(10000000);
            centerCircle.center(anchorLatLng);
            centerCircle.fillColor(Color.argb(0x7d, 0, 0, 0));
            aMap.addCircle(centerCircle);
        }
    }

    /**
     * Recentres the camera on the geographic point that currently lies under the given screen
     * pixel, using the map's current projection.
     */
    private void moveCameraToScreenPoint(Point mPoint) {
        projectedPoint = aMap.getProjection().fromScreenLocation(mPoint);
        DebugLog.info("move lat = " + projectedPoint.latitude);
        DebugLog.info("move lon = " + projectedPoint.longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(projectedPoint));
    }

    double latitude = 22.67586;
    double longitude = 113.97072399999999;

    private LatLng projectedPoint;

    int updateCount = 0;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && !locationPaused) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    LatLng newPoint = new LatLng(latitude, longitude);
                    if (sportMode) {
                        if (lastPoint != null && trackingEnabled) {
                            float distance = calculateDistance(lastPoint, newPoint);
                            // Moves of 2 m or less are neither drawn nor counted; because
                            // lastPoint still advances below, a walk made of such small steps adds
                            // no distance.
                            if (distance > 2) {
                                float pace = 0;
                                if (lastLocationTime > 0) {
                                    // Pace is minutes per kilometre: 30 s since the last segment
                                    // over 5 m gives 0.5 / 0.005 = 100.
                                    pace = ((System.currentTimeMillis() - lastLocationTime) / 1000f) / 60f / (distance / 1000f);
                                }
                                lastLocationTime = System.currentTimeMillis();
                                totalDistance += distance;
                                DebugLog.info("current pace " + pace + ",distance:" + distance + ",distanceTotal:" + totalDistance);
                                // drawSegment runs before lastPoint is updated, so it can measure
                                // this step for the kilometre counter.
                                drawSegment(newPoint, pace, amapLocation.getSpeed());
                                mListener.onLocationChanged(amapLocation);
                            }
                        }
                        // The very first sport fix is passed to the map's listener even though no
                        // segment is drawn for it.
                        if (lastPoint == null) mListener.onLocationChanged(amapLocation);
                        if (!cameraMoved) {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(21));
                        }
                        lastPoint = newPoint;
                        altitude = amapLocation.getAltitude();
                        DebugLog.info("height = " + amapLocation.getAltitude());
                        if (mapLocationListener != null)
                            mapLocationListener.onLocationUpdated(amapLocation);
                        String posString = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                        DebugLog.printInfo("pointKey:" + posString);

                        LogUtil.writeMapPositionLog(posString);
                    } else {
                        DebugLog.info("location distance " + calculateDistance(anchorLatLng, new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                        // A fix replaces the anchor and moves the camera when there is no anchor
                        // yet or it is more than 10 m from the current one; otherwise the first
                        // fix that stays close shows the location and draws the circle, once.
                        if (anchorLatLng != null && calculateDistance(anchorLatLng, new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())) > 10
                                || anchorLatLng == null) {
                            DebugLog.info("changeLatLng location lat = " + amapLocation.getLatitude() + " long = "
                                    + amapLocation.getLongitude());
                            anchorLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                            // Target pixel: for a 1280 px tall screen where 64 dp is 192 px,
                            // actualHeight is 1088, buttonCenter is (1088 - 611) / 2 = 238, and
                            // pixelLat is 238 + 544 = 782, at half the screen width.
                            int actualHeight = screenHeight - screenUtils.dpToPxRounded(64);
                            int buttonCenter = (actualHeight - screenHeight * 611 / 1280) / 2;
                            int pixelLat = buttonCenter + actualHeight / 2;
                            int pixelLon = screenWidth / 2;
                            moveCameraToScreenPoint(new Point(pixelLon, pixelLat));
                            String posString = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                            DebugLog.printInfo("pointKey:" + posString);
                            LogUtil.writeMapPositionLog(posString);
                        } else if (!circleAdded) {
                            mListener.onLocationChanged(amapLocation);
                            drawCenterCircle();
                            circleAdded = true;
                        }
                    }
                } else {
                    //显示错误信息
                    DebugLog.info("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * Animates back to the last fix and marks the move as programmatic, so the camera listener
     * does not treat it as a user move.
     */
    public void recenter() {
        if (lastPoint != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastPoint.latitude, lastPoint.longitude)));
            cameraAnimating = true;
        }
    }

    public void setLocationPaused(boolean paused) {
        this.locationPaused = paused;
    }

    /**
     * With costTime in seconds this gives minutes per km, rounded to two decimals through a
     * string: 1800 s over 5000 m gives 30 / 5 = 6.00. Zero distance returns 0.
     */
    public float getAveragePace(long costTime) {
        DebugLog.info("total time" + costTime + " distance " + totalDistance);
        if (totalDistance <= 0) return 0;
        String paceS = new DecimalFormat("0.00").format((costTime / 60.0) / (totalDistance / 1000.0));
        return NumUtil.parseFloat(paceS);
    }

    /**
     * Whole minutes come from the integer part and seconds from the fractional digits times 60, so
     * 6.5 becomes 6'30" and 6.25 becomes 6'15".
     */
    public String getPaceString(long costTime) {
        float paceF = getAveragePace(costTime);
        int paceInt = (int) paceF;
        String[] split = String.valueOf(paceF).split("\\.");
        float paceMin = Float.valueOf("0." + split[1]);
        int paceInt2 = (int) (paceMin * 60);
        return paceInt + "'" + paceInt2 + "\"";
    }

    /**
     * Gives kilometres per hour when costTime is in seconds: 5000 m in 1800 s gives 5 / 0.5 =
     * 10.00; zero distance returns 0.
     */
    public float getAverageSpeed(long costTime) {
        if (totalDistance <= 0) return 0;
        String speedS = new DecimalFormat("0.00").format((totalDistance / 1000.0) / (costTime / 3600.0));
        return NumUtil.parseFloat(speedS);
    }

    public CopyOnWriteArrayList<LatlngAndSpeedEntity> getPoints() {
        return points;
    }

    /**
     * Replays saved points: the distance between consecutive saved points is summed, each point is
     * drawn with its stored pace and speed, and drawSegment appends a new entity for it to points.
     */
    private void restorePoints(List<LatlngAndSpeedEntity> points) {
        for (int i = 0; i < points.size(); i++) {
            LatLng latLng = new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude());
            if (i > 0) {
                float distance = calculateDistance(new LatLng(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude()), latLng);
                totalDistance += distance;

            }
            // Seeds lastPoint with the first point when nothing came before, so that point's
            // kilometre step is zero.
            if (lastPoint == null) lastPoint = latLng;
            drawSegment(latLng, points.get(i).getAvgPaceSpeed(), points.get(i).getCurrentSpeed());
            lastPoint = latLng;
        }
    }

    /**
     * Requires restoreRoute to have run, since polylines must hold at least one entry and points
     * must exist.
     */
    private void drawSegment(LatLng newPoint, float pace, float currentSpeed) {
        PolylineOptions options;
        if (colorValues == null) colorValues = new ArrayList<>();
        // start a new polyline after 40 points, continuing from the last point of the previous one
        if (polylines.get(polylines.size() - 1).getPoints().size() > 40) {
            options = createPolylineOptions();
            polylines.add(options);
            // colorValues cannot be empty here, because a colour is added for each vertex before
            // any polyline exceeds 40 points; the carried colour matches the shared first vertex.
            int lastColor = colorValues.get(colorValues.size() - 1);
            colorValues = new ArrayList<>();
            colorValues.add(lastColor);
            // The new polyline starts at the previous one's last vertex, so the route has no gap.
            options.add(polylines.get(polylines.size() - 2).getPoints()
                            .get(polylines.get(polylines.size() - 2).getPoints().size()- 1),
                    newPoint);
        } else {
            options = polylines.get(polylines.size() - 1);
            options.add(newPoint);
        }
        int color = getPaceColor(pace);
        colorValues.add(color);
        // colorValues lines up with the vertices of options, giving a gradient along this
        // polyline.
        options.colorValues(colorValues);
        aMap.removecache();
        aMap.addPolyline(options);

        //暂存坐标点
        LatlngAndSpeedEntity latlngAndSpeedEntity = new LatlngAndSpeedEntity();
        latlngAndSpeedEntity.setAvgPaceSpeed(pace); //设置配速
        latlngAndSpeedEntity.setLatitude(newPoint.latitude);
        latlngAndSpeedEntity.setLongitude(newPoint.longitude);
        kmDistance += calculateDistance(lastPoint, newPoint);
        // Every 1000 m the entity is flagged as a kilometre mark and the counter restarts at 0,
        // dropping any overshoot: 990 + 15 m flags this point and leaves 0, not 5.
        if (kmDistance >= 1000) {
            latlngAndSpeedEntity.setKmFlag(1);
            kmDistance = 0;
            if (sportPresenter == null){
                sportPresenter = (SportDetailPresenterCard) BusImpl.getInstance()
                        .getPresenter(SportDetailPresenterCard.class.getName());
            }
        }
        latlngAndSpeedEntity.setCurrentSpeed(currentSpeed); //设置实时速度
        points.add(latlngAndSpeedEntity);
    }

    public float calculateDistance(LatLng point1, LatLng point2) {
        return AMapUtils.calculateLineDistance(point1, point2);
    }

    public int getTotalDistanceMeters() {
        return (int) Math.floor(totalDistance);
    }

    public double getTotalDistanceKm() {
        // Kilometres are cut down, not rounded, to two decimals.
        BigDecimal bd = new BigDecimal(totalDistance / 1000f);
        bd = bd.setScale(2, BigDecimal.ROUND_FLOOR);
        return bd.doubleValue();
    }

    public void restoreRoute(List<LatlngAndSpeedEntity> points) {
        // Must run before any sport tracking draws. Calling it again keeps the old polylines and
        // starts another one, but replaces the point list.
        uiSettings.setAllGesturesEnabled(true);
        if (polylines == null) polylines = new ArrayList<>();
        this.points = new CopyOnWriteArrayList<>();
        polylines.add(createPolylineOptions());
        initPaceColors();

        if (points != null) {
            restorePoints(points);
        }
    }

    private PolylineOptions createPolylineOptions() {
        PolylineOptions options = new PolylineOptions();
        options.useGradient(true);
        options.width(10);
        return options;
    }

    public int getAltitude() {
        return (int) altitude;
    }

    private int getPaceColor(float pace) {
        // Pace bands in minutes per km: 10 and above uses colour 0, 8 to 10 colour 1, 7 to 8
        // colour 2, 6 to 7 colour 3, and above 0 but under 6 colour 4. Zero, as for the first
        // segment, falls back to colour 0.
        return pace >= 10 ? paceColors[0]
                : pace < 10 && pace >= 8 ? paceColors[1]
                : pace < 8 && pace >= 7 ? paceColors[2]
                : pace < 7 && pace >= 6 ? paceColors[3]
                : pace > 0 && pace < 6 ? paceColors[4]
                : paceColors[0];
    }

    private void initPaceColors() {
        paceColors = new int[5];
        paceColors[0] = context.getResources().getColor(R.color.color_9dfe25);
        paceColors[1] = context.getResources().getColor(R.color.color_d4ed10);
        paceColors[2] = context.getResources().getColor(R.color.color_ffce00);
        paceColors[3] = context.getResources().getColor(R.color.color_ff9c00);
        paceColors[4] = context.getResources().getColor(R.color.color_ff4800);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationOption.setGpsFirst(true);
            locationOption.setSensorEnable(true);
            locationOption.setLocationCacheEnable(true);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so a later activate builds a new one.
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public void setMapLocationListener(OnMapLocationListener listener) {
        mapLocationListener = listener;
    }

    /**
     * Receives each successful sport-mode fix, including those too close to be drawn.
     */
    public interface OnMapLocationListener {
        void onLocationUpdated(AMapLocation location);
    }

    public interface OnMapLoadedListener {
    }
}
