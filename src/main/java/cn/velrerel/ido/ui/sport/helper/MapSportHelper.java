/*
 * Shows a recorded or live route on a map prepared by BaseMapHelper. Each addRecord appends a
 * point and a pace colour, and once there are more than two points the whole list is redrawn as
 * one gradient polyline. Colours follow pace bands, with different thresholds when the sport type
 * taken from the SportDetailPresenterCard is cycling. moveToPointWithMarker centres the camera on
 * a point and, when asked, drops a marker there and switches on the blue my-location style.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapSportHelper extends BaseMapHelper{

    private MyLocationStyle locationStyle;
    private int[] paceColors;
    private final SportType sportType;
    private List<LatlngAndSpeedEntity> entities;
    private List<LatLng> latLngs;
    private List<Integer> colorValues;

    /**
     * Runs after the base constructor has fetched and configured the map. The presenter must be
     * registered on the bus, because its result is used without a null check.
     */
    public MapSportHelper(Context context, TextureMapView mapView) {
        super(context, mapView);


        if (colorValues != null) {
            colorValues.clear();
        }
        if (entities != null) {
            entities.clear();
        }
        if (latLngs != null) {
            latLngs.clear();
        }

        SportDetailPresenterCard sportPresenter = (SportDetailPresenterCard) BusImpl.getInstance()
                .getPresenter(SportDetailPresenterCard.class.getName());
        sportType = (SportType) sportPresenter.getExtra("SPORT_TYPE");
        initPaceColors();
        drawRouteIfReady();
    }

    /**
     * This is separate from the base class's private initMap, not an override. It only runs when a
     * marker is placed, and each time it re-applies the blue location icon, the transparent
     * accuracy circle and the 2000 ms interval.
     */
    private void initMap() {
        if (locationStyle == null) {
            locationStyle = new MyLocationStyle();
        }
        locationStyle.myLocationType(5);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_location_blue)));
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.interval(2000);
        map.setMyLocationStyle(locationStyle);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
    }

    /**
     * 路径点超过两个时绘制路线
     */
    private void drawRouteIfReady() {
        // Each qualifying call adds a new polyline holding every point so far, rather than
        // extending the previous one.
        if (latLngs == null || latLngs.size() <= 2) return;
        drawPolyline(latLngs);
    }

    private void drawPolyline(List<LatLng> latLngs) {
        if (map == null) return;
        PolylineOptions options = createPolylineOptions();

        options.addAll(latLngs);
        // colorValues holds one colour per point in the same order, because addRecord keeps the
        // two lists in step.
        options.colorValues(colorValues);
        map.removecache();
        map.addPolyline(options);
    }

    /**
     * Lists are created on first use; the third record is the first to cause a draw.
     */
    public void addRecord(LatlngAndSpeedEntity entity) {
        if (entities == null) {
            entities = new CopyOnWriteArrayList<>();
        }
        if (latLngs == null) {
            latLngs = new ArrayList<>();
        }
        if (colorValues == null) {
            colorValues = new ArrayList<>();
        }
        entities.add(entity);
        latLngs.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
        int color = getPaceColor(entity.getAvgPaceSpeed());
        colorValues.add(color);
        drawRouteIfReady();
    }

    public void moveToPoint(LatLng latLng) {
        moveToPointWithMarker(latLng, false);
    }

    /**
     * A null point does nothing. With marker set, the marker layout is inflated as the icon,
     * centred on the point, before the camera animates there.
     */
    public void moveToPointWithMarker(LatLng latLng, boolean marker) {
        if (latLng != null) {
            if (marker) {
                View view = LayoutInflater.from(context).inflate(R.layout.marker, null);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng).setFlat(false).anchor(0.5f, 0.5f);
                map.addMarker(markerOptions).setIcon(BitmapDescriptorFactory.fromView(view));
                initMap();
            }
            map.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latLng.latitude, latLng.longitude)));
        }
    }

    private PolylineOptions createPolylineOptions() {
        PolylineOptions options = new PolylineOptions();
        options.useGradient(true);  // gradient colors
        options.width(10);    // width of line
        options.zIndex(100);
        return options;
    }

    private int getPaceColor(float pace) {
        // Non-cycling values use the same bands as MapHelper, so 6.5 gives colour 3. For cycling
        // the value is banded at 6 and 2, so 4 gives colour 2 and anything below 2 gives colour 4;
        // NaN fails every test and gets colour 1.
        if (sportType == null || sportType != SportType.CYCLING) {
            return pace >= 10 ? paceColors[0]
                    : pace < 10 && pace >= 8 ? paceColors[1]
                    : pace < 8 && pace >= 7 ? paceColors[2]
                    : pace < 7 && pace >= 6 ? paceColors[3]
                    : pace > 0 && pace < 6 ? paceColors[4]
                    : paceColors[0];
        } else {
            return pace >= 6 ? paceColors[0]
                    : pace < 6 && pace >= 2 ? paceColors[2]
                    : pace < 2 ? paceColors[4]
                    : paceColors[1];
        }
    }

    private void initPaceColors() {
        // Five colours in a fixed order; both band tables index into this array.
        paceColors = new int[5];
        paceColors[0] = context.getResources().getColor(R.color.color_9dfe25);
        paceColors[1] = context.getResources().getColor(R.color.color_d4ed10);
        paceColors[2] = context.getResources().getColor(R.color.color_ffce00);
        paceColors[3] = context.getResources().getColor(R.color.color_ff9c00);
        paceColors[4] = context.getResources().getColor(R.color.color_ff4800);
    }
}
