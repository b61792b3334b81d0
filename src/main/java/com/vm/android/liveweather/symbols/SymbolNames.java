/*
 * Maps each weather condition to the string resource of its display name, which DaySummaryPanel
 * shows in its 15-character state text. Every Condition constant has its own case. HeavySnowStorm
 * shares its return with default, so a condition without a case here gets the heavy snow storm
 * name instead of an exception.
 */
package com.vm.android.liveweather.symbols;

import com.vm.android.liveweather.aegl2.lite.R;
import com.vm.h.weather.Condition;

/**
 * The string resource naming each condition; the names fit the popups' 15-character texts.
 */
public final class SymbolNames {
	/**
	 * A private constructor, since only the static lookup is used.
	 */
	private SymbolNames() {
	}

	/**
	 * A null condition throws NullPointerException at the switch, as any Java switch on an enum
	 * does.
	 */
	public static int getTranslatedSymbol(Condition condition) {
		// The cases run in a different order from Condition's declaration, so checking coverage
		// means matching the constants by name.
		switch (condition) {
		case Clear: return R.string.symbol_clear;
		case PartlyCloudy: return R.string.symbol_partly_cloudy;
		case Cloudy: return R.string.symbol_cloudy;
		case Overcast: return R.string.symbol_overcast;
		case Mist: return R.string.symbol_mist;
		case Fog: return R.string.symbol_fog;
		case FreezingFog: return R.string.symbol_freezing_fog;
		case LightPatchyRain: return R.string.symbol_light_patchy_rain;
		case LightRain: return R.string.symbol_light_rain;
		case ModeratePatchyRain: return R.string.symbol_moderate_patchy_rain;
		case ModerateRain: return R.string.symbol_moderate_rain;
		case HeavyPatchyRain: return R.string.symbol_heavy_patchy_rain;
		case HeavyRain: return R.string.symbol_heavy_rain;
		case RainShower: return R.string.symbol_rain_shower;
		case FreezingRain: return R.string.symbol_freezing_rain;
		case HeavyFreezingRain: return R.string.symbol_heavy_freezing_rain;
		case PatchySleet: return R.string.symbol_patchy_sleet;
		case LightSleet: return R.string.symbol_light_sleet;
		case HeavySleet: return R.string.symbol_heavy_sleet;
		case LightPatchySnow: return R.string.symbol_light_patchy_snow;
		case LightSnow: return R.string.symbol_light_snow;
		case ModeratePatchySnow: return R.string.symbol_moderate_patchy_snow;
		case ModerateSnow: return R.string.symbol_moderate_snow;
		case HeavyPatchySnow: return R.string.symbol_heavy_patchy_snow;
		case HeavySnow: return R.string.symbol_heavy_snow;
		case Blizzard: return R.string.symbol_blizzard;
		case IcePellets: return R.string.symbol_ice_pellets;
		case IcePelletsShowers: return R.string.symbol_ice_pellets_showers;
		case HeavyIcePelletsShowers: return R.string.symbol_heavy_ice_pellets_showers;
		case PatchyStorm: return R.string.symbol_patchy_storm;
		case HeavyStorm: return R.string.symbol_heavy_storm;
		case LightSnowStorm: return R.string.symbol_light_snow_storm;
		// The fall-through makes default reuse the heavy snow storm string, so a constant added to
		// Condition without a case here shows that name.
		case HeavySnowStorm:
		default: return R.string.symbol_heavy_snow_storm;
		}
	}
}
