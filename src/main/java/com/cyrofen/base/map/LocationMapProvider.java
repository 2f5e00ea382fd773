/*
 * Gets a single device location from the platform LocationManager and reverse-geocodes it. The
 * map-related methods of IMapServiceProvider are empty here. getLocation first reports the most
 * accurate last known fix from the enabled providers. If there is none, it subscribes to one
 * provider and starts a CountDownTimer that falls back to that provider's last known fix when it
 * ends. reportLocation fills a LocationResultEntity and geocodes it through GeocoderHelper. The
 * manager, listener and timer are fields shared by getLocation and its callbacks, so each new call
 * replaces them.
 */
package com.cyrofen.base.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.LatLngConvertUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

public class LocationMapProvider implements IMapServiceProvider {
    //定位类
    private LocationManager locationManager;
    /**
     * The listener reads this field to unregister itself in onLocationChanged, and the timer's
     * onFinish reads it too.
     */
    private android.location.LocationListener locationListener;

    //定位超时计时器
    private CountDownTimer timeoutTimer;
    /**
     * A value of 5 gives a CountDownTimer of 5 * 1000 = 5000 ms.
     */
    private int timeoutSeconds = 5;

    @Override
    public void initSdk(Context context, String mapKey, boolean mapDebug) {

    }

    @Override
    public void initMap(Bundle savedInstanceState, Context context, FrameLayout mapContainer, MapStateChangeListener listener) {

    }

    @Override
    public void convertLocationData(LocationResultEntity locationResult) {
        // Updates the entity in place: ll[0] becomes the latitude and ll[1] the longitude.
        double[] ll = LatLngConvertUtils.toBaiduCoordinate(locationResult.getLatitude(), locationResult.getLongitude());
        locationResult.setLatitude(ll[0]);
        locationResult.setLongitude(ll[1]);
    }

    @Override
    public List<Double> locationDataConvertBaiDuCoordinate(Double latitude, Double longitude) {
        double[] ll = LatLngConvertUtils.toBaiduCoordinate(latitude, longitude);
        // The list holds the converted latitude at index 0 and the longitude at index 1.
        List<Double> locationInfo = new ArrayList<>();
        locationInfo.add(ll[0]);
        locationInfo.add(ll[1]);
        return locationInfo;
    }

    @Override
    public void getLocation(Context context, final LocationListener listener) {
        // Passes true for isStartTimer; the three-argument overload decides for itself whether to
        // start the timer.
        getLocation(context, listener, true);
    }

    @Override
    public void getPoiData(Context context, String keyword, double lat, double log, PoiDataListener listener) {

    }

    @Override
    public void getPoiDataWithKey(Context context, String keyword, String city, PoiDataListener listener) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void addMarkersToMap(double longitude, double latitude, int drawableId) {

    }

    @Override
    public void move2MyLocation(double latitude, double longitude) {

    }

    @Override
    public void zoomInMapView() {

    }

    @Override
    public void zoomOutMapView() {

    }

    /**
     * The entity starts with only coordinates; address fields are added later in the geocoder
     * callback, on the main thread.
     */
    private void reportLocation(Location location, Context context, final LocationListener listener) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        final LocationResultEntity locationResult = new LocationResultEntity();
        locationResult.setLatitude(latitude);
        locationResult.setLongitude(longitude);


        // Addresses come back in the device's default locale.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        GeocoderHelper.GeocoderCallback callback = new GeocoderHelper.GeocoderCallback() {
            @Override
            public void onSuccess(List<Address> addresses) {
                // 处理成功获取的地址信息
                if (addresses != null && addresses.size() > 0) {
                    // Only the first address is read; geocodeAsync asks for at most one result.
                    LogUtils.d("address====" + addresses.get(0).toString());
                    DebugLogger.getInstance().log("定位获取的位置信息为===========" + addresses.get(0).toString());
                    locationResult.setAddress(addresses.get(0).getAddressLine(0));
                    locationResult.setCity(addresses.get(0).getLocality());
                    locationResult.setCityCode("0");
                    locationResult.setProvince(addresses.get(0).getAdminArea());
                    // The district field receives the thoroughfare, which is the street name.
                    locationResult.setDistrict(addresses.get(0).getThoroughfare());  //街道
                }
                // Called for an empty or null list as well, in which case the entity carries
                // coordinates only.
                listener.locationSuccess(locationResult);
            }

            // A timeout, error or null result is still passed on as locationSuccess with
            // coordinates, so geocoding never reaches locationError.
            @Override
            public void onFailure(String error) {
                // 处理错误信息
                listener.locationSuccess(locationResult);
            }
        };

