/*
 * Routes address picking and POI picking to one of two map screens, chosen by whether the lbs_type
 * string resource equals tiandituType. Both methods pass the caller's coordinates, search type and
 * listener through unchanged, so the result reaches the listener from whichever screen opens.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;

import com.zallalix.forum.R;
import com.zallalix.forum.freemap.FreeMapActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

import router.Navigator;

public class MapLauncher {

    public static final String tiandituType = "tianditu";
    /**
     * 地图选择
     */
    public static void startAddressSelection(Context context, String longitude, String latitude, String searchType, boolean isRefresh, String cityCode, GetDataListener<MapAddressResultData> listener) {
        // The resource is read again on each call. Only an exact, case-sensitive match takes the
        // FreeMap path; any other value goes to Baidu.
        boolean isTianDiTu = tiandituType.equals(context.getString(R.string.lbs_type));
        if (isTianDiTu) {
            Navigator.FreeMapNavigator.openFreeMap(context, longitude, latitude, searchType, isRefresh, cityCode, listener);
        } else {
            Navigator.BaiduMapNavigator.openBaiduMap(context, longitude, latitude, searchType, isRefresh, cityCode, listener);
        }
    }

    /**
     * poi选择
     */
    public static void startPoiSelection(Context context, String longitude, String latitude, String searchType, GetDataListener<MapAddressResultData> listener){
        boolean isTianDiTu = tiandituType.equals(context.getString(R.string.lbs_type));
        if (isTianDiTu) {
            // Unlike address selection, POI selection starts the activities directly and takes no
            // isRefresh or cityCode.
            FreeMapActivity.startWithCallBack(context, longitude, latitude, searchType, listener);
        } else {
            PaiPublishChoosePoiActivity.startWithCallBack(context, longitude, latitude, searchType, listener);
        }
    }
}
