/*
 * When AMap reports the map loaded, sets the given MapHelper's camera to zoom level 19 through its
 * package-visible aMap field.
 */
package cn.velrerel.ido.ui.sport.helper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

class MapHelperMapLoadedListener implements AMap.OnMapLoadedListener {

    MapHelper mapHelper;

    MapHelperMapLoadedListener(MapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }

    @Override
    public void onMapLoaded() {
        mapHelper.aMap.moveCamera(CameraUpdateFactory.zoomTo(19));
    }
}
