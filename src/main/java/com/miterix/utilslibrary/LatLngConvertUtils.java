/*
 * Applies the closed-form BD-09 offset in both directions and removes the GCJ-02 offset in one
 * approximate step. Coordinates travel as {latitude, longitude} arrays. X_PI scales the angle
 * inside the small sine and cosine corrections. transformLat and transformLng give raw offsets
 * that bd09ToWgs84 converts into degrees.
 */
package com.miterix.utilslibrary;

/**
 * Converts coordinates between the Chinese national map system (GCJ-02, used by most map SDKs),
 * Baidu's (BD-09) and GPS (WGS-84).
 */
public class LatLngConvertUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * {latitude, longitude} in BD-09.
     */
    public static double[] toBaiduCoordinate(double latitude, double longitude) {
        // Works in polar form: the radius z and angle theta of (longitude, latitude) each get a
        // small correction. The point is then shifted by 0.006 in latitude and 0.0065 in
        // longitude.
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * {latitude, longitude} in GCJ-02, from BD-09 (the inverse of toBaiduCoordinate).
     */
    public static double[] bd09ToGcj02(double latitude, double longitude) {
        // Undoes the shift first and then subtracts the same corrections. Because the corrections
        // are computed at the shifted point, not the original one, the round trip matches only
        // approximately.
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * {latitude, longitude} in WGS-84, from BD-09: through GCJ-02, whose offset is taken off
     * again (outside China GCJ-02 equals WGS-84).
     */
    public static double[] bd09ToWgs84(double latitude, double longitude) {
        double[] gcj = bd09ToGcj02(latitude, longitude);
        double lat = gcj[0];
        double lng = gcj[1];
        // Outside this latitude and longitude box the GCJ-02 result is returned unchanged.
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return gcj;
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        // The offsets are measured from the point 105 east, 35 north. They are then scaled into
        // degrees by curvature terms built from a and ee at this latitude.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        // The offset is computed at the GCJ-02 point itself and subtracted once, without
        // iteration, so the WGS-84 result is an approximation.
        return new double[]{lat - dLat, lng - dLng};
    }

    /**
     * Gives the raw latitude offset for x and y, measured from the reference point; bd09ToWgs84
     * converts it to degrees.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
