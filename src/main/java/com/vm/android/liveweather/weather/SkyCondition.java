/*
 * Nine resolved backdrop states; WeatherState's background index follows this declaration order.
 */
package com.vm.android.liveweather.weather;

enum SkyCondition {
	DayClear, DayCloudy, Overcast, Rain, Snow, Sunset, Night, NightStorm, NightSnow
}
