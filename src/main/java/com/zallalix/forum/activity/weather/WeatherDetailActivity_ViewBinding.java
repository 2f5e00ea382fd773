/*
 * Binds the weather detail screen's views to fields of a WeatherDetailActivity and clears them
 * again, following ButterKnife's Unbinder contract. The two-argument constructor looks up each
 * view under a root view by resource id, casts it to the field's type where one is given, and
 * assigns it directly into the activity's fields. unbind() later sets the same fields to null, so
 * the activity no longer points at views from its layout. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the activity's content view is in place.
 * Both constructors and unbind are marked @UiThread, and unbind works only once per binding.
 */
package com.zallalix.forum.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CyclePaiViewPager;
import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.base.wedgit.WeatherView.Weather24HourView;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it, and unbind resets it to null,
     * which then marks this binding as already cleared.
     */
    public WeatherDetailActivity target;

    /**
     * Searches the whole window tree from the decor view. Every id below must already be inflated,
     * so calling this before the content view is set leaves required views missing and the lookups
     * throw.
     */
    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root that contains all the ids below can serve as source. The lookups run top to bottom,
     * and the first missing or wrongly typed view throws, leaving the fields bound before it
     * already assigned on the activity.
     */
    @UiThread
    public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target, View source) {
        this.target = target;

        // The quoted description names the field and only appears in the exception message when
        // the id is absent or the view has another class.
        target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_weather_head, "field 'sdvHead'", ImageView.class);
        target.imvWeatherTerm = Utils.findRequiredViewAsType(source, R.id.imv_weather_term, "field 'imvWeatherTerm'", ImageView.class);
        target.tvHeaderTemperature = Utils.findRequiredViewAsType(source, R.id.tv_header_temperature, "field 'tvHeaderTemperature'", TextView.class);
        target.tvHeaderCity = Utils.findRequiredViewAsType(source, R.id.tv_header_city, "field 'tvHeaderCity'", TextView.class);
        target.tv_lunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
        // Plain findRequiredView with no cast, so any view class at this id is accepted. The other
        // divider lines and tv_ad_divide are bound the same way.
        target.viewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'viewHeaderLine'");
        target.tvHeaderWeather = Utils.findRequiredViewAsType(source, R.id.tv_header_weather, "field 'tvHeaderWeather'", TextView.class);
        target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
        target.tvWindValue = Utils.findRequiredViewAsType(source, R.id.tv_wind_value, "field 'tvWindValue'", TextView.class);
        target.tvRay = Utils.findRequiredViewAsType(source, R.id.tv_ray, "field 'tvRay'", TextView.class);
        // The layout element at this id must be a Weather24HourView or a subclass of it, or the
        // typed lookup fails.
        target.weather24HourView = Utils.findRequiredViewAsType(source, R.id.weather24HourView, "field 'weather24HourView'", Weather24HourView.class);
        target.tvRayValue = Utils.findRequiredViewAsType(source, R.id.tv_ray_value, "field 'tvRayValue'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tvIndexValue'", TextView.class);
        // The three forecast rows repeat one shape each: icon, day label, weather text, divider,
        // index text and temperature, in that order.
        target.imvWeatherFirst = Utils.findRequiredViewAsType(source, R.id.imv_weather_first, "field 'imvWeatherFirst'", ImageView.class);
        target.tvFirstDay = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tvFirstDay'", TextView.class);
        target.tvFirstDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_first_day_weather, "field 'tvFirstDayWeather'", TextView.class);
        target.viewFirstDayLine = Utils.findRequiredView(source, R.id.view_first_day_line, "field 'viewFirstDayLine'");
        target.tvFirstDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_first_day_index, "field 'tvFirstDayIndex'", TextView.class);
        target.tvFirstDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_first_day_temperature, "field 'tvFirstDayTemperature'", TextView.class);
        target.imvWeatherSecond = Utils.findRequiredViewAsType(source, R.id.imv_weather_second, "field 'imvWeatherSecond'", ImageView.class);
        target.tvSecondDay = Utils.findRequiredViewAsType(source, R.id.tv_second_day, "field 'tvSecondDay'", TextView.class);
        target.tvSecondDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_second_day_weather, "field 'tvSecondDayWeather'", TextView.class);
        target.viewSecondDayLine = Utils.findRequiredView(source, R.id.view_second_day_line, "field 'viewSecondDayLine'");
        target.tvSecondDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_second_day_index, "field 'tvSecondDayIndex'", TextView.class);
        target.tvSecondDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_second_day_temperature, "field 'tvSecondDayTemperature'", TextView.class);
        target.imvWeatherThird = Utils.findRequiredViewAsType(source, R.id.imv_weather_third, "field 'imvWeatherThird'", ImageView.class);
        target.tvThirdDay = Utils.findRequiredViewAsType(source, R.id.tv_third_day, "field 'tvThirdDay'", TextView.class);
        target.tvThirdDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_third_day_weather, "field 'tvThirdDayWeather'", TextView.class);
        target.viewThirdDayLine = Utils.findRequiredView(source, R.id.view_third_day_line, "field 'viewThirdDayLine'");
        target.tvThirdDayIndex = Utils.findRequiredViewAsType(source, R.id.tv_third_day_index, "field 'tvThirdDayIndex'", TextView.class);
        target.tvThirdDayTemperature = Utils.findRequiredViewAsType(source, R.id.tv_third_day_temperature, "field 'tvThirdDayTemperature'", TextView.class);
        // The remaining bindings cover the advice blocks, the toolbar and the ad area; each field
        // must also appear in unbind for it to be released.
        target.tvSee15Day = Utils.findRequiredViewAsType(source, R.id.tv_see_15_day, "field 'tvSee15Day'", TextView.class);
        // Each of the four advice blocks is an ImageView followed by a title TextView and a detail
        // TextView.
        target.imvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.imv_advise_temperature, "field 'imvAdviseTemperature'", ImageView.class);
        target.tvAdviseTemperature = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature, "field 'tvAdviseTemperature'", TextView.class);
        target.tvAdviseTemperatureDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_temperature_detail, "field 'tvAdviseTemperatureDetail'", TextView.class);
        target.imvAdviseRay = Utils.findRequiredViewAsType(source, R.id.imv_advise_ray, "field 'imvAdviseRay'", ImageView.class);
        target.tvAdviseRay = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray, "field 'tvAdviseRay'", TextView.class);
        target.tvAdviseRayDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_ray_detail, "field 'tvAdviseRayDetail'", TextView.class);
        target.imvAdvisePm = Utils.findRequiredViewAsType(source, R.id.imv_advise_pm, "field 'imvAdvisePm'", ImageView.class);
        target.tvAdvisePm = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm, "field 'tvAdvisePm'", TextView.class);
        target.tvAdvisePmDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_pm_detail, "field 'tvAdvisePmDetail'", TextView.class);
        target.imvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.imv_advise_clothes, "field 'imvAdviseClothes'", ImageView.class);
        target.tvAdviseClothes = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes, "field 'tvAdviseClothes'", TextView.class);
        target.tvAdviseClothesDetail = Utils.findRequiredViewAsType(source, R.id.tv_advise_clothes_detail, "field 'tvAdviseClothesDetail'", TextView.class);
        // The screen's root FrameLayout is bound like any child view; it is found because the
        // decor view search root contains it.
        target.activityWeatherDetail = Utils.findRequiredViewAsType(source, R.id.activity_weather_detail, "field 'activityWeatherDetail'", FrameLayout.class);
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_add_city = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'iv_add_city'", ImageView.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
        // CyclePaiViewPager and CircleIndicator are project widget classes, so the layout must
        // declare exactly those types, or subclasses, at these ids.
        target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", CyclePaiViewPager.class);
        target.indicator_default = Utils.findRequiredViewAsType(source, R.id.indicator_default, "field 'indicator_default'", CircleIndicator.class);
        target.tv_ad_divide = Utils.findRequiredView(source, R.id.tv_ad_divide, "field 'tv_ad_divide'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the binding's own reference can be dropped before the
        // activity's fields are nulled through the local.
        WeatherDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field is what makes any later call fail with the "already cleared"
        // exception.
        this.target = null;

        // Mirrors the constructor field by field, so the activity stops referencing the views. A
        // field added to the constructor needs a matching null assignment here.
        target.sdvHead = null;
        target.imvWeatherTerm = null;
        target.tvHeaderTemperature = null;
        target.tvHeaderCity = null;
        target.tv_lunar = null;
        target.viewHeaderLine = null;
        target.tvHeaderWeather = null;
        target.tvWind = null;
        target.tvWindValue = null;
        target.tvRay = null;
        target.weather24HourView = null;
        target.tvRayValue = null;
        target.tvIndex = null;
        target.tvIndexValue = null;
        target.imvWeatherFirst = null;
        target.tvFirstDay = null;
        target.tvFirstDayWeather = null;
        target.viewFirstDayLine = null;
        target.tvFirstDayIndex = null;
        target.tvFirstDayTemperature = null;
        target.imvWeatherSecond = null;
        target.tvSecondDay = null;
        target.tvSecondDayWeather = null;
        target.viewSecondDayLine = null;
        target.tvSecondDayIndex = null;
        target.tvSecondDayTemperature = null;
        target.imvWeatherThird = null;
        target.tvThirdDay = null;
        target.tvThirdDayWeather = null;
        target.viewThirdDayLine = null;
        target.tvThirdDayIndex = null;
        target.tvThirdDayTemperature = null;
        target.tvSee15Day = null;
        target.imvAdviseTemperature = null;
        target.tvAdviseTemperature = null;
        target.tvAdviseTemperatureDetail = null;
        target.imvAdviseRay = null;
        target.tvAdviseRay = null;
        target.tvAdviseRayDetail = null;
        target.imvAdvisePm = null;
        target.tvAdvisePm = null;
        target.tvAdvisePmDetail = null;
        target.imvAdviseClothes = null;
        target.tvAdviseClothes = null;
        target.tvAdviseClothesDetail = null;
        target.activityWeatherDetail = null;
        target.rl_toolbar = null;
        target.iv_back = null;
        target.iv_add_city = null;
        target.rl_ad = null;
        target.cycleViewpager = null;
        target.indicator_default = null;
        target.tv_ad_divide = null;
    }
}
