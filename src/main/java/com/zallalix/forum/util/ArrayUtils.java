/*
 * Reports whether the map provider named by the lbs_type string resource has a non-empty API key.
 * It checks baidu, tianditu, huawei and gaode in turn, each against its own key resource. The
 * result is true only when the selected provider's key is present, and false for an empty key or
 * an lbs_type matching none of the four.
 */
package com.zallalix.forum.util;

import android.content.Context;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;

public class ArrayUtils {
    public static boolean isMapKeyMissing(Context context) {
        //验证百度地图
        if ("baidu".equals(context.getString(R.string.lbs_type))) {
            String api_key = context.getResources().getString(R.string.location_baidu_appkey);
            // An empty key does not return here; control falls through to the later checks, whose
            // type comparisons all fail, so the method ends at false.
            if (!StringUtils.isEmpty(api_key))
                return true;
        }
        //验证天地图
        if ("tianditu".equals(context.getString(R.string.lbs_type))) {
            String api_key = context.getResources().getString(R.string.tianditu_map_api_key);
            if (!StringUtils.isEmpty(api_key))
                return true;
        }
        //验证华为地图
        if ("huawei".equals(context.getString(R.string.lbs_type))) {
            String api_key = context.getResources().getString(R.string.huawei_map_api_key);
            if (!StringUtils.isEmpty(api_key))
                return true;
        }

        if ("gaode".equals(context.getString(R.string.lbs_type))) {
            String api_key = context.getResources().getString(R.string.map_api_key);
            return !StringUtils.isEmpty(api_key);
        }
        return false;
    }
}
