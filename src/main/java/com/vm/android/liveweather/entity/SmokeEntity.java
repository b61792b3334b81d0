/*
 * Builds a fixed c_2 particle system from d(462, 590, 1) with no link to the weather, since update
 * and applyWeather are empty. Its two c.a modifiers cover 0.1 to 1.0 and 8 to 12, going 0 to 1 and
 * then 1 to 0; its two c.f modifiers hand off at 1.0 with 1.2 and end at 2.4 by 12, the same 12
 * given to c.d.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.b.c_2;

public final class SmokeEntity extends WeatherEntity implements PreferenceKeys {
	public SmokeEntity(WeatherWallpaperService service) {
		org.andengine.c.b.a.d emitter = new org.andengine.c.b.a.d(506 - 44, 590, 1);
		final c_2 particle = new c_2(
				emitter, 1, 2, 30,
				service.getWeatherAssets().getSmokeTexture(),
				service.getVertexBufferObjectManager());
		particle.a(new org.andengine.c.b.b.d());
		particle.a(new org.andengine.c.b.b.g(2,
				5, -3, -2));
		particle.a(new org.andengine.c.b.c.d(12));
		particle.a(new org.andengine.c.b.c.a(0.1f, 1.0f, 0.0f, 1.0f));
		particle.a(new org.andengine.c.b.c.a(8, 12, 1.0f, 0.0f));
		particle.a(new org.andengine.c.b.c.f(0.1f, 1.0f, 0.0f,
				1.2f));
		particle.a(new org.andengine.c.b.c.f(1.0f, 12, 1.2f,
				2.4f));
		setSprite(particle);
	}

	@Override
	public final String getName() {
		return "smoke";
	}

	@Override
	public final void update(float elapsedTime) {
	}

	@Override
	public final void applyWeather(WeatherState state) {
	}
}
