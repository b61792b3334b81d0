/*
 * Callback invoked by TimeChangeReceiver and implemented by WeatherWallpaperService.
 */
package com.vm.android.liveweather;

interface TimeChangeListener
{
    void onTimeChanged();
}
