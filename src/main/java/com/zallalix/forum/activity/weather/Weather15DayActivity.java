/*
 * Shows a forecast of up to fifteen days for the city named in the city_name intent extra. init
 * reads the name, treating a missing or empty extra as an empty string, and then calls getData.
 * getData shows the loading view and requests the forecast using that name and the selected city
 * area code from ColumnModuleHelper. A failed call or another return code shows the failure view,
 * whose click runs getData again. On success the loading view is dismissed and the list is cut to
 * its first fifteen entries before it reaches Weather15DayView.
 */
package com.zallalix.forum.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.cyrofen.base.apiservice.OtherService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    public String cityName;

    /**
     * Goes through onBackPressed, which here does nothing but finish.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    private void getData() {
        // The retry listener calls this method again, so every attempt resets the loading view
        // before the request starts.
        mLoadingView.showLoading(false);
        OtherService otherService = ApiClient.getInstance().create(OtherService.class);
        Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> baseEntityCall = otherService.getWeather15Day(cityName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        baseEntityCall.enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity, int code) {
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> baseEntity) {
                mLoadingView.dismissLoadingView();

                // Longer lists are cut to their first fifteen entries: for example, 20 entries
                // pass indices 0 to 14 as a subList view over the original.
                if (baseEntity.getData().size() > 15) {
                    weather15DayView.setData(baseEntity.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(baseEntity.getData());
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
