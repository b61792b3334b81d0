/*
 * Drives a c_2 particle system for snow. applyWeather sets snowing when the precipitation is Snow
 * and night from the time of day; configureParticles passes snowing to a and b and, while snowing,
 * hands the held scale a to b and replaces it with a(0.1, 0.7) at night or a(0.2, 1.0) otherwise.
 * The other three additions are made once and never replaced.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.Precipitation;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.b.b.a;
import org.andengine.c.b.b.f;
import org.andengine.c.b.b.g;
import org.andengine.c.b.c_2;

public final class SnowEntity extends WeatherEntity implements
		PreferenceKeys {
	private boolean snowing = false;
	private boolean night = false;

	private a scaleInitializer;

	public SnowEntity(WeatherState weather, WeatherWallpaperService service) {
		// 1152 * 0.5 = 576, half of the 1152 passed third.
		org.andengine.c.b.a.d emitter = new org.andengine.c.b.a.d(1152 * 0.5f, 0, 1152);
		final c_2 particle = new c_2(
				emitter, 10, 20, 400,
				service.getWeatherAssets().getSnowTexture(),
				service.getVertexBufferObjectManager());
		particle.a(new org.andengine.c.b.b.d());

		// Starts at the daytime range, the same one configureParticles picks when night is false.
		scaleInitializer = new a(0.2f, 1.0f);
		particle.a(scaleInitializer);
		particle.a(new g(0, 0, 32.0f, 40.0f));
		particle.a(new f());
		particle.a(new org.andengine.c.b.c.d(25.0f));

		particle.c(12);
		setSprite(particle);
		// Called after setSprite, so configureParticles runs at once with the first weather.
		applyWeather(weather);
	}

	private void configureParticles(c_2 particle) {
		particle.a(snowing);
		particle.b(snowing);
		if (snowing) {
			// The field must always hold the object last passed to a, since it is the one handed
			// to b here before the swap.
			particle.b(scaleInitializer);
			scaleInitializer = (night) ? new a(0.1f, 0.7f)
					: new a(0.2f, 1.0f);
			particle.a(scaleInitializer);
		}
	}

	@Override
	public final String getName() {
		return "snow";
	}

	@Override
	public final void update(float elapsedTime) {
	}

	@Override
	public final void applyWeather(WeatherState state) {
		snowing = Precipitation.Snow.equals(state.toPrecipitation());
		night = TimeOfDay.Night.equals(state.getTime());
		if (hasSprite()) {
			configureParticles((c_2) getSprite());
		}
	}
}
