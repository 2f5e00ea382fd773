/*
 * Builds a bottom-aligned list of route choices. Each of three map apps, identified by package
 * name, gets a row only if that package is installed, and a last row opens a geo link in whatever
 * app can handle it. Each row holds a ready VIEW intent; a tap closes the dialog and starts that
 * intent. If no row is added, the dialog shows an empty list.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the map apps on the phone that can plan a route from the user's place to the page's
 * place (Amap, Baidu, Tencent), plus any other map app through a geo link; a tap opens the app
 * and closes the list.
 */
public class MapListDialog extends Dialog {

    private final Activity activity;
    private final LinearLayout list;

    public MapListDialog(Activity activity, double fromLat, double fromLng, String fromName, double toLat, double toLng, String toName) {
        super(activity);
        this.activity = activity;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // Coordinates are joined in as Java's decimal text of the doubles, while the place names
        // go through Uri.encode so that spaces, '&' or '|' in a name cannot split the query.
        addMap("高德地图", "com.autonavi.minimap", "amapuri://route/plan/?slat=" + fromLat + "&slon=" + fromLng + "&sname=" + Uri.encode(fromName)
                + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + Uri.encode(toName) + "&dev=0&t=0");
        addMap("百度地图", "com.baidu.BaiduMap", "baidumap://map/direction?origin=latlng:" + fromLat + "," + fromLng + "|name:" + Uri.encode(fromName)
                + "&destination=latlng:" + toLat + "," + toLng + "|name:" + Uri.encode(toName) + "&coord_type=gcj02&mode=driving");
        addMap("腾讯地图", "com.tencent.map", "qqmap://map/routeplan?type=drive&from=" + Uri.encode(fromName) + "&fromcoord=" + fromLat + "," + fromLng
                + "&to=" + Uri.encode(toName) + "&tocoord=" + toLat + "," + toLng);
        // A null package marks the generic geo link: it only points at the destination and is
        // offered to any app that resolves it.
        addMap("其他地图", null, "geo:" + toLat + "," + toLng + "?q=" + toLat + "," + toLng + "(" + Uri.encode(toName) + ")");
        setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void addMap(String name, String packageName, final String uri) {
        // A named app that is not installed gets no row at all.
        if (packageName != null && !isInstalled(packageName)) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (packageName != null) {
            // Pinning the package makes the link open in that app rather than in a chooser.
            intent.setPackage(packageName);
        } else if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        TextView item = new TextView(activity);
        item.setText(name);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 14 dp turned into pixels, for example 42 px at density 3.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, so it is not left open behind the map app.
                dismiss();
                activity.startActivity(intent);
            }
        });
        list.addView(item);
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
