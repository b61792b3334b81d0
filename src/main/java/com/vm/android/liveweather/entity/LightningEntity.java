/*
 * Drives an e sprite at random moments during storms. While enabled by isStorm and visible, each
 * update either counts time since the last b(true), calling b(false) once more than 1000 has built
 * up, or, when m() is false, calls b(true) with chance 0.002. Otherwise it calls b(false) and
 * marks the entity stopped until applyWeather or setVisible clears the flag.
 */
package com.vm.android.liveweather.entity;

import javax.microedition.khronos.opengles.GL10;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.f.e;

public final class LightningEntity extends WeatherEntity {
	private boolean enabled = false;
	private long elapsed = 0;
	private int type;

	public LightningEntity(int type, WeatherState weather,
			WeatherWallpaperService service) {
		this.type = type;
		// Type 1 places the sprite at 251, 78; any other type at 401, 319.
		e sprite = new e(((this.type == 1) ? 251 : 401),
				((this.type == 1) ? 78 : 319), service.getWeatherAssets().getLightningTexture(),
				service.getVertexBufferObjectManager());
		sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		sprite.b(false);
		setSprite(sprite);
		applyWeather(weather);
	}

	@Override
	public final String getName() {
		return "lightning";
	}

	@Override
	public final void update(float elapsedTime) {
		if (enabled && isVisible()) {
			if (getSprite().m()) {
				// elapsed is a long, so the compound assignment drops fractions of the running
				// sum: 100 plus 16.6 stores 116.
				elapsed += elapsedTime * 1000;
				if (elapsed > 1000) {
					getSprite().b(false);
				}
			} else {
				// At 0.002 per call, b(true) happens about once in 500 updates on average.
				if (Math.random() < 0.002) {
					getSprite().b(true);
					elapsed = 0;
				}
			}
		} else {
			getSprite().b(false);
			setStopped(true);
		}
	}

	@Override
	public final void applyWeather(WeatherState state) {
		enabled = state.isStorm();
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
