package com.cyrofen.base.entity.weather;

public class Weather15DayEntity {

    public static class DataEntity {
    }
}
