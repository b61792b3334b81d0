/*
 * Builds an airship entity whose sprite is an f carrying two f children, the left and right
 * wheels, each with its own texture and each handed a new h(r). The airship's tile comes from the
 * weather state, and applyWeather later pushes a new tile index to the airship and to every child.
 * Nothing moves in update; instead setIntensity rebuilds an l sequence of j, s and k steps whose
 * shared time shrinks as intensity grows.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.a.h;
import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.a.l;
import org.andengine.c.a.r;
import org.andengine.c.a.s;
import org.andengine.c.f.f;

public final class AirshipDecor extends WeatherEntity implements PreferenceKeys {
	private f leftWheel;
	private f rightWheel;

	public AirshipDecor(WeatherState weather, WeatherWallpaperService service) {
		f airship = new f(0, 300, /* the animation will override x and y */
				null, service.getVertexBufferObjectManager());
		airship.a(weather.getTileIndex());
		airship.c(8);
		setSprite(airship);
		// setIntensity casts and uses getSprite(), so it must run after setSprite; called earlier,
		// airship would be null and airship.y() would throw a NullPointerException.
		setIntensity(100);

		// Left Wheel
		leftWheel = new f(459, 480 - 373.5f, service
				.getWeatherAssets().getLeftWheelTexture(), service.getVertexBufferObjectManager());
		leftWheel.b(leftWheel.d() * 0.5f,
				leftWheel.e() * 0.5f);
		leftWheel.a(new h(new r()));
		leftWheel.c(airship.p() - 1);
		airship.c(leftWheel);

		// Right Wheel
		rightWheel = new f(11, 480 - 349.5f, service
				.getWeatherAssets().getRightWheelTexture(), service.getVertexBufferObjectManager());
		rightWheel.b(rightWheel.d() * 0.5f,
				rightWheel.e() * 0.5f);
		rightWheel.a(new h(new r()));
		rightWheel.c(airship.p() - 1);
		airship.c(rightWheel);

		airship.x();
	}

	@Override
	public final String getName() {
		return "airship";
	}

	@Override
	public final void update(float elapsedTime) {
	}

	@Override
	public final void setIntensity(int intensity) {
		super.setIntensity(intensity);
		// For example, intensity 100 gives factor 1.0 and time 50, intensity 0 gives 0.5 and 100,
		// and intensity 200 gives 1.5 and about 33.3.
		float factor = (intensity * 0.5f + 50.0f) / 100.0f;
		float time = 50.0f / factor;

		f airship = (f) getSprite();

		new AirshipHolder(this);

		airship.y();
		// All three steps receive the same time value, so one intensity change rescales each of
		// them together.
		l sequence = new l(
				new j(time, -airship.d() * 1.1f, 1152 + airship.d() * 0.1f),
				new s(time),
				new k(time, 300 - airship.e() * 1.5f));
		airship.a(new h(sequence));
	}

	@Override
	public final void applyWeather(WeatherState state) {
		if (hasSprite()) {
			int tileIndex = state.getTileIndex();
			((f) getSprite()).a(tileIndex);

			// Children take the same tile index
			int numChildren = getSprite().w();
			for (int i = 0; i < numChildren; i++) {
				((f) getSprite().d(i)).a(tileIndex);
			}
		}
	}
}
