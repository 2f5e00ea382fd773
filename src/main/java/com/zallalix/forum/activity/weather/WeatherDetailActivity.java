/*
 * Shows a weather detail screen for one city: current conditions, an ad carousel, a three-day
 * forecast, a 24-hour chart and four advice rows. The city comes from the launching intent (a
 * "city_name" query parameter on the data URI, or an extra of that name). Failing that, it comes
 * from the saved "select_name" preference, and failing that, from a device location fix once
 * location permission is granted. Every path ends in loadWeatherDetail, which fetches the data and
 * hands it to the show* methods in a fixed order. cityName, adList and adPosition are shared
 * between these steps, and changeCity decides whether leaving the screen posts a refresh event.
 */
package com.zallalix.forum.activity.weather;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.WeatherAdPagerAdapter;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.CyclePaiViewPager;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.OtherService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.weather.WeatherAdviseEntity;
import com.cyrofen.base.entity.weather.WeatherDetailDataEntity;
import com.cyrofen.base.entity.weather.WeatherHourEntity;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.base.wedgit.WeatherView.Weather24HourView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.LocationPermissionDialog;
import com.miterix.utilslibrary.StringUtils;

import permission.PermissionRequest2;

import callback.ApiCallback;

import app.config2.AppConstants;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

import com.zallalix.forum.util.WeatherIconUtils;

import retrofit2.Call;

import location.LocationManager2;

import app.permission.PermissionToastManager;

import app.entity.StringPair;

/**
 * Setup runs in init rather than onCreate, and it uses the inherited mLoadingView and mContext;
 * every ButterKnife-bound view below is only usable after ButterKnife.bind has run in init.
 */
