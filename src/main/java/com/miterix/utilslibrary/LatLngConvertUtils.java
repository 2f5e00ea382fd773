package com.miterix.utilslibrary;

/**
 * Converts coordinates of the Chinese national map system (GCJ-02, used by most map SDKs) into
 * Baidu's (BD-09).
 */
public class LatLngConvertUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * {latitude, longitude} in BD-09.
     */
    public static double[] toBaiduCoordinate(double latitude, double longitude) {
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * X_PI);
        double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
