/*
 * Reuses RainEntity for sleet: it swaps in the sleet texture and turns particles on only when the
 * precipitation is Sleet. Both overrides run inside RainEntity's constructor, before this
 * constructor returns, so they read nothing but their arguments.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.Precipitation;
import com.vm.android.liveweather.weather.WeatherState;

public final class SleetEntity extends RainEntity {
	public SleetEntity(WeatherState weather, WeatherWallpaperService service) {
		super(weather, service);
	}

	@Override
	public final String getName() {
		return "sleet";
	}
	
	@Override
	protected final org.andengine.opengl.c.d.d selectTexture(WeatherWallpaperService service) {
		return service.getWeatherAssets().getSleetTexture();
	}
	
	@Override
	protected final boolean isRaining(WeatherState state) {
		return Precipitation.Sleet.equals(state.toPrecipitation());
	}
}
