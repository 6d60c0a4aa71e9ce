/*
 * Gives subclasses a configured AMap: the constructor takes the map from the TextureMapView once,
 * hides the zoom buttons, and sets the camera to zoom level 19 before any subclass code runs.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;

public class BaseMapHelper {

    public Context context;
    protected AMap map;
    private TextureMapView mapView;

    public BaseMapHelper(Context context, TextureMapView mapView) {
        this.context = context;
        this.mapView = mapView;
        initMap();
    }

    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setTiltGesturesEnabled(false); // disable 3D tilt
            map.moveCamera(CameraUpdateFactory.zoomTo(19));
        }
    }
}
