/*
 * Declares a map and location service. Callers start the SDK with a key, place a map into a
 * container and then pass the host screen's lifecycle calls on to it. Location results, place
 * searches and map events come back through listeners.
 */
package com.cyrofen.base.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.LocationResultEntity;

import java.util.List;

/**
 * A map and location service: locating the device, searching places and showing a map in a
 * container, with the map's lifecycle calls.
 */
public interface IMapServiceProvider {
    void initSdk(Context context, String mapKey, boolean mapDebug);

    void initMap(Bundle savedInstanceState, Context context, FrameLayout mapContainer, MapStateChangeListener listener);

    void convertLocationData(LocationResultEntity locationResult);

    /**
     * Takes latitude first, then longitude, and returns the converted coordinates as a list of
     * Double.
     */
    List<Double> locationDataConvertBaiDuCoordinate(Double latitude, Double longitude);

    void getLocation(Context context, LocationListener listener);

    void getLocation(Context context, LocationListener listener, boolean isStartTimer);

    void getPoiData(Context context, String keyword, double lat, double log, PoiDataListener listener);

    void getPoiDataWithKey(Context context, String keyword, String city, PoiDataListener listener);

    void onResume();

    void onPause();

    void onStart();

    void onDestroy();

    /**
     * Takes longitude before latitude, the reverse of move2MyLocation and getPoiData.
     */
    void addMarkersToMap(double longitude, double latitude, int drawableId);

    void move2MyLocation(double latitude, double longitude);

    void zoomInMapView();

    void zoomOutMapView();
}
