package location;

import com.cyrofen.base.map.IMapServiceProvider;

/**
 * The app's one map and location service: the map SDK's provider over the platform location
 * provider, shared by every screen so the map SDK is set up once (in MyApplication) and each
 * screen passes its lifecycle on.
 */
public class LocationManager2 extends mapsdk.MapSdkProvider {
    private static final LocationManager2 INSTANCE = new LocationManager2();

    public static LocationManager2 getInstance() {
        return INSTANCE;
    }

    public static IMapServiceProvider getMapService() {
        return INSTANCE;
    }

    public static IMapServiceProvider getProvider() {
        return INSTANCE;
    }

    public static IMapServiceProvider getMapServiceProvider() {
        return INSTANCE;
    }
}
