/*
 * Shows a map screen that first checks the location permission and gets the device position, then
 * loads a local map page in a web view and lists places found by a nearby search around that
 * position. The web view is built as either an X5 or a system view, depending on a base setting.
 * The page talks to the screen through bus events. A map-init event is answered with the stored
 * latitude and longitude through a script callback. A get-location event replaces those
 * coordinates and runs the search again. Tapping the search bar opens an address search for the
 * current city, passes the chosen address to the static listener, and closes the screen.
 */
package com.zallalix.forum.freemap;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Pai.adapter.PaiPublishChoosePoiAdapter;
import com.zallalix.forum.entity.freemap.LocationResult;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.util.UserAgentUtils;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.PoisEntity;
import com.cyrofen.base.entity.event.webview.QfH5_GetLocationEvent;
import com.cyrofen.base.entity.event.webview.QfH5_InitMapEvent;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.DebugLogger;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;

import webview.IWebview;
import webview.WebViewHolder;
import webview.WebviewBuilder;

import location.LocationManager2;

import app.config2.AppGlobals;

import app.view.debounce.NoDoubleClickListener;

public class FreeMapActivity extends BaseActivity {

    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.fl_root)
    View flRoot;

    /**
     * Static, so it is shared by every instance of this screen. `startWithCallBack` sets it before
     * the screen starts, and the adapter receives it in `init`. It is cleared only after an
     * address-search result has been passed on.
     */
    public static GetDataListener<MapAddressResultData> dataListener;
    /**
     * Stays null until the location callback succeeds. The search-bar click checks it and shows a
     * waiting toast while it is null.
     */
    public LocationResultEntity currentLocation;

    /**
     * Intent extra keys. `startWithCallBack` stores the coordinates as doubles, using 0.0 for an
     * empty string. `checkLocationPermission` reads the scene and uses "" when there are no
     * extras.
     */
    public static final String LATITUDE_EXTRA = "latitude";
    public static final String LONTITUDE_EXTRA = "lontitude";
    public static final String SCENE_EXTRA = "scene";

    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 透明
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any exception from setting the window flags is swallowed, so theme setup still finishes.
        try {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception e) {
        }
    }

    public static final int PaiPublishChoosePoiActivity_REQUESTCODE = 621;
    /**
     * Search endpoint prefix. The query JSON is appended directly after `postStr=` in
     * `getDataWithLocation`.
     */
    public static final String ROOT_URL_NEARSEARCH = "https://api.tianditu.gov.cn/v2/search?postStr=";
    public FrameLayout webLayout;
    /**
     * Search state shared between the location callback, the page events and the search. The
     * coordinates stay as empty strings until a location or page event fills them in.
     */
    public String keyword = "美食";
    public String latitude = "", longitude = "";
    public int pageOffset = 0;
    public RecyclerView poiRecyclerView;
    public PaiPublishChoosePoiAdapter adapter;
    public List<PoisEntity> pois = new ArrayList<>();
    /**
     * Defaults to a bundled asset page. `loadUrl` would treat a value that does not look like a
     * URL as raw HTML.
     */
    public String url = "file:///android_asset/map.html", userAgent, webviewKey;

    /**
     * Adds `NEW_TASK` so it can be started from a non-activity context. It does not set
     * `dataListener`, so any earlier value stays in place.
     */
    public static void jump(Context context, String scene) {
        Intent intent = new Intent(context, FreeMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_free_map);
        ButterKnife.bind(this);
        //注册事件收发
        MyApplication.getBus().register(this);
        webLayout = findViewById(R.id.web_layout);
        poiRecyclerView = findViewById(R.id.recyclerView);
        RelativeLayout rlFinish = findViewById(R.id.rl_finish);
        rlFinish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        poiRecyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(poiRecyclerView);
        poiRecyclerView.setHasFixedSize(true);
        poiRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same `pois` list that the search fills, and the listener value as
        // it is at this moment. So `dataListener` must be set before the screen starts for the
        // adapter to receive it.
        adapter = new PaiPublishChoosePoiAdapter(pois, mContext, this, dataListener);
        poiRecyclerView.setAdapter(adapter);
        tvText.setText("搜索地址");
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLocation != null) {
                    DebugLogger.getInstance().log("CURRENT_CITY+\n" + currentLocation.getCity() + "" +
                            "CURRENT_CITY——code+\n" + currentLocation.getCityCode() +
                            "\nmyLocation tostring\n" + currentLocation.toString());
                    String city = currentLocation.getCity();

                    DebugLogger.getInstance().log("CURRENT_CITY+\n" + currentLocation.getCity() +
                            "\nmyLocation tostring\n" + currentLocation.toString());
                    // The chosen address goes to the static listener. The listener is then cleared
                    // and this screen finishes, so each listener is used at most once on this
                    // path.
                    FreeMapAddressSearchActivity.startWithCallBack(mContext, city, new GetDataListener<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {
                            LogUtils.d(" 之前的 data.latitude" + data.latitude);
                            LogUtils.d(" 之前的 data.lontitude" + data.lontitude);
                            // dataListener is static and may be null if this screen was opened
                            // through jump, so it is only called when set.
                            if (dataListener != null) {
                                dataListener.getData(data);
                            }
                            dataListener = null;
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(mContext, "正在获取定位信息", Toast.LENGTH_LONG).show();

                }
            }
        });
        mLoadingView.showLoading(false);
        // Starts the chain of permission, then location, then web view and search. Nothing below
        // runs until the permission check reports back.
        checkLocationPermission();
    }

    public WebViewHolder webviewStrategy;

    public IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Creates the holder lazily, and again if the holder or its web view is null. Later calls
     * reuse the same view, so every `getIWebview` call in `initWebview` refers to one instance.
     */
    private WebViewHolder getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebview webview;
            webview = BaseSettingUtils.getInstance().isUseX5Core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewStrategy = new WebViewHolder(webview);
        }
        return webviewStrategy;
    }

    private int getDefaultCacheMode() {
        return WebSettings.LOAD_DEFAULT;
    }

    private void initWebview() {
        // The current time in milliseconds followed by the URL gives each initialisation a
        // distinct tag for the builder.
        webviewKey = System.currentTimeMillis() + url;
        // Clears the container first, so a repeated initialisation does not stack a second web
        // view on top of the first.
        webLayout.removeAllViews();
        webLayout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, url);
        // Both branches apply the same builder settings and the same two script interfaces. The X5
        // branch also sets video parameters when the extension exists. The system branch also adds
        // a download handler.
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());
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
                    .setWebTag(webviewKey)
                    .setCacheMode(getDefaultCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50f)), "QFH5"));

        } else {
            WebViewUtils.initWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setContext(AppGlobals.getApplication())
                    .setUserAgent(UserAgentUtils.buildUserAgent(url, userAgent))
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setWebTag(webviewKey)
                    .setCacheMode(getDefaultCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50f)), "QFH5"));

            getIWebview().getWebView().setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Starts the viewer only when some activity can handle the URI. Without this
                    // check, `startActivity` would throw `ActivityNotFoundException`.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        loadUrl();

    }

    private void loadUrl() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        LogUtils.e("loadUrl", "url==>" + url);
        // Any of the four tests sends the value to `loadUrlWithReferer`. For the default asset
        // path, `startsWith("file")` is true. `Patterns.WEB_URL` uses `find`, so a match anywhere
        // in the string counts.
        if (Patterns.WEB_URL.matcher(url).find() || url.startsWith("http") || url.startsWith("https") || url.startsWith("file")) {
            loadUrlWithReferer();
        } else {
            // A non-URL value is loaded as HTML after a 300 ms delay on the container's handler.
            webLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 不是网址时按 html 内容加载
                    getIWebview().loadData(url, "text/html; charset=UTF-8", null);
                }
            }, 300);
        }
    }

    private void loadUrlWithReferer() {
        Map<String, String> extraHeaders = new HashMap<>();
        // Sends the web view's current URL as the referer. String concatenation turns a null into
        // the text "null".
        extraHeaders.put("Referer", "" + getIWebview().getUrl2());
        getIWebview().loadUrl(url + "", extraHeaders);
    }

    /**
     * Runs an asynchronous nearby search within a 5000 radius of the stored point. It requests up
     * to 20 results starting at `pageOffset`, and replaces the list contents with the results.
     */
    public void getDataWithLocation() {
        JSONObject jo = new JSONObject();
        JSONObject pointLonlatObject = new JSONObject();
        try {
            jo.put("keyWord", keyword);
            jo.put("queryRadius", 5000);//周边搜索半径
            // Longitude comes first. For example, longitude "116.4" and latitude "39.9" give
            // "116.4,39.9".
            jo.put("pointLonlat", longitude + "," + latitude);
            jo.put("queryType", 3);
            jo.put("start", pageOffset);//当前查询结果从第几条开始显示
            jo.put("count", 20);//当前分页内返回的最大信息数
            // The JSON is concatenated without URL encoding. It is followed by the query type and
            // the key taken from a string resource.
            final String url = ROOT_URL_NEARSEARCH + jo.toString() + "&type=query&tk=" + mContext.getResources().getString(R.string.tianditu_map_api_key);
            ApiClient.getInstance().create(PoiSearchApi.class).getPoi(url).enqueue(new Callback<LocationResult>() {
                @Override
                public void onResponse(Call<LocationResult> call, Response<LocationResult> response) {
                    LocationResult result = response.body();
                    if (result != null) {
                        List<LocationResult.PoisDTO> list = result.getPois();
                        // Clears the list before adding the new page of results, so a new search
                        // replaces the old entries rather than appending to them.
                        adapter.clear();
                        if (list != null) {
                            for (LocationResult.PoisDTO dto : list) {
                                PoisEntity poisEntity = new PoisEntity();
                                poisEntity.setName(dto.getName());
                                poisEntity.setAddr(dto.getAddress());
                                PoisEntity.PointEntity pointEntity = new PoisEntity.PointEntity();
                                // `lonlat` is expected as "lng,lat". For example, "116.4,39.9"
                                // splits into x = 116.4 (index 0) and y = 39.9 (index 1).
                                pointEntity.setY(Double.valueOf(dto.getLonlat().split(",")[1]));
                                pointEntity.setX(Double.valueOf(dto.getLonlat().split(",")[0]));
                                poisEntity.setPoint(pointEntity);
                                pois.add(poisEntity);
                            }
                        }
                        // View updates are posted to the main handler so that the loading view and
                        // the adapter change on that thread.
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.hideLoading();
                                adapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        MainHandler.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.hideLoading();
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<LocationResult> call, final Throwable throwable) {
                    // `String.valueOf` turns a null message into "null", so the toast always has
                    // text.
                    final String error = String.valueOf(throwable.getMessage());
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingView.hideLoading();
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });
        } catch (final Exception e) {
            // Only covers exceptions raised while the request is built and enqueued. Errors inside
            // the callbacks happen later and are not caught here.
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mLoadingView.hideLoading();
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Both buttons dismiss the dialog and finish the screen, so the user leaves the map whichever
     * button is pressed.
     */
    private void showLocationFailDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setDialogText("定位失败，请检查是否打开定位权限", "确定", "取消");
    }

    /**
     * An empty coordinate is stored as 0.0. A non-numeric coordinate makes `Double.valueOf` throw
     * `NumberFormatException` before the listener is set or anything starts.
     */
    public static void startWithCallBack(Context context, String latitude, String lontitude, String scene, GetDataListener<MapAddressResultData> dataListener) {
        Intent intent = new Intent(context, FreeMapActivity.class);
        if (StringUtils.isEmpty(latitude)) {
            intent.putExtra(LATITUDE_EXTRA, 0D);
        } else {
            intent.putExtra(LATITUDE_EXTRA, Double.valueOf(latitude));
        }
        if (StringUtils.isEmpty(lontitude)) {
            intent.putExtra(LONTITUDE_EXTRA, 0D);
        } else {
            intent.putExtra(LONTITUDE_EXTRA, Double.valueOf(lontitude));
        }
        intent.putExtra(SCENE_EXTRA, scene);
        // Set before `startActivity`, because `init` hands the listener's current value to the
        // adapter.
        FreeMapActivity.dataListener = dataListener;
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared location manager and stops bus delivery to this destroyed screen.
        LocationManager2.getInstance().onDestroy();
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(QfH5_GetLocationEvent event) {
        LogUtils.e("onEvent", "QfH5_GetLocationEvent" + event.toString());
        // The page supplies new coordinates as strings, which replace the device position for
        // every later search.
        latitude = event.getLat();
        longitude = event.getLng();
        getDataWithLocation();
    }

    /**
     * Returns the stored coordinates to the page as `{"lat","lng"}` with the status argument 1.
     * Before a location exists, both values are empty strings.
     */
    public void onEvent(QfH5_InitMapEvent event) {
        //webview 请求native 本地位置
        LogUtils.e("onEvent", "QfH5_InitMapEvent" + event.toString());
        JSONObject jo = new JSONObject();
        jo.put("lat", latitude);
        jo.put("lng", longitude);
        WebJsBridge.callJsCallback(getIWebview(), 1, jo.toString(), event.getJsCallbackName());
    }


    /***
     * 权限检测，有权限后才去获取定位
     */
    public final void checkLocationPermission() {
        PermissionUtil.checkLocationPermission(this, (getIntent().getExtras() != null ? getIntent().getExtras().getString(SCENE_EXTRA, "") : ""), new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                LocationManager2 locationManager = LocationManager2.getInstance();
                locationManager.getLocation(mContext, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        // The web view is built only after the location arrives, so the page's
                        // init request gets real coordinates. The search then runs with the same
                        // values.
                        currentLocation = result;
                        latitude = currentLocation.getLatitude() + "";
                        longitude = currentLocation.getLongitude() + "";
                        initWebview();
                        getDataWithLocation();
                    }

                    @Override
                    public void locationError(String message) {
                        // On a location error, the dialog is shown and the message is also shown
                        // as a toast.
                        showLocationFailDialog();
                        showToast(message);
                    }
                });
            }

            @Override
            public void noPermission() {
                // Without permission, the loading view is switched to its failed state and the
                // screen offers only the closing dialog.
                mLoadingView.showFailed(false, 6666);
                showLocationFailDialog();
            }
        });
    }


}
