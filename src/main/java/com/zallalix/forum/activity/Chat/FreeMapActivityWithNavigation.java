/*
 * Shows a map page inside a web view, either to pick a nearby place and return it or to show one
 * given place and open navigation to it. `init` reads the `close_choose_address` extra, and
 * `initView` and `setupMapAndLocation` use that mode to set up the views, the coordinates and the
 * listeners. After a location fix, `initWebview` loads the local map page, and `searchPois` fills
 * the shared `pois` list from the nearby-search API. The page talks back through event-bus
 * `onEvent` calls. A picked place, or a search result, is handed to the static
 * `Navigator.FreeMapNavigator.mapListener`, which is then cleared before the activity finishes.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.BaiduMapAdapter;
import com.zallalix.forum.entity.freemap.LocationResult;
import com.zallalix.forum.freemap.FreeMapAddressSearchActivity;
import com.zallalix.forum.freemap.PoiSearchApi;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.util.UserAgentUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.wedgit.dialog.MapNavigationDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.entity.event.webview.QfH5_GetLocationEvent;
import com.cyrofen.base.entity.event.webview.QfH5_InitMapEvent;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.ClickUtils;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LatLngConvertUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.MainHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config2.AppGlobals;
import location.LocationManager2;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import router.Navigator;
import webview.IWebview;
import webview.WebViewHolder;
import webview.WebviewBuilder;
import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;

/**
 * 基于 webview 的地图页面，支持选择位置发送以及导航到指定地址
 */
public class FreeMapActivityWithNavigation extends BaseActivity {

    /**
     * `searchPois` appends the JSON query object to this prefix, then `&type=query&tk=` and the
     * `tianditu_map_api_key` string resource.
     */
    public static final String ROOT_URL_NEARSEARCH = "https://api.tianditu.gov.cn/v2/search?postStr=";


    /**
     * Only shown in view mode, where it carries the navigation icon and opens the navigation
     * dialog.
     */
    @BindView(R.id.image_selected)
    ImageView image_selected;
    /**
     * Sent as `keyWord` in every nearby search; nothing in this class changes it.
     */
    public String searchKeyword = "美食";

    /**
     * Sent as `start`; nothing in this class changes it, so each search asks for the first page of
     * 20.
     */
    public int pageStart = 0;


