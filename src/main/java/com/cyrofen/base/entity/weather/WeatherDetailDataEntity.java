/*
 * Holds one weather report for an area: current conditions as strings plus a weather_code int,
 * hourly entries, advice entries, ad entries, and three day summaries t1, t2 and t3. Two helpers
 * return int ids. getWeatherTermImg picks an R.mipmap id from a season string, and
 * getWeatherHeadBgImg returns what WeatherIconUtils.getWeatherHeadBg gives for a code. Neither
 * helper reads the entity's fields, so the caller passes the values in, e.g.
 * getWeatherTermImg(getSeason()). T1Entity is also the base of T2Entity, T3Entity and
 * Weather15DayEntity.DataEntity, so all of them share its fields.
 */
package com.cyrofen.base.entity.weather;

import com.zallalix.forum.R;
import com.zallalix.forum.util.WeatherIconUtils;

import java.util.List;

public class WeatherDetailDataEntity {

    /**
     * ad, advices and hourData are lists that stay null until set. Their getters return the stored
     * list itself, so edits made through a getter change this entity.
     */
    private List<WeatherDetailDataEntity.WeatherAdEntity> ad;
    private List<WeatherAdviseEntity> advices;
    private String air;
    private String air_quality;
    private String area;
    private List<WeatherHourEntity> hourData;
    private String lunar;
    private String season;
    /**
     * t1, t2 and t3 use three distinct types, but T2Entity and T3Entity add nothing to T1Entity,
     * so all three carry the same five fields.
     */
    private WeatherDetailDataEntity.T1Entity t1;
    private WeatherDetailDataEntity.T2Entity t2;
    private WeatherDetailDataEntity.T3Entity t3;
    private String temperature;
    private String uv;
    private String uv_power;
    private String weather;
    /**
     * An int, 0 when never set; it is the kind of value getWeatherHeadBgImg takes, so passing it
     * while unset passes 0.
     */
    private int weather_code;
    private String wind_direction;
    private String wind_power;

    public List<WeatherDetailDataEntity.WeatherAdEntity> getAd() {
        return ad;
    }

    public void setAd(List<WeatherDetailDataEntity.WeatherAdEntity> ad) {
        this.ad = ad;
    }

    public List<WeatherAdviseEntity> getAdvices() {
        return advices;
    }

    public void setAdvices(List<WeatherAdviseEntity> advices) {
        this.advices = advices;
    }

    public String getAir() {
        return air;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public String getAir_quality() {
        return air_quality;
    }

    public void setAir_quality(String air_quality) {
        this.air_quality = air_quality;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<WeatherHourEntity> getHourData() {
        return hourData;
    }

    public void setHourData(List<WeatherHourEntity> hourData) {
        this.hourData = hourData;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    /** The picture of a season (春, 夏, 秋, 冬). */
    public int getWeatherTermImg(String season) {
        // A null season becomes the empty string, so it falls through every check below and yields
        // the winter image instead of throwing.
        String name = season == null ? "" : season;
        // The checks run in the order 春, 夏, 秋 and use contains, so a longer string still matches:
        // "夏至" gives summer, and "春秋" gives spring because the first match wins.
        if (name.contains("春")) {
            return R.mipmap.icon_weather_term_spring;
        } else if (name.contains("夏")) {
            return R.mipmap.icon_weather_term_summer;
        } else if (name.contains("秋")) {
            return R.mipmap.icon_weather_term_autumn;
        }
        // Fallback for every other string, including "冬", the empty string and any text with none
        // of the three characters.
        return R.mipmap.icon_weather_term_winter;
    }

    /**
     * Ignores this entity's fields; the result comes entirely from
     * WeatherIconUtils.getWeatherHeadBg for the code passed in.
     */
    public int getWeatherHeadBgImg(int weatherCode) {
        return WeatherIconUtils.getWeatherHeadBg(weatherCode);
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public WeatherDetailDataEntity.T1Entity getT1() {
        return t1;
    }

    public void setT1(WeatherDetailDataEntity.T1Entity t1) {
        this.t1 = t1;
    }

    public WeatherDetailDataEntity.T2Entity getT2() {
        return t2;
    }

    public void setT2(WeatherDetailDataEntity.T2Entity t2) {
        this.t2 = t2;
    }

    public WeatherDetailDataEntity.T3Entity getT3() {
        return t3;
    }

    public void setT3(WeatherDetailDataEntity.T3Entity t3) {
        this.t3 = t3;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getUv_power() {
        return uv_power;
    }

    public void setUv_power(String uv_power) {
        this.uv_power = uv_power;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getWeather_code() {
        return weather_code;
    }

    public void setWeather_code(int weather_code) {
        this.weather_code = weather_code;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getWind_power() {
        return wind_power;
    }

    public void setWind_power(String wind_power) {
        this.wind_power = wind_power;
    }

    /**
     * One day's summary: date, temperature, weather text, weather_code and air_quality. Any field
     * added here also appears in T2Entity, T3Entity and Weather15DayEntity.DataEntity, since all
     * three extend this class.
     */
    public static class T1Entity {

        private String air_quality;
        private String date;
        private String temperature;
        private String weather;
        /**
         * Reads 0 when never set, like the top-level weather_code.
         */
        private int weather_code;

        public String getAir_quality() {
            return air_quality;
        }

        public void setAir_quality(String air_quality) {
            this.air_quality = air_quality;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getWeather_code() {
            return weather_code;
        }

        public void setWeather_code(int weather_code) {
            this.weather_code = weather_code;
        }
    }

    /** Same fields as T1Entity (the second day). */
    public static class T2Entity extends T1Entity {
    }

    /** Same fields as T1Entity (the third day). */
    public static class T3Entity extends T1Entity {
    }

    /**
     * One ad or link entry: an image, a name, a url, and several int ids and types. is_ad, to_id
     * and to_type read 0 when never set, and no method here chooses between url and to_id.
     */
    public static class WeatherAdEntity {

        private int id;
        private String img;
        private int is_ad;
        private String name;
        private int to_id;
        private int to_type;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(int is_ad) {
            this.is_ad = is_ad;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public int getTo_type() {
            return to_type;
        }

        public void setTo_type(int to_type) {
            this.to_type = to_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
