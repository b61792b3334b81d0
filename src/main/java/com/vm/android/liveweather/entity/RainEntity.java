/*
 * Drives a c_2 particle system for rain and, through overridable hooks, for sleet. The constructor
 * hands a scale a, a velocity g and a lifetime d to the system, keeping each in a field;
 * applyWeather derives raining from isRaining, heavy from isStorm and night from the time of day.
 * configureParticles then passes raining to a and b and, when raining, passes the three held
 * objects to b and hands fresh ones picked by night and heavy to a.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.weather.Precipitation;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.b.b.a;
import org.andengine.c.b.b.g;
import org.andengine.c.b.c_2;

public class RainEntity extends WeatherEntity implements PreferenceKeys {
	private boolean raining = false;
	private boolean heavy = false;
	private boolean night = false;

	/**
	 * These fields must always refer to the objects last given to a, since configureParticles
	 * hands exactly them to b before replacing them.
	 */
	private a scaleInitializer;
	private g velocityInitializer;
	private org.andengine.c.b.c.d lifetimeModifier;

	public RainEntity(WeatherState weather, WeatherWallpaperService service) {
		org.andengine.c.b.a.d emitter = new org.andengine.c.b.a.d(178.08002f, -200.0f,
				1947.84f);
		// selectTexture is called during this constructor, so an override such as SleetEntity's
		// runs before the subclass body and may use only its argument.
		final c_2 particle = new c_2(emitter,
				10, 10, 250,
				selectTexture(service),
				service.getVertexBufferObjectManager());
		particle.a(new org.andengine.c.b.b.d());

		// Scale and velocity start at the daytime, non-heavy values; the lifetime starts at 12,
		// the value configureParticles picks for heavy rain.
		scaleInitializer = new a(1.0f);
		velocityInitializer = new g(66.32f, 80.0f);
		lifetimeModifier = new org.andengine.c.b.c.d(12.0f);
		{
			particle.a(scaleInitializer);
			particle.a(velocityInitializer);
			particle.a(lifetimeModifier);
		}

		particle.c(12);
		setSprite(particle);
		// Called after setSprite, so configureParticles runs now; like selectTexture, an
		// overriding isRaining runs before any subclass constructor body.
		applyWeather(weather);
	}

	private void configureParticles(c_2 particle) {
		// Both receive raining even when it is false; the held objects are left alone then and
		// only swapped while raining.
		particle.a(raining);
		particle.b(raining);
		if (raining) {
			particle.b(scaleInitializer);
			particle.b(velocityInitializer);
			particle.b(lifetimeModifier);

			// Night and storm variants
			scaleInitializer = (night) ? new a(0.4f) : new a(1.0f);
			// Heavy rain falls 1.5 times as fast: 99.48 / 120 against 66.32 / 80.
			velocityInitializer = (heavy) ? new g(99.479996f, 120.0f)
					: new g(66.32f, 80.0f);
			// Heavy rain gets lifetime 12 and other rain 16.
			lifetimeModifier = (heavy) ? new org.andengine.c.b.c.d(12.0f) : new org.andengine.c.b.c.d(16.0f);
			{
				particle.a(scaleInitializer);
				particle.a(velocityInitializer);
				particle.a(lifetimeModifier);
			}
		}
	}

	@Override
	public String getName() {
		return "rain";
	}

	/**
	 * Texture of the particles
	 */
	protected org.andengine.opengl.c.d.d selectTexture(
			WeatherWallpaperService service) {
		return service.getWeatherAssets().getRainTexture();
	}

	@Override
	public final void update(float elapsedTime) {
	}

	@Override
	public final void applyWeather(WeatherState state) {
		// All three flags are set before configureParticles reads them.
		raining = isRaining(state);
		heavy = state.isStorm();
		night = TimeOfDay.Night.equals(state.getTime());

		if (hasSprite()) {
			configureParticles((c_2) getSprite());
		}
	}
	
	/**
	 * Tells whether the weather state should enable rain or sleet
	 */
	protected boolean isRaining(WeatherState state) {
		return Precipitation.Rain.equals(state.toPrecipitation());
	}
}