    /**
     * Built in `initView` over the same `pois` list, so changing `pois` and calling
     * `notifyDataSetChanged` refreshes the rows. `initListener` dereferences it, so `initView`
     * must run first.
     */
    public BaiduMapAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView locationRecyclerView;
    @BindView(R.id.imb_back)
    RelativeLayout imb_back;
    @BindView(R.id.btn_zoom_in)
    ImageButton btn_zoom_in;
    @BindView(R.id.btn_zoom_out)
    ImageButton btn_zoom_out;
    @BindView(R.id.btn_reset_location)
    ImageButton btn_reset_location;
    @BindView(R.id.btn_location_send)
    Button sendButton;
    @BindView(R.id.rl_mylocation)
    RelativeLayout rl_mylocation;
    @BindView(R.id.tv_mylocation_name)
    TextView tv_mylocation_name;
    @BindView(R.id.fl_root)
    View fl_root;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.ll_location_detail)
    LinearLayout ll_location_detail;
    @BindView(R.id.imv_center_mark)
    ImageView imvCenterMark;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    /**
     * The `LocationManager2` singleton, set in `setupMapAndLocation`; the activity forwards
     * resume, pause and destroy to that same instance.
     */
    public IMapServiceProvider mapService;

    /**
     * Backing list shared with the adapter; searches replace its contents in place on the main
     * handler and never swap the list object.
     */
    public List<PoisEntity> pois = new ArrayList<>();
    /**
     * Stays null until the first successful fix, so the click handlers fall back to zeros, an
     * empty string or a toast.
     */
    public LocationResultEntity myLocation = null;
    public LinearLayoutManager layoutManager;

    /**
     * Starts with `file`, so `loadUrl` goes through `loadUrlRequest` rather than the raw-HTML
     * branch.
     */
    public String url = "file:///android_asset/map.html";
    /**
     * Set before moves caused by a list tap or a zoom, so the next `QfH5_GetLocationEvent` is
     * swallowed and does not re-search and overwrite the list the user is browsing.
     */
    public boolean skipNextLocation = false;

    /**
     * Zero means no target. The checks use `!= 0`, so a coordinate that is exactly 0 is also
     * treated as missing.
     */
    public double latitude = 0;

    public double longitude = 0;

    public String address = "";

    @BindView(R.id.baidu_mapView)
    FrameLayout web_layout;


    /**
     * Created lazily by `getWebviewStrategy`.
     */
    public WebViewHolder webviewHolder;
    // 导航菜单弹框
    public MapNavigationDialog mapNavDialog;

    /**
     * True means view-and-navigate mode: the list, the send button, the reset button and the
     * search bar are hidden. False means pick mode.
     */
    public boolean closeChooseAddress = false;


    /**
     * Read from the web view before the builder is applied and used as the base for
     * `UserAgentUtils.buildUserAgent`.
     */
    public String userAgent;

    /**
     * Current time in milliseconds followed by the url, passed to the builder as the web tag.
     */
    public String webviewTag;
    /**
     * 选中的 poi
     */
    public PoisEntity selectedPoi;

    /**
     * Relies on `initView` having run, since that sets `adapter` and, in view mode, the converted
     * target coordinates and address. In view mode it wires navigation and moves to the target at
     * once. In both modes it then asks for location permission, and only a successful fix leads to
     * `initWebview`.
     */
    private void setupMapAndLocation(Bundle savedInstanceState) {
        mapService = LocationManager2.getInstance();

        if (closeChooseAddress) {
            rl_mylocation.setVisibility(View.VISIBLE);
            tv_mylocation_name.setText(address);
            image_selected.setVisibility(View.VISIBLE);
            imvCenterMark.setVisibility(View.GONE);
            image_selected.setImageResource(R.mipmap.icon_map_go);
            image_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs both target coordinates to be non-zero; the start point may be all
                    // zeros with an empty address if no fix has arrived yet.
                    if (latitude != 0 && longitude != 0) {
                        double myLatitude = 0.0D;
                        if (myLocation != null) {
                            myLatitude = myLocation.getLatitude();
                        }
                        double myLongitude = 0.0D;
                        if (myLocation != null) {
                            myLongitude = myLocation.getLongitude();
                        }

                        String myAddress = "";
                        if (myLocation != null) {
                            myAddress = myLocation.getAddress();
                        }
                        double toLatitude = latitude;
                        double toLongitude = longitude;
                        String toAddress = "";
                        if (address != null) {
                            toAddress = address;
                        }
                        // Built once on the first tap and then reused, so it keeps the start and
                        // target values captured at that moment.
                        if (mapNavDialog == null) {
                            mapNavDialog = new MapNavigationDialog(FreeMapActivityWithNavigation.this, myLatitude, myLongitude, myAddress, toLatitude, toLongitude, toAddress);
                        }
                        mapNavDialog.show();
                    } else {
                        Toast.makeText(mContext, "未找到地址定位，请沟通后前往", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // View mode runs no POI search, so nothing else would dismiss the loading view here.
            mLoadingView.dismissLoadingView();
        } else {
            rl_mylocation.setVisibility(View.GONE);
            image_selected.setVisibility(View.GONE);
            imvCenterMark.setVisibility(View.VISIBLE);
        }

        initListener();

        // Passed to the permission check; defaults to an empty string when the intent has no
        // extras.
        String nowScene = "";
        if (null != getIntent().getExtras()) {
            nowScene = getIntent().getExtras().getString("scene", "");
        }
        // Only in view mode with a known target: the map moves now, and the marker is posted 500
        // ms later on the main handler rather than added right away.
        if (closeChooseAddress && latitude != 0 && longitude != 0){
            mapService.move2MyLocation(latitude, longitude);
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载平台的标记
                    mapService.addMarkersToMap(latitude,longitude,R.mipmap.icon_choose_location);
                }
            },500);
        }
        PermissionUtil.checkLocationPermission(ActivityStackUtils.getCurrentActivity(), nowScene, new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                // In pick mode the web view is built only after a fix, because the fix supplies
                // the coordinates that `QfH5_InitMapEvent` sends back to the page.
                mapService.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationError(String error) {
                        mLoadingView.dismissLoadingView();
                        showToast(error);
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // Stored in both modes so the navigation dialog and the search bar can use
                        // it.
                        myLocation = locationResultEntity;
                        //如果是关闭选择,不默认定位到自己的位置.由借口返回经纬度定位过去
                        if (!closeChooseAddress) {
                            mapService.move2MyLocation(locationResultEntity.getLatitude(), locationResultEntity.getLongitude());
                            // Replaces the zero defaults, so the later `QfH5_InitMapEvent` reply
                            // centres the page on the device.
                            latitude = locationResultEntity.getLatitude();
                            longitude = locationResultEntity.getLongitude();
                            initWebview();
                            searchPois(locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");

                        } else {
                            // View mode keeps the intent coordinates and only needs the page
                            // loaded.
                            initWebview();
                        }


                    }
                });
            }

            @Override
            public void noPermission() {
                // Leaves a failed state behind the dialog; either dialog button then finishes the
                // activity.
                mLoadingView.showFailed(false, 6666);
                showLocationErrorDialog();
            }
        });
    }

    /**
     * Both buttons dismiss and finish, so the page cannot be used without location permission.
     */
    private void showLocationErrorDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(FreeMapActivityWithNavigation.this);
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.showInfo("定位失败，请检查是否打开定位权限", "确定", "取消");
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaiduMapAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                LogUtils.e("onLocationClick","position===>"+position);
                // Guards against taps that arrive while the list is empty or was shortened by a
                // newer search.
                if (pois.size() == 0 || position >= pois.size()) {
                    return;
                }

                // Y holds the second part and X the first part of the service's "lon,lat" string.
                // For example, "114.3,30.6" gives latitude 30.6 and longitude 114.3.
                latitude = pois.get(position).getPoint().getY();
                longitude = pois.get(position).getPoint().getX();
                address = pois.get(position).getAddr();
                // Becomes what `sendLocation` returns.
                selectedPoi = pois.get(position);
                // The move below makes the page report a new centre, and this flag stops that
                // report from starting a fresh search.
                skipNextLocation = true;
                mapService.move2MyLocation(latitude, longitude);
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
                // Zooming also changes what the page reports, so the next centre event is skipped
                // here too.
                skipNextLocation = true;
                mapService.zoomInMapView();
            }
        });
        btn_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipNextLocation = true;
                mapService.zoomOutMapView();
            }
        });
        btn_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        // The search bar is visible only in pick mode, and it needs a fix to know which city to
        // search in.
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLocation != null) {
                    DebugLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() + "CURRENT_CITY——code+\n" + myLocation.getCityCode() + "\nmyLocation tostring\n" + myLocation.toString());
                    String cityName = myLocation.getCity();
                    if ("1713".equals(myLocation.getCityCode())) {
                        // 城市编码 1713 按仙桃市处理
                        cityName = "仙桃市";
                    }
                    // The city comes from the fix and can be empty; in that case only a toast is
                    // shown.
                    if (StringUtils.isEmpty(cityName)) {
                        Toast.makeText(mContext, "当前定位城市为空", Toast.LENGTH_LONG).show();
                    } else {
                        DebugLogger.getInstance().log("CURRENT_CITY+\n" + myLocation.getCity() +"\nmyLocation tostring\n" + myLocation.toString());
                        // A chosen search result is forwarded to the same static listener as
                        // `sendLocation` and cleared. If no listener is set, nothing happens and
                        // this activity stays open.
                        FreeMapAddressSearchActivity.startWithCallBack(mContext, cityName, new GetDataListener<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                if (Navigator.FreeMapNavigator.mapListener != null) {
                                    Navigator.FreeMapNavigator.mapListener.getData(data);
                                    Navigator.FreeMapNavigator.mapListener = null;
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


    /**
     * In view mode it reads the intent's target and converts it in place with `toBaiduCoordinate`.
     * If that call throws, the unconverted intent values stay.
     */
    private void initView() {
        tool_bar.setContentInsetsAbsolute(0, 0);
        sendButton.setText(mContext.getResources().getString(R.string.button_send));
        if (closeChooseAddress) {
            locationRecyclerView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            btn_reset_location.setVisibility(View.GONE);
            longitude = getIntent().getDoubleExtra("longitude", 0);
            latitude = getIntent().getDoubleExtra("latitude", 0);
            try {
                double[] baiduCoordinates = LatLngConvertUtils.toBaiduCoordinate(latitude, longitude);
                latitude = baiduCoordinates[0];
                longitude = baiduCoordinates[1];
            }catch (Exception e){

            }
            // May be null when the extra is absent; the navigation click maps null to an empty
            // string.
            address = getIntent().getStringExtra("address");
            fl_root.setVisibility(View.GONE);
        } else {
            fl_root.setVisibility(View.VISIBLE);
            tv_text.setText(mContext.getResources().getString(R.string.search_addr));
        }
        adapter = new BaiduMapAdapter(mContext, pois);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        locationRecyclerView.setAdapter(adapter);
        locationRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(locationRecyclerView);
    }


    /**
     * Any string that looks like a web URL or starts with `http` or `file` is loaded as a URL.
     * Anything else is treated as HTML markup and loaded after 300 ms.
     */
    public final void loadUrl() {
        // 同步 cookie
        SystemCookieUtil.syncBBSCookie(mContext, url);
        LogUtils.e("loadUrl", "url==>" + url);
        // 处理 url
        if (Patterns.WEB_URL.matcher(url).find() || url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
            loadUrlRequest();
        } else {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData(url, "text/html; charset=UTF-8", null);
                }
            }, 300L);
        }
    }


    /**
     * 初始化 webview
     */
    public final void initWebview() {
        webviewTag = System.currentTimeMillis() + url;
        // Clears any earlier view so that only one web view fills the map container.
        web_layout.removeAllViews();
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, url);
        // The two branches differ only in which web view gets the basic setup and the X5 video
        // options. Both apply the same builder, which registers separate `WebAppInterface` objects
        // under the names `QFNew` and `QFH5`.
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());

            // 设置视频播放参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }


            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setContext(AppGlobals.getApplication())
                    .setUserAgent(UserAgentUtils.buildUserAgent(url, userAgent))
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setWebTag(webviewTag)
                    .setFlag(getWebviewFlag())
                    .setCacheEnabled(true)
                    .setAllowFileAccess(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
            );
        } else {
            WebViewUtils.initWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setContext(AppGlobals.getApplication())
                    .setUserAgent(UserAgentUtils.buildUserAgent(url, userAgent))
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setWebTag(webviewTag)
                    .setFlag(getWebviewFlag())
                    .setCacheEnabled(true)
                    .setAllowFileAccess(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
            );
        }
        // The page is loaded only after the builder is in place, so the JS interfaces exist when
        // the page's scripts run.
        loadUrl();
    }

    public final int getWebviewFlag() {
        // 不指定 webview 标记
        return -1;
    }

    /**
     * Sends the web view's current `getUrl2()` value as the `Referer` header with the request.
     */
    public final void loadUrlRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Referer", "" + getIWebview().getUrl2());
        getIWebview().loadUrl("" + url, map);
    }

    public IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }


    /**
     * Creates the holder on first use, or again if its web view is gone. It picks the X5 or the
     * system web view from `isUseX5Core()`, so each later `getIWebview()` call returns the same
     * instance.
     */
    public final WebViewHolder getWebviewStrategy() {
        if (webviewHolder == null || webviewHolder.getWebview() == null) {
            IWebview webView = BaseSettingUtils.getInstance().isUseX5Core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewHolder = new WebViewHolder(webView);
        }
        return webviewHolder;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the views are bound before use, the bus is registered before the page can
        // post events, and the mode is read before `initView` and `setupMapAndLocation` branch on
        // it.
        setContentView(R.layout.activity_free_map_with_navigation);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        closeChooseAddress = getIntent().getBooleanExtra("close_choose_address", false);
        LoadingView mLoadingView = this.mLoadingView;
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initView();
        setupMapAndLocation(savedInstanceState);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Unregisters from the bus so that page events no longer reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        LocationManager2.getInstance().onDestroy();
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        LocationManager2.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationManager2.getInstance().onPause();
    }



    /**
     * Asks the nearby-search API for up to 20 places matching `searchKeyword` within 5000 of the
     * point. `pointLonlat` puts longitude first: latitude "30.6" and longitude "114.3" give
     * "114.3,30.6". Errors from building the request are caught below; network failures go to
     * `onFailure`.
     */
    public final void searchPois(final String latitude, final String longtitude) {
        JSONObject stringParamsObject = new JSONObject();
        JSONObject params =new JSONObject();
        try {
            stringParamsObject.put("keyWord", searchKeyword);
            stringParamsObject.put("queryRadius",5000);
            stringParamsObject.put("pointLonlat", longtitude + "," + latitude);
            stringParamsObject.put("queryType",3);
            stringParamsObject.put("start", pageStart);
            stringParamsObject.put("count", 20);
            String url =  ROOT_URL_NEARSEARCH + stringParamsObject.toString() + "&type=query&tk=" +  mContext.getResources().getString(R.string.tianditu_map_api_key);
            Call<LocationResult> call = ApiClient.getInstance().create(PoiSearchApi.class).getPoi(url);
            call.enqueue(new Callback<LocationResult>() {
                @Override
                public void onResponse(Call<LocationResult> call, final Response<LocationResult> response) {
                    // The results are collected into a separate list off the UI, and `pois` is
                    // touched only in the posted runnable.
                    final List<PoisEntity> poisList = new ArrayList<>();
                    poisList.clear();
                    Gson gson = new Gson();
                    // A missing body or a missing list gives an empty result, which clears the
                    // rows.
                    List<LocationResult.PoisDTO> resultPois = response.body() != null ? response.body().getPois() : null;
                    if(resultPois!=null){
                        for (LocationResult.PoisDTO poisDTO : resultPois) {
                            PoisEntity poisEntity = new PoisEntity();
                            poisEntity.setName(poisDTO.getName());
                            poisEntity.setAddr(poisDTO.getAddress());
                            PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                            // Each `lonlat` string is split on its comma, so a value without a
                            // comma would throw at index 1.
                            pointEntity.setY(Double.valueOf(poisDTO.getLonlat().split(",")[1]));
                            pointEntity.setX(Double.valueOf(poisDTO.getLonlat().split(",")[0]));
                            poisEntity.setPoint(pointEntity);
                            poisList.add(poisEntity);
                        }
                    }
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.dismissLoadingView();
                            pois.clear();
                            pois.addAll(poisList);
                            // The first result is marked and selected, so Send works without a
                            // tap. With no results, `selectedPoi` is cleared and Send does
                            // nothing.
                            if(pois.size()>0){
                                pois.get(0).setHasSelected(true);
                                selectedPoi=pois.get(0);
                            }else {
                                selectedPoi=null;
                            }
                            adapter.notifyDataSetChanged();
                            // Scrolling back to the top only when rows exist.
                            if (adapter.getItemCount() != 0) {
                                locationRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    });
                }
                @Override
                public void onFailure(Call<LocationResult> call, final Throwable call2) {
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the list is emptied but `selectedPoi` keeps its last
                            // value.
                            mLoadingView.dismissLoadingView();
                            pois.clear();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(mContext, String.valueOf(call2.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (final Exception e) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    pois.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The page reports its centre after each move. In pick mode this re-searches around that
     * centre, unless the move came from a list tap or a zoom. View mode ignores the event.
     */
    public void onEvent(QfH5_GetLocationEvent event) {
        LogUtils.e("onEvent", "QfH5_GetLocationEvent" + event.toString());
        if (!closeChooseAddress) {
            //如果是关闭选择,把地图定位事件忽略
            if (skipNextLocation) {
                skipNextLocation = false;
            } else {
                searchPois(event.getLat(), event.getLng());
            }
        }
    }

    /**
     * Replies to the page's callback with status 1 and the current target coordinates. If either
     * coordinate is 0, no reply is sent.
     */
    public void onEvent(QfH5_InitMapEvent event) {
        if (latitude != 0 && longitude != 0) {
            LogUtils.e("onEvent", "QfH5_InitMapEvent" + event.toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lat", latitude);
            jsonObject.put("lng", longitude);
            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
        }
    }
    /**
     * Needs both a waiting listener and a selected place, otherwise the tap does nothing. The
     * place's Y and X are converted by the map service, and latitude and longitude are filled only
     * if at least two values come back. The listener is cleared after use, so a result is
     * delivered once.
     */
    public void sendLocation() {
        if (Navigator.FreeMapNavigator.mapListener != null && selectedPoi != null) {
            MapAddressResultData mapAddressResultData = new MapAddressResultData();
            mapAddressResultData.poi_name = selectedPoi.getName();
            List<Double> latlon = mapService.locationDataConvertBaiDuCoordinate(selectedPoi.getPoint().getY(), selectedPoi.getPoint().getX());
            if (latlon.size() > 1) {
                mapAddressResultData.latitude = latlon.get(0) + "";
                mapAddressResultData.lontitude = latlon.get(1) + "";
            }
            mapAddressResultData.address = selectedPoi.getAddr() + "";
            Navigator.FreeMapNavigator.mapListener.getData(mapAddressResultData);
            Navigator.FreeMapNavigator.mapListener = null;
            finish();
        }
    }
}
