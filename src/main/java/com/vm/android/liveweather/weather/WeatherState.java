/*
 * Holds the reported sky condition, a time of day and a temperature, and resolves them into one of
 * the nine backdrop states of this package. The background, tile, animation, cloud and night
 * queries all go through resolveCondition with no cached result, so setters take effect on the
 * next query. toPrecipitation and isStorm read the reported condition directly. The temperature
 * starts at 5, so the below-zero snow variants appear only after setTemperature.
 */
package com.vm.android.liveweather.weather;

final public class WeatherState {

	/**
	 * The field uses the reported condition type; the unqualified SkyCondition elsewhere in this
	 * class names this package's resolved enum.
	 */
	private com.vm.h.weather.SkyCondition weather;
	private TimeOfDay time;
	private int temperature;
	
	public WeatherState(com.vm.h.weather.SkyCondition weather, TimeOfDay time) {
		this.weather = weather;
		this.time = time;
		
		temperature = 5;
	}

	/**
	 * Precedence runs Snow, then Storm, then Rain or Sleet, then the rest by time of day. A null
	 * weather or time fails every equals check, so null weather lands in the final branch and null
	 * time counts as day.
	 */
	private SkyCondition resolveCondition() {
		if (com.vm.h.weather.SkyCondition.Snow.equals(weather)) {
			if (TimeOfDay.Night.equals(time)) {
				return SkyCondition.NightSnow;
			}
			else {
				return SkyCondition.Snow;
			}
		}
		
		if (com.vm.h.weather.SkyCondition.Storm.equals(weather)) {
			// Storm resolves to NightStorm at any time of day.
			return SkyCondition.NightStorm;
		}
		
		if (com.vm.h.weather.SkyCondition.Rain.equals(weather) || com.vm.h.weather.SkyCondition.Sleet.equals(weather)) {
			if (TimeOfDay.Night.equals(time)) {
				return SkyCondition.NightStorm;
			}
			else {
				return SkyCondition.Rain;
			}
		}
		else {
			// Below zero, Night gives NightSnow and the other cases give Snow. For example, Cloudy
			// at Day resolves to Snow at −3 and to DayCloudy at 0.
			if (TimeOfDay.Night.equals(time)) {
				if (temperature >= 0) {
					return com.vm.android.liveweather.weather.SkyCondition.Night;
				}
				else {
					return com.vm.android.liveweather.weather.SkyCondition.NightSnow;
				}
			} else if (TimeOfDay.Sunset.equals(time)) {
				if (com.vm.h.weather.SkyCondition.Overcast.equals(weather)) {
					if (temperature >= 0) {
						return com.vm.android.liveweather.weather.SkyCondition.Overcast;
					}
					else {
						return SkyCondition.Snow;
					}
				} else {
					if (temperature >= 0) {
						return SkyCondition.Sunset;
					}
					else {
						return SkyCondition.Snow;
					}
				}
			}
			else {
				// Current and Day both arrive here. Any condition other than Overcast and Cloudy
				// counts as clear.
				if (com.vm.h.weather.SkyCondition.Overcast.equals(weather)) {
					if (temperature >= 0) {
						return com.vm.android.liveweather.weather.SkyCondition.Overcast;
					}
					else {
						return SkyCondition.Snow;
					}
				}
				else if (com.vm.h.weather.SkyCondition.Cloudy.equals(weather)) {
					if (temperature >= 0) {
						return SkyCondition.DayCloudy;
					}
					else {
						return SkyCondition.Snow;
					}
				}
				else {
					if (temperature >= 0) {
						return SkyCondition.DayClear;
					}
					else {
						return SkyCondition.Snow;
					}
				}
			}
		}
	}
	
	public final com.vm.h.weather.SkyCondition getWeather() {
		return weather;
	}

	public final void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public final void setTime(TimeOfDay time) {
		this.time = time;
	}

	public final void setWeather(com.vm.h.weather.SkyCondition weather) {
		this.weather = weather;
	}

	public final TimeOfDay getTime() {
		return time;
	}

	public final int getTemperature() {
		return temperature;
	}

