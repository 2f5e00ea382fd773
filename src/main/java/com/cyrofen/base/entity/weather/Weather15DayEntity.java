package com.cyrofen.base.entity.weather;

public class Weather15DayEntity {
    /** One day of the 15-day forecast, as the detail page's days: date, weather, temperature range (e.g. "18~25℃"). */
    public static class DataEntity extends WeatherDetailDataEntity.T1Entity {
    }
}
