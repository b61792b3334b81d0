package com.vm.android.liveweather.symbols;

import com.vm.h.weather.Condition;

/**
 * Picks a condition's tile in the nine weather icons of WeatherAssets.getSymbolTiles: sun, moon,
 * sun with cloud, moon with cloud, cloud, fog, rain, snow, storm. Only clear and partly cloudy
 * skies differ between day and night.
 */
public final class SymbolIcons {
	private static final int SUN = 0;
	private static final int MOON = 1;
	private static final int SUN_CLOUD = 2;
	private static final int MOON_CLOUD = 3;
	private static final int CLOUD = 4;
	private static final int FOG = 5;
	private static final int RAIN = 6;
	private static final int SNOW = 7;
	private static final int STORM = 8;

	private SymbolIcons() {
	}

	public static int getTileIndex(Condition condition, boolean day) {
		switch (condition) {
		case Clear:
			return day ? SUN : MOON;
		case PartlyCloudy:
			return day ? SUN_CLOUD : MOON_CLOUD;
		case Cloudy:
		case Overcast:
			return CLOUD;
		case Mist:
		case Fog:
		case FreezingFog:
			return FOG;
		case LightPatchyRain:
		case LightRain:
		case ModeratePatchyRain:
		case ModerateRain:
		case HeavyPatchyRain:
		case HeavyRain:
		case RainShower:
		case FreezingRain:
		case HeavyFreezingRain:
			return RAIN;
		case PatchyStorm:
		case HeavyStorm:
		case LightSnowStorm:
		case HeavySnowStorm:
			return STORM;
		default:
			// snow, sleet, ice pellets and blizzard
			return SNOW;
		}
	}
}
