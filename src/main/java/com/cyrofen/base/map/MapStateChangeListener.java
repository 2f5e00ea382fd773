package com.cyrofen.base.map;

/**
 * The map finished loading, and the map centre moved to a new point.
 */
public interface MapStateChangeListener {
    void mapLoadFinish();

    void getData(double latitude, double longitude);
}
