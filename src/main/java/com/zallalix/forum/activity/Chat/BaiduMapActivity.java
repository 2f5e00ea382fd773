/*
 * Shows a map in one of two modes, chosen by the "close_choose_address" extra. In pick mode the
 * user's location fix centres the map and nearby POIs are loaded into a list. Moving the map loads
 * them again, and sendLocation hands the selected POI to Navigator.BaiduMapNavigator.mapListener;
 * the search box opens MapAddrSearchActivity and passes its result to the same listener. In view
 * mode the list and send button are hidden, the map centres on coordinates from the intent with a
 * marker, and the go icon opens a navigation dialog. The map service from LocationManager2 drives
 * the whole flow through its location, POI and map-state callbacks.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.BaiduMapAdapter;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.dialog.MapNavigationDialog;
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
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LatLngConvertUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;

import java.util.ArrayList;
import java.util.List;

import location.LocationManager2;
import router.Navigator;

/**
 * @explain 百度地图activity
 */
public class BaiduMapActivity extends BaseActivity implements LocationListener, PoiDataListener {

    @BindView(R.id.imb_back)
    RelativeLayout imb_back;
    @BindView(R.id.baidu_mapView)
    FrameLayout frameLayout;
    @BindView(R.id.imv_center_mark)
    ImageView imvCenterMark;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.btn_location_send)
    Button sendButton;
    @BindView(R.id.recyclerView)
    RecyclerView locationRecyclerView;

    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;

    @BindView(R.id.tv_mylocation_name)
    TextView tv_mylocation_name;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;
    @BindView(R.id.image_selected)
    ImageView image_selected;
    @BindView(R.id.ll_location_detail)
    LinearLayout ll_location_detail;
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    public BaiduMapAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is given this same list in initView, so getPoiDataSuccess refills it in place
     * and then notifies the adapter.
     */
    public List<PoisEntity> poiList = new ArrayList<>();
    public LocationResultEntity myLocation = null;
    /**
     * List taps and zoom buttons set this so that the next map-state change skips one POI reload;
     * that callback resets it after every change in pick mode.
     */
    public boolean poiSelected = false;
    /**
     * A value of 0 means no coordinate yet; in view mode a zero in either coordinate stops both
     * the marker and the navigation dialog.
     */
    public double latitude = 0;
    public double longitude = 0;
    public String address = "";
    /**
     * True selects view mode (no address picking); false selects pick mode.
     */
    public boolean closeChooseAddress = false;
    public IMapServiceProvider mapService;

    /**
     * Called from mapLoadFinish, so none of these buttons respond until the map has loaded, and by
     * then mapService is set.
     */
    private void initListener() {
        adapter.setOnItemClickListener(new BaiduMapAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                LogUtils.e("onLocationClick", "position===>" + position);
                // The bounds check ignores a position that no longer exists after the list was
                // refilled with fewer items.
                if (poiList.size() != 0 && position < poiList.size()) {
                    latitude = poiList.get(position).getPoint().getY();
                    longitude = poiList.get(position).getPoint().getX();
                    address = poiList.get(position).getAddr();
                    selectedPoi = poiList.get(position);
                    poiSelected = true;
                    // Moving the map fires the map-state callback; poiSelected being true makes it
                    // skip the reload, so the tapped POI stays selected.
                    mapService.move2MyLocation(latitude, longitude);


                }

            }
        });


        imb_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLocation();
            }
        });


        btn_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zooming changes the map state, and the flag stops that change from reloading the
                // list.
                poiSelected = true;
                mapService.zoomInMapView();

            }
        });

        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poiSelected = true;
                mapService.zoomOutMapView();

            }
        });


        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a fresh fix; in pick mode locationSuccess then recentres the map and
                // reloads the POIs.
                mapService.getLocation(mContext, BaiduMapActivity.this, true);
            }
        });

        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs the city of the current fix; until the first locationSuccess,
                // myLocation is null and only a toast appears.
                if (myLocation != null) {

                    DebugLogger.getInstance().log("CURRENT_CITY+" + '\n' + myLocation.getCity() + "CURRENT_CITY——code+" + '\n' + myLocation.getCityCode() + "\nmyLocation tostring" + '\n' + myLocation.toString());
                    String CURRENT_CITY = myLocation.getCity();
                    if ("1713".equals(myLocation.getCityCode())) {//"1713"是仙桃市的市code值
                        CURRENT_CITY = "仙桃市";
                    }

                    if (StringUtils.isEmpty(CURRENT_CITY)) {
                        Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {

                        DebugLogger.getInstance().log("CURRENT_CITY+" + '\n' + myLocation.getCity() + "\nmyLocation tostring" + '\n' + myLocation.toString());
                        // A search result skips sendLocation: the listener is called and cleared,
                        // then this activity finishes. If the listener is already null, nothing
                        // happens and the activity stays open.
                        MapAddrSearchActivity.startWithCallBack(mContext, CURRENT_CITY, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                if (Navigator.BaiduMapNavigator.mapListener != null) {
                                    Navigator.BaiduMapNavigator.mapListener.getData(data);
                                    Navigator.BaiduMapNavigator.mapListener = null;
                                    finish();
                                }
                            }
                        });
                    }


                } else {
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void initView() {
        tool_bar.setContentInsetsAbsolute(0, 0);
        sendButton.setText(mContext.getResources().getString(R.string.button_send));
        if (closeChooseAddress) {
            locationRecyclerView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            btn_reset_location.setVisibility(View.GONE);
            // Intent coordinates default to 0.0, which view mode later treats as having no target.
            longitude = getIntent().getDoubleExtra("longitude", 0.0);
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
            //非百度LBS时转换经纬度坐标
            try {
                // If the conversion throws, the coordinates read from the intent are kept
                // unchanged.
                if (!"baidu".equals(mContext.getString(R.string.lbs_type))) {
                    double[] doubles = LatLngConvertUtils.toBaiduCoordinate(latitude, longitude);
                    latitude = doubles[0];
                    longitude = doubles[1];
                }
            } catch (Exception e) {

            }

            address = getIntent().getStringExtra("address");
            fl_root.setVisibility(View.GONE);

        } else {
            fl_root.setVisibility(View.VISIBLE);
            tv_text.setText(mContext.getResources().getString(R.string.search_addr));
        }
        // The adapter holds poiList itself, not a copy, which is why later refills only need
        // notifyDataSetChanged.
        adapter = new BaiduMapAdapter(mContext, poiList);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        locationRecyclerView.setAdapter(adapter);
        locationRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(locationRecyclerView);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);
        // Must be read before initView and initMap, since both branch on it.
        closeChooseAddress = getIntent().getBooleanExtra("close_choose_address", false);

        // The loading view stays up until POIs arrive, location fails or permission is refused; in
        // view mode initMap dismisses it at once.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initView();
        initMap(savedInstanceState);
    }

    @Override
    public void setAppTheme() {

    }

    public final void initMap(Bundle savedInstanceState) {
        mapService = LocationManager2.getMapService();
        // The callbacks below fire asynchronously from the map service, while the code after this
        // call runs straight away, before the map has loaded.
        mapService.initMap(savedInstanceState, mContext, frameLayout, new MapStateChangeListener() {
            @Override
            public void getData(double latitude, double longitude) {
                // Map-state changes before the first location fix are ignored, so early camera
                // moves do not start POI requests.
                if (myLocation == null) {
                    return;
                }

                if (!closeChooseAddress) { //需要选择地址

                    // For example, when the user drags the map, poiSelected is false and POIs load
                    // for the new centre; after a list tap, the flag is true, so one reload is
                    // skipped and the flag is reset.
                    if (!poiSelected) {
                        // The key stays empty when lbs_type is "gaode"; otherwise the Baidu app
                        // key string is used.
                        String ak = "";
                        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
                            ak = "";
                        } else {
                            ak = getResources().getString(R.string.location_baidu_appkey);
                        }

                        mapService.getPoiData(mContext, ak, latitude, longitude, BaiduMapActivity.this);

                    }
                    poiSelected = false;
                }
            }

            @Override
            public void mapLoadFinish() {

                if (closeChooseAddress) {//不需要选择地址=>目的地导航
                    //手动移动到目标点
                    if (BaiduMapActivity.this.latitude != 0 && BaiduMapActivity.this.longitude != 0) {
                        mapService.move2MyLocation(BaiduMapActivity.this.latitude, BaiduMapActivity.this.longitude);
                        // The marker is added 500 ms after the move is requested. Inside this
                        // Runnable, latitude and longitude are the activity's fields.
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mapService.addMarkersToMap(latitude, longitude, R.mipmap.icon_choose_location);
                            }
                        }, 500);

                    }
                }
                // Listeners are attached only now, so the search box, list and buttons are
                // inactive until the map is ready.
                initListener();

                String scene = "";
                if (getIntent().getExtras() != null) {
                    scene = getIntent().getExtras().getString("scene", "");
                }

                //动态权限
                PermissionUtil.checkLocationPermission(ActivityStackUtils.getTopActivity(), scene, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        //获取定位结果
                        mapService.getLocation(mContext, BaiduMapActivity.this, true);
                    }

                    @Override
                    public void noPermission() {
                        mLoadingView.showFailed(false, 6666);
                        showLocationErrorDialog();

                    }
                });
            }


        });

        // This runs right after initMap is called, without waiting for mapLoadFinish, so view-mode
        // controls appear before the map finishes loading.
        if (closeChooseAddress) {
            rl_mylocation.setVisibility(View.VISIBLE);
            tv_mylocation_name.setText(address);
            image_selected.setVisibility(View.VISIBLE);
            imvCenterMark.setVisibility(View.GONE);
            image_selected.setImageResource(R.mipmap.icon_map_go);
            image_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (latitude != 0 && longitude != 0) {
                        // The start point is the user's fix; without a fix it falls back to 0 and
                        // an empty address.
                        double marker_latitude = myLocation != null ? myLocation.getLatitude() : 0;
                        double marker_longitude = myLocation != null ? myLocation.getLongitude() : 0;
                        String marker_addr = myLocation != null ? myLocation.getAddress() : "";
                        double lat = latitude;
                        double lng = longitude;
                        String addr = address != null ? address : "";
                        // The dialog is built once and reused, so a later location fix does not
                        // change its start point.
                        if (locationDialog == null) {
                            locationDialog = new MapNavigationDialog(BaiduMapActivity.this, marker_latitude, marker_longitude, marker_addr, lat, lng, addr);
                        }
                        locationDialog.show();
                    } else {
                        Toast.makeText(mContext, "未找到地址定位，请沟通后前往", Toast.LENGTH_LONG).show();
                    }

                }

            });
            mLoadingView.dismissLoadingView();
        } else {
            rl_mylocation.setVisibility(View.GONE);
            image_selected.setVisibility(View.GONE);
            imvCenterMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both buttons dismiss the dialog and close the activity, so a failed permission always ends
     * the screen.
     */
    public final void showLocationErrorDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(BaiduMapActivity.this);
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

    /**
     * The fix is always stored, because search and navigation read it. Only pick mode recentres
     * the map and asks for POIs at the fix directly.
     */
    @Override
    public void locationSuccess(LocationResultEntity location) {
        myLocation = location;
        if (!closeChooseAddress) {
            mapService.move2MyLocation(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String ak = "";
            if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
                ak = "";
            } else {
                ak = getResources().getString(R.string.location_baidu_appkey);
            }
            mapService.getPoiData(mContext, ak, location.getLatitude(), location.getLongitude(), this);
        }
    }

    @Override
    public void locationError(String errorString) {
        mLoadingView.dismissLoadingView();
        showToast(errorString);
    }

    @Override
    public void getPoiDataSuccess(List<PoisEntity> pois) {
        // The loading view closes one second after the result arrives.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingView.dismissLoadingView();
            }
        }, 1000);

        // The list is refilled in place, keeping the instance the adapter holds.
        poiList.clear();
        poiList.addAll(pois);

        if (poiList.size() > 0) {
            // The first POI becomes the default selection; an empty result clears selectedPoi, and
            // then sendLocation does nothing.
            poiList.get(0).setHasSelected(true);
            selectedPoi = poiList.get(0);
        } else {
            selectedPoi = null;
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() != 0) {
            locationRecyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    public void getPoiDateError(String errorString) {
        mLoadingView.dismissLoadingView();
        // The error toast is hidden only when lbs_type is "baidu" and the Baidu key is empty.
        if (!"baidu".equals(mContext.getString(R.string.lbs_type))
                || !StringUtils.isEmpty(getResources().getString(R.string.location_baidu_appkey))) {
            showToast(errorString);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {

        // Map lifecycle events go to the service returned by LocationManager2: destroy and resume
        // before super, pause after it.
        LocationManager2.getMapService().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        LocationManager2.getMapService().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationManager2.getMapService().onPause();
    }

    /**
     * Set by getPoiDataSuccess and by list taps; sendLocation reads it.
     */
    public PoisEntity selectedPoi;

    public void sendLocation() {
        // Sending does nothing without both a listener and a selected POI.
        if (Navigator.BaiduMapNavigator.mapListener != null) {
            if (selectedPoi != null) {
                MapAddressResultData data = new MapAddressResultData();
                data.poi_name = selectedPoi.getName();

                // The point's Y is passed as latitude and X as longitude; the result is read as
                // index 0 for latitude and index 1 for longitude.
                List<Double> doublelst = mapService.locationDataConvertBaiDuCoordinate(selectedPoi.getPoint().getY(), selectedPoi.getPoint().getX());

                // If fewer than two values come back, the result's coordinates stay unset.
                if (doublelst.size() > 1) {
                    data.latitude = doublelst.get(0) + "";
                    data.lontitude = doublelst.get(1) + "";
                }

                data.address = selectedPoi.getAddr() + "";
                Navigator.BaiduMapNavigator.mapListener.getData(data);
                // The listener is cleared after use, so one result is delivered per registration.
                Navigator.BaiduMapNavigator.mapListener = null;
                finish();
            }

        }
    }

    /**
     * Created lazily by the go icon's click handler and reused after that.
     */
    public MapNavigationDialog locationDialog;
}