public class WeatherDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_weather_detail)
    FrameLayout activityWeatherDetail;
    @BindView(R.id.iv_add_city)
    ImageView iv_add_city;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sdv_weather_head)
    ImageView sdvHead;
    @BindView(R.id.tv_header_temperature)
    TextView tvHeaderTemperature;
    @BindView(R.id.tv_header_city)
    TextView tvHeaderCity;
    @BindView(R.id.tv_lunar)
    TextView tv_lunar;
    @BindView(R.id.tv_header_weather)
    TextView tvHeaderWeather;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_wind_value)
    TextView tvWindValue;
    @BindView(R.id.tv_ray)
    TextView tvRay;
    @BindView(R.id.tv_ray_value)
    TextView tvRayValue;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_index_value)
    TextView tvIndexValue;
    @BindView(R.id.imv_weather_term)
    ImageView imvWeatherTerm;
    @BindView(R.id.view_header_line)
    View viewHeaderLine;
    @BindView(R.id.weather24HourView)
    Weather24HourView weather24HourView;
    @BindView(R.id.tv_first_day)
    TextView tvFirstDay;
    @BindView(R.id.tv_first_day_weather)
    TextView tvFirstDayWeather;
    @BindView(R.id.tv_first_day_temperature)
    TextView tvFirstDayTemperature;
    @BindView(R.id.tv_first_day_index)
    TextView tvFirstDayIndex;
    @BindView(R.id.imv_weather_first)
    ImageView imvWeatherFirst;
    @BindView(R.id.view_first_day_line)
    View viewFirstDayLine;
    @BindView(R.id.tv_second_day)
    TextView tvSecondDay;
    @BindView(R.id.tv_second_day_weather)
    TextView tvSecondDayWeather;
    @BindView(R.id.tv_second_day_temperature)
    TextView tvSecondDayTemperature;
    @BindView(R.id.tv_second_day_index)
    TextView tvSecondDayIndex;
    @BindView(R.id.imv_weather_second)
    ImageView imvWeatherSecond;
    @BindView(R.id.view_second_day_line)
    View viewSecondDayLine;
    @BindView(R.id.tv_third_day)
    TextView tvThirdDay;
    @BindView(R.id.tv_third_day_weather)
    TextView tvThirdDayWeather;
    @BindView(R.id.tv_third_day_temperature)
    TextView tvThirdDayTemperature;
    @BindView(R.id.tv_third_day_index)
    TextView tvThirdDayIndex;
    @BindView(R.id.imv_weather_third)
    ImageView imvWeatherThird;
    @BindView(R.id.imv_advise_temperature)
    ImageView imvAdviseTemperature;
    @BindView(R.id.view_third_day_line)
    View viewThirdDayLine;
    @BindView(R.id.tv_see_15_day)
    TextView tvSee15Day;
    @BindView(R.id.indicator_default)
    CircleIndicator indicator_default;
    @BindView(R.id.imv_advise_ray)
    ImageView imvAdviseRay;
    @BindView(R.id.imv_advise_pm)
    ImageView imvAdvisePm;
    @BindView(R.id.imv_advise_clothes)
    ImageView imvAdviseClothes;
    @BindView(R.id.cycleViewpager)
    CyclePaiViewPager cycleViewpager;
    @BindView(R.id.tv_ad_divide)
    View tv_ad_divide;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.tv_advise_temperature)
    TextView tvAdviseTemperature;
    @BindView(R.id.tv_advise_temperature_detail)
    TextView tvAdviseTemperatureDetail;
    @BindView(R.id.tv_advise_ray)
    TextView tvAdviseRay;
    @BindView(R.id.tv_advise_ray_detail)
    TextView tvAdviseRayDetail;
    @BindView(R.id.tv_advise_pm)
    TextView tvAdvisePm;
    @BindView(R.id.tv_advise_pm_detail)
    TextView tvAdvisePmDetail;
    @BindView(R.id.tv_advise_clothes)
    TextView tvAdviseClothes;
    @BindView(R.id.tv_advise_clothes_detail)
    TextView tvAdviseClothesDetail;

    /**
     * Index last reported by the carousel's page listener; the ad close callback reads it to
     * decide which ad to drop.
     */
    private int adPosition;
    private List<WeatherDetailDataEntity.WeatherAdEntity> adList; // 头部banner
    private String cityName;
    /**
     * When true, leaving the screen through exitActivity posts a "refresh_action" event on the
     * application bus.
     */
    private boolean changeCity;

    /**
     * 轮播图适配器
     */
    private WeatherAdPagerAdapter adapter = null;
    /**
     * Working copy used when an ad is closed, kept apart from adList because showAds clears adList
     * before refilling it from the list it is given.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> remainingAds = new ArrayList<>();// 广告位广告因关闭引起刷新广告位数据
    /**
     * Filled in init before getData runs, because the permission dialog's confirm button passes
     * this array to requestPermissions.
     */
    private String[] locationPermissions;
    /**
     * Request code matched in onRequestPermissionsResult to route the answer back to the location
     * flow.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        setStatusBarIconDark(false);
        ButterKnife.bind(this);
        setSlideBack();
        // The toolbar's top margin is pushed down by the status bar height so it sits below the
        // status bar rather than under it.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) rl_toolbar.getLayoutParams();
        layoutParam.topMargin = ClickUtil.getStatusBarHeight(this);
        // A launch through a URI takes the city from its query string; any other launch falls back
        // to the intent extra.
        Uri data = getIntent().getData();
        if (data != null) {
            cityName = data.getQueryParameter("city_name");
        } else {
            cityName = getIntent().getStringExtra("city_name");
        }
        // A missing city becomes "" so that getData needs only one emptiness check to choose
        // between loading and resolving a city.
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        changeCity = getIntent().getBooleanExtra("change_city", false);
        initViewPager();
        iv_add_city.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // 定位
        locationPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        getData();
    }

    /**
     * 获取城市后加载数据，无城市时先定位
     */
    private void getData() {
        // A city that is already known loads at once; otherwise the preference is tried, and only
        // with no saved city does the location flow start.
        if (!StringUtils.isEmpty(cityName)) {
            loadWeatherDetail();
        } else {
            String selectCity = PreferenceHelper.getInstance().getString("select_name", "");
            if (!StringUtils.isEmpty(selectCity)) {
                cityName = selectCity;
                loadWeatherDetail();
            } else {
                // Location is requested straight away only when both fine and coarse permissions
                // are held; if either is missing, an explanatory dialog is shown first.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                } else {
                    // The loading view is shown before the dialog, so the screen stays in a
                    // loading state while the user decides.
                    mLoadingView.showLoading(false);
                    final LocationPermissionDialog dialog = new LocationPermissionDialog(mContext, "根据定位获取天气信息");
                    dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            PermissionToastManager.INSTANCE.showLocationToast("根据定位获取天气信息");
                            // 第一次申请权限提示
                            ActivityCompat.requestPermissions(WeatherDetailActivity.this, locationPermissions, LOCATION_PERMISSION_REQUEST);
                        }
                    });
                    dialog.show();
                }

            }
        }
    }

    private void initViewPager() {
        adList = new ArrayList<>();
        // The ad area and the pager both get the screen width divided by 3.3023; a width of 1080
        // px gives (int) 327.04, so 327 px.
        rl_ad.getLayoutParams().height = (int) ((AppConstants.screenWidth) / (3.3023));
        cycleViewpager.getLayoutParams().height = (int) ((AppConstants.screenWidth) / (3.3023));
        cycleViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page is recorded; the close callback in showAds depends on
                // this value being current.
                adPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestLocation() {
        LocationManager2.getInstance().getLocation(this, new LocationListener() {
            @Override
            public void locationSuccess(LocationResultEntity resultEntity) {
                // The district becomes the city used for this request, while the saved preference
                // gets the city field, so a later launch without a city loads weather for the
                // saved value.
                cityName = resultEntity.getDistrict();
                PreferenceHelper.getInstance().putString("select_name", resultEntity.getCity());
                loadWeatherDetail();
            }

            @Override
            public void locationError(String msg) {
                // Without a location there is no city to load, so the screen shows a toast and
                // closes through exitActivity, which also posts the refresh event if changeCity is
                // set.
                Toast.makeText(WeatherDetailActivity.this, "获取城市失败，请稍后再试~", Toast.LENGTH_SHORT).show();
                exitActivity();
            }
        }, true);
    }

    /**
     * 加载页面数据
     */
    private void loadWeatherDetail() {
        // Sends cityName together with the adcode held by ColumnModuleHelper, so both identify the
        // place for the request.
        mLoadingView.showLoading(false);
        String adcode = ColumnModuleHelper.INSTANCE.getSelectCityAdcode();
        network.ApiClient.getInstance().create(OtherService.class).getWeatherDetail(cityName, adcode).enqueue(new ApiCallback<BaseEntity<WeatherDetailDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<WeatherDetailDataEntity> result) {
                // The fill order is ads, header, forecast, hourly chart, then advice rows; only
                // showAds catches its own exceptions.
                mLoadingView.dismissLoadingView();
                showAds(result.getData());
                showCurrentWeather(result.getData());
                // 未来三天数据
                showForecast(result.getData());
                // 当天24h逐小时数据
                showHourlyData(result.getData().getHourData());
                // 当天生活指数
                showAdvices(result.getData().getAdvices());
            }

            @Override
            public void onFail(Call<BaseEntity<WeatherDetailDataEntity>> call, Throwable t, int resultCode) {
                mLoadingView.showFailed(false, resultCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying goes through getData; cityName is set by now, so the retry
                        // reloads the same city without asking for location again.
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherDetailDataEntity> result, int resultCode) {
                // A response with another result code shows the failure view using the body's ret
                // value, not the resultCode argument.
                mLoadingView.showFailed(false, result.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });

    }

    /**
     * 显示24H逐小时
     *
     * @param hourData
     */
    private void showHourlyData(List<WeatherHourEntity> hourData) {
        // The chart receives the whole hourly list and draws it as given.
        weather24HourView.setData(hourData);
    }

    /**
     * 显示生活指数
     *
     * @param advices
     */
    private void showAdvices(List<WeatherAdviseEntity> advices) {
        // Reads advice entries 0 to 3 by position into the temperature, ray, PM and clothes rows,
        // so the server's list order decides which advice lands in which row.
        tvAdviseTemperature.setText(advices.get(0).getTitle());
        tvAdviseTemperatureDetail.setText(advices.get(0).getDetail());

        tvAdviseRay.setText(advices.get(1).getTitle());
        tvAdviseRayDetail.setText(advices.get(1).getDetail());

        tvAdvisePm.setText(advices.get(2).getTitle());
        tvAdvisePmDetail.setText(advices.get(2).getDetail());

        tvAdviseClothes.setText(advices.get(3).getTitle());
        tvAdviseClothesDetail.setText(advices.get(3).getDetail());
    }

    /**
     * 展示预报信息
     *
     * @param data
     */
    private void showForecast(WeatherDetailDataEntity data) {
        // T1, T2 and T3 fill the three day rows in order, and each day's icon is looked up from
        // its weather code.
        tvFirstDay.setText(data.getT1().getDate());
        tvFirstDayWeather.setText(data.getT1().getWeather());
        tvFirstDayTemperature.setText(data.getT1().getTemperature());
        tvFirstDayIndex.setText(data.getT1().getAir_quality());
        imvWeatherFirst.setImageResource(WeatherIconUtils.getWeatherIcon(data.getT1().getWeather_code()));

        tvSecondDay.setText(data.getT2().getDate());
        tvSecondDayWeather.setText(data.getT2().getWeather());
        tvSecondDayTemperature.setText(data.getT2().getTemperature());
        tvSecondDayIndex.setText(data.getT2().getAir_quality());
        imvWeatherSecond.setImageResource(WeatherIconUtils.getWeatherIcon(data.getT2().getWeather_code()));

        tvThirdDay.setText(data.getT3().getDate());
        tvThirdDayWeather.setText(data.getT3().getWeather());
        tvThirdDayTemperature.setText(data.getT3().getTemperature());
        tvThirdDayIndex.setText(data.getT3().getAir_quality());
        imvWeatherThird.setImageResource(WeatherIconUtils.getWeatherIcon(data.getT3().getWeather_code()));

        // The 15-day link only gets its listener after a successful load, so tapping it earlier
        // does nothing.
        tvSee15Day.setOnClickListener(this);
    }

    /* 显示头部广告位 */
    private void showAds(WeatherDetailDataEntity data) {
        // Any exception in this method is swallowed, leaving the ad area in whatever state it had
        // reached.
        try {
            if (data != null && data.getAd() != null) {
                // When called from the close callback, data.getAd() is remainingAds, a separate
                // list, so clearing adList first does not empty the source.
                adList.clear();
                adList.addAll(data.getAd());
                if (adList.size() == 0) {
                    rl_ad.setVisibility(View.GONE);
                    tv_ad_divide.setVisibility(View.GONE);
                } else {
                    //存在轮播图广告位数据，允许显示
                    rl_ad.setVisibility(View.VISIBLE);
                    tv_ad_divide.setVisibility(View.VISIBLE);
                    // A new adapter is built on every call; closing an ad rebuilds the whole
                    // carousel from the shorter list through a recursive showAds call.
                    adapter = new WeatherAdPagerAdapter(mContext, new BaseView.CloseAdListener() {
                        @Override
                        public void closeAd(View v) {
                            remainingAds.clear();
                            //删除头部banner滑动图某条数据，并刷新展示
                            remainingAds.addAll(adList);
                            // The adapter's close callback indexes from adPosition minus one, so
                            // the position reported by the cycling pager is treated as one past
                            // the list index; a single ad is shown statically, so its index is
                            // always zero.
                            remainingAds.remove(adList.size() > 1 ? adPosition - 1 : 0);
                            WeatherDetailDataEntity entity = new WeatherDetailDataEntity();
                            entity.setAd(remainingAds);
                            // With one ad left, removing it gives an empty list, and this call
                            // then hides the ad area and divider.
                            showAds(entity);
                        }
                    });
                    adapter.setData(adList);
                    cycleViewpager.setAdapter(adapter);
                    // The pager is told the real ad count separately from the adapter.
                    cycleViewpager.setItemCount(adList.size());
                    indicator_default.setViewPager(cycleViewpager);
                    // With more than one ad, the indicator is shown and linked for looping; with a
                    // single ad, the indicator is hidden and a different pager type is set.
                    if (adList.size() > 1) {
                        cycleViewpager.setPagerType(1);
                        indicator_default.setVisibility(View.VISIBLE);
                        indicator_default.setLoopingViewPager(cycleViewpager);
                    } else {
                        cycleViewpager.setPagerType(0);
                        indicator_default.setVisibility(View.GONE);
                    }
                    cycleViewpager.startAutoPlay();
                }
            } else {
                //数据问题，不允许显示
                rl_ad.setVisibility(View.GONE);
                tv_ad_divide.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示当前天气信息 即首部
     *
     * @param data
     */
    private void showCurrentWeather(WeatherDetailDataEntity data) {
        // Fills the header straight from the response fields; the two images are resource ids that
        // the entity works out from the season and the weather code.
        tvHeaderTemperature.setText(data.getTemperature());
        tvHeaderCity.setText(data.getArea());
        tv_lunar.setText(data.getLunar());
        tvHeaderWeather.setText(data.getWeather());
        tvWind.setText(data.getWind_direction());
        tvWindValue.setText(data.getWind_power());
        tvRay.setText(data.getUv());
        tvRayValue.setText(data.getUv_power());
        tvIndex.setText(data.getAir());
        tvIndexValue.setText(data.getAir_quality());
        imvWeatherTerm.setImageResource(data.getWeatherTermImg(data.getSeason()));
        sdvHead.setImageResource(data.getWeatherHeadBgImg(data.getWeather_code()));
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Every exit path in this class funnels through here, including back, the back icon and
     * location failure, so the refresh event is posted at most once per exit.
     */
    private void exitActivity() {
        if (changeCity) {
            MyApplication.getBus().post(new StringPair("refresh_action",null));
        }
        finish();
    }

    /**
     * The back icon exits, the add-city icon opens city search with "is_asked_location" set, and
     * the 15-day link passes on the currently shown city.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                exitActivity();
                break;
            case R.id.iv_add_city://添加城市
                Intent intent = new Intent(this, SearchCityActivity.class);
                intent.putExtra("is_asked_location", true);
                startActivity(intent);
                break;
            case R.id.tv_see_15_day://查看15天
                intent = new Intent(this, Weather15DayActivity.class);
                intent.putExtra("city_name", cityName);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike init, a new intent reads the city only from the extra and ignores any data URI;
        // it then reruns the same resolution as a first launch.
        cityName = intent.getStringExtra("city_name");
        changeCity = getIntent().getBooleanExtra("change_city", false);
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    /**
     * Only the first grant result is checked, which is fine location, the first entry of
     * locationPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // The toast shown when the dialog was confirmed is dismissed whether or not
                // permission was granted.
                PermissionToastManager.INSTANCE.dismissToast();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//第一次提示获取定位权限
                    requestLocation();
                } else {
                    showLocationPermissionHint();
                }
                break;
        }
    }

    /**
     * Shown after a denial; confirming opens the app's permission settings for both location
     * permissions and closes the screen without posting the refresh event.
     */
    private void showLocationPermissionHint() {
        new AlertDialog.Builder(this)
                .setTitle("注意！")
                .setMessage("请前往设置->应用->权限中打开定位权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionRequest2.openPermissionSettings(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                        WeatherDetailActivity.this.finish();
                    }
                }).show();

    }
}