	public final boolean isNight() {
		SkyCondition resolvedState = resolveCondition();
		// NightStorm counts as night here.
		if (SkyCondition.Night.equals(resolvedState) || SkyCondition.NightStorm.equals(resolvedState) 
				|| SkyCondition.NightSnow.equals(resolvedState)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public final boolean isNightVisible() {
		final SkyCondition resolvedState = resolveCondition();
		// Unlike isNight, NightStorm is excluded.
		if (SkyCondition.Night.equals(resolvedState) || SkyCondition.NightSnow.equals(resolvedState)) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public final Precipitation toPrecipitation() {
		// Storm maps to Rain. Conditions without precipitation, or null, return null, so callers
		// must check for it.
		if (com.vm.h.weather.SkyCondition.Rain.equals(weather) || com.vm.h.weather.SkyCondition.Storm.equals(weather)) {
			return Precipitation.Rain;
		} else if (com.vm.h.weather.SkyCondition.Snow.equals(weather)) {
			return Precipitation.Snow;
		} else if (com.vm.h.weather.SkyCondition.Sleet.equals(weather)) {
			return Precipitation.Sleet;
		}
		else {
			return null;
		}
	}

	public final boolean isStorm() {
		return com.vm.h.weather.SkyCondition.Storm.equals(weather);
	}

	@Override
	public final String toString() {
		return "[weather=" + weather + ", temperature=" + temperature + ", time=" + time + "]";
	}

	public final String getBackgroundFileName() {
		final SkyCondition resolvedState = resolveCondition();
		
		if (SkyCondition.DayClear.equals(resolvedState)) {
			return "clear.jpg";
		}
		else if (SkyCondition.DayCloudy.equals(resolvedState)) {
			return "cloudy.jpg";
		}
		else if (SkyCondition.Overcast.equals(resolvedState)) {
			return "overcast.jpg";
		}
		else if (SkyCondition.Rain.equals(resolvedState)) {
			return "rain.jpg";
		}
		else if (SkyCondition.Snow.equals(resolvedState)) {
			return "snow.jpg";
		}
		else if (SkyCondition.Sunset.equals(resolvedState)) {
			return "sunset.jpg";
		}
		else if (SkyCondition.Night.equals(resolvedState)) {
			return "night.jpg";
		}
		else if (SkyCondition.NightStorm.equals(resolvedState)) {
			return "night_storm.jpg";
		}
		else if (SkyCondition.NightSnow.equals(resolvedState)) {
			return "night_snow.jpg";
		}
		return "cloudy.jpg";
	}

	public final int getBackgroundIndex() {
		final SkyCondition resolvedState = resolveCondition();
		// Each index equals the resolved state's declaration position in SkyCondition, from 0 for
		// DayClear to 8 for NightSnow.
		if (SkyCondition.DayClear.equals(resolvedState)) {
			return 0;
		}
		else if (SkyCondition.DayCloudy.equals(resolvedState)) {
			return 1;
		}
		else if (SkyCondition.Overcast.equals(resolvedState)) {
			return 2;
		}
		else if (SkyCondition.Rain.equals(resolvedState)) {
			return 3;
		}
		else if (SkyCondition.Snow.equals(resolvedState)) {
			return 4;
		}
		else if (SkyCondition.Sunset.equals(resolvedState)) {
			return 5;
		}
		else if (SkyCondition.Night.equals(resolvedState)) {
			return 6;
		}
		else if (SkyCondition.NightStorm.equals(resolvedState)) {
			return 7;
		}
		else if (SkyCondition.NightSnow.equals(resolvedState)) {
			return 8;
		}
		return 1; //Cloudy day
	}

	/**
	 * Tile of the airship and its decor: one per resolved state, as getBackgroundIndex, for
	 * their nine-tile textures.
	 */
	public final int getTileIndex() {
		return getBackgroundIndex();
	}

	public final int getAnimationType() {
		final SkyCondition resolvedState = resolveCondition();
		// Snow falls in the second group even in daytime.
		if (SkyCondition.DayClear.equals(resolvedState) ||
			SkyCondition.DayCloudy.equals(resolvedState) ||
			SkyCondition.Overcast.equals(resolvedState) ||
			SkyCondition.Rain.equals(resolvedState)) {
			return 0;
		}
		else { //Snow, Sunset, Night, NightStorm, NightSnow
			return 1;
		}
	}

	/**
	 * Several states share cloud tiles: Snow reuses 0 with DayClear, and Night and NightStorm both
	 * use 5, so results run from 0 to 6.
	 */
	public final int getCloudTileIndex() {
		final SkyCondition resolvedState = resolveCondition();
		
		if (SkyCondition.DayClear.equals(resolvedState)) {
			return 0;
		}
		else if (SkyCondition.DayCloudy.equals(resolvedState)) {
			return 1;
		}
		else if (SkyCondition.Overcast.equals(resolvedState)) {
			return 2;
		}
		else if (SkyCondition.Rain.equals(resolvedState)) {
			return 3;
		}
		else if (SkyCondition.Snow.equals(resolvedState)) {
			return 0;
		}
		else if (SkyCondition.Sunset.equals(resolvedState)) {
			return 4;
		}
		else if (SkyCondition.Night.equals(resolvedState)) {
			return 5;
		}
		else if (SkyCondition.NightStorm.equals(resolvedState)) {
			return 5;
		}
		else if (SkyCondition.NightSnow.equals(resolvedState)) {
			return 6;
		}
		return -1;
	}
	
}
