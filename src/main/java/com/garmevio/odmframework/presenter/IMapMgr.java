/*
 * Declares operations for a map of view type T: init with the view, draw points, take location
 * updates, and toggle map type and markers.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.domain.ADLatLngDomain;

import java.util.List;

public interface IMapMgr<T> {
    void init(T mapView);

    void drawLatLng(ADLatLngDomain latLng, int resId);

    void drawLatLngs(List<ADLatLngDomain> list);

    void onLoadtionChanged(ADLatLngDomain latLngDomain);

    void isNormalMapType(boolean is);

    void isShowMark(boolean is);
}
