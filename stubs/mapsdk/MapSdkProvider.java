package mapsdk;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.map.LocationMapProvider;
import com.cyrofen.base.map.MapStateChangeListener;
import com.cyrofen.base.map.PoiDataListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the map SDK behind the app's map service (IMapServiceProvider, the map that
 * lbs_type names), which can't be had here. It draws no map: the map counts as loaded once its
 * screen is up, a move of its centre is reported as the SDK's camera change is, and the places
 * near a point are the addresses the platform's Geocoder gives there. Locating the device stays
 * with the platform provider it extends.
 */
public class MapSdkProvider extends LocationMapProvider {
    private MapStateChangeListener mapListener;

    @Override
    public void initMap(Bundle savedInstanceState, Context context, FrameLayout mapContainer, MapStateChangeListener listener) {
        mapListener = listener;
        post(listener::mapLoadFinish);
    }

    @Override
    public void move2MyLocation(double latitude, double longitude) {
        MapStateChangeListener listener = mapListener;
        if (listener != null) {
            post(() -> listener.getData(latitude, longitude));
        }
    }

    @Override
    public void getPoiData(Context context, String keyword, double lat, double log, PoiDataListener listener) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        new Thread(() -> {
            try {
                List<PoisEntity> pois = new ArrayList<>();
                for (Address address : geocoder.getFromLocation(lat, log, 10)) {
                    PoisEntity poi = new PoisEntity();
                    poi.setName(address.getFeatureName() == null ? address.getAddressLine(0) : address.getFeatureName());
                    poi.setAddr(address.getAddressLine(0));
                    PoisEntity.PointEntity point = new PoisEntity.PointEntity();
                    point.setX(address.hasLongitude() ? address.getLongitude() : log);
                    point.setY(address.hasLatitude() ? address.getLatitude() : lat);
                    poi.setPoint(point);
                    pois.add(poi);
                }
                post(() -> listener.getPoiDataSuccess(pois));
            } catch (IOException | IllegalArgumentException e) {
                post(() -> listener.getPoiDateError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /** Callbacks come on the main thread, as the SDK's do. */
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @Override
    public void onDestroy() {
        mapListener = null;
    }
}
