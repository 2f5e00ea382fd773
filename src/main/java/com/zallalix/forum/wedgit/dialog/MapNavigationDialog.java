/*
 * Lets the user pick a navigation app from a list and starts driving directions between an origin
 * and a destination in it. The constructor builds the list from the map string array, and a tap
 * dispatches by position to one of the start…Navigation methods. Each of these checks whether the
 * app's package is installed, converts the coordinates when that app needs another system, builds
 * a URI and starts an activity. A false result shows an install tip through a reused tip dialog,
 * and the list dialog is dismissed after every tap.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.LatLngConvertUtils;
import com.miterix.utilslibrary.NetworkUtils;

import app.config2.AppConstants;

public class MapNavigationDialog extends Dialog {
    public Context context;

    /**
     * Entries come from R.array.map, and their order must match the positions 0 to 3 handled in
     * the item click listener.
     */
    public String[] mapNames;
    public ListView mapList;
    /**
     * Created on the first tip and reused for later ones.
     */
    public Custom2btnDialog tipDialog;

    public MapNavigationDialog(Context context, double olatitude, double olongitude, String oname,
                               double dlatitude, double dlongitude, String dname) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupView(olatitude, olongitude, oname, dlatitude, dlongitude, dname);
    }

    public final void setupView(double olatitude, double olongitude, String oname, double dlatitude, double dlongitude, String dname) {
        setCanceledOnTouchOutside(true);
        Resources resources = context.getResources();
        mapNames = resources.getStringArray(R.array.map);

        View content = LayoutInflater.from(context).inflate(R.layout.dialog_custom_list, null);
        LinearLayout.LayoutParams params;
        // Sizes are in pixels. With more than six entries the list is fixed at 600x580 and scrolls
        // (seven names, for example); with six or fewer the height wraps the rows.
        if (mapNames.length > 6) {
            params = new LinearLayout.LayoutParams(600, 580);
        } else {
            params = new LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        setContentView(content, params);

        mapList = (ListView) content.findViewById(R.id.lv_content);
        mapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 each select an app, and any later entry only dismisses.
                // Coordinates are passed as received, and each start method converts them for its
                // own app.
                if (position == 0) {
                    // City is passed as an empty string, so the Baidu URI carries an empty region
                    // parameter.
                    if (!startBaiduNavigation(olatitude, olongitude, oname, dlatitude, dlongitude, dname, "")) {
                        showTip("请先安装百度地图");
                    }
                } else if (position == 1) {
                    if (!startAmapNavigation(olatitude, olongitude, oname, dlatitude, dlongitude, dname)) {
                        showTip("请先安装高德地图");
                    }
                } else if (position == 2) {
                    if (!startTencentNavigation(olatitude, olongitude, oname, dlatitude, dlongitude, dname)) {
                        showTip("请先安装腾讯地图");
                    }
                } else if (position == 3) {
                    if (!startGoogleNavigation(olatitude, olongitude, oname, dlatitude, dlongitude, dname)) {
                        showTip("请先安装谷歌地图");
                    }
                }
                // Runs whether or not an app was started; any tip appears in the separate
                // tipDialog.
                dismiss();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_content_detail, R.id.tv_content, mapNames);
        mapList.setAdapter(adapter);
    }

    /**
     * 判断百度地图是否存在
     *
     * @return true：已安装  false：未安装
     */
    public boolean hasBaiduMap() {
        return NetworkUtils.isAppInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * 判断高德地图是否存在
     *
     * @return true：已安装  false：未安装
     */
    public boolean hasAmap() {
        return NetworkUtils.isAppInstalled(context, "com.autonavi.minimap");
    }

    /**
     * 判断谷歌地图是否存在
     *
     * @return true：已安装  false：未安装
     */
    public boolean hasGoogleMap() {
        return NetworkUtils.isAppInstalled(context, "com.google.android.apps.maps");
    }

    /**
     * 判断腾讯地图是否存在
     *
     * @return true：已安装  false：未安装
     */
    public boolean hasTencentMap() {
        return NetworkUtils.isAppInstalled(context, "com.tencent.map");
    }

    /**
     * 启动百度地图导航(Native)
     */
    public final boolean startBaiduNavigation(double olatitude, double olongitude, String oname, double dlatitude,
                                              double dlongitude, String dname, String city) {
        // Coordinates reach the Baidu URI unconverted, while the other apps convert from BD-09, so
        // input is taken to be BD-09 already.
        if (hasBaiduMap()) {
            try {
                String url = buildBaiduUri(String.valueOf(olatitude), String.valueOf(olongitude), oname,
                        String.valueOf(dlatitude), String.valueOf(dlongitude), dname, city, AppConstants.appName);
                // parseUri reads the '#Intent;…;end' fragment into an intent with the bdapp scheme
                // and the Baidu package. Any exception, including no matching activity, returns
                // false, which leads to the install tip.
                Intent intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 启动高德地图导航(Native)
     */
    public final boolean startAmapNavigation(double olatitude, double olongitude, String oname, double dlatitude, double dlongitude, String dname) {
        boolean flag = false;
        if (hasAmap()) {
            try {
                // Converts from BD-09 to GCJ-02 for this app; a null result for either point
                // returns false.
                double[] doubles = LatLngConvertUtils.bd09ToGcj02(olatitude, olongitude);
                double[] doubles2 = LatLngConvertUtils.bd09ToGcj02(dlatitude, dlongitude);
                if (doubles == null || doubles2 == null) return false;

                String url = buildAmapUri(AppConstants.appName, String.valueOf(doubles[0]), String.valueOf(doubles[1]), oname,
                        String.valueOf(doubles2[0]), String.valueOf(doubles2[1]), dname);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                // setPackage limits the VIEW intent to this app, so no other handler of the scheme
                // can be chosen.
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                // Reached only if startActivity returns normally. Any exception leaves flag false,
                // and the caller then shows the install tip.
                flag = true;
            } catch (Exception e) {
            }
        }
        return flag;
    }


    /**
     * 启动谷歌地图导航(Native)
     */
    public final boolean startGoogleNavigation(double olatitude, double olongitude, String oname, double dlatitude, double dlongitude, String dname) {
        boolean flag = false;
        if (hasGoogleMap()) {
            try {
                // Converted to WGS-84 for this app rather than GCJ-02.
                double[] doubles = LatLngConvertUtils.bd09ToWgs84(olatitude, olongitude);
                double[] doubles2 = LatLngConvertUtils.bd09ToWgs84(dlatitude, dlongitude);
                if (doubles == null || doubles2 == null) return false;

                // Only the destination goes into the google.navigation URI; the origin and both
                // names are not used.
                String url = "google.navigation:q=" + doubles2[0] + "," + doubles2[1];
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setPackage("com.google.android.apps.maps");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                flag = true;
            } catch (Exception e) {
            }
        }
        return flag;
    }

    public final boolean startTencentNavigation(double olatitude, double olongitude, String oname,
                                                double dlatitude, double dlongitude, String dname) {
        if (hasTencentMap()) {
            try {
                // Converted to GCJ-02 as for the second app; the referer parameter is a fixed
                // string.
                double[] doubles = LatLngConvertUtils.bd09ToGcj02(olatitude, olongitude);
                double[] doubles2 = LatLngConvertUtils.bd09ToGcj02(dlatitude, dlongitude);
                String uri = "qqmap://map/routeplan?type=drive&fromcoord=" + doubles[0] + "," + doubles[1] + "&tocoord=" +
                        doubles2[0] + "," + doubles2[1] + "&referer=YOUR_TENCENT_MAP_KEY";
                Intent intent = Intent.parseUri(uri, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Positional %n$s arguments fill the template. For example, origin 39.9, 116.4 named A gives
     * 'origin=latlng:39.9,116.4|name:A', and rpackage goes into src.
     */
    public static String buildBaiduUri(String olatitude, String olongitude, String oname, String dlatitude, String dlongitude, String dname, String city, String rpackage) {
        return String.format("intent://map/direction?" +
                        "origin=latlng:%1$s,%2$s|name:%3$s" +
                        "&destination=latlng:%4$s,%5$s|name:%6$s" +
                        "&mode=driving" +
                        "&region=%7$s" +
                        "&src=%8$s" +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                olatitude, olongitude, oname, dlatitude, dlongitude, dname, city, rpackage
        );
    }

    /**
     * The argument order differs from buildBaiduUri: the source application comes first, and the
     * remaining query parameters are fixed.
     */
    public static String buildAmapUri(String rpackage, String olatitude, String olongitude, String oname, String dlatitude, String dlongitude, String dname) {
        return String.format("androidamap://route?" +
                        "sourceApplication=%1$s&" +
                        "slat=%2$s&slon=%3$s&sname=%4$s&" +
                        "dlat=%5$s&dlon=%6$s&dname=%7$s&" +
                        "dev=0" + "&m=0&t=2",
                rpackage, olatitude, olongitude, oname, dlatitude, dlongitude, dname
        );
    }

    /**
     * Only the four coordinates fill the template; oname and dname are accepted but not used.
     */
    public static String buildGoogleUri(String olatitude, String olongitude, String oname, String dlatitude, String dlongitude, String dname) {
        return String.format("http://ditu.google.cn/maps?f=d&source=s_d&saddr=%1$s,%2$s,&daddr=%3$s,%4$s&hl=zh",
                olatitude,
                olongitude,
                dlatitude,
                dlongitude
        );
    }

    public final void showTip(String tip) {
        if (tipDialog == null) {
            tipDialog = new Custom2btnDialog(context);
        }
        tipDialog.showInfo(tip, "知道了");
        // The listener is set again on every call and only dismisses the tip.
        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }
}
