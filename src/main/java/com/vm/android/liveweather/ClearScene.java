package com.vm.android.liveweather;

import com.vm.android.liveweather.entity.AirshipDecor;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.android.liveweather.weather.WeatherState;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.h.weather.SkyCondition;

/**
 * A scene without lightning, weather effects and airship decor. It always shows
 * cloudy weather and treats sunset as day.
 */
public final class ClearScene extends WeatherScene {
    
    public ClearScene(Gles2WallpaperService service) {
        super(service);
    }

	@Override
	protected final SkyCondition mapWeatherType(SkyCondition weatherType) {
		// Every weather maps to Cloudy, so weather updates never count as a change here.
		return SkyCondition.Cloudy;
	}
	
	@Override
	protected final TimeOfDay mapTimeOfDay(TimeOfDay timeOfDay) {
		
		// Only Sunset is remapped, to Day; other times pass through.
		if (TimeOfDay.Sunset.equals(timeOfDay)) {
			return TimeOfDay.Day;
		}
		
		return super.mapTimeOfDay(timeOfDay);
	}
	
	@Override
	protected final AirshipDecor createAirshipDecor(WeatherState condition, WeatherWallpaperService service) {
		// This scene has no airship decor.
		return null;		
	}
	
	@Override
	protected final int mapTemperature(int temperature) {
		// Fixed temperature, so after the first update temperature changes never count as a change.
		return 5;
	}
	
	@Override
	protected final void addWeatherEffects() {}
	
	@Override
	protected final void addLightning() {}
}
