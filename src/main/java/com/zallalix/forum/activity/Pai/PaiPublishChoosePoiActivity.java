/*
 * Lets the user pick a place for a post, either from points of interest near a map position or
 * through an address search. The map comes from the provider returned by LocationManager2 and is
 * drawn into framelayout. Only after the map reports it has loaded does the code check location
 * permission, get a fix, center and mark the map, and then fetch the points of interest that fill
 * the RecyclerView adapter. The caller's listener arrives through the static dataListener set by
 * startWithCallBack and is passed to the adapter; the search bar path sends its result to that
 * listener directly. A single mLoadingView is shared by all the permission, location and search
 * callbacks.
 */
package com.zallalix.forum.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.MapAddrSearchActivity;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.map.MapStateChangeListener;
import com.cyrofen.base.map.PoiDataListener;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import location.LocationManager2;

/**
 * 发布页面 - 地图搜索
 */

public class PaiPublishChoosePoiActivity extends BaseActivity implements LocationListener {
    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 621;
    /**
     * Named reference to this activity, used as the Context inside anonymous listeners, where a
     * bare this would mean the listener itself.
     */
    public PaiPublishChoosePoiActivity selfActivity = this;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.fl_root)
    View flRoot;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.choosepoi_recyclerView)
    RecyclerView recyclerView;

    public PaiPublishChoosePoiAdapter adapter;

    @BindView(R.id.choosepoi_title)
    TextView choose_title;

    /**
     * Intent extra keys; startWithCallBack stores both coordinates as doubles, so whatever reads
     * them must use these exact keys, including the spelling of the longitude key.
     */
    public static final String SCENE_EXTRA = "scene";
    public static final String LATITUDE_EXTRA = "latitude";
    public static final String LONGITUDE_EXTRA = "lontitude";

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Assigned in init; onResume and onPause forward to it, so it must be set before they run.
     */
    public IMapServiceProvider mapService;
    public double longitude;
    public double latitude;
    /**
     * Stays null until the first locationSuccess; the search bar and the map-center callback both
     * do nothing useful until it is set.
     */
    public LocationResultEntity myLocation;

    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;


    /**
     * Backing list handed to the adapter's constructor in setupViews.
     */
    public List<PoisEntity> poiList = new ArrayList<>();
    public int pageIndex = 1;


    /**
     * Static, so the next call to startWithCallBack replaces it for every instance. It must be
     * assigned before the activity is created, because setupViews reads it once when it builds the
     * adapter.
     */
    public static GetDataListener<MapAddressResultData> dataListener;

    //给外部调用
    public static void startWithCallBack(Context context, String latitude, String lontitude, String scene, GetDataListener<MapAddressResultData> listener) {
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        if (StringUtils.isEmpty(latitude)) {
            intent.putExtra(LATITUDE_EXTRA, 0.0);
        } else {
            intent.putExtra(LATITUDE_EXTRA, Double.valueOf(latitude));
        }

        if (StringUtils.isEmpty(lontitude)) {
            intent.putExtra(LONGITUDE_EXTRA, 0.0);
        } else {
            intent.putExtra(LONGITUDE_EXTRA, Double.valueOf(lontitude));
        }

        intent.putExtra(SCENE_EXTRA, scene);


        // Set before startActivity so that the new instance's setupViews hands this listener to
        // the adapter.
        dataListener = listener;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are bound before setupViews and initListeners touch them, and mapService is
        // fetched before initMap uses it.
        setContentView(R.layout.activity_paipublish_choosepoi);
        ButterKnife.bind(this);

        mapService = LocationManager2.getProvider();

        setupViews();
        initListeners();
        // The loading view stays up until a location error, a permission failure or a
        // point-of-interest result dismisses it or marks it failed.
        mLoadingView.showLoading(false);

        // Runs last; permission checking and locating start only from mapLoadFinish, once the map
        // is ready.
        initMap(savedInstanceState);
    }


    private void setupViews() {
        choose_title.setText("所在位置");

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Returns item views to the shared pool when the RecyclerView is detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerViewUtil.setDefaultAnimator(recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter receives the listener as it is at this moment; a later change to
        // dataListener does not reach it.
        adapter = new PaiPublishChoosePoiAdapter(poiList, selfActivity, this, dataListener);
        recyclerView.setAdapter(adapter);


        tvText.setText("搜索地址");

        // The search bar opens an address search limited to the city of the current fix. Before
        // the first fix, a toast says location is still being fetched.
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != myLocation) {
                    DebugLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() + "CURRENT_CITY——code+\n" + myLocation.getCityCode() + "\nmyLocation tostring\n" + myLocation.toString());
                    String city = myLocation.getCity();
                    if ("1713".equals(myLocation.getCityCode())) {
                        // 城市编码为1713时按仙桃市搜索
                        city = "仙桃市";
                    }
                    // An empty city, even after the city-code override above, shows a toast and
                    // starts no search.
                    if (StringUtils.isEmpty(city)) {
                        Toast.makeText(selfActivity, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {
                        DebugLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() + "\nmyLocation tostring\n" + myLocation.toString());
                        // A result picked in the address search skips the nearby list and goes
                        // straight to the caller.
                        MapAddrSearchActivity.startWithCallBack(selfActivity, city, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                LogUtils.d(" 之前的 data.latitude" + data.latitude);
                                LogUtils.d(" 之前的 data.lontitude" + data.lontitude);


                                dataListener.getData(data);
                                // Clearing the static field releases the caller's listener once
                                // the result has been delivered.
                                dataListener = null;
                                PaiPublishChoosePoiActivity.this.finish();

                            }
                        });
                    }

                } else {
                    Toast.makeText(selfActivity, "正在获取定位信息", Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    /**
     * 初始化控件的事件监听器
     */
    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        // The map view gets resume and pause forwarded so its rendering follows the activity
        // lifecycle.
        mapService.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapService.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes; dataListener is never called on this path, so the caller gets no
        // result.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * This and the LoadingView accessors below all return the same mLoadingView; the different
     * names only label where each one is called.
     */
    public static PaiPublishChoosePoiAdapter getAdapter(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.adapter;
    }

    public static PaiPublishChoosePoiActivity getSelfActivity(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.selfActivity;
    }

    public static LoadingView getPermissionLoadingView(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.mLoadingView;
    }

    public static LoadingView getPoiResultLoadingView(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.mLoadingView;
    }

    public static LoadingView getPoiSuccessLoadingView(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.mLoadingView;
    }

    public static LoadingView getPoiFailLoadingView(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        return paiPublishChoosePoiActivity.mLoadingView;
    }

    /**
     * Static wrappers that call the instance methods startLocation, searchPois and
     * showLocationFailDialog.
     */
    public static void startLocationFor(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        paiPublishChoosePoiActivity.startLocation();
    }

    public static void searchPoisFor(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity, double m_longitude, double m_latitude) {
        paiPublishChoosePoiActivity.searchPois(m_longitude, m_latitude);
    }

    public static void showLocationFailDialogFor(PaiPublishChoosePoiActivity paiPublishChoosePoiActivity) {
        paiPublishChoosePoiActivity.showLocationFailDialog();
    }

    /**
     * The result comes back to this activity's locationError or locationSuccess.
     */
    public final void startLocation() {
        mapService.getLocation(selfActivity, this, true);
    }

    @Override
    public void locationError(String msg) {
        // On failure the loading view is dismissed and the message is shown as a toast; no search
        // runs.
        mLoadingView.dismissLoadingView();
        showToast(msg);
    }

    @Override
    public void locationSuccess(LocationResultEntity location) {
        // Storing the fix enables the search bar and the searches triggered by moving the map
        // center.
        myLocation = location;
        mapService.move2MyLocation(location.getLatitude(), location.getLongitude());
        mapService.addMarkersToMap(location.getLatitude(), location.getLongitude(), R.mipmap.icon_mylocation);
        // Loads the points of interest around the new fix into the list.
        searchPois(location.getLatitude(), location.getLongitude());
    }


    /**
     * Clears the adapter and then fills it from the provider's result, so each search replaces the
     * previous list. An empty result shows a toast; an exception while reading the result, such as
     * a null list throwing at size(), marks the loading view failed. The loading view is dismissed
     * on both paths.
     */
    public final void searchPois(final double m_longitude, final double m_latidude) {
        // When lbs_type equals the first vendor string compared here, an empty key is passed;
        // otherwise the key comes from location_baidu_appkey.
        final String mapAppKey = "gaode".equals(selfActivity.getString(R.string.lbs_type)) ? "" : selfActivity.getResources().getString(R.string.location_baidu_appkey);
        mapService.getPoiData(selfActivity, mapAppKey, m_longitude, m_latidude, new PoiDataListener() {
            @Override
            public void getPoiDataSuccess(List<PoisEntity> m_poiList) {
                PaiPublishChoosePoiActivity.getAdapter(PaiPublishChoosePoiActivity.this).clear();

                try {
                    int size = m_poiList.size();
                    if (size == 0) {
                        showToast("什么都没发现");
                    }
                    if (size > 0) {
                        // Appends at the adapter's current item count, read right after clear().
                        adapter.insertPois(m_poiList, adapter.getItemCount());
                    }
                } catch (Exception e) {
                    PaiPublishChoosePoiActivity.getPoiResultLoadingView(PaiPublishChoosePoiActivity.this).showFailed(false, 888);
                }

                PaiPublishChoosePoiActivity.getPoiSuccessLoadingView(PaiPublishChoosePoiActivity.this).dismissLoadingView();
            }

            @Override
            public void getPoiDateError(String msg) {
                // On error the list is emptied and redrawn. The toast is skipped only when
                // lbs_type equals the vendor string checked here and location_baidu_appkey is
                // empty.
                PaiPublishChoosePoiActivity.getPoiFailLoadingView(PaiPublishChoosePoiActivity.this).dismissLoadingView();
                adapter.clear();
                adapter.notifyDataSetChanged();
                if (!("baidu".equals(selfActivity.getString(R.string.lbs_type)) && StringUtils.isEmpty(getResources().getString(R.string.location_baidu_appkey)))) {
                    Toast.makeText(selfActivity, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Two-button prompt whose confirm button opens system Settings through createSettingsDialog.
     */
    private void showGpsTipDialog() {
        createSettingsDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    /**
     * Checks only the GPS provider; network-based location is not considered.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //GPS
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * False when there is no active network, and true only when the active network is Wi-Fi.
     */
    public final boolean isWifiConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }


    private com.cyrofen.base.wedgit.dialog.Custom2btnDialog createSettingsDialog() {
        // Cancel just dismisses. Confirm dismisses and opens the general system Settings screen,
        // not a location-specific page.
        final com.cyrofen.base.wedgit.dialog.Custom2btnDialog dialog = new com.cyrofen.base.wedgit.dialog.Custom2btnDialog(this, R.style.DialogTheme);
        dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

        return dialog;
    }


    /**
     * Both buttons dismiss the dialog and finish the activity, so a location failure always ends
     * this screen.
     */
    private void showLocationFailDialog() {
        final com.cyrofen.base.wedgit.dialog.Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }


    public final void initMap(Bundle savedInstanceState) {
        // The map calls mapLoadFinish once it is ready, and getData with the new center
        // coordinates when its state changes.
        mapService.initMap(savedInstanceState, selfActivity, framelayout, new MapStateChangeListener() {
            @Override
            public void mapLoadFinish() {
                // Without extras the scene stays empty and is still passed to the permission
                // check.
                String scene = "";
                if (getIntent().getExtras() != null) {
                    scene = getIntent().getExtras().getString(SCENE_EXTRA, "");
                }

                PermissionUtil.checkLocationPermission(PaiPublishChoosePoiActivity.getSelfActivity(PaiPublishChoosePoiActivity.this), scene, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        PaiPublishChoosePoiActivity.startLocationFor(PaiPublishChoosePoiActivity.this);
                    }

                    @Override
                    public void noPermission() {
                        PaiPublishChoosePoiActivity.getPermissionLoadingView(PaiPublishChoosePoiActivity.this).showFailed(false, 6666);
                        PaiPublishChoosePoiActivity.showLocationFailDialogFor(PaiPublishChoosePoiActivity.this);
                    }
                });
            }

            @Override
            public void getData(double centerlatitude, double centerlongitude) {
                if (myLocation != null) {
                    // Center changes are ignored until the first fix has been stored in
                    // myLocation.
                    searchPois(centerlatitude, centerlongitude);
                }
            }
        });

        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapService.zoomInMapView();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapService.zoomOutMapView();
            }
        });

        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a fresh fix, which on success recenters the map, adds another marker
                // and searches again.
                mapService.getLocation(selfActivity, PaiPublishChoosePoiActivity.this, true);
            }
        });
    }

}