// 在后台线程中调用地址解析方法
        GeocoderHelper.geocodeAsync(location.getLatitude(), location.getLongitude(), geocoder, 3, callback);
    }

    /**
     * Synchronous lookup; returns null when location is null or when the geocoder throws.
     */
    private List<Address> reverseGeocodeLocation(Context context, Location location) {
        List<Address> addresses = null;

        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception ioException) {
                // Catch network or other I/O problems.
            }
        }

        return addresses;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void getLocation(Context context, final LocationListener listener, boolean isStartTimer) {
        // 初始化定位
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 定位监听
        locationListener = new android.location.LocationListener() {
            // After reporting, the timer is cancelled and updates are removed, so the timer's
            // fallback cannot report a second fix.
            @Override
            public void onLocationChanged(Location location) {
                // 定位信息获取成功
                reportLocation(location, context, listener);
                // 关闭计时器
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                }
                locationManager.removeUpdates(locationListener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            // The only callback that sends locationError; it does not touch the timer or the
            // subscription.
            @Override
            public void onProviderDisabled(String provider) {
                DebugLogger.getInstance().log("定位失败onProviderDisabled");
                listener.locationError("onProviderDisabled");
            }
        };

        // The branches below overwrite this value before it is used.
        String provider = LocationManager.GPS_PROVIDER;


        Location bestLocation = null;
        // 获取最近一次定位的位置信息
        //*******启动定位时还可以获取上次定位信息提高效率，如果对位置精度要求不高的话
        List<String> locationProviderList = locationManager.getProviders(true);
        // Picks the fix with the smallest getAccuracy radius. For example, network at 30 m and GPS
        // at 8 m gives the GPS fix; providers with no cached fix are skipped.
        for (String item : locationProviderList) {
            Location location = locationManager.getLastKnownLocation(item);
            if (location == null) {
                continue;
            }
            if (bestLocation == null) {
                //将所有Location 信息筛选出你最需要的那一个
                bestLocation = location;
                continue;
            }
            // 取精度最高的位置
            if (location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }

        // When a cached fix exists, no listener is registered and no timer is started.
        if (bestLocation != null) {
            Logger.log("bestLocation存在");
            DebugLogger.getInstance().log("bestLocation存在");
            reportLocation(bestLocation, context, listener);
            return;
        }

        // 判断是否开启GPS
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断是否开启网络定位
        boolean isNETEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Network is preferred over GPS. When neither is enabled, the best enabled provider for
        // coarse accuracy is used, and that lookup can return null.
        if (isNETEnabled) {
            provider = LocationManager.NETWORK_PROVIDER;
            LogUtils.e("EmptyMapProvider", "当前是 NETWORK_PROVIDER");
        } else if (isGPSEnabled) {
            provider = LocationManager.GPS_PROVIDER;
            LogUtils.e("EmptyMapProvider", "当前是 GPS_PROVIDER");
        } else {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            provider = locationManager.getBestProvider(criteria, true);
        }

        // A null provider means no enabled provider matched, so the method fails at once without a
        // timer.
        if (provider == null) {
            DebugLogger.getInstance().log("定位失败provider==null");
            listener.locationError("provider==null");
            return;
        }
        //最小间隔60秒、最小距离10000米请求位置更新
        try {
            // Updates come at most every 60000 ms and only after 10000 m of movement. A failure
            // here is only logged, and the timer still starts, so its fallback still runs.
            locationManager.requestLocationUpdates(provider, 60000, 10000, locationListener);
        } catch (Exception e) {
            DebugLogger.getInstance().log("定位失败requestLocationUpdates");
        }

        // Copied into an effectively final local so the anonymous timer can read it.
        final String providerName = provider;
        // 启动定位超时任务
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // Counts down timeoutSeconds * 1000 ms with 1000 ms ticks; the ticks do nothing.
        timeoutTimer = new CountDownTimer(timeoutSeconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                //获取位置信息
                Location location = locationManager.getLastKnownLocation(providerName);
                if (location != null) {
                    reportLocation(location, context, listener);
                } else {
                    DebugLogger.getInstance().log("定位失败lastLocation == null provider==>" + providerName);
                    listener.locationError("lastLocation == null");
                }
                // 关闭定时器
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                }
                // Unregistering here means a late onLocationChanged cannot report again after the
                // timeout.
                locationManager.removeUpdates(locationListener);
            }
        };
        timeoutTimer.start();
    }
}
