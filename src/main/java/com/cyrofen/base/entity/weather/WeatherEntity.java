/*
 * Declares a class with no fields or methods.
 */
package com.cyrofen.base.entity.weather;

public class WeatherEntity {
}
