/*
 * Stores four values as given, with no parsing. The temperature stays text, so any number must be
 * read out of the string, while weather_code is an int that reads 0 when never set.
 * WeatherDetailDataEntity keeps a list of these.
 */
package com.cyrofen.base.entity.weather;

/** One hour of the 24-hour forecast: the time, the temperature (e.g. "25℃") and the weather. */
public class WeatherHourEntity {
    private String time;
    private String temperature;
    private String weather;
    private int weather_code;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
