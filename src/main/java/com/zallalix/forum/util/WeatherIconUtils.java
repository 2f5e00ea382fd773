package com.zallalix.forum.util;

import com.zallalix.forum.R;

/**
 * The picture of a weather code (the national weather phenomenon codes: 0 sunny, 1 cloudy,
 * 2 overcast, 3-12/19/21-25 rain, 13-17/26-28 snow, fog, haze and dust above) and the header
 * background that goes with it.
 */
public class WeatherIconUtils {

    /** 0 sunny, 1 cloudy, 2 overcast, 3 rain, 4 snow, 5 fog, haze or dust. */
    public static int kindOf(int code) {
        if (code == 0 || code == 1 || code == 2) {
            return code;
        }
        if ((code >= 3 && code <= 12) || code == 19 || (code >= 21 && code <= 25) || code == 301) {
            return 3;
        }
        if ((code >= 13 && code <= 17) || (code >= 26 && code <= 28) || code == 302) {
            return 4;
        }
        return 5;
    }

    public static int getWeatherIcon(int code) {
        switch (kindOf(code)) {
            case 0:
                return R.mipmap.icon_weather_sunny;
            case 1:
                return R.mipmap.icon_weather_cloudy;
            case 2:
                return R.mipmap.icon_weather_overcast;
            case 3:
                return R.mipmap.icon_weather_rain;
            case 4:
                return R.mipmap.icon_weather_snow;
            default:
                return R.mipmap.icon_weather_fog;
        }
    }

    public static int getWeatherHeadBg(int code) {
        switch (kindOf(code)) {
            case 0:
                return R.mipmap.bg_weather_head_sunny;
            case 3:
                return R.mipmap.bg_weather_head_rain;
            case 4:
                return R.mipmap.bg_weather_head_snow;
            default:
                return R.mipmap.bg_weather_head_cloudy;
        }
    }
}
