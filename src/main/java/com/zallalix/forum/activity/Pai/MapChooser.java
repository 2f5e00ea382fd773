/*
 * Routes map-location and place picking to one of two picker implementations, chosen on every call
 * by comparing the lbs_type string resource with "tianditu". The caller's arguments and callback
 * are passed unchanged to whichever picker is chosen.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;

import com.zallalix.forum.R;
import com.zallalix.forum.freemap.FreeMapActivity;
import com.cyrofen.base.entity.MapAddressResultData;

import app.callback.DataCallback;

import map.MapPicker;

public class MapChooser {
    public static final String tiandituType="tianditu";

    //查找地图上的位置
    public static void startMapPicker(Context context,String lat, String lng,String title,boolean canSearch, String name,DataCallback<MapAddressResultData> callback){
        // Any other lbs_type value, including an empty one, falls through to the default picker.
        if(tiandituType.equals(context.getString(R.string.lbs_type))){
            MapPicker.Tianditu.start(context,

                    lat,lng,title,canSearch,name,callback);
        }else {
            MapPicker.Default.start(context,lat,lng,title,canSearch,name,callback);
        }
    }

    //查找poi
    public static void startPoiPicker(Context context, String name, String address, String actionhint, DataCallback<MapAddressResultData> callback){
        // Uses the same resource check as startMapPicker, so both methods follow one lbs_type
        // setting.
        if(tiandituType.equals(context.getString(R.string.lbs_type))){
            FreeMapActivity.startWithCallBack(context,

                    name,address,actionhint,callback);
        }else {
            PaiPublishChoosePoiActivity.startWithCallBack(context,name,address,actionhint,callback);
        }
    }
}
