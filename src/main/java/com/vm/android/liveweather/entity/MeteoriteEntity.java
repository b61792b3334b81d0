/*
 * Runs meteorite falls on an e sprite while the weather is night-visible. When active and visible
 * with no fall in progress, each update starts one with chance 0.002: it sets falling, calls
 * b(true) and z(), and attaches an org.andengine.c.a.e and an m over q with the shared callback.
 * MeteoriteCallback clears falling when its a(e, Object) runs; when inactive or not visible,
 * update calls b(false) and marks the entity stopped.
 */
package com.vm.android.liveweather.entity;

import javax.microedition.khronos.opengles.GL10;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.a.g;
import org.andengine.c.a.m;
import org.andengine.c.a.q;
import org.andengine.c.a_2;
import org.andengine.c.f.e;

public final class MeteoriteEntity extends WeatherEntity {
	/**
	 * One callback is built per entity and reused for every fall.
	 */
	private g callback;
	private boolean active = false;
	boolean falling = false; // Use a variable because it is called by a
									// callback

	public MeteoriteEntity(WeatherState weather,
			WeatherWallpaperService service) {
		e meteorite = new e(570, -142, service
				.getWeatherAssets().getMeteoriteTexture(),
				service.getVertexBufferObjectManager());
		meteorite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		meteorite.b(false);
		setSprite(meteorite);

		// Set the callback
		callback = new MeteoriteCallback(this);
		// Runs after setSprite, so the hasSprite guard passes and setStopped(false) takes effect.
		applyWeather(weather);
	}

	@Override
	public final String getName() {
		return "meteorite";
	}

	@Override
	public final void update(float elapsedTime) {
		a_2 sprite = getSprite();
		if (active && isVisible()) {
			if (!falling) {
				// At 0.002 per call, a fall starts about once in 500 eligible updates on average,
				// and never while falling is true.
				if (Math.random() < 0.002) {
					falling = true;
					sprite.b(true);

					// Make it fall down
					sprite.z();
					sprite.a(new org.andengine.c.a.e());
					// The two arrays pair 570 with 233.768 and -142 with 258; 570 and -142 are
					// also the constructor's starting values.
					sprite.a(new m(new q(
							new float[] { 570, 258 - 24.232f }, new float[] {
									-142, 258 }), callback));
				}
			}
		} else {
			sprite.b(false);
			setStopped(true);
		}
	}

	@Override
	public final void applyWeather(WeatherState state) {
		active = state.isNightVisible();
		if (hasSprite()) {
			setStopped(false);
		}
	}

	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (hasSprite()) {
			setStopped(false);
		}
	}
}
