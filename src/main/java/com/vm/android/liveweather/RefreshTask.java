/*
 * Runnable that asks its wallpaper service to rebuild the weather view each time it runs.
 */
package com.vm.android.liveweather;

final class RefreshTask implements Runnable {
	final WeatherWallpaperService service;
	RefreshTask(WeatherWallpaperService service) {
		this.service = service;
	}
	@Override
	public final void run() {
		this.service.updateWeatherView();
	}
}
