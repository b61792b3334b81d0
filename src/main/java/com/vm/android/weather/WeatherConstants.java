/*
 * Declares an empty final class with no constants or methods.
 */
package com.vm.android.weather;

public final class WeatherConstants {
}
