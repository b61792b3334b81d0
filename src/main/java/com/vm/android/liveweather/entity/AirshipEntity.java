/*
 * Builds an airship sprite with two children, an animated a_2 flag and an e wing, and moves it
 * along its own AirshipPath. Each update feeds the frame time, scaled by 1000 and by intensity
 * over 100, into the path and sets the sprite to the returned point; applyWeather swaps the
 * airship tile and passes isNight to the wing's b.
 */
package com.vm.android.liveweather.entity;

import android.graphics.PointF;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.path.PathCurve;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.f.a_2;
import org.andengine.c.f.e;
import org.andengine.c.f.f;

public final class AirshipEntity extends WeatherEntity {
	/**
	 * Each entity owns a fresh path because PathCurve keeps the accumulated time; two entities
	 * sharing one would both advance it.
	 */
	private PathCurve path = PathCurve.createAirshipPath();
	private e wing;

	public AirshipEntity(WeatherState weather, WeatherWallpaperService service) {
		PointF start = path.positionAt(0);

		// Airship
		f airship = new f(start.x, start.y, service.getWeatherAssets()
				.getAirshipTexture(), service.getVertexBufferObjectManager());
		airship.a(weather.getTileIndex());
		airship.c(8);

		// Flag
		a_2 flag = new a_2(32, 114, service
				.getWeatherAssets().getFlagTexture(), service.getVertexBufferObjectManager());
		// Both arrays have 2 * 5 - 2 = 8 entries: eight durations of 200 and the frame order 0, 1,
		// 2, 3, 4, 3, 2, 1.
		flag.a(filledLongArray(5, 200L),
				pingPongIndices(5, 0)); // Animate the entity!
		airship.c(flag);

		// Wing
		wing = new e(270, 86, service.getWeatherAssets()
				.getWingTexture(), service.getVertexBufferObjectManager());
		airship.c(wing);
		wing.b(weather.isNight());

		// Set the sprite!
		setSprite(airship);
	}

	@Override
	public final String getName() {
		return "airship";
	}

	@Override
	public final void update(float elapsedTime) {
		// For example, elapsedTime 0.016 at intensity 50 passes 8.0 to positionAt; intensity 0
		// passes 0, so the path time does not advance.
		PointF position = path.positionAt((double) elapsedTime * 1000.0 * (getIntensity() / 100.0f));
		getSprite().a_(position.x, position.y);
	}

	@Override
	public final void applyWeather(WeatherState state) {
		if (hasSprite()) {
			((f) getSprite()).a(
					state.getTileIndex());
			wing.b(state.isNight());
		}
	}
}
