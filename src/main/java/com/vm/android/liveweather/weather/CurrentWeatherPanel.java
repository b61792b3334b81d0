/*
 * Shows one observation as a condition icon, a temperature and three text lines for the condition
 * name, the apparent temperature and the wind. The constructor places every child once, using
 * portrait or landscape coordinates. updateWeather only rewrites the icon tile and the texts, so
 * it can be called again for each new observation.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.symbols.SymbolIcons;
import com.vm.android.liveweather.symbols.SymbolNames;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.meteo.WindFormat;
import com.vm.h.weather.Observation;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

public final class CurrentWeatherPanel extends a_2 implements PreferenceKeys {
	
	private org.andengine.c.f.f iconSprite;
	private b_2 temperatureText;
	private b_2 stateText;
	private b_2 feelsLikeText;
	private b_2 windText;

	public CurrentWeatherPanel(boolean portrait, float left, float top, float width, float height,
			org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 bottomFont, org.andengine.opengl.c.d.e texture, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(left, top, width, height, vertexBufferObjectManager);
		
		v();
		{
			final org.andengine.c.f.f icon = new org.andengine.c.f.f(0, 0, texture, vertexBufferObjectManager);
			this.iconSprite = icon;
			icon.b((d() * (portrait ? 0.124f : 0.186f)) - icon.d() * 0.5f);
			icon.c((e() * 0.5f) - icon.e() * 0.5f);
			icon.a(ELEMENT_COLOR);
			c(icon);
		}
		//Current temperature
		{
			// The lower three lines sit 31 apart below the state line: y 32, 63, 94 when portrait
			// and 20, 51, 82 when landscape.
			final b_2 temp = new b_2((portrait ? 137 : 240), (portrait ? 44 : 38), tempFont, "temp", 6, vertexBufferObjectManager);
			temperatureText = temp;
			c(temp);
		}
		//Current state
		{
			// The state, feels-like and wind lines share x 373 in portrait or 500 in landscape, to
			// the right of the temperature at 137 or 240.
			final b_2 state = new b_2((portrait ? 373 : 500), (portrait ? 32 : 20), bottomFont, "state", 15, vertexBufferObjectManager);
			stateText = state;
			state.a(ELEMENT_COLOR);
			state.a(org.andengine.d.a_2.LEFT);
			c(state);
		}
		{
			final b_2 feel = new b_2((portrait ? 373 : 500), (portrait ? 32 : 20) + 31, bottomFont, "feels like", 16, vertexBufferObjectManager);
			feelsLikeText = feel;
			feel.a(ELEMENT_COLOR);
			feel.a(org.andengine.d.a_2.LEFT);
			c(feel);
		}
		{
			final b_2 wind = new b_2((portrait ? 373 : 500), (portrait ? 32 : 20) + 62, bottomFont, "wind", 14, vertexBufferObjectManager);
			windText = wind;
			wind.a(ELEMENT_COLOR);
			wind.a(org.andengine.d.a_2.LEFT);
			c(wind);
		}
	}
	
	/**
	 * The daytime flag goes straight through to SymbolIcons to choose the icon region.
	 */
	public final void updateWeather(Observation weather, boolean daytime, TemperatureScale tempUnit) {
		//Current weather
		b(true);
		iconSprite.a(SymbolIcons.getTileIndex(weather.getCondition(), daytime));
		// Temperature and feels-like use the scale the caller passes, while the wind line is
		// always formatted in metres per second.
		temperatureText.a(tempUnit.format(weather.getTemperature()));
		
		// SymbolNames turns the condition into a string resource id, and the application context
		// resolves it, so the line follows the device language.
		stateText.a(WallpaperApplication.getContext().getString(SymbolNames.getTranslatedSymbol(weather.getCondition())));
		
		feelsLikeText.a("Feels like " + tempUnit.format(weather.getApparentTemperature()));
		windText.a("Wind " + WindSpeedUnit.MetersPerSecond.format(weather.getWindSpeed()) + " " + WindFormat.formatDirection(weather.getWindDirection()));
	}
	
}
