/*
 * Moves a cloud sprite rightward each update and wraps it back to the left once it passes x 1152,
 * with a tile and visibility chosen by the weather. Cloud index 1 uses a divisor of 200 and the
 * others 150, so index 1 drifts slower; both are scaled by intensity over 100.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.a_2;
import org.andengine.c.f.f;

public final class CloudEntity extends WeatherEntity {
	private float msPerPixel;

	public CloudEntity(int index, int x, int y, WeatherState weather,
			WeatherWallpaperService service) {
		msPerPixel = (index == 1) ? 200 : 150;
		setSprite(new f(x, y, service
				.getWeatherAssets().getCloudTiles(index),
				service.getVertexBufferObjectManager()));
		// Called after setSprite so the hasSprite guard passes and the first tile and b state are
		// set right away.
		applyWeather(weather);
	}

	@Override
	public final String getName() {
		return "cloud";
	}

	@Override
	public final void update(float elapsedTime) {
		a_2 sprite = getSprite();
		// For example, elapsedTime 0.3, msPerPixel 150 and intensity 100 add 300 / 150 = 2 to q();
		// at intensity 50 they add 1.
		float x = sprite.q() + elapsedTime * 1000 / msPerPixel
				* (getIntensity() / 100.0f);
		// Once the new x passes 1152 it is replaced by minus the sprite's d(), and r() is passed
		// back unchanged as the second coordinate.
		sprite.a_(x > 1152 ? (-((f) sprite).d())
				: x, sprite.r());
	}

	@Override
	public final void applyWeather(WeatherState state) {
		if (hasSprite()) {
			int tileIndex = state.getCloudTileIndex();
			// A negative tile index hides the cloud instead of choosing a tile.
			if (tileIndex >= 0) {
				getSprite().b(true);
				((f) getSprite()).a(tileIndex);
			} else {
				getSprite().b(false);
			}
		}
	}
}
